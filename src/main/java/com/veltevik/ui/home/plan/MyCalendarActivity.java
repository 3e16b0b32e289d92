/*
 * Shows a month grid of the logged-in user's day orders, with months changed by previous and next
 * buttons or by a wheel spanning five years that starts two years before the current one. init
 * reads the current year and month, fills the grid adapter with the cells DateUtils gives for that
 * month, and builds the wheel. Every month change updates year, month and yearMonth, rebuilds the
 * cell list, clears the old orders and calls loadData, which requests orders for yearMonth through
 * OrderLogic. Replies come back in onSuccess or onFail keyed by R.id.getDayOrderList, and tapping
 * a day opens TodayAppiontmentActivity for that day.
 */
package com.veltevik.ui.home.plan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import com.veltevik.frame.widget.WheelView;
import com.veltevik.logic.order.logic.OrderLogic;
import com.veltevik.logic.order.model.DayOrderBean;
import com.veltevik.ui.commen.adapter.MonthWheelAdapter;
import com.veltevik.ui.home.plan.adapter.MyGridviewAdapter;
import com.veltevik.ui.home.view.MyGridView;
import com.veltevik.utils.DateUtils;
import com.veltevik.util.FormattingUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 计划日历界面
 */
public class MyCalendarActivity extends BaseActivity implements OptListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_last_month)
    TextView tvLastMonth;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_next_month)
    TextView tvNextMonth;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.grid_view)
    MyGridView gridView;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.wheel_month)
    WheelView wheelMonth;

    /**
     * The month string sent with the order request. getDate gives a zero-padded month, the wheel
     * path passes it through FormattingUtils.solveDateType, and lastMonth and nextMonth return
     * year + "-" + month unpadded, so month 3 gives a "-3" ending.
     */
    private String yearMonth;
    private int year;
    private int month;
    private OrderLogic orderLogic;
    private List<String> dateList;
    private List<DayOrderBean> dayOrderList;
    private MyGridviewAdapter myGridviewAdapter;

    private int minYear;    //最小年份
    private MonthWheelAdapter monthWheelAdapter;
    private int yearFlag;   //标记已选择的年份,显示到界面
    private int nowYear, nowMonth;  //标记当前日期年份和月份
    /**
     * Five copies of 1 to 12, giving 60 wheel items. Item i belongs to year minYear + i / 12 and
     * month monthList[i]; for example, item 29 is block 2 (the current year) and month 6.
     */
    Integer[] monthList = new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Unbinding after super.onDestroy drops the activity's references to its views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_calender;
    }

    @Override
    public void init() {
        // Must run before any view field below is used, since the fields stay null until bound.
        ButterKnife.bind(this);
        loadingView.hide();
        orderLogic = new OrderLogic(this);
        loadingView.setOptListener(this);
        linearBack.setVisibility(View.VISIBLE);
        // The "yyyy-MM" result splits on "-" into year and a padded month, which parseInt reads as
        // a plain number ("03" becomes 3).
        yearMonth = getDate();
        tvTitle.setText("我的预约日历");
        //获取当前年份
        year = Integer.parseInt(yearMonth.split("-")[0]);
        // Two years back puts the current year in wheel block 2 of the five.
        minYear = year - 2;
        //获取当前月份
        month = Integer.parseInt(yearMonth.split("-")[1]);
        nowYear = year;
        nowMonth = month;
        String date[] = DateUtils.getDayOfMonthFormat2(year, month);
        dateList = Arrays.asList(date);
        Calendar calendar = Calendar.getInstance();
        //今天的日期及一周的起始日
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The blank cells before the 1st, which the adapter adds to the day to find today's cell.
        int daysOfFirstWeek = dateList.indexOf("1");
        // dayOrderList is still unset here; the orders reach the adapter later through
        // setDayOrderBeens in onSuccess.
        myGridviewAdapter = new MyGridviewAdapter(this, dateList, dayOrderList, this, nowDay, daysOfFirstWeek);
        gridView.setNumColumns(7);
        gridView.setAdapter(myGridviewAdapter);
        initWheel();
    }

    /**
     * yearFlag starts at 2 to match the block the wheel opens on, so the first pick within the
     * current year does not rewrite the year label.
     */
    private void initWheel() {
        tvYear.setText(year + "");
        yearFlag = 2;
        monthWheelAdapter = new MonthWheelAdapter(monthList);
        wheelMonth.setAdapter(monthWheelAdapter);
        // Block 2 starts at item 24, which holds month 1, so month m sits at item m + 23; for
        // example, month 6 gives item 29.
        wheelMonth.setCurrentItem(month + 23);
        wheelMonth.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int yearNum = index / 12;
                year = minYear + yearNum;
                // The year label is rewritten only when the pick crosses into another 12-item
                // block.
                if (yearFlag != yearNum) {
                    yearFlag = yearNum;
                    tvYear.setText("" + year);
                }
                month = monthList[index];
                // Tells the adapter whether the shown month is today's month, so it knows whether
                // to mark today's cell.
                if (nowYear == year && nowMonth == month) {
                    myGridviewAdapter.setNowDate(true);
                } else {
                    myGridviewAdapter.setNowDate(false);
                }
                yearMonth = year + "-" + month;
                yearMonth = FormattingUtils.solveDateType(yearMonth);
                // Empties the previous month's orders before the new month's cells are shown and
                // its orders are requested.
                if (dayOrderList != null && dayOrderList.size() > 0) {
                    dayOrderList.clear();
                }
                String date[] = DateUtils.getDayOfMonthFormat2(year, month);
                dateList = Arrays.asList(date);
                myGridviewAdapter.setData(dateList);
                myGridviewAdapter.notifyDataSetChanged();
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        showProgress("正在加载...");
        // The request id R.id.getDayOrderList is what onSuccess and onFail switch on. The shop id
        // and user id come from the logged-in user's info.
        orderLogic.getDayOrderList(R.id.getDayOrderList, yearMonth, AppDroid.getInstance().getUserInfo().getShopId(), AppDroid.getInstance().getUserInfo().getId() + "");
    }

    @OnClick({R.id.linear_back, R.id.tv_last_month, R.id.tv_next_month})
    public void onClick(View view) {
        // Both month buttons repeat the wheel handler's steps, but they also show the year-month
        // text in the title and skip solveDateType.
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_last_month:
                //上个月
                yearMonth = lastMonth();
                tvTitle.setText(yearMonth);
                myGridviewAdapter.setNowDate(nowYear == year && nowMonth == month);
                if (dayOrderList != null && dayOrderList.size() > 0) {
                    dayOrderList.clear();
                }
                String date[] = DateUtils.getDayOfMonthFormat2(year, month);
                dateList = Arrays.asList(date);
                myGridviewAdapter.setData(dateList);
                myGridviewAdapter.notifyDataSetChanged();
                loadData();
                break;
            case R.id.tv_next_month:
                //下个月
                yearMonth = nextMonth();
                tvTitle.setText(yearMonth);
                myGridviewAdapter.setNowDate(nowYear == year && nowMonth == month);
                if (dayOrderList != null && dayOrderList.size() > 0) {
                    dayOrderList.clear();
                }
                String date2[] = DateUtils.getDayOfMonthFormat2(year, month);
                dateList = Arrays.asList(date2);
                myGridviewAdapter.setData(dateList);
                myGridviewAdapter.notifyDataSetChanged();
                loadData();
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object obj) {
        // One listener serves both the grid's day cells and the loading view's retry states.
        switch (view.getId()) {
            //点击一天
            case R.id.ll_day:
                // For a day cell the object passed in is that day's DayOrderBean.
                DayOrderBean dayOrderBean = (DayOrderBean) obj;
                Intent intent = new Intent(this, TodayAppiontmentActivity.class);
                intent.putExtra("dayTime", dayOrderBean.getDayTime());
                startActivity(intent);
                break;
            // The no-network, error and no-data states all retry the same way: show loading and
            // request the current yearMonth again.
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
            case R.id.getDayOrderList:
                loadingView.hide();
                hideProgress();
                // Empties the old list before the field is pointed at a fresh copy of the returned
                // orders.
                if (dayOrderList != null && dayOrderList.size() > 0) {
                    dayOrderList.clear();
                }
                List<DayOrderBean> orderlist2 = (List<DayOrderBean>) infoResult.getExtraObj();
                dayOrderList = new ArrayList<>();
                dayOrderList.addAll(orderlist2);
                myGridviewAdapter.setDayOrderBeens(dayOrderList);
                myGridviewAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getDayOrderList:
                hideProgress();
                // Only "-5" (no network) and "-1" (error) change the loading view; any other code
                // just hides the progress dialog.
                if (infoResult.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                }
                if (infoResult.getStateResult().equals("-1")) {
                    loadingView.showError();
                }
                break;
        }
    }

    //获得当前日期时间
    private String getDate() {
        // Gives a four-digit year, a dash and a two-digit month.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Date curDate = new Date();
        return simpleDateFormat.format(curDate);
    }

    //获得上个月的时间
    private String lastMonth() {
        // Stepping back from month 1 gives 0, which wraps to 12 of the year before. Nothing limits
        // this to the wheel's five-year range.
        --month;
        if (month < 1) {
            month = 12;
            --year;
        }
        return year + "-" + month;
    }

    //获得下个月的时间
    private String nextMonth() {
        // Stepping on from month 12 gives 13, which wraps to 1 of the next year.
        ++month;
        if (month > 12) {
            month = 1;
            ++year;
        }
        return year + "-" + month;
    }

}
