/*
 * Shows a shop's customer list for entering each customer's daily consumption amount, grouped and
 * indexed by the first letter of the name. init wires up the adapter, the layout manager and the
 * side-bar index. loadData asks PlanLogic for the customers, and onSuccess tags, sorts and fills
 * the shared list before hiding the loading view. Tapping a row opens a reusable amount dialog
 * whose OK button writes the amount into that row, keeps it per customer in dataMap and
 * recalculates the total. Counts and totals go out over the event bus through one reused MsgBean,
 * and customer add, edit or delete events trigger a reload.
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyConsumerFragmentXiaoHao extends BaseFragment implements OptListener {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.dialog)
    TextView dialog;
    @Bind(R.id.sidrbar)
    SideBar sidrbar;
    @Bind(R.id.loadingView)
    LoadingView loadingView;

    private TodayYeJiConsumerListAdapter todayYeJiConsumerListAdapter;
    /**
     * This is the one list handed to the adapter; each reload clears and refills it in place
     * rather than replacing it.
     */
    private List<ConsumerBean> consumerBeanListInfos = new ArrayList<ConsumerBean>();
    private LinearLayoutManager linearLayoutManager;
    private PlanLogic planLogic;

    private UserInfo userInfo;
    private String operationType = "add";
    private String recordType = "day";
    private String customerType = "0";
    private String planId = "";
    private Dialog dialogMoney;
    private EditText etMoney;
    private TextView tvTitle;
    private Button btnCancleMoney;
    private Button btnOkMoney;
    /**
     * Position of the row whose amount is being edited. It stays -1 until a row is tapped, and the
     * dialog's OK handler reads it at click time.
     */
    private int index = -1;
    private DecimalFormat df = new DecimalFormat(".##");
    /**
     * Reused for every event this fragment posts; each post overwrites its flag and object first.
     */
    private MsgBean msgBean;
    private String summaryType = "expend";
    private int type = 1;

    /**
     * These three fields are static, so every instance shares them and each newInstance call
     * overwrites them for all instances. A flag of 2 switches loading to edit mode and makes
     * onSuccess compute the total.
     */
    private static int flag = 1;
    private static String summarizeId = "";
    private static List<DaySummeryPost.ExpendList> performanceLists;

    /*
     * 按客户ID保存已输入的消耗金额，重新加载列表时回填
     */
    private Map<String, String> dataMap = new HashMap<String, String>();

    /**
     * Stores its inputs in the static fields instead of in fragment arguments; they must be set
     * before loadData runs. A null performanceList skips the prefill step in onSuccess.
     */
    public static MyConsumerFragmentXiaoHao newInstance(int tag,List<DaySummeryPost.ExpendList> performanceList,String id) {
        MyConsumerFragmentXiaoHao fragment = new MyConsumerFragmentXiaoHao();
        flag = tag;
        summarizeId = id;
        performanceLists = performanceList;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yeji, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears the four bound view fields, so no view may be accessed after this
        // point.
        ButterKnife.unbind(this);
    }

    /**
     * 初始化模块
     */
    @Override
    public void init() {
        // loadData, onSuccess and the dialog use planLogic, userInfo, msgBean and the adapter, so
        // they depend on this method having run.
        msgBean = new MsgBean();
        msgBean.setFlag(EventConstants.TODAY_YEJI_XIAOHAO);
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
                // Maps the touched letter to the first adapter position in that section. A result
                // of -1 means no customer falls under that letter, so nothing scrolls.
                int position = todayYeJiConsumerListAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    moveToPosition(position);
                }
            }
        });
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        // Once flag is 2, the type stays edit for this fragment; nothing sets it back to add.
        if(flag == 2){
            operationType = "edit";
        }
        planLogic.getConsumerList(R.id.getConsumerList, userInfo.getShopId(), String.valueOf(userInfo.getId()), operationType, recordType, customerType, planId,summarizeId,summaryType);
    }

    /**
     * 点击事件处理函数
     *
     * @param view 被点击的视图
     */
    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.et_people:
                // For row taps the object is the row position. It is stored so the dialog's OK
                // button knows which row to update.
                index = (int) object;
                showMoneyDialog(todayYeJiConsumerListAdapter.getDataSource().get(index).getPlanPerformance());
                break;
            // The three retry targets of the loading view all show the spinner and send the
            // request again.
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

    /**
     * 统一回调函数接收
     *
     * @param msg
     */
    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getConsumerList:
                List<ConsumerBean> infos = (ArrayList<ConsumerBean>) infoResult.getExtraObj();

                if (infos != null && infos.size() > 0) {

                    // Saved amounts are applied first. The dataMap backfill in the loop below runs
                    // afterwards, so amounts typed in this session override the saved ones.
                    if (performanceLists != null) {
                        resetData(infos,performanceLists);
                    }

                    // Posts the customer count before sorting; the flag is set again because the
                    // same msgBean is shared with the total event.
                    msgBean.setFlag(EventConstants.TODAY_CONSUMER_TOTAL_XIAOHAO);
                    msgBean.setObject(infos.size());
                    getEventBus().post(msgBean);
                    

                    ArrayList<String> indexString = new ArrayList<String>();
                    List<ConsumerBean> infosPingYing = new ArrayList<ConsumerBean>();
                    List<ConsumerBean> infosOther = new ArrayList<ConsumerBean>();

                    for (int i = 0; i < infos.size(); i++) {
                        String pinyin = PinyinUtils.getPingYin(infos.get(i).getCustomerName());
                        // Takes the uppercased first character of the name's pinyin, or # when
                        // conversion returns nothing. Any first character outside A to Z, such as
                        // a digit, falls into the # group below.
                        String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();

                        // 正则表达式，判断首字母是否是英文字母
                        if (sortString.matches("[A-Z]")) {
                            //判断是否在索引中，不在添加
                            infos.get(i).setSortLetters(sortString.toUpperCase());
                            // indexString records the letters already seen, so only the first
                            // customer met for each letter, in server order, is flagged to show a
                            // header.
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
                            // All entries that are not letters share the single # group.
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
                    // Only the letter group is sorted. The # entries keep their server order and
                    // are appended after all the letters.
                    Collections.sort(infosPingYing, new PinyinComparator());

                    if (consumerBeanListInfos != null && consumerBeanListInfos.size() > 0) {
                        consumerBeanListInfos.clear();
                    }

                    consumerBeanListInfos.addAll(infosPingYing);
                    consumerBeanListInfos.addAll(infosOther);

                    todayYeJiConsumerListAdapter.setDataSource(consumerBeanListInfos);
                    todayYeJiConsumerListAdapter.notifyDataSetChanged();

                    //如果是从详情页面进来，需要计算总金额
                    if(flag==2){
                        calculationMoney();
                    }

                    if (todayYeJiConsumerListAdapter.getDataSource() == null || todayYeJiConsumerListAdapter.getDataSource().size() == 0) {
                        loadingView.showNoData();
                    } else {
                        loadingView.hide();
                    }
                } else {
                    // A null or empty result shows the no-data view and leaves the current list
                    // untouched.
                    loadingView.showNoData();
                }

                break;
        }
    }

    /**
     * 请求失败统一处理方法
     *
     * @param msg
     */
    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getConsumerList:
                // Only -5, which shows the no-network view, and -1, which shows the error view,
                // change the display. Any other state code leaves the loading view as it is.
                if (infoResult.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                }

                if (infoResult.getStateResult().equals("-1")) {
                    loadingView.showError();
                }

                break;
        }
    }

    /**
     * 接收事件消息，重新加载列表
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        String tag = msgBean.getFlagText();
        // Any of the three customer-change flags reloads the whole list; other flags are ignored
        // here.
        if (tag.equals(EventConstants.FLAG_DELETE_CUSTOMER)) {
            loadData();
        } else if (tag.equals(EventConstants.FLAG_EDIT_CUSTOMER)) {
            loadData();
        } else if (tag.equals(EventConstants.FLAG_ADD_CUSTOMER)) {
            loadData();
        }
    }

    public void showMoneyDialog(final String money) {
        // The dialog and its listeners are built once, on first use. Later calls reuse them, and
        // the listeners read index when clicked, so they act on the row tapped most recently.
        if (dialogMoney == null) {
            dialogMoney = new Dialog(getActivity(), R.style.ActionDialogEnter);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_money, null);
            tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
            tvTitle.setText("今日消耗");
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
                    // 小数点后最多保留两位
                    String temp = edt.toString();
                    int posDot = temp.indexOf(".");
                    // Text with no dot, or with a dot at the start, is left as it is. For 12.345
                    // the dot is at 2 and three digits follow it, so the character at 5 is
                    // removed, giving 12.34.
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
                    // Rejects empty input and a lone dot, which Double.valueOf in calculationMoney
                    // could not parse.
                    if (TextUtils.isEmpty(etMoney.getText().toString()) || ".".equals(etMoney.getText().toString())) {
                        showToast("请输入" + "预计消耗");
                    } else {
                        dialogMoney.dismiss();
                        todayYeJiConsumerListAdapter.getDataSource().get(index).setPlanPerformance(etMoney.getText().toString());
                        todayYeJiConsumerListAdapter.notifyDataSetChanged();
                        //重新计算总金额
                        calculationMoney();

                        // Stores the amount by customer id, so a reload triggered by a customer
                        // event puts it back into the row.
                        dataMap.put(todayYeJiConsumerListAdapter.getDataSource().get(index).getShopCustomerId(), etMoney.getText().toString());
                    }
                }
            });


            etMoney.setText(money);
            dialogMoney.setContentView(inflate);
            dialogMoney.getWindow().setGravity(Gravity.CENTER);
            dialogMoney.show();
        } else {
            // If the dialog is already open, nothing changes; otherwise the tapped row's amount
            // replaces the previous text.
            if (!dialogMoney.isShowing()) {
                dialogMoney.show();
                etMoney.setText(money);
            }
        }
    }


    //计算总金额
    public void calculationMoney() {
        double sum = 0;
        // Sums the amounts in all of the adapter's rows, counting empty ones as zero; for rows
        // holding 12.5, empty and 3, the sum is 15.5.
        for (int i = 0; i < todayYeJiConsumerListAdapter.getDataSource().size(); i++) {
            String planPerformance = todayYeJiConsumerListAdapter.getDataSource().get(i).getPlanPerformance();
            if (!TextUtils.isEmpty(planPerformance)) {
                double money = Double.valueOf(planPerformance);
                sum += money;
            }
        }

        // The total is posted under its own flag on the shared msgBean.
        msgBean.setFlag(EventConstants.TODAY_YEJI_XIAOHAOCAL);
        String[] temp = String.valueOf(sum).split(".");
        if(temp.length==2){//如果有小数点
            if(Double.valueOf(temp[1])>0){//小数点后面有数字，保留小数点
                msgBean.setObject(sum);
                getEventBus().post(msgBean);
            }else{//去掉小数点
                msgBean.setObject(temp[0]);
                getEventBus().post(msgBean);
            }
        }else{
            msgBean.setObject(sum);
            getEventBus().post(msgBean);
        }
    }


    /**
     * recyclerview 上下滚动
     *
     * @param n
     */
    private void moveToPosition(int n) {
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        // Both values are adapter positions. The three cases below choose between jumping to a
        // position and scrolling by pixels.
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            // getChildAt counts from the first visible child, so with first item 10 and n 13 it
            // reads child 3. Scrolling by that child's top moves it to the top of the list.
            recyclerView.scrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            recyclerView.scrollToPosition(n);
        }
    }

    /**
     * For each saved entry, copies its amount onto the first customer with the same shopCustomerId
     * and then stops searching. Saved entries with no matching customer are skipped, and the work
     * grows as entries times customers.
     */
    public void resetData(List<ConsumerBean> infos,List<DaySummeryPost.ExpendList> performanceLists){

        for (int i = 0; i < performanceLists.size(); i++) {
            for (int j = 0; j < infos.size(); j++) {
                if(performanceLists.get(i).getShopCustomerId().equals(infos.get(j).getShopCustomerId())){
                    infos.get(j).setPlanPerformance(performanceLists.get(i).getPlanPerformance());
                    break;
                }
            }
        }
    }

    /**
     * Returns the field itself, the same list the adapter shows, so callers see later reloads and
     * edits.
     */
    public List<ConsumerBean> getConsumerBeanListInfos() {
        return consumerBeanListInfos;
    }

}
