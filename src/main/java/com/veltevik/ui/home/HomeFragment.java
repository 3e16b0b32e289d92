/*
 * Drives a home dashboard that shows a staff member's yearly sales and handwork bar charts, this
 * month's and today's target progress, the day's work summary and a follow-up count. init sets up
 * the two charts and six progress bars and fills the date fields, then loadData sends seven
 * requests, each tagged with an R.id. onSuccess and onFail switch on that id to fill text views,
 * bars and charts, so a new request needs a matching case in both switches. The date strings are
 * shared fields read by every request builder, so the pickers update them before re-sending. Two
 * event flags re-send the summary and follow-up requests.
 */
package com.veltevik.ui.home;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.SelectTailNumBean;
import com.veltevik.bean.home.HandworkList;
import com.veltevik.bean.home.HandworkTotal;
import com.veltevik.bean.home.NewLyExpendCustomer;
import com.veltevik.bean.home.SelectDebtBean;
import com.veltevik.bean.home.SelectPersonnelTarget;
import com.veltevik.bean.home.SubmitPersonnelSummarizeBean;
import com.veltevik.bean.home.YeJiList;
import com.veltevik.bean.home.YeJiTotal;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.ui.AddZhongJieActivity;
import com.veltevik.ui.customer.XAxisValueFormatter;
import com.veltevik.ui.location.LocationActivity;
import com.veltevik.ui.today.TodayGenJInActivity;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_right)
    LinearLayout linearRight;
    @BindView(R.id.scan)
    LinearLayout scan;

    @BindView(R.id.pb_three)
    ProgressBar pbThree;
    @BindView(R.id.tv_three_three)
    TextView tvThreeThree;
    @BindView(R.id.tv_three_two)
    TextView tvThreeTwo;
    @BindView(R.id.tv_three_one)
    TextView tvThreeOne;
    @BindView(R.id.pb_two)
    ProgressBar pbTwo;
    @BindView(R.id.tv_two_three)
    TextView tvTwoThree;
    @BindView(R.id.tv_two_two)
    TextView tvTwoTwo;
    @BindView(R.id.tv_two_one)
    TextView tvTwoOne;
    @BindView(R.id.tv_one_three)
    TextView tvOneThree;
    @BindView(R.id.tv_one_two)
    TextView tvOneTwo;
    @BindView(R.id.tv_one_one)
    TextView tvOneOne;
    @BindView(R.id.pb_one)
    ProgressBar pbOne;
    @BindView(R.id.tv_total_hand)
    TextView tvTotalHand;
    @BindView(R.id.chart2)
    BarChart chart2;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_year2)
    TextView tvYear2;
    @BindView(R.id.tv_year4)
    TextView tvYear4;
    @BindView(R.id.tv_total_yeji)
    TextView tvTotalYeji;
    @BindView(R.id.chart1)
    BarChart chart1;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_kong_time)
    TextView tvKongTime;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_caozuo_time)
    TextView tvCaozuoTime;
    @BindView(R.id.tv_today_new_customer)
    TextView tvTodayNewCustomer;
    @BindView(R.id.tv_today_yeji)
    TextView tvTodayYeji;
    @BindView(R.id.tv_today_hand)
    TextView tvTodayHand;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.linear3)
    LinearLayout linear3;
    @BindView(R.id.pb_one_today)
    ProgressBar pbOneToday;
    @BindView(R.id.pb_two_today)
    ProgressBar pbTwoToday;
    @BindView(R.id.pb_three_today)
    ProgressBar pbThreeToday;
    @BindView(R.id.tv_today_genjin)
    TextView tvTodayGenjin;
    @BindView(R.id.linear_time_more)
    LinearLayout linearTimeMore;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.linear_add_metric)
    LinearLayout linearAddMetric;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.linear_today_genjin)
    LinearLayout linearTodayGenjin;
    @BindView(R.id.location)
    LinearLayout location;

    /**
     * Twelve axis labels handed to both charts' XAxisValueFormatter; the array length, 12, also
     * sets each X axis label count in initSetting.
     */
    private String[] xValues = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月","11月", "12月"};

    /**
     * Year string in yyyy form, sent as yearTime by getYeJiTotal and getYeJiListTotal; set to the
     * current year in init and replaced only by the first year picker.
     */
    private String yearTime ;//年份
    /**
     * Same role as yearTime but for getHandTotal and gethandworkList; the second year picker
     * changes it without touching yearTime, so the two charts can show different years.
     */
    private String yearTime2;//年份
    /**
     * Month prefix of dayTime, built by splitting dayTime on '-' and rejoining the first two
     * parts; sent as monthTime with the target request and passed to the three detail screens.
     */
    private String yearTime4 ;//获取当前日期yyyy-MM
    /**
     * Current month in yyyy-MM, fixed when init runs and not refreshed on later loads; read only
     * by getNewLyExpendCustomer.
     */
    private String yearTime3;//年月
    /**
     * Shared by both year pickers: each sets YEAR on this instance and also reads it for its
     * starting value, so a year picked for one chart becomes the starting year of the other
     * picker. setDate4 declares its own local Calendar and leaves this one alone.
     */
    private Calendar calendar = Calendar.getInstance();
    private SimpleDateFormat simpleDateFormat;
    /**
     * yyyy-MM-dd format created in init; setDate4 also formats with it, which relies on init
     * having run first.
     */
    private SimpleDateFormat simpleDateFormat2;
    private List<YeJiList> yeJiListList = new ArrayList<>();
    private List<HandworkList> handworkListList = new ArrayList<>();
    private UserInfo userInfo;
    /**
     * Selected day in yyyy-MM-dd; starts empty, is set to today in init and is then changed only
     * by setDate4. Sent as dayTime by the target, summary and follow-up requests.
     */
    private String dayTime  ="";
    private String totalDebt ="";
    /**
     * Last target response; the selectPersonnelTarget case reads its getters right after storing
     * it.
     */
    private SelectPersonnelTarget selectPersonnelTarget;
    private YearPickerDialog yearPickerDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Runs the chart setup first, then puts all six progress bars on a 0 to 100 scale at zero, so
     * a percentage can be written straight in as progress. It then fills the date fields from the
     * clock and userInfo from AppDroid, and labels the two year views and the day view. Every
     * request method reads userInfo and these date fields, so init must finish before loadData or
     * any click handler sends a request.
     */
    @Override
    public void init() {
        initSetting();
        pbOne.setMax(100);
        pbOneToday.setMax(100);
        pbTwo.setMax(100);
        pbTwoToday.setMax(100);
        pbThree.setMax(100);
        pbThreeToday.setMax(100);
        pbOne.setProgress(0);
        pbOneToday.setProgress(0);
        pbTwo.setProgress(0);
        pbTwoToday.setProgress(0);
        pbThree.setProgress(0);
        pbThreeToday.setProgress(0);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Date curDate =  new Date(System.currentTimeMillis());//获取当前时间
        yearTime3 = simpleDateFormat.format(curDate);
        userInfo = AppDroid.getInstance().getUserInfo();
        // Both chart years start equal to the calendar year from getYear and only drift apart once
        // a year picker is used.
        yearTime = String.valueOf(getYear());
        yearTime2 = String.valueOf(getYear());
        tvYear.setText(yearTime);
        tvYear2.setText(yearTime2);
        chart1.setClickable(false);
        simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate2 =  new Date(System.currentTimeMillis());//获取当前时间
        dayTime = simpleDateFormat2.format(curDate2);
        if(!TextUtils.isEmpty(dayTime)) {
            // For a yyyy-MM-dd string the split gives three parts, and parts 0 and 1 joined with
            // '-' give the yyyy-MM month that yearTime4 needs.
            String[] split = dayTime.split("-");
            yearTime4 = split[0]+"-"+split[1];
        }
        // The label shows the full day, while yearTime4 keeps only its year and month.
        tvYear4.setText(dayTime);

        // A pull re-sends the full set of requests. The spinner is stopped only in the
        // selectTailNum and selectPersonnelSummarize cases of onSuccess and onFail, so it clears
        // as soon as the first of those two answers, whether or not the charts have arrived.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

    }

    /**
     * Sends the seven dashboard requests one after another without waiting between them. Each
     * request object carries its own R.id, which picks the case that handles its answer; the
     * chart, total and target cases call hideProgress, and only the follow-up and summary cases
     * stop the refresh spinner.
     */
    @Override
    public void loadData() {
        getYeJiTotal();
        getYeJiListTotal();
        getHandTotal();
        gethandworkList();
        getSelectPersonnelTarget();
        getSelectPersonnelSummarize();
        selectTailNum();
    }

    /**
     * 获得sdk版本
     */
    public int getSDKVersionNumber() {
        int sdkVersion;
        try {
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            sdkVersion = 0;
        }
        return sdkVersion;
    }


    /**
     * PermissionGen calls this once the storage and camera permissions asked for with request code
     * 100 in OnClick are granted; the code here must match the one passed to needPermission or the
     * scanner never opens.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething(){
        switchTo(getActivity(), ScanActivityTwo.class, false);
    }

    /**
     * One handler for every clickable view listed here; a new view needs both an entry in this
     * annotation and a case in the switch, otherwise its click is either never bound or falls
     * through with no action.
     */
    @OnClick({R.id.linear1, R.id.linear2, R.id.linear3,
            R.id.tv_year, R.id.tv_year2,R.id.tv_year4,R.id.scan,R.id.tv_details,R.id.linear_add
            ,R.id.linear_add_metric,R.id.linear_today_genjin,R.id.location,R.id.linear_time_more
    })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.location:
                switchTo(getActivity(),LocationActivity.class,false);

                break;
            case R.id.linear_today_genjin:
                switchTo(getActivity(), TodayGenJInActivity.class, false);
                break;
            case R.id.linear_add_metric:
                switchTo(getActivity(),AddZhiBiaoActivity.class,false);
                break;
            case R.id.linear_add:
                switchTo(getActivity(), AddZhongJieActivity.class, false);
                break;
            case R.id.tv_details:
                switchTo(getActivity(), ZhongJIeListActivity.class, false);
                break;

            case R.id.scan:
                // Asks for storage read, storage write and camera under request code 100; the
                // scanner opens only from doSomething after the grant.
                PermissionGen.needPermission(HomeFragment.this, 100,
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                        }
                );
                break;
            case R.id.tv_year:
                // The year-only picker starts from the shared calendar. On confirm only the year
                // argument is used and month and day are ignored. The new year goes into yearTime,
                // and the performance total and chart are re-sent; their cases call hideProgress
                // to close the progress shown here.
                new YearPickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Setting YEAR on the shared calendar also moves the starting year of the
                        // second picker.
                        calendar.set(Calendar.YEAR,year);
                        // Formatting with "yyyy" gives a four-digit year string, the same form
                        // yearTime already holds from init.
                        yearTime = clanderTodatetime(calendar,"yyyy") ;
                        tvYear.setText(yearTime);
                        showProgress("正在请求...");
                        getYeJiTotal();
                        getYeJiListTotal();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

                break;
            case R.id.tv_year2:
                // Mirrors the first picker but writes yearTime2 and re-sends the handwork total
                // and chart instead.
                new YearPickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        calendar.set(Calendar.YEAR,year);
                        yearTime2 = clanderTodatetime(calendar,"yyyy") ;
                        tvYear2.setText(yearTime2);
                        showProgress("正在请求...");
                        getHandTotal();
                        gethandworkList();

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_year4:
                setDate4();
                break;
            case R.id.linear1:
                // All three detail screens get the same two extras, monthTime from yearTime4 and
                // dayTime, so they open on the day last chosen in setDate4, or on today if none
                // was chosen.
                Intent intent = new Intent(getActivity(), NewCustomerDetailsActivity.class);
                intent.putExtra("monthTime",yearTime4);
                intent.putExtra("dayTime",dayTime);
                startActivity(intent);
                break;
            case R.id.linear2:
                Intent intent2 = new Intent(getActivity(), ZhiBiaoYeJiDetailsActivity.class);
                intent2.putExtra("dayTime",dayTime);
                intent2.putExtra("monthTime",yearTime4);
                startActivity(intent2);
                break;
            case R.id.linear3:
                Intent intent3;
                intent3 = new Intent(getActivity(), ZhiBiaoShouGongDetailsActivity.class);
                intent3.putExtra("monthTime",yearTime4);
                intent3.putExtra("dayTime",dayTime);
                startActivity(intent3);
                break;
        }
    }

    /**
     * Opens a full date picker that starts on today rather than on the last chosen day, because it
     * reads a fresh local Calendar. On confirm the listener writes year, month and day into that
     * same local calendar, formats it into dayTime, rebuilds yearTime4 from it and re-sends
     * getSelectPersonnelTarget only. DatePicker months are zero-based, as Calendar.MONTH expects,
     * so the month goes in without adjustment.
     */
    private void setDate4() {
        Calendar calendar = Calendar.getInstance();
        //为获取当前系统的日期
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);//月份从0开始
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        //选择对话框
        DatePickerDialog mDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR,year);
                calendar.set(Calendar.MONTH,monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                dayTime = simpleDateFormat2.format(calendar.getTime());
                if(!TextUtils.isEmpty(dayTime)) {
                    String[] split = dayTime.split("-");
                    yearTime4 = split[0]+"-"+split[1];
                }
                tvYear4.setText(dayTime);
                showProgress("正在请求");
                getSelectPersonnelTarget();
            }
        }, year, month, day);
        mDialog.show();
    }


    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        switch (msgBean.getFlag()){
            case EventConstants.add_zongjie_sucess:
                getSelectPersonnelSummarize();
                selectTailNum();
                break;
            case EventConstants.add_zhongjie_kongxian:
                getSelectPersonnelSummarize();
                selectTailNum();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult result) {
        switch (what) {
            case R.id.newLyExpendCustomer:
                hideProgress();
                NewLyExpendCustomer newLyExpendCustomer = (NewLyExpendCustomer) result.getT();

                break;

            // The follow-up count becomes the label text; a null bean leaves the previous number
            // in place.
            case R.id.selectTailNum:
                swipeRefreshLayout.setRefreshing(false);
                SelectTailNumBean selectTailNumBean = (SelectTailNumBean) result.getT();
                if (selectTailNumBean!=null){
                    int totalNum = selectTailNumBean.getTotalNum();
                    tvTodayGenjin.setText(""+String.valueOf(totalNum));
                }
                break;
            // Shows the work and idle durations from the summary. A summary that is null, "null",
            // "" or a single space counts as absent, so the add entry is shown and the details
            // link hidden; any other text reverses that. With no bean at all both durations show
            // the no-data text.
            case R.id.selectPersonnelSummarize:
                swipeRefreshLayout.setRefreshing(false);
                SubmitPersonnelSummarizeBean submitPersonnelSummarizeBean = (SubmitPersonnelSummarizeBean) result.getT();
                if (submitPersonnelSummarizeBean!=null){
                    tvTime.setText(submitPersonnelSummarizeBean.getWorkDuration());
                    tvKongTime.setText(submitPersonnelSummarizeBean.getLeisureDuration());
                    String summary = submitPersonnelSummarizeBean.getSummary();
                    if (summary!=null &&!summary.equals("null") && !summary.equals("") && !summary.equals(" ")){
                        tvDetails.setVisibility(View.VISIBLE);
                        linearAdd.setVisibility(View.GONE);
                    }else {
                        tvDetails.setVisibility(View.GONE);
                        linearAdd.setVisibility(View.VISIBLE);
                    }
                }else {
                    tvDetails.setVisibility(View.GONE);
                    linearAdd.setVisibility(View.VISIBLE);
                    tvTime.setText("暂无数据");
                    tvKongTime.setText("暂无数据");
                }
                break;
            case R.id.selectDebt:
                SelectDebtBean selectDebtBean = (SelectDebtBean) result.getT();
                if (selectDebtBean!=null){
                    totalDebt = selectDebtBean.getTotalDebt();
                    if (totalDebt!=null &&!totalDebt.equals("null") && !totalDebt.equals("") && !totalDebt.equals(" ")){
                    }
                }
                break;
            // For each of the three metrics this case fills a monthly target, a monthly actual and
            // a daily actual, then sets a monthly and a daily progress bar from a percent string.
            case R.id.selectPersonnelTarget:
                hideProgress();
                selectPersonnelTarget = (SelectPersonnelTarget) result.getT();
                if (selectPersonnelTarget != null) {
                    //本月新增目标新客数
                    if (!TextUtils.isEmpty(selectPersonnelTarget.getMonthExperienceChangeNumTarget())) {
                        // Counts are shown as the returned text plus a unit suffix with no numeric
                        // parsing; null or empty text shows as 0 with the same suffix.
                        tvOneOne.setText(selectPersonnelTarget.getMonthExperienceChangeNumTarget()+"人");
                    } else {
                        tvOneOne.setText("0人");
                    }
                    //本月新增新客数
                    if (!TextUtils.isEmpty(selectPersonnelTarget.getMonthExperienceChangeNum())) {
                        tvOneTwo.setText(selectPersonnelTarget.getMonthExperienceChangeNum()+"人");
                    } else {
                        tvOneTwo.setText("0人");
                    }
                    //当天新增新客数
                    if (!TextUtils.isEmpty(selectPersonnelTarget.getDayExperienceChangeNum())) {
                        tvTodayNewCustomer.setText(selectPersonnelTarget.getDayExperienceChangeNum()+"人");
                    } else {
                        tvTodayNewCustomer.setText("0人");
                    }

                    String monthExperienceChangeNumTargetPercent = selectPersonnelTarget.getMonthExperienceChangeNumTargetPercent();
                    //本月新增新客指标百分比
                    if (monthExperienceChangeNumTargetPercent!=null && !monthExperienceChangeNumTargetPercent.equals("") && !monthExperienceChangeNumTargetPercent.equals("null")
                            &&!monthExperienceChangeNumTargetPercent.contains("E") && !monthExperienceChangeNumTargetPercent.contains("e")) {
                        // Worked through: "85.6%" becomes "85.6", the label shows "85.6%", and the
                        // part before the point gives 85, so the bar uses common_progress_bg at
                        // 85. "120%" becomes 120, which is at least 100, so the bar switches to
                        // common_progress_bg2 and is capped at 100.
                        String text = selectPersonnelTarget.getMonthExperienceChangeNumTargetPercent().replace("%", "");
                        tvOneThree.setText(text+"%");
                        // Only the integer part is kept, with no rounding, so 99.9 gives 99 and
                        // stays on the below-target drawable. A string that starts with the point,
                        // or holds other non-digit characters before it, makes Integer.valueOf
                        // throw NumberFormatException.
                        if(text.contains(".")){
                            int indexOf = text.indexOf(".");
                            int pbText = Integer.valueOf(text.substring(0, indexOf));
                            if (pbText>=100){
                                pbOne.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                                pbOne.setProgress(100);
                            }else {
                                pbOne.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
                                pbOne.setProgress(pbText);
                            }
                        }else {
                            int pbText = Integer.valueOf(text);
                            if (pbText>=100){
                                pbOne.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                                pbOne.setProgress(100);
                            }else {
                                pbOne.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
                                pbOne.setProgress(pbText);
                            }
                        }
                    } else {
                        pbOne.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                        pbOne.setProgress(100);
                    }
                    // The daily bar uses the same parsing and capping but always
                    // common_progress_bg3, whether capped or not, and no daily percent text is
                    // shown.
                    String dayExperienceChangeNumTargetPercent = selectPersonnelTarget.getDayExperienceChangeNumTargetPercent();
                    //当日新增新客数百分比
                    if (dayExperienceChangeNumTargetPercent!=null && !dayExperienceChangeNumTargetPercent.equals("")&& !dayExperienceChangeNumTargetPercent.equals("null") &&!dayExperienceChangeNumTargetPercent.contains("E") && !dayExperienceChangeNumTargetPercent.contains("e")){
                        String todayPercent = selectPersonnelTarget.getDayExperienceChangeNumTargetPercent().replace("%", "");
                        if(todayPercent.contains(".")){
                            int indexOf = todayPercent.indexOf(".");
                            int todayText = Integer.valueOf(todayPercent.substring(0, indexOf));
                            if (todayText>=100){
                                pbOneToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                                pbOneToday.setProgress(100);
                            }else {
                                pbOneToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                                pbOneToday.setProgress(todayText);
                            }
                        }else {
                            int todayText = Integer.valueOf(todayPercent);
                            if (todayText>=100){
                                pbOneToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                                pbOneToday.setProgress(100);
                            }else {
                                pbOneToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                                pbOneToday.setProgress(todayText);
                            }
                        }
                    }else {
                        pbOneToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                        pbOneToday.setProgress(100);
                    }
                    //本月营业额目标
                    if (!TextUtils.isEmpty(selectPersonnelTarget.getMonthPriceTarget())) {
                        tvTwoOne.setText(selectPersonnelTarget.getMonthPriceTarget()+"元");
                    } else {
                        tvTwoOne.setText("0元");
                    }
                    //本月营业额
                    if (!TextUtils.isEmpty(selectPersonnelTarget.getMonthPrice())) {
                        tvTwoTwo.setText(selectPersonnelTarget.getMonthPrice()+"元");
                    } else {
                        tvTwoTwo.setText("0元");
                    }
                    //本日营业额
                    if (!TextUtils.isEmpty(selectPersonnelTarget.getDayPrice())) {
                        tvTodayYeji.setText(selectPersonnelTarget.getDayPrice()+"元");
                    } else {
                        tvTodayYeji.setText("0元");
                    }
                    // Monthly turnover percent, parsed like the new-customer percent above, drawn
                    // on pbTwo with its text in tvTwoThree.
                    String text = selectPersonnelTarget.getMonthPriceTargetPercent();
                    //本月营业额百分比
                    if (text != null && !text.equals("") && !text.equals("null" ) && !text.contains("E") && !text.contains("e")) {
                        String text2 = selectPersonnelTarget.getMonthPriceTargetPercent().replace("%", "");
                        tvTwoThree.setText(text2+"%");
                        if(text2.contains(".")){
                            int indexOf = text2.indexOf(".");
                            int pbText = Integer.valueOf(text2.substring(0, indexOf));
                            if (pbText>=100){
                                pbTwo.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                                pbTwo.setProgress(100);
                            }else {
                                pbTwo.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
                                pbTwo.setProgress(pbText);
                            }
                        }else {
                            int pbText = Integer.valueOf(text2);
                            if (pbText>=100){
                                pbTwo.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                                pbTwo.setProgress(100);
                            }else {
                                pbTwo.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
                                pbTwo.setProgress(pbText);
                            }
                        }
                    } else {
                        pbTwo.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                        pbTwo.setProgress(100);
                    }

                    // Daily turnover percent on pbTwoToday, again always drawn with
                    // common_progress_bg3.
                    String todayPriceText = selectPersonnelTarget.getDayPriceTargetPercent();
                    //本日营业额百分比
                    if (todayPriceText!= null && !todayPriceText.equals("") && !todayPriceText.equals("null" ) && !todayPriceText.contains("E") && !todayPriceText.contains("e")) {
                        String text2 = selectPersonnelTarget.getDayPriceTargetPercent().replace("%", "");
                        if(text2.contains(".")){
                            int indexOf = text2.indexOf(".");
                            int pbText = Integer.valueOf(text2.substring(0, indexOf));
                            if (pbText>=100){
                                pbTwoToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                                pbTwoToday.setProgress(100);
                            }else {
                                pbTwoToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                                pbTwoToday.setProgress(pbText);
                            }
                        }else {
                            int pbText = Integer.valueOf(text2);
                            if (pbText>=100){
                                pbTwoToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                                pbTwoToday.setProgress(100);
                            }else {
                                pbTwoToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                                pbTwoToday.setProgress(pbText);
                            }
                        }
                    } else {
                        pbTwoToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                        pbTwoToday.setProgress(100);
                    }
                    //本月手工量目标
                    if (!TextUtils.isEmpty(selectPersonnelTarget.getMonthHandworkNumTarget())) {
                        tvThreeOne.setText(selectPersonnelTarget.getMonthHandworkNumTarget()+"次");
                    } else {
                        tvThreeOne.setText("0次");
                    }
                    //本月手工量
                    if (!TextUtils.isEmpty(selectPersonnelTarget.getMonthHandworkNum())) {
                        tvThreeTwo.setText(selectPersonnelTarget.getMonthHandworkNum()+"次");
                    } else {
                        tvThreeTwo.setText("0次");
                    }
                    //本日手工量
                    if (!TextUtils.isEmpty(selectPersonnelTarget.getDayHandworkNum())) {
                        tvTodayHand.setText(selectPersonnelTarget.getDayHandworkNum()+"次");
                    } else {
                        tvTodayHand.setText("0次");
                    }

                    // Monthly handwork percent on pbThree with its text in tvThreeThree, using the
                    // same skip, integer-part and cap rules.
                    String textTwo = selectPersonnelTarget.getMonthHandworkNumTargetPercent();
                    //本月手工量百分比
                    if (textTwo!= null && !textTwo.equals("") && !textTwo.equals("null" ) && !textTwo.contains("E") && !textTwo.contains("e")) {
                        String text2 = selectPersonnelTarget.getMonthHandworkNumTargetPercent().replace("%", "");
                        tvThreeThree.setText(text2+"%");
                        if(text2.contains(".")){
                            int indexOf = text2.indexOf(".");
                            int pbText = Integer.valueOf(text2.substring(0, indexOf));
                            if (pbText>=100){
                                pbThree.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                                pbThree.setProgress(100);
                            }else {
                                pbThree.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
                                pbThree.setProgress(pbText);
                            }
                        }else {
                            int pbText = Integer.valueOf(text2);
                            if (pbText>=100){
                                pbThree.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                                pbThree.setProgress(100);
                            }else {
                                pbThree.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
                                pbThree.setProgress(pbText);
                            }
                        }
                    } else {
                        pbThree.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                        pbThree.setProgress(100);
                    }

                    // Daily handwork percent on pbThreeToday, handled like the other two daily
                    // bars.
                    String  textThree = selectPersonnelTarget.getDayHandworkNumTargetPercent();
                    //本日手工量百分比
                    if (textThree != null && !textThree.equals("") && !textThree.equals("null" ) && !textThree.contains("E") && !textThree.contains("e")) {
                        String text2 = selectPersonnelTarget.getDayHandworkNumTargetPercent().replace("%", "");
                        if(text2.contains(".")){
                            int indexOf = text2.indexOf(".");
                            int pbText = Integer.valueOf(text2.substring(0, indexOf));
                            if (pbText>=100){
                                pbThreeToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                                pbThreeToday.setProgress(100);
                            }else {
                                pbThreeToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                                pbThreeToday.setProgress(pbText);
                            }
                        }else {
                            int pbText = Integer.valueOf(text2);
                            if (pbText>=100){
                                pbThreeToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                                pbThreeToday.setProgress(100);
                            }else {
                                pbThreeToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                                pbThreeToday.setProgress(pbText);
                            }
                        }
                    } else {
                        pbThreeToday.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg3));
                        pbThreeToday.setProgress(100);
                    }
                }
                break;
            // Builds the handwork bar chart from the returned list, with one bar candidate per
            // list item whose x value is the item's index.
            case R.id.handworkList:
                hideProgress();
                handworkListList = (List<HandworkList>) result.getT();
                if (handworkListList != null && handworkListList.size() > 0) {
                    // Clearing first drops the previous data set before the new one is attached.
                    chart2.clear();
                    List<BarEntry> entries = new ArrayList<>();
                    for (int i = 0; i < handworkListList.size(); i++) {
                        String totalNum = handworkListList.get(i).getTotalNum();
                        // Items whose total is "", " " or "null" get no entry, but later items
                        // keep their own index, so a gap appears. For totals "12", "null" and
                        // "0.00" the entries are (0, 12) and (2, 0). A null total throws
                        // NullPointerException at equals.
                        if (!totalNum.equals("")&&!totalNum .equals(" ")&&!totalNum .equals("null")) {
                            //添加数据
                            if (totalNum .equals("0")||totalNum .equals("0.0")||totalNum .equals("0.00")){
                                entries.add(new BarEntry(i, 0));
                            }else {
                                entries.add(new BarEntry(i, Float.valueOf(totalNum)));
                            }
                        }
                    }
                    // The data set label is empty because the legend is turned off in initSetting.
                    BarDataSet set = new BarDataSet(entries, "");
                    //不绘制图标
                    set.setDrawIcons(false);
                    set.setColors(new int[]{Color.rgb(217, 217, 217)});
                    List<IBarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set);
                    BarData barData = new BarData(dataSets);
                    barData.setValueTextSize(10f);
                    barData.setValueTypeface(Typeface.DEFAULT);
                    // A bar width of 0.9 with one x step per month leaves a gap of 0.1 between
                    // neighbouring bars.
                    barData.setBarWidth(.9f);
                    //设置数据
                    chart2.setData(barData);
                    //添加动画
                    chart2.animateY(1000);
                } else {
                    // This branch clears the chart, so the no-data text appears instead of older
                    // bars.
                    chart2.clear();
                    chart2.setNoDataText("暂无数据");
                    chart2.setNoDataTextColor(Color.parseColor("#C2242B"));
                }
                break;
            // Same construction as the handwork case, fed by getTotalPrice and drawn on chart1.
            case R.id.yejilisttotal:
                //柱形图
                hideProgress();
                yeJiListList = (List<YeJiList>) result.getT();
                if (yeJiListList != null && yeJiListList.size() > 0) {
                    chart1.clear();
                    List<BarEntry> entries = new ArrayList<>();
                    for (int i = 0; i < yeJiListList.size(); i++) {
                        String totalPrice = yeJiListList.get(i).getTotalPrice();
                        // Same filtering and zero handling as the handwork chart, so a skipped
                        // month leaves a gap at its index.
                        if (!totalPrice .equals("")&&!totalPrice .equals(" ")&&!totalPrice .equals("null")) {
                            if (totalPrice .equals("0")||totalPrice .equals("0.0")||totalPrice .equals("0.00")){
                                entries.add(new BarEntry(i, 0));
                            }else {
                                //添加数据
                                entries.add(new BarEntry(i, Float.valueOf(totalPrice)));
                            }

                        }
                    }
                    BarDataSet set = new BarDataSet(entries, "");
                    //不绘制图标
                    set.setDrawIcons(false);
                    set.setColors(new int[]{Color.rgb(217, 217, 217)});
                    List<IBarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set);
                    BarData barData = new BarData(dataSets);
                    barData.setValueTextSize(10f);
                    barData.setValueTypeface(Typeface.DEFAULT);
                    barData.setBarWidth(.9f);
                    //设置数据
                    chart1.setData(barData);
                    // Sets the no-data colour while data is present; it only shows the next time
                    // this chart is empty.
                    chart1.setNoDataTextColor(Color.parseColor("#C2242B"));

                    //添加动画
                    chart1.animateY(1000);
                } else {
                   // The chart is cleared and its text set here. The colour comes from an
                   // earlier call on this chart or from the chart's default.
                   chart1.clear();
                   chart1.setNoDataText("暂无数据");
                }

                break;

            // Yearly handwork total for yearTime2; a null bean shows a zero total.
            case R.id.handwork:
                hideProgress();
                HandworkTotal handworkTotal = (HandworkTotal) result.getT();
                if (handworkTotal!=null){
                    tvTotalHand.setText("总手工量:  "+handworkTotal.getTotalNum()+"次");
                }else {
                    tvTotalHand.setText("总手工量:  0次");
                }

                break;
            // Yearly performance total for yearTime; a null bean shows a zero total.
            case R.id.yejitotal:
                hideProgress();
                YeJiTotal yeJiTotal = (YeJiTotal) result.getT();
                if (yeJiTotal != null) {
                    tvTotalYeji.setText("总业绩:  " + yeJiTotal.getTotalPrice()+"元");
                } else {
                    tvTotalYeji.setText("总业绩:  0元");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult result) {
        switch (what) {

            case R.id.selectTailNum:
                swipeRefreshLayout.setRefreshing(false);
                tvTodayGenjin.setText("0");
                break;

            // Target failure only closes the progress; bars and numbers keep the last successful
            // values.
            case R.id.selectPersonnelTarget:
                hideProgress();
                break;
            case R.id.handworkList:
                hideProgress();
                // On failure the chart is cleared, so bars from an earlier response do not stay
                // visible. The text shows only on an empty chart.
                chart2.clear();
                chart2.setNoDataText("暂无数据");
                chart2.setNoDataTextColor(Color.parseColor("#C2242B"));

                break;
            case R.id.yejilisttotal:
                hideProgress();
                // Same reset as the handwork chart, applied to chart1.
                chart1.clear();
                chart1.setNoDataText("暂无数据");
                chart1.setNoDataTextColor(Color.parseColor("#C2242B"));

                break;
            case R.id.yejitotal:
                hideProgress();
                tvTotalYeji.setText("总业绩:  0元");
                // This is the only failure that shows the response description to the user.
                showToast(result.getDesc());
                break;
            case R.id.handwork:
                hideProgress();
                tvTotalHand.setText("总手工量:  0次");
                break;
            case R.id.selectPersonnelSummarize:
                swipeRefreshLayout.setRefreshing(false);
                // tvCaozuoTime is written only here; a successful summary leaves it unchanged.
                tvCaozuoTime.setText("0小时");
                break;
            case R.id.newLyExpendCustomer:
                hideProgress();
                break;
            default:
                break;
        }
    }

    /**
     * 日历按指定格式转为时间字符串
     */
    public String clanderTodatetime(Calendar cl,String fomate) {
        // Formats the calendar's current time with a new SimpleDateFormat in the default locale on
        // each call; with "yyyy" it gives the four-digit year the year pickers need.
        String reStr = "";
        SimpleDateFormat sdf = new SimpleDateFormat(fomate);
        reStr = sdf.format(cl.getTime());
        return reStr;
    }

    /**
     * 获取当前的年份
     */
    private int getYear() {
        // Reads the year from a fresh Calendar, so it follows the clock at the moment of the call.
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获取当前年月
     */
    private String getYearMonth() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");//设置日期格式
        Date curDate =  new Date(System.currentTimeMillis());//获取当前时间
        return df.format(curDate);
    }

    /**
     * 初始化柱形图
     */
    private void initSetting() {

        // Sets up both bar charts alike for display only: touch is off, so bars cannot be
        // selected, zoomed or dragged; description and legend are hidden; both Y axes are
        // disabled, so values show only as bar labels; and the X axis sits at the bottom with one
        // label per month. setDrawValueAboveBar is called twice, and the later call, true, is the
        // one in effect.
        chart1.setDrawBarShadow(false);
        chart1.setClickable(false);

        chart1.setDrawBarShadow(false);

        chart1.setDrawValueAboveBar(false);

        chart1.setFitBars(false);

        chart1.setTouchEnabled(false);

        //数值显示在柱子上方
        chart1.setDrawValueAboveBar(true);

        chart1.getDescription().setEnabled(false);
        chart1.getLegend().setForm(Legend.LegendForm.NONE);
        chart1.getLegend().setWordWrapEnabled(false);
        chart1.setDrawGridBackground(false);

        chart1.setSelected(false);
        chart1.getLegend().setEnabled(false);
        XAxisValueFormatter formatter = new XAxisValueFormatter(xValues);

        XAxis xAxis = chart1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(Typeface.DEFAULT);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps the axis from labelling fractional x positions between bars.
        xAxis.setGranularity(1f); // 每个月一个刻度
        xAxis.setTextSize(9f);
        // The label count matches the twelve month labels.
        xAxis.setLabelCount(xValues.length);
        xAxis.setValueFormatter(formatter);

        chart1.getAxisLeft().setDrawGridLines(false);
        chart1.getAxisLeft().setEnabled(false);

        chart1.getAxisRight().setDrawGridLines(false);
        chart1.getAxisRight().setEnabled(false);

        chart1.getLegend().setEnabled(false);


        // Same setup for chart2, with its own formatter instance built from the same labels.
        chart2.setDrawBarShadow(false);
        chart2.setClickable(false);

        chart2.setDrawBarShadow(false);

        chart2.setDrawValueAboveBar(false);

        chart2.setFitBars(false);

        chart2.setTouchEnabled(false);

        //数值显示在柱子上方
        chart2.setDrawValueAboveBar(true);

        chart2.getDescription().setEnabled(false);
        chart2.getLegend().setForm(Legend.LegendForm.NONE);
        chart2.getLegend().setWordWrapEnabled(false);
        chart2.setDrawGridBackground(false);

        chart2.setSelected(false);
        chart2.getLegend().setEnabled(false);
        XAxisValueFormatter formatter2 = new XAxisValueFormatter(xValues);

        XAxis xAxis2 = chart2.getXAxis();
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis2.setTypeface(Typeface.DEFAULT);
        xAxis2.setDrawGridLines(false);
        xAxis2.setGranularity(1f); // 每个月一个刻度
        xAxis2.setTextSize(9f);
        xAxis2.setLabelCount(xValues.length);
        xAxis2.setValueFormatter(formatter2);

        chart2.getAxisLeft().setDrawGridLines(false);
        chart2.getAxisLeft().setEnabled(false);

        chart2.getAxisRight().setDrawGridLines(false);
        chart2.getAxisRight().setEnabled(false);

    }


    /**
     * 弹出年月选择对话框
     */
    private void selectMonth4() {
        //为获取当前系统的日期
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);//月份从0开始
        //选择对话框
        DatePickerDialog mDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            //月份回调
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            }
        }, year, month, 0);
        mDialog.show();
    }

    public class YearPickerDialog2 extends DatePickerDialog {

        public YearPickerDialog2(Context context, int theme, OnDateSetListener listener,
                                 int year, int monthOfYear, int dayOfMonth) {
            super(context, theme, listener, year, monthOfYear, dayOfMonth);

            ((ViewGroup) ((ViewGroup) this.getDatePicker().getChildAt(0)).getChildAt(0)).getChildAt(2)
                    .setVisibility(View.GONE);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
        }
    }



    /**
     * Date picker dialog that shows only the year field, used by both year labels. It still
     * reports month and day to the listener, and both callers ignore them.
     */
    public class YearPickerDialog extends DatePickerDialog {

        public YearPickerDialog(Context context, int theme, OnDateSetListener listener,
                                int year, int monthOfYear, int dayOfMonth) {
            // The child indexes assume the picker nests its fields two ViewGroups deep. Every
            // child except the year field is hidden, falling back to child 0 when the year field
            // cannot be found. If the theme passed in gives a
            // different layout, these casts or lookups fail while the dialog is being built,
            // before show() is ever called.
            super(context, theme, listener, year, monthOfYear, dayOfMonth);

            // getIdentifier returns 0 when the system has no such id; the yearId != 0 check then
            // keeps yearIndex at 0.
            int yearId = Resources.getSystem().getIdentifier("year", "id", "android");
            ViewGroup fields = (ViewGroup) ((ViewGroup) this.getDatePicker().getChildAt(0)).getChildAt(0);
            int yearIndex = 0;
            // Scans every child, and a later match replaces an earlier one.
            for (int i = 0; i < fields.getChildCount(); i++) {
                if (yearId != 0 && fields.getChildAt(i).getId() == yearId) {
                    yearIndex = i;
                }
            }
            // Hides the fields rather than removing them, so the picker still keeps a month and
            // day internally.
            for (int i = 0; i < fields.getChildCount(); i++) {
                if (i != yearIndex) {
                    fields.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }

        /**
         * Delegates straight to the base dialog and adds nothing.
         */
        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
        }
    }




    @Override
    public int getLayoutResId() {
        // Layout that must hold every @BindView id above.
        return R.layout.fragment_home;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }



    //弹出日期选择对话框
    public void showDatePickDlg() {
        //为获取当前系统的日期
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);//月份从0开始
        //选择对话框
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

        datePickerDialog.show();
    }


    private void getSelectPersonnelTarget() {
        // Monthly and daily target figures for the chosen day. monthTime and dayTime must describe
        // the same day, which init and setDate4 ensure by deriving yearTime4 from dayTime.
        OkEntityRequest<SelectPersonnelTarget> request = new OkEntityRequest<SelectPersonnelTarget>(R.id.selectPersonnelTarget, Constants.selectPersonnelTarget, SelectPersonnelTarget.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("monthTime", yearTime4);
        request.addParams("dayTime", dayTime);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    /**
     * 获取总业绩
     */
    private void getYeJiTotal() {
        // Yearly performance total for yearTime; the answer lands in the yejitotal case.
        OkEntityRequest<YeJiTotal> request = new OkEntityRequest<YeJiTotal>(R.id.yejitotal, Constants.statistics, YeJiTotal.class);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("yearTime", yearTime);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    /***
     * 获取总业绩图表
     */
    private void getYeJiListTotal() {
        // Month-by-month performance list for yearTime, sent through the list helper because the
        // answer is a list; drawn on chart1 in the yejilisttotal case.
        OkEntityListRequest<YeJiList> requestlist = new OkEntityListRequest<YeJiList>(R.id.yejilisttotal, Constants.statisticsList, YeJiList.class);
        requestlist.addParams("personnelId", userInfo.getPersonnelId());
        requestlist.addParams("shopId", userInfo.getShopId());
        requestlist.addParams("yearTime", yearTime);
        requestlist.setHeader(true);
        requestOkhttpEntityList(requestlist);
    }

    /**
     * 总手工量
     */
    private void getHandTotal() {
        // Yearly handwork total for yearTime2, shown in the handwork case.
        OkEntityRequest<HandworkTotal> request = new OkEntityRequest<HandworkTotal>(R.id.handwork, Constants.handwork, HandworkTotal.class);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("yearTime", yearTime2);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    private void selectDebt() {
        OkEntityRequest<SelectDebtBean> request = new OkEntityRequest<SelectDebtBean>(R.id.selectDebt, Constants.selectDebt, SelectDebtBean.class);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("shopId", userInfo.getShopId());
        request.setHeader(true);
        requestOkhttpEntity(request);
    }


    /***
     * 手工量详情柱形图
     */
    private void gethandworkList() {
        // Month-by-month handwork list for yearTime2, drawn on chart2 in the handworkList case.
        OkEntityListRequest<HandworkList> requestlist = new OkEntityListRequest<HandworkList>(R.id.handworkList, Constants.handworkList, HandworkList.class);
        requestlist.addParams("personnelId", userInfo.getPersonnelId());
        requestlist.addParams("shopId", userInfo.getShopId());
        requestlist.addParams("yearTime", yearTime2);
        requestlist.setHeader(true);
        requestOkhttpEntityList(requestlist);
    }

    /**
     * 新客
     */
    private void getNewLyExpendCustomer() {
        OkEntityRequest<NewLyExpendCustomer> request = new OkEntityRequest<NewLyExpendCustomer>(R.id.newLyExpendCustomer, Constants.newLyExpendCustomer, NewLyExpendCustomer.class);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("monthTime", yearTime3);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    /**
     * 日报提交内容查询
     */
    private void getSelectPersonnelSummarize() {
        // The day's work summary for dayTime; its answer switches between the details link and the
        // add entry.
        OkEntityRequest<SubmitPersonnelSummarizeBean> request = new OkEntityRequest<SubmitPersonnelSummarizeBean>(R.id.selectPersonnelSummarize, Constants.selectPersonnelSummarize, SubmitPersonnelSummarizeBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("dayTime", dayTime);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    /**
     * 查询今日跟进数量
     */
    private void selectTailNum() {
        // Follow-up count for dayTime, shown in tvTodayGenjin; both its success and its failure
        // stop the refresh spinner.
        OkEntityRequest<SelectTailNumBean> request = new OkEntityRequest<SelectTailNumBean>(R.id.selectTailNum, Constants.selectTailNum, SelectTailNumBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("dayTime", dayTime);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

}
