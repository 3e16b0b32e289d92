/*
 * Shows a statistics screen for the logged-in user's shop. loadData sends five requests:
 * performance, handwork, deal customers, ranking and referrers. Four of them carry the shared
 * period fields. Each reply reaches onSuccess keyed by its request id and updates either a summary
 * figure through setData or the ranking list shown by the adapter. The period is a month or a
 * start/end day range, picked in SelectTimeActivity and returned through onActivityResult, which
 * formats it, shows it and reloads. Summary rows open detail screens with the same period and, for
 * three of them, the list already fetched.
 */
package com.veltevik.ui.home.datastatistics;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.RankBean;
import com.veltevik.logic.order.logic.OrderLogic;
import com.veltevik.logic.order.model.NewCusBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.commen.SelectTimeActivity;
import com.veltevik.frame.ui.view.recycleview.manager.FullyLinearLayoutManager;
import com.veltevik.ui.home.datastatistics.adapter.DataStatisticsAdapter;
import com.veltevik.ui.home.plan.AchievementActivity;
import com.veltevik.ui.home.plan.DealCusActivity;
import com.veltevik.ui.order.CustomerActivity;
import com.veltevik.util.FormattingUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The activity is its own OptListener: it receives retry taps from the loading view and row taps
 * from the ranking adapter.
 */
