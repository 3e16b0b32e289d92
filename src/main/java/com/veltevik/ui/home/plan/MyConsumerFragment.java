/*
 * Shows the user's customers in a list sorted by the first pinyin letter of each name, lets the
 * user type a performance amount for each one, and posts the total over the event bus. newInstance
 * stores a mode flag, a summary ID and earlier performance entries in static fields. loadData
 * sends these to PlanLogic, and the answer comes back in onSuccess, which merges earlier amounts
 * into the rows, groups and sorts them, and hands them to the adapter. Tapping a row's amount
 * opens a reusable dialog. Its OK button writes the value to that row, remembers it in dataMap by
 * customer ID and posts a new total. loadData and onSuccess depend on the PlanLogic, adapter and
 * message bean that init creates.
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

public class MyConsumerFragment extends BaseFragment implements OptListener {
    @Bind(R.id.dialog)
    TextView dialog;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.sidrbar)
    SideBar sidrbar;
    /**
     * Shared event object. Its flag switches between the customer count and the amount total
     * before each post, so this one instance carries both messages.
     */
    private MsgBean msgBean;
    private PlanLogic planLogic;
    private List<ConsumerBean> consumerBeanListInfos = new ArrayList<>();
    private TodayYeJiConsumerListAdapter todayYeJiConsumerListAdapter;
    private LinearLayoutManager linearLayoutManager;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    private UserInfo userInfo;
    private TextView tvTitle;
    private EditText etMoney;
    private Button btnCancleMoney, btnOkMoney;
    private Dialog dialogMoney;
    /**
     * Sent with getConsumerList. loadData changes it to "edit" when flag is 2, and nothing in this
     * class sets it back.
     */
    private String operationType = "add";
    private String recordType = "day";
    private String customerType = "0";
    private String planId = "";
    /**
     * Adapter position of the row whose amount dialog is open. It comes from the Integer passed to
     * onOptClick and stays -1 until a row is tapped.
     */
    private int index = -1;
    private DecimalFormat df = new DecimalFormat(".##");//保留两位小数

    /**
     * Set by newInstance. Because it is static, every instance of this fragment shares it. When it
     * is non-null, onSuccess copies its amounts onto the matching customers.
     */
    private static List<DaySummeryPost.PerformanceList> performanceLists;

    /**
     * Sent with every getConsumerList request. Like performanceLists, it is static and only
     * newInstance changes it.
     */
    private static String summarizeId = ""; // 总结出的业绩 ID

    private String summaryType = "performance";
    /**
     * Mode set by newInstance. The value 2 makes loadData request "edit" data and makes onSuccess
     * post the total as soon as the list loads.
     */
    private static int flag = 1;
    /**
     * Passed to the adapter constructor and keeps its initial 0 in this class.
     */
    private int type = 0;

    /**
     * The arguments go into static fields, not the fragment's own arguments, so a later
     * newInstance call changes what every existing instance loads next.
     */
    public static MyConsumerFragment newInstance(int i, List<DaySummeryPost.PerformanceList> perfermanceLists, String sId) {
        MyConsumerFragment fragment = new MyConsumerFragment();
        flag = i;
        summarizeId = sId;
        performanceLists = perfermanceLists;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_yeji, null);
        // Fills the @Bind fields through the generated view binder. onDestroy clears them again.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets the four view fields to null, so nothing here may touch them after
        // onDestroy.
        ButterKnife.unbind(this);
    }

    @Override
    public void init() {
        msgBean = new MsgBean();
        msgBean.setFlag(EventConstants.TODAY_YEJI_XIAOFEICAL);
        // Retry taps on the loading view's no-net, error and no-data panels come back through
        // onOptClick.
        loadingView.setOptListener(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        planLogic = new PlanLogic(this);
        // The adapter is built on the same list object that onSuccess later clears and refills.
        todayYeJiConsumerListAdapter = new TodayYeJiConsumerListAdapter(getActivity(), consumerBeanListInfos, R.layout.fragment_today_yeji_consumer_item, this, type);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(todayYeJiConsumerListAdapter);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = todayYeJiConsumerListAdapter.getPositionForSection(s.charAt(0));
                // A result of -1 means the adapter found no row for that letter, so the list stays
                // where it is.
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
        // The answer arrives in onSuccess or onFail with msg.what equal to R.id.getConsumerList.
        planLogic.getConsumerList(R.id.getConsumerList, userInfo.getShopId(), String.valueOf(userInfo.getId()), operationType, recordType, customerType, planId, summarizeId, summaryType);
    }

    @Override
    public void onOptClick(View v, Object object) {
        switch (v.getId()) {
            case R.id.et_people:
                // For the amount field, the adapter passes the row position as an Integer. It is
                // kept in index so that the OK button later updates the same row.
                index = (Integer) object;
                showMoneyDialog(todayYeJiConsumerListAdapter.getDataSource().get(index).getPlanPerformance());
                break;
            // All three loading-view panels show the spinner and request the list again.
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
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getConsumerList:
                // A null or empty list shows the no-data view instead of the rows.
                List<ConsumerBean> infos = (ArrayList<ConsumerBean>) result.getExtraObj();
                if (infos != null && infos.size() > 0) {
                    // Server amounts are overwritten first by the stored performance entries, then
                    // in the loop by any amount typed in this fragment, so dataMap has the last
                    // word.
                    if (performanceLists != null) {
                        resetData(infos, performanceLists);
                    }

                    // The customer count is posted before sorting. calculationMoney resets the
                    // flag on this same bean before it posts a total.
                    msgBean.setFlag(EventConstants.TODAY_CONSUMER_TOTAL);
                    msgBean.setObject(infos.size());
                    getEventBus().post(msgBean);
                    ArrayList<String> indexString = new ArrayList<>();// 字母索引
                    List<ConsumerBean> infosPingYing = new ArrayList<>();
                    List<ConsumerBean> infosOther = new ArrayList<>();
                    for (int i = 0; i < infos.size(); i++) {
                        String pingyin = PinyinUtils.getPingYin(infos.get(i).getCustomerName());
                        // A name with no pinyin goes under "#". Otherwise the upper-cased first
                        // character is the key, so a pinyin starting with "z" gives "Z" and a
                        // digit gives "#".
                        String sortString = TextUtils.isEmpty(pingyin) ? "#" : pingyin.substring(0, 1).toUpperCase();
                        // 正则表达式，判断首字母是否是英文字母
                        if (sortString.matches("[A-Z]")) {
                            infos.get(i).setSortLetters(sortString.toUpperCase());
                            //显示索引
                            if (!indexString.contains(sortString)) {
                                indexString.add(sortString);
                                infos.get(i).setShowLetter(true);
                            } else {
                                infos.get(i).setShowLetter(false);
                            }
                            // 显示本地保存
                            if (dataMap.get(infos.get(i).getShopCustomerId()) != null) {
                                infos.get(i).setPlanPerformance(dataMap.get(infos.get(i).getShopCustomerId()));
                            }

                            infosPingYing.add(infos.get(i));
                        } else {
                            // Every name that does not start with A to Z joins the "#" group. That
                            // group is appended after the letter rows and is not sorted.
                            infos.get(i).setSortLetters("#");
                            //显示索引
                            if (!indexString.contains("#")) {
                                indexString.add("#");
                                infos.get(i).setShowLetter(true);
                            } else {
                                infos.get(i).setShowLetter(false);
                            }
                            // 显示本地保存
                            if (dataMap.get(infos.get(i).getShopCustomerId()) != null) {
                                infos.get(i).setPlanPerformance(dataMap.get(infos.get(i).getShopCustomerId()));
                            }

                            infosOther.add(infos.get(i));
                        }
                    }
                    sidrbar.setTextView(dialog);
                    //对英文字母排序 升序
                    Collections.sort(infosPingYing, new PinyinComparator());
                    // The list is cleared in place rather than replaced, because the adapter holds
                    // this list object.
                    if (consumerBeanListInfos != null && consumerBeanListInfos.size() > 0) {
                        consumerBeanListInfos.clear();
                    }
                    consumerBeanListInfos.addAll(infosPingYing);
                    consumerBeanListInfos.addAll(infosOther);
                    todayYeJiConsumerListAdapter.setDataSource(consumerBeanListInfos);
                    todayYeJiConsumerListAdapter.notifyDataSetChanged();
                    // In edit mode (flag 2), the total is posted as soon as the list loads,
                    // without waiting for an edit.
                    if (flag == 2) {
                        calculationMoney();
                    }
                    if (todayYeJiConsumerListAdapter.getDataSource() == null || todayYeJiConsumerListAdapter.getDataSource().size() == 0) {
                        loadingView.showNoData();
                    } else {
                        loadingView.hide();
                    }
                } else {
                    loadingView.showNoData();
                }
                break;

        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getConsumerList:
                //网络错误-5，其它状况-1
                if (result.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                }
                if (result.getStateResult().equals("-1")) {
                    loadingView.showError();
                }
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // This local variable holds the event's text flag and hides the static mode flag inside
        // this method.
        String flag = msgBean.getFlagText();
        // Deleting, editing or adding a customer reloads the whole list. Other flags are ignored.
        if (flag.equals(EventConstants.FLAG_DELETE_CUSTOMER)) {
            loadData();
        } else if (flag.equals(EventConstants.FLAG_EDIT_CUSTOMER)) {
            loadData();
        } else if (flag.equals(EventConstants.FLAG_ADD_CUSTOMER)) {
            loadData();
        }
    }

    /**
     * Amounts typed in this fragment, keyed by shop customer ID. onSuccess applies them again
     * after every reload, so a refresh keeps them.
     */
    private Map<String, String> dataMap = new HashMap<>();

    public void showMoneyDialog(String money) {
        // The dialog and its views are built only on the first call. Later calls refill the field
        // and show the dialog only if it is not already showing.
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
                public void afterTextChanged(Editable edt) {
                    String temp = edt.toString();

                    // Keeps at most two digits after the dot. For "12.345" the dot is at index 2
                    // and three digits follow, so delete(5, 6) removes the "5" and leaves "12.34".
                    // Text with no dot, or starting with a dot, is left alone.
                    int posDot = temp.indexOf(".");
                    if (posDot <= 0) return;
                    if (temp.length() - posDot - 1 > 2) {
                        edt.delete(posDot + 3, posDot + 4);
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
                    // The input split on the dot must give one or two parts. "1.2.3" gives three
                    // parts and is rejected, and "." alone gives none.
                    if (!TextUtils.isEmpty(etMoney.getText().toString())) {
                        String[] temp = etMoney.getText().toString().split("[.]");
                        if (temp.length == 0 || temp.length > 2) {
                            showToast("请输入正确格式");
                        } else {
                            dialogMoney.dismiss();
                            // Writes the text to the row chosen in onOptClick, refreshes the list
                            // and posts the new total, then stores the text in dataMap so the next
                            // reload keeps it.
                            todayYeJiConsumerListAdapter.getDataSource().get(index).setPlanPerformance(etMoney.getText().toString());
                            todayYeJiConsumerListAdapter.notifyDataSetChanged();
                            //计算总金额
                            calculationMoney();
                            dataMap.put(todayYeJiConsumerListAdapter.getDataSource().get(index).getShopCustomerId(),
                                    etMoney.getText().toString());
                        }
                    } else {
                        showToast("请输入预计消费");
                    }


                }
            });
            // Set after the watcher is added, so a prefilled amount also passes through the
            // two-decimal trim.
            etMoney.setText(money);
            dialogMoney.setContentView(inflate);
            dialogMoney.getWindow().setGravity(Gravity.CENTER);
            dialogMoney.show();
        } else {
            if (!dialogMoney.isShowing()) {
                etMoney.setText(money);
                dialogMoney.show();
            }
        }

    }

    /***
     * 计算出总金额
     */
    public void calculationMoney() {
        // Each non-empty planPerformance must parse as a number, or Double.valueOf throws
        // NumberFormatException. Empty amounts count as zero.
        double money = 0;
        for (int i = 0; i < todayYeJiConsumerListAdapter.getDataSource().size(); i++) {
            String planPerformance = todayYeJiConsumerListAdapter.getDataSource().get(i).getPlanPerformance();
            if (!TextUtils.isEmpty(planPerformance)) {
                double customerPerformance = Double.valueOf(planPerformance);
                money += customerPerformance;
            }
        }
        // Sets the flag again because onSuccess may have left the count flag on this shared bean.
        msgBean.setFlag(EventConstants.TODAY_YEJI_XIAOFEICAL);
        // 限制小数，截断为两位
        String[] temp = BigDecimal.valueOf(money).toPlainString().split("[.]");
        //客户业绩总额
        if (temp.length == 2) {
            if (temp[1].length() > 2) {
                temp[1] = temp[1].substring(0, 2);
            }

            money = Double.valueOf(temp[0] + "." + temp[1]);
            msgBean.setObject(money);
            getEventBus().post(msgBean);
        } else {
            msgBean.setObject(money);
            getEventBus().post(msgBean);
        }
    }

    /**
     * Brings adapter position n into view. At or above the first visible row, or past the last
     * one, it calls scrollToPosition. Inside the visible range it scrolls by that child's top
     * offset so the row lands at the top. getChildAt counts only visible children, so with rows 5
     * to 9 visible, n = 8 uses child 3.
     */
    private void moveToPosition(int n) {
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
     * 匹配数据
     */
    public void resetData(List<ConsumerBean> infos, List<DaySummeryPost.PerformanceList> performanceLists) {
        // For each stored entry, the first customer with the same shopCustomerId takes its amount,
        // and the break ends that search. An entry with no match changes nothing. The work grows
        // with the product of the two list sizes.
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
     * Returns the field itself, the same list the adapter was built on, not a copy.
     */
    public List<ConsumerBean> getConsumerBeanListInfos() {
        return consumerBeanListInfos;
    }
}
