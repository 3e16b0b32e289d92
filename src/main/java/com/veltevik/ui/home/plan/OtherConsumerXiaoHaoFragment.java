/*
 * Shows a day's customer list where a consumption amount is entered per customer, grouped by
 * pinyin initial, with a letter side bar for jumping to a group. loadData asks PlanLogic for the
 * customers. onSuccess seeds each row's amount from the list given to newInstance and from amounts
 * typed earlier, puts the sorted letter groups ahead of the '#' group and fills the adapter.
 * Tapping a row's amount opens a dialog whose confirmed value is written to that row, kept in
 * dataMap and summed by calculationMoney. The total and the row count go out on the event bus.
 * newInstance should run first, because it sets the static fields that loadData and onSuccess
 * read.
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
import android.view.Window;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherConsumerXiaoHaoFragment extends BaseFragment implements OptListener {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.dialog)
    TextView dialog;
    @Bind(R.id.sidrbar)
    SideBar sidrbar;
    @Bind(R.id.loadingView)
    LoadingView loadingView;

    private LinearLayoutManager linearLayoutManager;
    private UserInfo userInfo;
    private PlanLogic planLogic;
    private TodayYeJiConsumerListAdapter todayYeJiConsumerListAdapter;
    /**
     * Also the adapter's data source; onSuccess appends to it with addAll and does not clear it
     * first.
     */
    private List<ConsumerBean> consumerBeanListInfos = new ArrayList<>();
    private Dialog dialogMoney;
    private TextView tvTitle;
    private Button btnCancleMoney, btnOkMoney;
    private EditText etMoney;
    /**
     * Sent with the list request; loadData switches it to "edit" when flag is 2.
     */
    private String operationType = "add";
    private String recordType = "day";
    private String customerType = "1";
    private String planId = "";//档期ID
    private MsgBean msgBean;
    /**
     * Position of the row whose amount dialog was last opened; it stays -1 until onOptClick sets
     * it, and the dialog's OK handler writes to this row.
     */
    private int index = -1;
    private DecimalFormat df = new DecimalFormat(".##");

    /**
     * These three static fields are shared by every instance, so each one reads whatever the
     * latest newInstance call stored.
     */
    private static String summarizeId = "";

    private static int flag = 1;

    private String summaryType ="expend";

    private static List<DaySummeryPost.ExpendList> performanceLists;//业绩集合

    /**
     * 获取当前Fragment实例化对象
     */
    public static OtherConsumerXiaoHaoFragment newInstance(int tag, List<DaySummeryPost.ExpendList> performanceList,
                                                           String sunmarizeID) {
        // The arguments go into static fields, not a Bundle, so the fragment sees only the values
        // of the most recent call.
        OtherConsumerXiaoHaoFragment fragment = new OtherConsumerXiaoHaoFragment();
        flag = tag;
        summarizeId = sunmarizeID;
        performanceLists = performanceList;
        return fragment;
    }

    private int type = 1;
    /**
     * Amounts confirmed in the dialog, keyed by shopCustomerId. onSuccess applies them after
     * resetData, so a typed amount takes precedence over the passed-in one.
     */
    private Map<String, String> dataMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yeji, null);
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
        // One MsgBean is reused for every post, which is why each post site sets its own flag
        // first.
        msgBean = new MsgBean();
        msgBean.setFlag(EventConstants.TODAY_YEJI_XIAOFEICAL);
        loadingView.setOptListener(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        planLogic = new PlanLogic(this);
        todayYeJiConsumerListAdapter = new TodayYeJiConsumerListAdapter(getActivity(), consumerBeanListInfos, R.layout.fragment_today_xiaohao_consumer_item, this, type);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(todayYeJiConsumerListAdapter);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is looked up; -1 means no row has
                // that section, and the list then stays where it is.
                int position = todayYeJiConsumerListAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) moveToPosition(position);
            }
        });

    }

    @Override
    public void loadData() {
        // In edit mode (flag 2) the request asks for the existing record, and onSuccess then
        // recomputes the total.
        if (flag == 2) {
            operationType = "edit";
        }
        // The result comes back through onSuccess or onFail with what set to R.id.getConsumerList.
        planLogic.getConsumerList(R.id.getConsumerList, userInfo.getShopId(), String.valueOf(userInfo.getId()), operationType, recordType, customerType, planId, summarizeId, summaryType);
    }


    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.et_people:
                // For this view the object is the row position, kept in index so the dialog's OK
                // handler can find the row later.
                index = (int) object;
                showMoneyDialog(todayYeJiConsumerListAdapter.getDataSource().get(index).getPlanPerformance());
                break;
            // The retry states all do the same thing: show the spinner and request the list again.
            case R.id.rl_no_net: // 网络异常
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error: // 发生错误
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data: // 无历史消耗
                loadingView.showLoading();
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {

            case R.id.getConsumerList:
                List<ConsumerBean> infos = (ArrayList<ConsumerBean>) infoResult.getExtraObj();
                if (infos != null && infos.size() > 0) {
                    // 用传入的业绩给列表赋默认值
                    if (performanceLists != null) {
                            // Copies the amounts handed to newInstance onto matching rows before
                            // grouping.
                            resetData(infos, performanceLists);
                    }

                    msgBean.setFlag(EventConstants.TODAY_CONSUMER_TOTAL_XIAOHAO_OTHER);
                    msgBean.setObject(infos.size());
                    getEventBus().post(msgBean);
                    ArrayList<String> indexString = new ArrayList<>();
                    List<ConsumerBean> infosPingYing = new ArrayList<>();
                    List<ConsumerBean> infosOther = new ArrayList<>();
                    for (int i = 0; i < infos.size(); i++) {
                        //获取汉字的首字母
                        String pinyin = PinyinUtils.getPingYin(infos.get(i).getCustomerName());
                        // The first pinyin letter is uppercased. An empty pinyin becomes "#" and
                        // fails the [A-Z] test below. For example, a name whose pinyin starts "zh"
                        // sorts under "Z", while one starting with a digit goes to "#".
                        String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
                        if (sortString.matches("[A-Z]")) {// 正则表达式，判断首字母是否是英文字母
                            infos.get(i).setSortLetters(sortString.toUpperCase());
                            // indexString records letters already seen, so showLetter is true only
                            // for the first row met with each letter, and that row carries the
                            // group header.
                            if (!indexString.contains(sortString)) {
                                indexString.add(sortString);
                                infos.get(i).setShowLetter(true);
                            } else {
                                infos.get(i).setShowLetter(false);
                            }
                            if (dataMap.get(infos.get(i).getShopCustomerId()) != null) {
                                infos.get(i).setPlanPerformance(dataMap.get(infos.get(i).getShopCustomerId()));
                            }
                            infosPingYing.add(infos.get(i));
                        } else {
                            infos.get(i).setSortLetters("#");
                            if (!indexString.contains("#")) {
                                indexString.add("#");
                                infos.get(i).setShowLetter(true);
                            } else {
                                infos.get(i).setShowLetter(false);
                            }
                            if (dataMap.get(infos.get(i).getShopCustomerId()) != null) {
                                infos.get(i).setPlanPerformance(dataMap.get(infos.get(i).getShopCustomerId()));
                            }
                            infosOther.add(infos.get(i));
                        }
                    }
                    sidrbar.setTextView(dialog);
                    // Only the letter rows are sorted. The '#' rows keep their server order and
                    // are appended after them.
                    Collections.sort(infosPingYing, new PinyinComparator());
                    consumerBeanListInfos.addAll(infosPingYing);
                    consumerBeanListInfos.addAll(infosOther);
                    todayYeJiConsumerListAdapter.setDataSource(consumerBeanListInfos);
                    todayYeJiConsumerListAdapter.notifyDataSetChanged();
                    if (flag == 2) {
                        calculationMoney();
                    }

                    // The list is non-empty here, so this check depends on the adapter's data
                    // source still holding the appended rows.
                    if (todayYeJiConsumerListAdapter.getDataSource() == null || todayYeJiConsumerListAdapter.getDataSource().size() == 0)
                        loadingView.showNoData();
                    else loadingView.hide();
                } else {
                    loadingView.showNoData();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getConsumerList:
                // Only "-5" (no network) and "-1" (error) change the loading view; any other code
                // leaves it as it is.
                if (infoResult.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                }
                if (infoResult.getStateResult().equals("-1")) {
                    loadingView.showError();
                }
                break;
        }

    }

    public void showMoneyDialog(String money) {
        // The dialog and its listeners are built once. Later calls reuse them and only refill the
        // text and show the dialog when it is not already showing.
        if (dialogMoney == null) {
            dialogMoney = new Dialog(getActivity(), R.style.ActionDialogEnter);
            //加载自定义的布局文件
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_money, null);
            tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
            tvTitle.setText("今日消耗");
            btnCancleMoney = (Button) inflate.findViewById(R.id.btn_cancle);
            etMoney = (EditText) inflate.findViewById(R.id.et_money);
            btnOkMoney = (Button) inflate.findViewById(R.id.btn_ok);
            etMoney.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                public void afterTextChanged(Editable edt) {
                    //小数点后面二位
                    String temp = edt.toString();
                    int posDot = temp.indexOf(".");
                    // Nothing is trimmed when there is no dot, or when the dot is the first
                    // character.
                    if (posDot <= 0) return;
                    if (temp.length() - posDot - 1 > 2) {
                        // Removes the third digit after the dot. For example, "12.345" has posDot
                        // 2 and three decimals, so delete(5,6) leaves "12.34". The edit triggers
                        // this watcher again, which then finds two decimals and stops.
                        edt.delete(posDot + 3, posDot + 4);
                    }
                }
            });
            btnCancleMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogMoney.dismiss();

                }
            });
            btnOkMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A lone "." is rejected as well as empty text, because it would not parse in
                    // calculationMoney.
                    if (TextUtils.isEmpty(etMoney.getText().toString()) || ".".equals(etMoney.getText().toString())) {
                        showToast("请输入预计消费");
                    } else {
                        dialogMoney.dismiss();
                        todayYeJiConsumerListAdapter.getDataSource().get(index).setPlanPerformance(etMoney.getText().toString());
                        todayYeJiConsumerListAdapter.notifyDataSetChanged();
                        calculationMoney();
                        // Stored by customer id rather than by position, so the value can be put
                        // back onto the matching row in onSuccess.
                        dataMap.put(todayYeJiConsumerListAdapter.getDataSource().get(index).getShopCustomerId(), etMoney.getText().toString());
                    }
                }
            });
            etMoney.setText(money);
            dialogMoney.setContentView(inflate);
            Window dialogWindow = dialogMoney.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogMoney.show();
        } else {
            if (!dialogMoney.isShowing()) {
                etMoney.setText(money);
                dialogMoney.show();
            }
        }
    }

    /**
     * 累加计算所有的消费
     */
    public void calculationMoney() {
        // Sums every row's amount from the adapter; empty amounts are skipped. Double.valueOf
        // throws NumberFormatException on any text that is not a number.
        double sum = 0;
        for (int i = 0; i < todayYeJiConsumerListAdapter.getDataSource().size(); i++) {
            String planPerformance = todayYeJiConsumerListAdapter.getDataSource().get(i).getPlanPerformance();
            if (!TextUtils.isEmpty(planPerformance)) {
                double money = Double.valueOf(planPerformance);
                sum += money;
            }

        }
        msgBean.setFlag(EventConstants.TODAY_YEJI_XIAOHAOCAL_OTHER);
        String[] temp = String.valueOf(sum).split(".");
        if (temp.length == 2) {
            if (Double.valueOf(temp[1]) > 0) {
                msgBean.setObject(sum);
                getEventBus().post(msgBean);
            } else {
                msgBean.setObject(temp[0]);
                getEventBus().post(msgBean);
            }
        } else {
            msgBean.setObject(sum);
            getEventBus().post(msgBean);
        }
    }

    /**
     * @param n 需要跳转的位置
     */
    private void moveToPosition(int n) {
        // Three cases follow. A target above the visible range, or at its first row, is reached
        // with scrollToPosition. A target inside the range is scrolled by its child's top offset,
        // so it lands at the top edge.
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            //说明该item在显示范围的上面
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            //说明该item显示范围中间
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            //说明该item在显示范围的下面
            recyclerView.scrollToPosition(n);
        }
    }

    /**
     * 设置值得显示
     *
     * @param infos  json获取的值
     * @param infos2 传递过来的值（上一次详情传递过来的值）
     */
    public void resetData(List<ConsumerBean> infos, List<DaySummeryPost.ExpendList> infos2) {
        // For each passed entry, the first row with an equal shopCustomerId takes its amount.
        // Entries with no matching row are ignored, and rows with no entry keep the amount the
        // server sent.
        for (int i = 0; i < infos2.size(); i++) {
            for (int j = 0; j < infos.size(); j++) {// 给 ConsumerBeen的 PlanPerformance 赋值
                if (infos2.get(i).getShopCustomerId().equals(infos.get(j).getShopCustomerId())) {
                    infos.get(j).setPlanPerformance(infos2.get(i).getPlanPerformance());
                    break;
                }
            }
        }
    }

    /**
     * 此方法是获取数据源
     * @return 返回一个业绩集合
     */
    public List<ConsumerBean> getConsumerBeanListInfos() {
        // Returns the live list that the adapter also holds, not a copy.
        return consumerBeanListInfos;
    }
}
