/*
 * Shows a monthly attendance summary next to a calendar and, below it, the punch details of one
 * selected day. loadData and onCalendarSelect turn the calendar's year, month and day into
 * zero-padded month and day strings and start the month requests, and handlerMeg does the same for
 * a month string sent from elsewhere. Responses arrive in onSuccess keyed by request id. The
 * summary fills three number-and-label pairs, the day list marks past days on the calendar and
 * then starts the detail request, and the detail fills the day's times, addresses and status
 * labels. The day list must be stored before the detail arrives, because the detail looks up the
 * selected day's approve status in it.
 */
package com.veltevik.ui.location;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.SelectAttendanceCollectBean;
import com.veltevik.bean.SelectAttendanceStatisticsListBean;
import com.veltevik.bean.location.SelectAttendanceDetailBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.utils.Constants;
import com.veltevik.utils.ELogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.devilsen.czxing.compat.ContextCompat;

/**
 * Registered in init as both the calendar's select listener and its year listener; only the select
 * callback sends requests.
 */
public class TongJiFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {


    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.linear_lay)
    LinearLayout linearLay;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_one_1)
    TextView tvOne1;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_two_2)
    TextView tvTwo2;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_three_1)
    TextView tvThree1;
    @BindView(R.id.tv_rule2)
    TextView tvRule2;
    @BindView(R.id.tv_rule3)
    TextView tvRule3;
    @BindView(R.id.tv_time_one)
    TextView tvTimeOne;
    @BindView(R.id.tv_time_two)
    TextView tvTimeTwo;
    @BindView(R.id.tv_time_one_label)
    TextView tvTimeOneLabel;
    @BindView(R.id.tv_time_two_label)
    TextView tvTimeTwoLabel;
    @BindView(R.id.linear_details)
    LinearLayout linearDetails;
    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;
    @BindView(R.id.tv_address_end)
    TextView tvAddressEnd;


    /**
     * Read once in init; every request takes shopId and personnelId from it, so init must run
     * before any request is sent.
     */
    private UserInfo userInfo;
    private String tag = "TongJiFragment";
    private int calendarStatus = 2;
    /**
     * Month in yyyy-MM form whose summary and day list are shown; onCalendarSelect compares
     * against it to tell a month change from a day change, and OnClick hands it to TongJiActivity.
     */
    private String year_month;
    /**
     * Selected day in yyyy-MM-dd form; the detail request sends it, and the detail response
     * matches it against each day-list entry to find that day's approve status.
     */
    private String dayTime;
    /**
     * Today's date in yyyy-MM-dd form, set only by loadData; only days strictly before it get a
     * calendar mark.
     */
    private String current_day_time;
    /**
     * Last year, month and day taken from loadData or onCalendarSelect; the day-list response uses
     * year and month to place every mark.
     */
    private int year;
    private int month;
    private int day;
    private List<SelectAttendanceCollectBean> selectAttendanceCollectBeans = new ArrayList<>();
    /**
     * Last day list received, kept so that the detail response can look up the selected day's
     * approve status.
     */
    private List<SelectAttendanceStatisticsListBean> selectAttendanceStatisticsListBeans;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tongji;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void init() {

        userInfo = AppDroid.getInstance().getUserInfo();

        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);

        calendarView.setWeekStarWithMon();
    }

    @Override
    public void loadData() {
        // Starts from the calendar's current date, so the first view is the current month with
        // today as the selected day.
        year = calendarView.getCurYear();
        month = calendarView.getCurMonth();
        day = calendarView.getCurDay();

        year_month = year + "-" + month;
        current_day_time = year + "-" + month + "-" + day;


        // The strings are built without padding, so they are parsed and formatted back to pad the
        // fields: month 3 and day 5 turn "Y-3-5" into "Y-03-05" and "Y-3" into "Y-03".
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null;
        Date date1 = null;

        try {
            date1 = sdf1.parse(year_month);
            date = sdf.parse(current_day_time);

        } catch (ParseException e) {
            e.printStackTrace();
        }


        year_month = sdf1.format(date1);
        current_day_time = sdf.format(date);

        // dayTime starts out equal to today, so the first detail request, sent after the day list
        // arrives, is for today.
        dayTime = sdf.format(date);

        tvMonth.setText(month + "月汇总");
        // No detail request is sent here; it follows the day-list response in onSuccess.
        selectAttendanceCollect();
        selectAttendanceStatisticsList();

    }


    /**
     * Opens TongJiActivity for the month now shown, passing year_month under the key "year_month".
     */
    @OnClick({R.id.linear_details})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_details:

                Intent intent = new Intent(getActivity(), TongJiActivity.class);
                intent.putExtra("year_month", year_month);
                startActivity(intent);

                break;


        }

    }

    /**
     * Reacts only to change_date messages whose object is a month string such as "Y-M". A string
     * that does not split into exactly two parts is ignored, and a non-numeric part makes
     * Integer.valueOf throw NumberFormatException.
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);

        int flag = msgBean.getFlag();
        if (flag == R.id.change_date) {

            // Stored exactly as received, without the zero padding that loadData applies.
            year_month = (String) msgBean.getObject();

            showToast(year_month);

            String[] split = year_month.split("-");
            if (split != null && split.length == 2) {
                String year = split[0];
                String month = split[1];

                int yearI = Integer.valueOf(year);
                int monthI = Integer.valueOf(month);

                // Moves the calendar to day 1 of that month, then refetches the summary and the
                // day list for it.
                calendarView.scrollToCalendar(yearI, monthI, 1);

                selectAttendanceCollect();
                selectAttendanceStatisticsList();
            }

        }


    }

    /**
     * Dispatches on the request id each request was built with. The three cases share only the day
     * list, which the detail case reads.
     */
    @Override
    protected void onSuccess(int requestId, InfoResult infoResult) {

        switch (requestId) {
            case R.id.selectAttendanceCollect:

                // Replaces the stored summary list; a null or empty result leaves the six summary
                // views as they were.
                List<SelectAttendanceCollectBean> selectAttendanceCollectBeans = (List<SelectAttendanceCollectBean>) infoResult.getT();

                this.selectAttendanceCollectBeans = selectAttendanceCollectBeans;

                if (selectAttendanceCollectBeans != null && selectAttendanceCollectBeans.size() > 0) {
                    // Only types 0, 3 and 7 are shown, each in its own value and label pair. Other
                    // types are skipped, and a repeated type overwrites the earlier one.
                    for (int i = 0; i < this.selectAttendanceCollectBeans.size(); i++) {
                        if (this.selectAttendanceCollectBeans.get(i).getType() == 0) {
                            tvOne.setText(String.valueOf(this.selectAttendanceCollectBeans.get(i).getValue()));
                            tvOne1.setText(String.valueOf(this.selectAttendanceCollectBeans.get(i).getTypeLabel()));
                        } else if (this.selectAttendanceCollectBeans.get(i).getType() == 3) {
                            tvTwo.setText(String.valueOf(this.selectAttendanceCollectBeans.get(i).getValue()));
                            tvTwo2.setText(String.valueOf(this.selectAttendanceCollectBeans.get(i).getTypeLabel()));
                        } else if (this.selectAttendanceCollectBeans.get(i).getType() == 7) {
                            tvThree.setText(String.valueOf(this.selectAttendanceCollectBeans.get(i).getValue()));
                            tvThree1.setText(String.valueOf(this.selectAttendanceCollectBeans.get(i).getTypeLabel()));
                        }
                    }
                }


                break;
            case R.id.selectAttendanceStatisticsList:

                List<SelectAttendanceStatisticsListBean> selectAttendanceStatisticsListBeans = (List<SelectAttendanceStatisticsListBean>) infoResult.getT();

                this.selectAttendanceStatisticsListBeans = selectAttendanceStatisticsListBeans;
                if (selectAttendanceStatisticsListBeans != null && selectAttendanceStatisticsListBeans.size() > 0) {
                    // Marks are collected into a map keyed by each Calendar's toString and then
                    // set in one call; a null or empty list never reaches setSchemeDate, so the
                    // calendar's marks are left untouched.
                    Map<String, Calendar> map = new HashMap<>();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                    try {
                        Date currentDate = sdf.parse(current_day_time);
                        Date selectedDate = null;
                        for (int i = 0; i < this.selectAttendanceStatisticsListBeans.size(); i++) {
                            String dayTime = this.selectAttendanceStatisticsListBeans.get(i).getDayTime();

                            // Entries whose dayTime is null, empty, "null" or a single space are
                            // skipped.
                            if (!isEmpty(dayTime)) {

                                selectedDate = sdf.parse(dayTime);

                                long selectTime = selectedDate.getTime();

                                long currentTime = currentDate.getTime();
                                // only days before the current day are marked
                                if (currentTime > selectTime) {
                                    // The day number comes from the third part of the yyyy-MM-dd
                                    // string, so "Y-03-05" gives 5; the year and month come from
                                    // the fields, not from the entry.
                                    String[] split = dayTime.split("-");
                                    if (split != null && split.length == 3) {
                                        String day = split[2];
                                        int day_int = Integer.valueOf(day);
                                        ELogger.log(tag, "day:" + day_int);


                                        // The entry's approve status becomes the mark's text, and
                                        // every mark uses the same color. Two equal Calendar
                                        // objects are built, one only to supply the map key
                                        // through toString.
                                        String s = String.valueOf(this.selectAttendanceStatisticsListBeans.get(i).getApproveStatus());
                                        map.put(getSchemeCalendar(year, month, day_int, 0xff13acf0, s).toString(),
                                                getSchemeCalendar(year, month, day_int, 0xff13acf0, s));
                                    }
                                }


                            }

                        }
                    } catch (ParseException e) {
                        // A parse failure stops marking at that entry, but the marks gathered so
                        // far are still set below.
                        e.printStackTrace();
                    }
                    calendarView.setSchemeDate(map);
                }

                // Sent after the day list is stored, whether or not it had entries, so the detail
                // case works from this list.
                selectAttendanceDetail();
                break;
            case R.id.selectAttendanceDetail:

                SelectAttendanceDetailBean selectAttendanceDetailBean = (SelectAttendanceDetailBean) infoResult.getT();


                if (selectAttendanceDetailBean != null) {

                    // Defaults to 3 when there is no list or no entry whose dayTime equals the
                    // selected day; the first matching entry wins.
                    int approveStatus = 3;
                    if (this.selectAttendanceStatisticsListBeans != null && this.selectAttendanceStatisticsListBeans.size() > 0) {


                        for (int i = 0; i < this.selectAttendanceStatisticsListBeans.size(); i++) {

                            if (TextUtils.equals(this.selectAttendanceStatisticsListBeans.get(i).getDayTime(), dayTime)) {
                                approveStatus = this.selectAttendanceStatisticsListBeans.get(i).getApproveStatus();
                                break;

                            }

                        }

                    }

                    String startWorkTime = selectAttendanceDetailBean.getStartWorkTime();
                    String endWorkTime = selectAttendanceDetailBean.getEndWorkTime();
                    int recordNum = selectAttendanceDetailBean.getRecordNum();


                    // A blank duration, as isEmpty defines blank, is shown as 0 hours.
                    String duration = selectAttendanceDetailBean.getDuration();
                    boolean empty = isEmpty(duration);
                    if (empty) {
                        duration = "0";
                    }


                    tvRule2.setText("规则:固定上下班 默认班次" + startWorkTime + "  -  " + endWorkTime);
                    tvRule3.setText("共" + recordNum + "次卡,工时" + duration + "小时");


                    String startTime = selectAttendanceDetailBean.getStartTime();

                    // The address is written only when a time exists. Otherwise the address is
                    // cleared.
                    if (!TextUtils.isEmpty(startTime)) {
                        tvTimeOne.setText("上班: " + startTime);
                        String startAddress = selectAttendanceDetailBean.getStartAddress();
                        tvAddressStart.setText(startAddress);
                    } else {
                        tvTimeOne.setText("上班: ");
                        tvAddressStart.setText("");
                    }


                    String endTime = selectAttendanceDetailBean.getEndTime();
                    if (!TextUtils.isEmpty(endTime)) {
                        tvTimeTwo.setText("下班: " + endTime);
                        String endAddress = selectAttendanceDetailBean.getEndAddress();
                        tvAddressEnd.setText(endAddress);
                    } else {
                        tvTimeTwo.setText("下班: ");
                        tvAddressEnd.setText("");
                    }


                    // A blank type label falls back to the not-punched text.
                    String startTypeLabel = selectAttendanceDetailBean.getStartTypeLabel();
                    if (!TextUtils.isEmpty(startTypeLabel)) {
                        tvTimeOneLabel.setText(startTypeLabel);
                    } else {
                        tvTimeOneLabel.setText("未打卡");
                    }

                    String endTypeLabel = selectAttendanceDetailBean.getEndTypeLabel();
                    if (!TextUtils.isEmpty(endTypeLabel)) {
                        tvTimeTwoLabel.setText(endTypeLabel);
                    } else {
                        tvTimeTwoLabel.setText("未打卡");
                    }


                    // Type 1 gets the shape125 background with color10 text; any other value gets
                    // shape126 with red text.
                    int startType = selectAttendanceDetailBean.getStartType();

                    if (startType == 1) {
                        tvTimeOneLabel.setBackgroundResource(R.drawable.shape125);
                        tvTimeOneLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.color10));

                    } else {
                        tvTimeOneLabel.setBackgroundResource(R.drawable.shape126);
                        tvTimeOneLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));

                    }


                    int endType = selectAttendanceDetailBean.getEndType();
                    if (endType == 1) {
                        tvTimeTwoLabel.setBackgroundResource(R.drawable.shape125);
                        tvTimeTwoLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.color10));
                    } else {
                        tvTimeTwoLabel.setBackgroundResource(R.drawable.shape126);
                        tvTimeTwoLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                    }


                    // The approve status is applied last and can override what was set above. For
                    // 3 and 2, both labels are hidden and both time texts are replaced, dropping
                    // the times just written while the addresses stay. Any other value shows both
                    // labels.
                    if (approveStatus == 3) {
                        tvTimeOneLabel.setVisibility(View.GONE);
                        tvTimeTwoLabel.setVisibility(View.GONE);


                        tvTimeOne.setText("上班  未记录");
                        tvTimeTwo.setText("下班  未记录");

                    } else if (approveStatus == 2) {
                        tvTimeOneLabel.setVisibility(View.GONE);
                        tvTimeTwoLabel.setVisibility(View.GONE);
                        tvTimeOne.setText("上班  (休息)");
                        tvTimeTwo.setText("下班  (休息)");

                    } else {
                        tvTimeOneLabel.setVisibility(View.VISIBLE);
                        tvTimeTwoLabel.setVisibility(View.VISIBLE);
                    }

                }

                break;

        }

    }

    /**
     * Failures are ignored, so the views keep whatever the last successful response put in them.
     */
    @Override
    protected void onFail(int requestId, InfoResult infoResult) {
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        ELogger.log(tag, "onCalendarOutOfRange");
    }


    /**
     * Builds padded month and day strings from the selected date, as loadData does. A new month
     * refetches the summary and the day list, whose response then fetches the detail. A new day in
     * the same month fetches only the detail, and selecting the same day again sends nothing.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        ELogger.log(tag, "onCalendarSelect");

        String monthText = calendar.getMonth() + "月";
        tvDate.setText("(" + monthText + ")");


         // These fields are updated even when no request follows, and the day-list response reads
         // year and month from them to place its marks.
         year = calendar.getYear();
         month = calendar.getMonth();
         day = calendar.getDay();


        String year_month1 = year + "-" + month;
        String dayTime1 = year + "-" + month + "-" + day;


        tvMonth.setText(month + "月汇总");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null;
        Date date1 = null;

        try {
            date1 = sdf1.parse(year_month1);
            date = sdf.parse(dayTime1);

        } catch (ParseException e) {
            e.printStackTrace();
        }



        String selectedMonth = sdf1.format(date1);


        String selectedDay = sdf.format(date);



        // Compared as yyyy-MM strings, so clicking another day of the shown month does not refetch
        // month data.
        if (!selectedMonth.equals(year_month)) {

            //汇总时间
            year_month = selectedMonth;
            // Set before the requests so that the detail request, sent after the day list arrives,
            // is for the selected day.
            dayTime = selectedDay;

            selectAttendanceCollect();
            selectAttendanceStatisticsList();
        } else {
            //详情请求
            if (!selectedDay.equals(dayTime)) {
                dayTime = selectedDay;
                selectAttendanceDetail();
            }


        }

    }

    @Override
    public void onYearChange(int year) {
        ELogger.log(tag, "onYearChange");
    }




    /**
     * Builds a calendar-library Calendar for one day carrying a mark color and text; the caller
     * uses the result both as a value in the scheme map and, through toString, as its key.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        ELogger.log(tag, "getSchemeCalendar");

        return calendar;
    }

    /**
     * Treats null, the empty string, the literal text "null" and exactly one space as empty;
     * longer whitespace, such as two spaces, counts as not empty.
     */
    public boolean isEmpty(String str) {

        if (str == null || str.length() == 0 || str.equals("null") || str.equals(" ")) {

            return true;
        } else {

            return false; // 不为空

        }
    }


    /***
     * 考勤汇总接口
     */
    private void selectAttendanceCollect() {
        // The request id routes the response to the matching case in onSuccess; the month sent is
        // year_month as it stands at the time of the call.
        OkEntityListRequest<SelectAttendanceCollectBean> selectAttendanceCollect = new OkEntityListRequest<>(R.id.selectAttendanceCollect, Constants.selectAttendanceCollect, SelectAttendanceCollectBean.class);
        selectAttendanceCollect.addParams("shopId", userInfo.getShopId());
        selectAttendanceCollect.addParams("personnelId", userInfo.getPersonnelId());
        selectAttendanceCollect.addParams("monthTime", year_month);
        selectAttendanceCollect.setHeader(true);
        requestOkhttpEntityList(selectAttendanceCollect);
    }

    /***
     * 考勤日历详情
     */
    private void selectAttendanceDetail() {

        // Sends the day in dayTime. The response is read against the stored day list, so this
        // request starts only after that list arrives or when the month is unchanged.
        OkEntityRequest<SelectAttendanceDetailBean> selectAttendanceDetail = new OkEntityRequest<>(R.id.selectAttendanceDetail, Constants.selectAttendanceDetail, SelectAttendanceDetailBean.class);
        selectAttendanceDetail.addParams("shopId", userInfo.getShopId());
        selectAttendanceDetail.addParams("personnelId", userInfo.getPersonnelId());
        selectAttendanceDetail.addParams("dayTime", dayTime);
        selectAttendanceDetail.setHeader(true);
        requestOkhttpEntity(selectAttendanceDetail);
    }

    /***
     * 考勤日历列表接口
     */
    private void selectAttendanceStatisticsList() {
        // Sends the same year_month as the summary request; its response stores the list, sets the
        // marks and then starts the detail request.
        OkEntityListRequest<SelectAttendanceStatisticsListBean> selectAttendanceStatisticsList = new OkEntityListRequest<>(R.id.selectAttendanceStatisticsList, Constants.selectAttendanceStatisticsList, SelectAttendanceStatisticsListBean.class);
        selectAttendanceStatisticsList.addParams("shopId", userInfo.getShopId());
        selectAttendanceStatisticsList.addParams("personnelId", userInfo.getPersonnelId());
        selectAttendanceStatisticsList.addParams("monthTime", year_month);
        selectAttendanceStatisticsList.setHeader(true);
        requestOkhttpEntityList(selectAttendanceStatisticsList);
    }


}
