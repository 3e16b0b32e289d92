/*
 * Shows a shop's customers, each with an editable planned-performance amount. Rows are grouped by
 * the first pinyin letter of the customer's name, and a letter side bar jumps to each group.
 * newInstance puts a mode flag, a summary id and earlier amounts in static fields. loadData asks
 * PlanLogic for the list, and onSuccess merges earlier and locally typed amounts, orders the rows
 * and hands them to the adapter. Tapping a row's amount opens a dialog; a confirmed value is
 * written to that row, remembered in dataMap and summed, and the totals and row count leave as
 * MsgBean events on the event bus.
 */
package com.veltevik.ui.home.plan;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.plan.logic.PlanLogic;
import com.veltevik.logic.plan.model.ConsumerBean;
import com.veltevik.logic.plan.model.DaySummeryPost;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.home.plan.adapter.TodayYeJiConsumerListAdapter;
import com.veltevik.ui.home.plan.view.PinyinComparator;
import com.veltevik.ui.home.plan.view.SideBar;
import com.veltevik.util.EventConstants;
import com.veltevik.util.PinyinUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the OptListener for the adapter rows and the loading view, so row taps and retry
 * taps all arrive in onOptClick.
 */
public class OtherConsumerFragment extends BaseFragment implements OptListener {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.dialog)
    TextView dialog;
    @Bind(R.id.sidrbar)
    SideBar sidrbar;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    private TextView tvTitle; //标题
    private Button btnOkMoney; //确定修改
    private Button btnCancleMoney; //取消修改
    private EditText etMoney;   //金额
    /**
     * The adapter is given this list when it is built; onSuccess adds the ordered rows here, and
     * getConsumerBeanListInfos returns it.
     */
    private List<ConsumerBean> consumerBeanListInfos = new ArrayList<>();
    /**
     * One MsgBean is reused for every post; its flag and object are overwritten before each one.
     */
    private MsgBean msgBean;
    private Dialog dialogMoney;
    private UserInfo userInfo;
    private TodayYeJiConsumerListAdapter todayYeJiConsumerListAdapter;
    private PlanLogic planLogic;
    private LinearLayoutManager linearLayoutManager;
    /**
     * loadData sets this to "edit" when flag is 2 and never sets it back.
     */
    private String operationType = "add";
    private String recordType = "day";
    private String customerType = "1";
    private String planId = "";
    /**
     * Adapter position of the row whose amount dialog is open. onOptClick sets it and the dialog's
     * OK button reads it.
     */
    private int index = -1;
    private DecimalFormat df = new DecimalFormat(".##");
    /**
     * These three are static, so each newInstance call sets them for every instance, and the
     * latest call wins.
     */
    private static List<DaySummeryPost.PerformanceList> performanceLists;
    private static String summarizeId = "";
    private static int flag = 1;
    private String summaryType = "performance";
    private int type = 0;
    /**
     * Amounts confirmed in the dialog, keyed by shop customer id. onSuccess applies them after
     * resetData, so they override both the server values and performanceLists.
     */
    private Map<String, String> dataMap = new HashMap<>();


    /**
     * Returns a fresh fragment with no arguments. A tag of 2 selects edit mode and a total recount
     * after loading; performanceLists holds amounts to prefill, and id is sent as the summarize
     * id.
     */
    public static OtherConsumerFragment newInstance(int tag, List<DaySummeryPost.PerformanceList> performanceLists, String id) {
        OtherConsumerFragment fragment = new OtherConsumerFragment();
        flag = tag;
        summarizeId = id;
        OtherConsumerFragment.performanceLists = performanceLists;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yeji, null);
        // Fills the four @Bind fields through the generated view binder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void init() {
        msgBean = new MsgBean();
        msgBean.setFlag(EventConstants.TODAY_YEJI_XIAOFEICAL);
        loadingView.setOptListener(this);
        this.userInfo = AppDroid.getInstance().getUserInfo();
        this.planLogic = new PlanLogic(this);
        this.todayYeJiConsumerListAdapter = new TodayYeJiConsumerListAdapter(getActivity(), this.consumerBeanListInfos, R.layout.fragment_today_yeji_consumer_item, this, type);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(todayYeJiConsumerListAdapter);

        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The adapter maps the touched letter's first character to a position; -1 means no
                // row carries that letter, so nothing scrolls.
                int position = todayYeJiConsumerListAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    moveToPosition(position);
                }
            }
        });

    }

    @Override
    public void loadData() {
        if (flag == 2) {
            operationType = "edit";
        }
        // The answer comes back with what set to R.id.getConsumerList, in onSuccess or onFail.
        this.planLogic.getConsumerList(R.id.getConsumerList, this.userInfo.getShopId(),
                String.valueOf(this.userInfo.getId()), operationType, recordType, customerType, planId, summarizeId, summaryType);
    }

    @Override
    public void onOptClick(View v, Object object) {
        switch (v.getId()) {
            case R.id.et_people:
                // For the amount field, the payload is the row's adapter position. It is kept in
                // index so that the OK button writes to the same row.
                index = (int) object;
                showMoneyDialog(todayYeJiConsumerListAdapter.getDataSource().get(index).getPlanPerformance());
                break;
            // All three retry views show the spinner and repeat the same request.
            case R.id.rl_no_net:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data:
                loadingView.showLoading();
                loadData();
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getConsumerList:
                List<ConsumerBean> infos = (ArrayList<ConsumerBean>) infoResult.getExtraObj();

                // A null or empty list shows the no-data view and touches nothing else.
                if (infos == null || infos.size() <= 0) {
                    loadingView.showNoData();
                } else {


                    //当编辑时，会显示已经输入的金额;
                    if (performanceLists != null) {
                        // Runs before the rows are counted and sorted, so prefilled amounts travel
                        // with their rows.
                        resetData(infos, performanceLists);
                    }
                    msgBean.setFlag(EventConstants.TODAY_CONSUMER_TOTAL_OTHER);
                    // Posts the number of rows received, counting both the letter rows and the "#"
                    // rows.
                    msgBean.setObject(infos.size());
                    this.getEventBus().post(msgBean);


                    ArrayList<String> indexString = new ArrayList<>();
                    List<ConsumerBean> infosPingYing = new ArrayList<>();
                    List<ConsumerBean> infosOther = new ArrayList<>();

                    // Each row's sort letter is the uppercased first character of its name's
                    // pinyin; empty pinyin or anything outside A to Z goes under "#". Only the
                    // first row met for each letter, in server order, is flagged to show the
                    // letter. For example, letters Z, A, Z flag the first Z and the A, but not the
                    // second Z.
                    for (int i = 0; i < infos.size(); i++) {
                        //主要是用来对客户名字进行拼音添加;不用时删除
                        String pinyin = PinyinUtils.getPingYin(infos.get(i).getCustomerName());
                        String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
                        if (sortString.matches("[A-Z]")) {
                            infos.get(i).setSortLetters(sortString.toUpperCase());

                            if (!indexString.contains(sortString)) {
                                indexString.add(sortString);
                                infos.get(i).setShowLetter(true);  //true 是显示字母 false 是不显示字母
                            } else {
                                infos.get(i).setShowLetter(false);
                            }

                            // Amounts typed earlier in the dialog are put back on the matching
                            // rows, so a reload keeps them.
                            if (dataMap.get(infos.get(i).getShopCustomerId()) != null) {
                                infos.get(i).setPlanPerformance(dataMap.get(infos.get(i).getShopCustomerId()));
                            }

                            infosPingYing.add(infos.get(i));
                        } else {
                            infos.get(i).setSortLetters("#");
                            if (!indexString.contains("#")) {
                                indexString.add("#");
                                infos.get(i).setShowLetter(true);  //true 是显示字母 false 是不显示字母
                            } else {
                                infos.get(i).setShowLetter(false);
                            }

                            if (dataMap.get(infos.get(i).getShopCustomerId()) != null) {
                                infos.get(i).setPlanPerformance(dataMap.get(infos.get(i).getShopCustomerId()));
                            }

                            infosOther.add(infos.get(i));
                        }
                    }

                    sidrbar.setTextView(dialog);   //右侧通过点击滑动来选择
                    // Only the letter rows go through PinyinComparator; the "#" rows keep server
                    // order and are added after them.
                    Collections.sort(infosPingYing, new PinyinComparator());
                    // Both groups are added after whatever the list already holds.
                    consumerBeanListInfos.addAll(infosPingYing);
                    consumerBeanListInfos.addAll(infosOther);
                    todayYeJiConsumerListAdapter.setDataSource(consumerBeanListInfos);
                    todayYeJiConsumerListAdapter.notifyDataSetChanged();


                    if (flag == 2) {
                        // In edit mode, the prefilled amounts are summed at once, so a total is
                        // posted before any edit.
                        calculationMoney();
                    }

                    if (todayYeJiConsumerListAdapter.getDataSource() == null || todayYeJiConsumerListAdapter.getDataSource().size() == 0) {
                        loadingView.showNoData();
                    } else {
                        loadingView.hide();
                    }
                }

                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getConsumerList:
                // "-5" shows the no-network view and "-1" the error view; any other code leaves
                // the loading view as it is.
                if (infoResult.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                }
                if (infoResult.getStateResult().equals("-1")) {
                    loadingView.showError();
                }
                break;
        }
    }

    //显示修改金额的dialog
    public void showMoneyDialog(String money) {
        // The dialog and its listeners are built on the first call only. The listeners read index
        // and etMoney when clicked, so they serve every later row.
        if (dialogMoney == null) {
            dialogMoney = new Dialog(getActivity(), R.style.ActionDialogEnter);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_money, null);

            tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
            tvTitle.setText("今日业绩");

            btnCancleMoney = (Button) inflate.findViewById(R.id.btn_cancle);
            etMoney = (EditText) inflate.findViewById(R.id.et_money);
            btnOkMoney = (Button) inflate.findViewById(R.id.btn_ok);

            etMoney.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String temp = s.toString();
                    // Keeps at most two digits after the dot. For example, typing "12.345" gives
                    // posDot 2 and 3 decimals, so delete(5, 6) leaves "12.34".
                    int posDot = temp.indexOf(".");
                    // Covers both a missing dot (-1) and a leading dot (0).
                    if (posDot <= 0) return;
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
            });

            btnCancleMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogMoney.dismiss();
                }
            });

            btnOkMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rejects an empty field and a lone "." before anything is stored.
                    if (!TextUtils.isEmpty(etMoney.getText().toString()) && !".".equals(etMoney.getText().toString())) {
                        //将剩余预计消费 设置进去;
                        dialogMoney.dismiss();
                        // The amount is written to the row first, so the refresh and
                        // calculationMoney both see it. It is then recorded in dataMap for later
                        // reloads.
                        todayYeJiConsumerListAdapter.getDataSource().get(index).setPlanPerformance(etMoney.getText().toString());
                        todayYeJiConsumerListAdapter.notifyDataSetChanged();
                        calculationMoney();
                        dataMap.put(todayYeJiConsumerListAdapter.getDataSource().get(index).getShopCustomerId(), etMoney.getText().toString());
                    } else {
                        showToast("请输入预计消费");
                    }
                }
            });
            // Prefills the row's current amount before the first show.
            etMoney.setText(money);
            dialogMoney.setContentView(inflate);
            dialogMoney.getWindow().setGravity(Gravity.CENTER);
            dialogMoney.show();
        } else {
            // The text is refilled only when the dialog is hidden, so a tap while it is open keeps
            // what is being typed.
            if (!dialogMoney.isShowing()) {
                etMoney.setText(money);
                dialogMoney.show();
            }
        }
    }

    /**
     * 计算总金额
     */
    public void calculationMoney() {
        // Adds up every non-empty planPerformance in the adapter's rows as a double.
        double sum = 0;
        for (int i = 0; i < todayYeJiConsumerListAdapter.getDataSource().size(); i++) {
            String planPerformance = todayYeJiConsumerListAdapter.getDataSource().get(i).getPlanPerformance();
            if (!TextUtils.isEmpty(planPerformance)) {
                double money = Double.valueOf(planPerformance);
                sum += money;
            }
        }
        msgBean.setFlag(EventConstants.TODAY_YEJI_XIAOFEICAL_OTHER);
        // A whole total is posted as its integer string and any other total as the double. For
        // example, 150.0 gives "150.0", which splits into "150" and "0", so "150" is sent; 12.5
        // gives a fractional part of 5, so 12.5 is sent.
        String[] temp = BigDecimal.valueOf(sum).toPlainString().split("\\.");
        if (temp.length == 2) {
            if (Double.valueOf(temp[1]) > 0) {
                msgBean.setObject(sum);
                this.getEventBus().post(msgBean);
            } else {
                msgBean.setObject(temp[0]);
                this.getEventBus().post(msgBean);
            }
        } else {
            msgBean.setObject(sum);
            this.getEventBus().post(msgBean);
        }
    }

    /**
     * 跳滚已定位列表
     */
    private void moveToPosition(int n) {
        // For a target at or above the first visible row, or below the last one, scrollToPosition
        // brings it into view. A visible target is scrolled by its child's top offset so it
        // reaches the top. For example, with rows 3 to 8 visible, n = 5 uses child 2.
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(n);
        }
    }

    /**
     * For each earlier entry, the first consumer with the same shop customer id takes its amount;
     * entries with no match are skipped.
     */
    public void resetData(List<ConsumerBean> infos, List<DaySummeryPost.PerformanceList> performanceLists) {
        for (int i = 0; i < performanceLists.size(); i++) {
            for (int j = 0; j < infos.size(); j++) {
                if (performanceLists.get(i).getShopCustomerId().equals(infos.get(j).getShopCustomerId())) {
                    infos.get(j).setPlanPerformance(performanceLists.get(i).getPlanPerformance());
                    break;
                }
            }
        }
    }

    /**
     * Returns the field itself, the list that onSuccess fills.
     */
    public List<ConsumerBean> getConsumerBeanListInfos() {
        return consumerBeanListInfos;
    }
}