public class DataStatisticsActivity extends BaseActivity implements OptListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.recycler_view_cus)
    RecyclerView recyclerViewCus;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.iv_calendar)
    ImageView ivCalendar;
    @Bind(R.id.tv_achievement)
    TextView tvAchievement;
    @Bind(R.id.ll_achievement)
    LinearLayout llAchievement;
    @Bind(R.id.tv_workload)
    TextView tvWorkload;
    @Bind(R.id.ll_workload)
    LinearLayout llWorkload;
    @Bind(R.id.tv_deal_cus)
    TextView tvDealCus;
    @Bind(R.id.ll_deal_cus)
    LinearLayout llDealCus;
    @Bind(R.id.tv_introduce_cus)
    TextView tvIntroduceCus;
    @Bind(R.id.ll_introduce_cus)
    LinearLayout llIntroduceCus;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.ll_calendar)
    LinearLayout llCalendar;
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    private DataStatisticsAdapter dataStatisticsAdapter;
    /**
     * One list instance is handed to the adapter in initRecycleView and refilled in place on each
     * ranking response.
     */
    private List<RankBean> rankBeanList;
    /**
     * These four lists are replaced by each matching response and then passed as extras to the
     * detail screens. Until a response arrives, each is the empty list created in init.
     */
    private List<NewCusBean> performanceList;
    private List<NewCusBean> handworkList;
    private List<NewCusBean> dealList;
    private List<NewCusBean> customerBeanNewList;
    private UserInfo userInfo;
    private OrderLogic orderLogic;
    private CustomerLogic customerLogic;
    /**
     * onActivityResult acts only when both this request code and this result code match, so the
     * picker must finish with 4321 for a new period to be applied.
     */
    private int SELECTED_TIME_REQUEST =1234;
    private int SELECTED_TIME_RESULT =4321;
    /**
     * A non-empty monthTime selects a whole month, and an empty one selects the start/end day
     * range. Empty strings are sent to the requests as they are.
     */
    private String monthTime = "";
    private String startDayTime = "";
    private String endDayTime = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_data_statistics;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("数据统计");
        linearRight.setVisibility(View.VISIBLE);
        loadingView.setOptListener(this);

        // Shop id and user id from this object are read by every loadData call, so it has to be
        // set before any request is sent.
        userInfo = AppDroid.getInstance().getUserInfo();
        orderLogic = new OrderLogic(this);
        customerLogic = new CustomerLogic(this);
        rankBeanList = new ArrayList<>();
        performanceList = new ArrayList<>();
        handworkList = new ArrayList<>();
        dealList = new ArrayList<>();
        customerBeanNewList = new ArrayList<>();
        // The period is set before the list is built, so the first load uses the current month.
        initTime();
        initRecycleView();

    }

    //初始化时间
    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added: month index 2 becomes 3 in the text. The
        // start and end day stay empty, so the first load is by month.
        monthTime = calendar.get(Calendar.YEAR) + "-"+(calendar.get(Calendar.MONTH)+1);
        monthTime = FormattingUtils.solveDateType(monthTime);
        tvDate.setText(monthTime);
    }

    private void initRecycleView() {
        fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        dataStatisticsAdapter = new DataStatisticsAdapter(this,rankBeanList,R.layout.activity_data_statistics_item, this);
        //设置头部布局
        dataStatisticsAdapter.setLatyoutIdHear(R.layout.activity_data_statistics_header);
        recyclerViewCus.setLayoutManager(fullyLinearLayoutManager);
        recyclerViewCus.setAdapter(dataStatisticsAdapter);
    }

    @Override
    public void onSuccess(Message msg) {
        final InfoResult infoResult = (InfoResult) msg.obj;
        // msg.what is the id passed with each request in loadData, so every reply is matched to
        // its request whatever order the five arrive in.
        switch (msg.what){
            case R.id.getCustomerReferrerInfoList://获取推荐人信息列表
                hideProgress();
                // The cast relies on the reply for this id carrying a List of NewCusBean in
                // extraObj; setData then refreshes the matching figure.
                customerBeanNewList = (List<NewCusBean>) infoResult.getExtraObj();
                setData("customerBeanNewList",customerBeanNewList);
                break;
            case R.id.getHandworkList://获取手工单列表
                hideProgress();
                handworkList = (List<NewCusBean>) infoResult.getExtraObj();
                setData("handworkList",handworkList);
                break;
            case R.id.getNewCusNum://获取成交的客户列表
                hideProgress();
                dealList = (List<NewCusBean>) infoResult.getExtraObj();
                setData("dealList",dealList);
                break;
            case R.id.getPerformanceNum://获取业绩列表
                hideProgress();
                performanceList = (List<NewCusBean>) infoResult.getExtraObj();
                setData("performanceList",performanceList);
                break;
            // Only the ranking reply hides the loading view, so the loading view stays up until
            // the ranking request finishes, whether it succeeds or fails.
            case R.id.getrRankList://获取排行榜列表
                hideProgress();
                loadingView.hide();
                List<RankBean> list = (List<RankBean>) infoResult.getExtraObj();
                // Clearing and refilling keeps the same list object the adapter already holds; the
                // adapter is then told the whole data set changed.
                if(rankBeanList!=null && rankBeanList.size()>0){
                    rankBeanList.clear();
                }
                rankBeanList.addAll(list);
                dataStatisticsAdapter.setDataSource(rankBeanList);
                dataStatisticsAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        final InfoResult infoResult = (InfoResult) msg.obj;
        // A failed request only shows the server's description, and the summary figure keeps its
        // previous text. The referrer request has no case here, so its failure produces no
        // message.
        switch (msg.what){
            case R.id.getHandworkList://获取手工单列表
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getNewCusNum://获取成交的客户列表
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getPerformanceNum://获取业绩列表
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getrRankList://获取排行榜列表
                hideProgress();
                loadingView.hide();
                showToast(infoResult.getDesc());
                break;
        }
    }


    @Override
    public void loadData() {
        // All five requests go out back to back with the same period, and the user id is turned
        // into a string by concatenation. The ranking request takes only the shop and the user.
        orderLogic.getPerformanceNum(R.id.getPerformanceNum,"",userInfo.getShopId(),userInfo.getId()+"",monthTime,startDayTime,endDayTime);
        orderLogic.getHandworkList(R.id.getHandworkList,monthTime,userInfo.getShopId(),userInfo.getId()+"",startDayTime,endDayTime);
        orderLogic.getNewCusNum(R.id.getNewCusNum,"",userInfo.getShopId(),userInfo.getId()+"",monthTime,startDayTime,endDayTime);
        customerLogic.getrRankList(R.id.getrRankList,userInfo.getShopId(),userInfo.getId()+"");
        customerLogic.getCustomerReferrerInfoList2(R.id.getCustomerReferrerInfoList,userInfo.getShopId(),userInfo.getId()+"","","",monthTime,startDayTime,endDayTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onOptClick(View view, Object o) {
        // rl_no_net, rl_error and rl_no_data are the loading view's retry areas. Each one shows
        // loading again and resends all five requests.
        switch (view.getId()) {
            case R.id.ll_my_customer:
                switchTo(this,CustomerActivity.class);
                break;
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
     * makeSceneTransitionAnimation below needs API 21, which this annotation declares.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.ll_introduce_cus, R.id.linear_back, R.id.linear_right, R.id.ll_calendar,R.id.iv_calendar, R.id.ll_achievement, R.id.ll_workload, R.id.ll_deal_cus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.ll_calendar:
            case R.id.iv_calendar:
                Intent intent = new Intent(this, SelectTimeActivity.class);
                //参数表示，从日历过去的数据统计，点击之后，要发生返回数据的处理
                intent.putExtra("isChange",true);
                //默认的(说明，默认现实的是按天的时间)
                if(TextUtils.isEmpty(monthTime)){
                    intent.putExtra("dateType",false);
                }
                intent.putExtra("monthTime",monthTime);
                intent.putExtra("startDayTime",startDayTime);
                intent.putExtra("endDayTime",endDayTime);
                // The calendar icon is the shared element under the name "shareNames", so the
                // picker's layout needs a view with that transition name for the animation to link
                // them.
                startActivityForResult(intent,SELECTED_TIME_REQUEST, ActivityOptions.makeSceneTransitionAnimation(this,ivCalendar,"shareNames").toBundle());
                break;
            // Each detail screen receives the current period so it covers the same range as this
            // screen.
            case R.id.ll_introduce_cus:
                Intent intentIntroduce = new Intent(this,IntroductionCusActivity.class);
                intentIntroduce.putExtra("monthTime",monthTime);
                intentIntroduce.putExtra("startDayTime",startDayTime);
                intentIntroduce.putExtra("endDayTime",endDayTime);
                startActivity(intentIntroduce);
                break;
            case R.id.ll_achievement:
                Intent intentAchievement = new Intent(this, AchievementActivity.class);
                intentAchievement.putExtra("monthTime",monthTime);
                intentAchievement.putExtra("startDayTime",startDayTime);
                intentAchievement.putExtra("endDayTime",endDayTime);
                // The performance list already fetched for the summary goes along as a
                // Serializable extra.
                intentAchievement.putExtra("performanceList", (Serializable) performanceList);
                startActivity(intentAchievement);
                break;
            //手工单
            case R.id.ll_workload:
                Intent intentWorkload = new Intent(this, HandWorkActivity.class);
                intentWorkload.putExtra("monthTime",monthTime);
                intentWorkload.putExtra("startDayTime",startDayTime);
                intentWorkload.putExtra("endDayTime",endDayTime);
                intentWorkload.putExtra("handworkList", (Serializable) handworkList);
                startActivity(intentWorkload);
                break;
            case R.id.ll_deal_cus:
                Intent intentDealCus = new Intent(this, DealCusActivity.class);
                intentDealCus.putExtra("monthTime",monthTime);
                intentDealCus.putExtra("startDayTime",startDayTime);
                intentDealCus.putExtra("endDayTime",endDayTime);
                intentDealCus.putExtra("dealList",(Serializable) dealList);
                startActivity(intentDealCus);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled picker, leaves the period and the shown data
        // unchanged.
        if(requestCode==SELECTED_TIME_REQUEST && resultCode==SELECTED_TIME_RESULT){

            if(data!=null){
                monthTime = FormattingUtils.solveDateType(data.getStringExtra("monthTime"));
                startDayTime = FormattingUtils.solveDateType(data.getStringExtra("startDayTime"));
                endDayTime =FormattingUtils.solveDateType(data.getStringExtra("endDayTime"));

                // An empty month means a day range was chosen: start A and end B appear as "A至B".
                // Either way, the five lists are then refetched for the new period.
                if(TextUtils.isEmpty(monthTime)){
                    StringBuffer stringBufferTime = new StringBuffer();
                    stringBufferTime.append(startDayTime).append("至").append(endDayTime);
                    tvDate.setText(stringBufferTime.toString());
                }else{
                    tvDate.setText(monthTime);
                }

                loadData();
            }
        }

    }

    //设置各统计项的显示数据
    private void setData(String key,List<NewCusBean> list){
        // The key string chooses which figure is updated. A null list leaves the figure's current
        // text in place.
        if(list!=null){
            switch (key){
                case "performanceList":
                    // Sums getRecordPrice over all records: prices 10.5 and 2 give 12.5, which is
                    // shown as "12.50元".
                    double performanceNum = 0;
                    for (NewCusBean performanceBean : list) {
                        performanceNum = performanceNum  + performanceBean.getRecordPrice();
                    }
                    tvAchievement.setText(solvePriceType(performanceNum)+"元");
                    break;
                case "dealList":
                    // The deal, handwork and referrer figures show only how many records came
                    // back.
                    tvDealCus.setText(list.size()+"个");
                    break;
                case "handworkList":
                    tvWorkload.setText(list.size()+"个");
                    break;
                case "customerBeanNewList":
                    tvIntroduceCus.setText(list.size()+"个");
                    break;
                case "experienceList":

                    break;
            }
        }
    }

    // 将价格转换成2位小数的
    private String solvePriceType(double price) {
        // Setting both the minimum and maximum fraction digits to 2 forces exactly two decimals: 3
        // gives "3.00". DecimalFormat's default half-even rounding turns 0.125 into ".12". The "#"
        // integer part has no minimum digit, so values below 1 print without a leading zero, for
        // example 0.5 gives ".50".
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        return df.format(price);
    }
}
