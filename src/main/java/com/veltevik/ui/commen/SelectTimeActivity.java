/*
 * Lets the user pick a month, a day range or only a start day with year, month and day wheels, and
 * returns the choice to the caller. init reads the starting mode and any earlier selection from
 * the Intent, initTime parses them and builds the wheel arrays, initWh attaches adapters and
 * listeners, and switchDateType sets up the first mode. Moving a wheel updates the selected*
 * fields, and changeTvValue writes them into the active text field. The saved strings msDate,
 * dsDate and deDate keep each mode's text across mode switches and deletions. Done reads the text
 * views, checks or orders them, and finishes with result code 4321.
 */
package com.veltevik.ui.commen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.widget.WheelView;
import com.veltevik.ui.commen.adapter.DayWheelAdapter;
import com.veltevik.ui.commen.adapter.MonthWheelAdapter;
import com.veltevik.ui.commen.adapter.YearWheelAdapter;
import com.veltevik.util.date.DatePickerHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class SelectTimeActivity extends BaseActivity {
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
    @Bind(R.id.tv_time_type)
    TextView tvTimeType;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.start_line)
    View startLine;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.end_line)
    View endLine;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.wv_year)
    WheelView wvYear;
    @Bind(R.id.wv_month)
    WheelView wvMonth;
    @Bind(R.id.wv_day)
    WheelView wvDay;
    @Bind(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @Bind(R.id.ll_end_date)
    LinearLayout llEndDate;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    /**
     * Wheel contents: every wheel index is looked up in these arrays, and setWhCurrentItem
     * binary-searches them, so they must stay in ascending order. dayList is replaced whenever the
     * year or month changes.
     */
    Integer[] yearList;
    Integer[] monthList;
    Integer[] dayList;
    /**
     * startDate and yearLimt are only passed to DatePickerHelper.setStartDate before the year list
     * is generated.
     */
    private Date startDate = new Date();
    private int yearLimt = 5;
    private DayWheelAdapter dayWheelAdapter;
    private YearWheelAdapter yearWheelAdapter;
    private MonthWheelAdapter monthWheelAdapter;
    private DatePickerHelper datePickerHelper;
    /**
     * Today's date with a 1-based month, used as the fallback text and wheel position when a field
     * has no saved date.
     */
    private int onYear;
    private int onMonth;
    private int onDay;
    /**
     * Values currently shown on the wheels, with a 1-based month. The listeners and
     * setTextViewDate write them, and changeTvValue formats them.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    /**
     * Which day-mode field the wheels edit: false for the start date, true for the end date. Only
     * taps on start or end set it, and deleteDate resets it to false.
     */
    private boolean edSelected = false;
    //是否能进行年月切换
    private boolean isChange = false;
    //只选择开始时间
    private boolean onlyChooseStartDate = false;
    /**
     * Last texts of the month field (msDate) and of the day start and end fields (dsDate, deDate).
     * Done submits the visible text views; these strings only refill a field when it is selected
     * again or the mode is switched.
     */
    private String msDate;
    private String dsDate;
    private String deDate;
    /**
     * Earlier selection passed in the Intent. getStringExtra yields null when an extra is absent,
     * and TextUtils.isEmpty treats null as empty.
     */
    private String monthTime = "";
    private String startDayTime = "";
    private String endDayTime = "";
    /**
     * True until the first switchDateType call, which must not copy the text views over the
     * strings initTime filled from the Intent.
     */
    private boolean isFirst = true;
    /**
     * Passed to setResult in place of RESULT_OK, together with the chosen dates.
     */
    private int SELECTED_TIME_RESULT = 4321;
    //year/month/day  :true
    //year/month : false
    private boolean dateType = true;
    //月 删除
    private boolean isMDelete = false;
    //日 删除
    private boolean isDDelete = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_time;
    }

    @Override
    public void onSuccess(Message data) {

    }


    @Override
    public void onFail(Message data) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.GONE);
        tvLeft.setText("取消");
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("选择时间");
        tvRight.setText("完成");

        Intent intent = getIntent();
        //true 年月日
        dateType = intent.getBooleanExtra("dateType", true);
        isChange = intent.getBooleanExtra("isChange", false);
        monthTime = intent.getStringExtra("monthTime");
        startDayTime = intent.getStringExtra("startDayTime");
        endDayTime = intent.getStringExtra("endDayTime");
        onlyChooseStartDate = intent.getBooleanExtra("onlyChooseStartDate", false);
        // In start-only mode the separator and end-date row stay hidden; switchDateType checks the
        // same flag before it shows them again.
        if (onlyChooseStartDate) {
            tvOne.setVisibility(View.GONE);
            llEndDate.setVisibility(View.GONE);
        }
        // The order matters: initWh needs the arrays from initTime. switchDateType inverts
        // dateType, so the screen first shows the mode opposite to the "dateType" extra (an extra
        // of true ends in month mode).
        initTime();
        initWh();
        switchDateType();
    }

    /**
     * Picks the initial selection. monthTime wins, then a full start and end pair, then a start
     * alone in start-only mode, and otherwise today. Texts are split on "-" and parsed by
     * position, so a month text needs two parts and a day text three; a non-numeric part throws
     * NumberFormatException.
     */
    private void initTime() {
        Calendar calendar = Calendar.getInstance();

        onYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based; adding 1 gives months 1 to 12, as the wheels and texts
        // use.
        onMonth = calendar.get(Calendar.MONTH) + 1;
        onDay = calendar.get(Calendar.DAY_OF_MONTH);
        if (!TextUtils.isEmpty(monthTime)) {
            String[] d = monthTime.split("-");
            selectedYear = Integer.parseInt(d[0]);
            selectedMonth = Integer.parseInt(d[1]);
            msDate = monthTime;
            tvStartDate.setText(monthTime);
        } else if (!TextUtils.isEmpty(startDayTime) && !TextUtils.isEmpty(endDayTime)) {
            String[] d = startDayTime.split("-");
            selectedYear = Integer.parseInt(d[0]);
            selectedMonth = Integer.parseInt(d[1]);
            selectedDay = Integer.parseInt(d[2]);
            dsDate = startDayTime;
            deDate = endDayTime;
            tvStartDate.setText(startDayTime);
            tvEndDate.setText(endDayTime);
        } else if(onlyChooseStartDate && !TextUtils.isEmpty(startDayTime)){
            String[] d = startDayTime.split("-");
            selectedYear = Integer.parseInt(d[0]);
            selectedMonth = Integer.parseInt(d[1]);
            selectedDay = Integer.parseInt(d[2]);
            dsDate = startDayTime;
            tvStartDate.setText(startDayTime);
        } else {
            selectedYear = calendar.get(Calendar.YEAR);
            selectedMonth = calendar.get(Calendar.MONTH) + 1;
            selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

        }
        // The year and month arrays stay fixed for the life of the screen. Only dayList is rebuilt
        // later, here for the chosen year and month.
        datePickerHelper = new DatePickerHelper();
        datePickerHelper.setStartDate(startDate, yearLimt);
        yearList = datePickerHelper.genYear();
        monthList = datePickerHelper.genMonth();
        dayList = datePickerHelper.genDay(selectedYear, selectedMonth);


    }

    /**
     * Creates one adapter per wheel and positions the wheels on the initial selection before
     * attaching the listeners.
     */
    private void initWh() {
        yearWheelAdapter = new YearWheelAdapter(yearList);
        monthWheelAdapter = new MonthWheelAdapter(monthList);
        dayWheelAdapter = new DayWheelAdapter(dayList);
        wvYear.setAdapter(yearWheelAdapter);
        wvMonth.setAdapter(monthWheelAdapter);
        wvDay.setAdapter(dayWheelAdapter);
        //初始化默认日期选中状态。
        setWhCurrentItem(selectedYear, selectedMonth, selectedDay);

        // A year change resets month and day to their first entries and regenerates the days for
        // that month, so selectedDay always comes from the current dayList. For example, moving to
        // index 2 sets selectedYear to yearList[2], selectedMonth to monthList[0] and selectedDay
        // to the new dayList[0].
        wvYear.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedYear = yearList[index];
                wvMonth.setCurrentItem(0);
                wvDay.setCurrentItem(0);
                selectedMonth = monthList[0];
                dayList = datePickerHelper.genDay(selectedYear, selectedMonth);
                dayWheelAdapter.setList(dayList);
                selectedDay = dayList[0];
                changeTvValue();
            }
        });
        // Keeps the year, resets the day wheel to its first item, and rebuilds dayList for the new
        // month before reading dayList[0].
        wvMonth.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedMonth = monthList[index];
                wvDay.setCurrentItem(0);
                dayList = datePickerHelper.genDay(selectedYear, selectedMonth);
                dayWheelAdapter.setList(dayList);
                selectedDay = dayList[0];
                changeTvValue();
            }
        });
        // Only the day changes. dayList is already current, because the year and month listeners
        // rebuild it first.
        wvDay.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedDay = dayList[index];
                changeTvValue();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the ViewBinder's unbind, which nulls every bound view field.
        ButterKnife.unbind(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back finishes without setResult, so the caller gets the default canceled result
                // and no dates.
                finishAfterTransition();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.linear_back, R.id.linear_right, R.id.tv_start_date, R.id.tv_end_date, R.id.tv_time_type, R.id.iv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finishAfterTransition();
                break;
            case R.id.linear_right:
                //完成
                Intent intent = new Intent();
                if (dateType) {
                    // Start-only mode returns the start text as shown; a range goes through
                    // compareDate.
                    if (onlyChooseStartDate) {
                        intent.putExtra("startDayTime", tvStartDate.getText().toString());
                    } else {
                        // compareDate returns the two texts earliest first, swapping them when the
                        // end lies before the start. A start that does not parse is reported as
                        // "0" in date[0]; otherwise an end that does not parse is "0" in date[1].
                        String[] date = compareDate(tvStartDate.getText().toString(), tvEndDate.getText().toString());
                        // Empty text does not parse, so the toast names the missing field, and
                        // break leaves the switch without setting a result or finishing.
                        if ("0".equals(date[0])) {
                            showToast("请选择开始时间");
                            break;
                        } else if ("0".equals(date[1])) {
                            showToast("请选择结束时间");
                            break;
                        } else {
                            intent.putExtra("startDayTime", date[0]);
                            intent.putExtra("endDayTime", date[1]);
                        }
                    }
                } else {
                    // Month mode only checks that a month text exists, and puts it as a
                    // CharSequence extra rather than a String.
                    if (TextUtils.isEmpty(tvStartDate.getText())) {
                        showToast("请选择时间");
                        break;
                    }
                    intent.putExtra("monthTime", tvStartDate.getText());
                }
                setResult(SELECTED_TIME_RESULT, intent);
                finishAfterTransition();


                break;
            case R.id.tv_start_date:
                //选择开始时间
                if (dateType) {
                    // Tapping start makes it the edited field and clears the day-deletion flag, so
                    // the next mode switch restores it instead of blanking it. setTextViewDate
                    // moves the wheels, and llSelectTime shows them.
                    edSelected = false;
                    isDDelete = false;
                    setTextViewDate(R.id.tv_start_date);
                    llSelectTime.setVisibility(View.VISIBLE);
                } else {
                    //按月选择
                    isMDelete = false;
                    setTextViewDate(R.id.tv_start_date);
                    llSelectTime.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.tv_end_date:
                //选择结束时间
                if (dateType) {
                    edSelected = true;
                    isDDelete = false;
                    setTextViewDate(R.id.tv_end_date);
                    llSelectTime.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_time_type:
                //切换日期类型
                if (isChange) {
                    switchDateType();
                }
                break;
            case R.id.iv_delete:
                deleteDate(dateType);
                break;
        }
    }

    /**
     * Toggles between day and month mode. Each direction first saves the texts of the mode being
     * left (except on the first call), then shows or hides the day wheel and end row. It then
     * either blanks the start field, if the target mode was deleted, or shows the wheels and
     * restores that mode's saved date.
     */
    private void switchDateType() {
        //年月日选择
        if (dateType) {
            dateType = false;
            if (!isFirst) {
                dsDate = tvStartDate.getText().toString();
                deDate = tvEndDate.getText().toString();
            } else {
                isFirst = false;
            }
            tvTimeType.setText("按月选择");
            wvDay.setVisibility(View.GONE);
            tvOne.setVisibility(View.GONE);
            llEndDate.setVisibility(View.GONE);
            // After a month deletion the field stays empty and the wheels stay hidden until the
            // start field is tapped again.
            if (isMDelete) {
                llSelectTime.setVisibility(View.GONE);
                tvStartDate.setText("");
                startLine.setBackgroundResource(R.color.line);
            } else {
                llSelectTime.setVisibility(View.VISIBLE);
                setTextViewDate(R.id.tv_start_date);
            }
            //月选择
        } else {
            dateType = true;
            if (!isFirst) {
                msDate = tvStartDate.getText().toString();
            } else {
                isFirst = false;
            }
            tvTimeType.setText("按日选择");
            wvDay.setVisibility(View.VISIBLE);
            // In start-only mode the end row is never shown, even in day mode.
            if (!onlyChooseStartDate) {
                tvOne.setVisibility(View.VISIBLE);
                llEndDate.setVisibility(View.VISIBLE);
            }
            if (isDDelete) {
                llSelectTime.setVisibility(View.GONE);
                tvStartDate.setText("");
                startLine.setBackgroundResource(R.color.line);
            } else {
                llSelectTime.setVisibility(View.VISIBLE);
                // If the end field was last active, it is restored and highlighted. The start text
                // must be refilled from dsDate or today, because tvStartDate still holds the month
                // text.
                if (!edSelected) {
                    setTextViewDate(R.id.tv_start_date);
                } else {
                    setTextViewDate(R.id.tv_end_date);
                    if (!TextUtils.isEmpty(dsDate)) {
                        tvStartDate.setText(dsDate);
                    } else {
                        tvStartDate.setText(onYear + "-" + onMonth + "-" + onDay);
                    }
                }
            }
        }
    }

    /**
     * Fills the chosen field from its saved string, or from today, copies that date into selected*
     * and moves the wheels there. It then highlights that field and its underline and dims the
     * other. Falling back to today writes only the text and wheels, not dsDate or msDate.
     */
    private void setTextViewDate(int id) {
        switch (id) {
            case R.id.tv_start_date:
                //表示选择的为日期
                if (dateType) {
                    if (!TextUtils.isEmpty(dsDate)) {
                        tvStartDate.setText(dsDate);
                        String[] dsS = dsDate.split("-");
                        selectedYear = Integer.parseInt(dsS[0]);
                        selectedMonth = Integer.parseInt(dsS[1]);
                        selectedDay = Integer.parseInt(dsS[2]);
                        setWhCurrentItem(selectedYear, selectedMonth, selectedDay);
                    } else {
                        tvStartDate.setText(onYear + "-" + onMonth + "-" + onDay);
                        selectedYear = onYear;
                        selectedMonth = onMonth;
                        selectedDay = onDay;
                        setWhCurrentItem(onYear, onMonth, onDay);
                    }
                } else {
                    if (!TextUtils.isEmpty(msDate)) {
                        tvStartDate.setText(msDate);
                        String[] dsS = msDate.split("-");
                        selectedYear = Integer.parseInt(dsS[0]);
                        selectedMonth = Integer.parseInt(dsS[1]);
                        // Passing -1 as the day tells setWhCurrentItem to position only the year
                        // and month.
                        setWhCurrentItem(selectedYear, selectedMonth, -1);
                    } else {
                        tvStartDate.setText(onYear + "-" + onMonth);
                        selectedYear = onYear;
                        selectedMonth = onMonth;
                        setWhCurrentItem(onYear, onMonth, -1);
                    }
                }
                tvStartDate.setTextColor(getColor(this, R.color.select_time_selected));
                startLine.setBackgroundResource(R.color.select_time_selected);
                tvEndDate.setTextColor(getColor(this, R.color.select_time_norm));
                endLine.setBackgroundResource(R.color.line);
                break;
            case R.id.tv_end_date:
                // The end field falls back to the start's saved date before today, so a new range
                // begins as a single day.
                if (!TextUtils.isEmpty(deDate)) {
                    tvEndDate.setText(deDate);
                    String[] dsS = deDate.split("-");
                    selectedYear = Integer.parseInt(dsS[0]);
                    selectedMonth = Integer.parseInt(dsS[1]);
                    selectedDay = Integer.parseInt(dsS[2]);
                    setWhCurrentItem(selectedYear, selectedMonth, selectedDay);
                } else {
                    if (!TextUtils.isEmpty(dsDate)) {
                        tvEndDate.setText(dsDate);
                        String[] dsS = dsDate.split("-");
                        selectedYear = Integer.parseInt(dsS[0]);
                        selectedMonth = Integer.parseInt(dsS[1]);
                        selectedDay = Integer.parseInt(dsS[2]);
                        setWhCurrentItem(selectedYear, selectedMonth, selectedDay);
                    } else {
                        tvEndDate.setText(onYear + "-" + onMonth + "-" + onDay);
                        selectedYear = onYear;
                        selectedMonth = onMonth;
                        selectedDay = onDay;
                        setWhCurrentItem(selectedYear, selectedMonth, selectedDay);
                    }
                }

                tvStartDate.setTextColor(getColor(this, R.color.select_time_norm));
                startLine.setBackgroundResource(R.color.line);
                tvEndDate.setTextColor(getColor(this, R.color.select_time_selected));
                endLine.setBackgroundResource(R.color.select_time_selected);

                break;
            default:
                break;

        }
    }

    /**
     * A day below 1 marks month mode (callers pass -1). With a day, dayList is first regenerated
     * for that year and month and handed to the adapter, so the day's index is searched in the
     * same list the wheel will show.
     */
    private void setWhCurrentItem(int year, int month, int day) {
        if (day < 1) {
            wvYear.setCurrentItem(useArraysBinarySearch(yearList, year));
            wvMonth.setCurrentItem(useArraysBinarySearch(monthList, month));
        } else {
            wvYear.setCurrentItem(useArraysBinarySearch(yearList, year));
            wvMonth.setCurrentItem(useArraysBinarySearch(monthList, month));
            dayList = datePickerHelper.genDay(year, month);
            dayWheelAdapter.setList(dayList);
            wvDay.setCurrentItem(useArraysBinarySearch(dayList, day));
        }
    }

    /**
     * Writes selected* without zero padding (month 3 and day 5 give "Y-3-5") into the active field
     * and copies it into the matching saved string. In month mode only the year and month go to
     * tvStartDate.
     */
    private void changeTvValue() {
        if (dateType) {
            if (!edSelected) {
                tvStartDate.setText(selectedYear + "-" + selectedMonth + "-" + selectedDay);
                dsDate = tvStartDate.getText().toString();
            } else {
                tvEndDate.setText(selectedYear + "-" + selectedMonth + "-" + selectedDay);
                deDate = tvEndDate.getText().toString();
            }
        } else {
            tvStartDate.setText(selectedYear + "-" + selectedMonth);
            msDate = tvStartDate.getText().toString();
        }
    }

    /**
     * 删除日期
     */
    private void deleteDate(boolean dateType) {
        // The parameter hides the field but gets its value from onClick. Day mode clears both
        // fields, their saved strings and edSelected, so the next tap starts a fresh range; month
        // mode clears only the month text. Both hide the wheels and set the deletion flag that
        // switchDateType checks.
        if (dateType) {
            isDDelete = true;
            tvStartDate.setText("");
            tvEndDate.setText("");
            dsDate = "";
            deDate = "";
            edSelected = false;
            tvStartDate.setTextColor(getColor(this, R.color.select_time_norm));
            startLine.setBackgroundResource(R.color.line);
            tvEndDate.setTextColor(getColor(this, R.color.select_time_norm));
            endLine.setBackgroundResource(R.color.line);
            llSelectTime.setVisibility(View.GONE);

        } else {
            isMDelete = true;
            tvStartDate.setText("");
            msDate = "";
            tvStartDate.setTextColor(getColor(this, R.color.select_time_norm));
            startLine.setBackgroundResource(R.color.line);
            llSelectTime.setVisibility(View.GONE);
        }
    }

    /**
     * Returns [earlier, later], and equal values keep their order. If the start does not parse it
     * returns ["0", "0"]; if only the end fails it returns [startTime, "0"].
     */
    private String[] compareDate(String startTime, String endTime) {
        String[] dateS = new String[2];
        long s = dateSToLong(startTime);
        long e = dateSToLong(endTime);
        // Zero marks a text that did not parse. For example, start "Y-3-9" and end "Y-3-2" give s
        // > e, so the two are swapped and Done returns the earlier day as startDayTime. If both
        // fail, the s == 0 branch is taken.
        if (s != 0 && e != 0) {
            if (s > e) {
                dateS[0] = endTime;
                dateS[1] = startTime;
            } else {
                dateS[1] = endTime;
                dateS[0] = startTime;
            }
        } else if (s == 0) {
            dateS[0] = "0";
            dateS[1] = "0";
        } else if (e == 0) {
            dateS[0] = startTime;
            dateS[1] = "0";
        }

        return dateS;

    }

    private long dateSToLong(String date) {
        SimpleDateFormat simpleDateFormat;
        // The pattern follows the current mode, so the texts must match dateType; compareDate is
        // only reached in day mode. SimpleDateFormat reads unpadded numbers, so "Y-3-5" parses
        // like "Y-03-05". Empty or malformed text throws ParseException, which becomes 0, the
        // failure marker compareDate checks.
        if (dateType) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        } else {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        }
        long time;

        try {
            time = simpleDateFormat.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            time = 0;
        }
        return time;
    }


    /**
     * 使用 Arrays.binarySearch() 二分查找目标值的位置，数组需已按升序排列。
     * 未找到时返回 (-(插入点) - 1)，即当且仅当找到时返回值 >= 0。
     *
     * @param arr         需要查找的数组
     * @param targetValue 目标元素
     * @return 返回目标在数组中的位置。
     */
    public int useArraysBinarySearch(Integer[] arr, int targetValue) {
        // arr is an Integer[], so targetValue is boxed and compared with Integer's natural order.
        // setWhCurrentItem uses the result directly as a wheel index.
        int index = Arrays.binarySearch(arr, targetValue);
        return index;
    }


}
