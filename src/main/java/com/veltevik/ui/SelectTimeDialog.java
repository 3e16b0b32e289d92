/*
 * Shows a bottom-sheet date picker with year, month and day wheels and reports the chosen date to
 * a listener. The two-argument constructor computes today and the year, month and day lists
 * through DatePickerHelper, then builds the dialog and wires the wheels to those lists. The
 * selected fields start at today and follow the wheels: a year change resets month and day, and a
 * month change resets day. Confirming calls onSure, and every dismissal, cancel included, calls
 * onCancle.
 */
package com.veltevik.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.widget.WheelView;
import com.veltevik.ui.commen.adapter.DayWheelAdapter;
import com.veltevik.ui.commen.adapter.MonthWheelAdapter;
import com.veltevik.ui.commen.adapter.YearWheelAdapter;
import com.veltevik.util.date.DatePickerHelper;
import com.veltevik.utils.screen.ScreenUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 *  时间选择Dialog
 */
public class SelectTimeDialog {
    private Context context;
    /**
     * These are public as well as exposed by getters. selectedDay holds -1 after setWhCurrentItem
     * is called with a day below 1.
     */
    public int selectedYear,selectedMonth,selectedDay;
    private Dialog selectTimeDialog;
    private WheelView wvYear, wvMonth, wvDay;
    private DatePickerHelper datePickerHelper;
    private Integer[] yearList,monthList,dayList;
    private int onYear, onMonth, onDay;
    private YearWheelAdapter yearWheelAdapter;
    private MonthWheelAdapter monthWheelAdapter;
    private DayWheelAdapter dayWheelAdapter;
    private Date startDate = new Date();
    /**
     * This is passed to DatePickerHelper.setStartDate together with startDate, which is the
     * construction time, before the year list is generated.
     */
    private int yearLimt = 5;
    /**
     * Sets up nothing: context, lists, wheels and dialog all stay null, so only the other
     * constructor yields a usable picker.
     */
    public SelectTimeDialog(){
    }
    public SelectTimeDialog(Context mContext,int yearLimt) {
        this.context = mContext;
        this.yearLimt = yearLimt;
        // initTime must run before getBottomDialogStore, because building the wheels reads the
        // lists and selected values that initTime fills.
        initTime();
        getBottomDialogStore();
    }

    /**
     * 时间选择dialog
     */
    private Dialog getBottomDialogStore() {
        // The dialog is built only on the first call; later calls return the same instance with
        // its wheels and listeners.
        if (selectTimeDialog == null) {
            selectTimeDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(context).inflate(R.layout.select_time_dialog, null);
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);//取消
            TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);//确定
            wvYear = (WheelView) view.findViewById(R.id.wv_year);
            wvMonth = (WheelView) view.findViewById(R.id.wv_month);
            wvDay = (WheelView) view.findViewById(R.id.wv_day);
            initWh();
            selectTimeDialog.setContentView(view);
            Window dialogWindow = selectTimeDialog.getWindow();
            WindowManager.LayoutParams windowparams = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view1 = dialogWindow.getDecorView();
            view1.getWindowVisibleDisplayFrame(rect);
            windowparams.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(windowparams);
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onClickListeneer != null){
                        // The dialog is handed over but not dismissed here, so closing it after
                        // confirming is up to the listener.
                        onClickListeneer.onSure(selectTimeDialog,selectedYear,selectedMonth,selectedDay);
                    }
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTimeDialog.dismiss();
                }
            });
            selectTimeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Fires for every dismissal, whether from the cancel button or from a listener
                    // closing the dialog after onSure.
                    if(onClickListeneer != null){
                        onClickListeneer.onCancle();
                    }
                }
            });
        }
        return selectTimeDialog;
    }



    /**
     * 初始化时间
     */
    private void initTime() {
        final Calendar c = Calendar.getInstance();
        onYear = c.get(Calendar.YEAR);
        // Calendar months run from 0, so adding 1 gives 1 to 12; June reads 5 and becomes 6.
        onMonth = c.get(Calendar.MONTH) + 1;
        onDay = c.get(Calendar.DATE);
        selectedYear = onYear;
        selectedMonth = onMonth;
        selectedDay = onDay;
        datePickerHelper = new DatePickerHelper();
        datePickerHelper.setStartDate(startDate,yearLimt);
        yearList = datePickerHelper.genYear();
        monthList = datePickerHelper.genMonth();
        dayList = datePickerHelper.genDay(selectedYear,selectedMonth);
    }

    private void initWh(){
        yearWheelAdapter = new YearWheelAdapter(yearList);
        monthWheelAdapter = new MonthWheelAdapter(monthList);
        dayWheelAdapter = new DayWheelAdapter(dayList);

        wvYear.setAdapter(yearWheelAdapter);
        wvMonth.setAdapter(monthWheelAdapter);
        wvDay.setAdapter(dayWheelAdapter);

        setWhCurrentItem(selectedYear,selectedMonth,selectedDay);
        // 添加change事件
        wvYear.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A year change snaps month and day back to their first entries. The days are then
                // regenerated for that year and first month, because the day count depends on
                // both.
                selectedYear = yearList[index];
                wvMonth.setCurrentItem(0);
                wvDay.setCurrentItem(0);
                selectedMonth = monthList[0];
                dayList = datePickerHelper.genDay(selectedYear,selectedMonth);
                // The adapter and dayList are replaced together, because the day listener indexes
                // dayList by wheel position.
                dayWheelAdapter.setList(dayList);
                selectedDay = dayList[0];
            }
        });
        wvMonth.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedMonth = monthList[index];
                wvDay.setCurrentItem(0);
                dayList = datePickerHelper.genDay(selectedYear,selectedMonth);
                dayWheelAdapter.setList(dayList);
                selectedDay = dayList[0];
            }
        });
        wvDay.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedDay = dayList[index];
            }
        });
    }

    public void setWhCurrentItem(int y,int m,int d){
        // A day below 1 positions only the year and month wheels, leaves the day wheel and dayList
        // as they were, and records -1 as the day.
        if(d < 1){
            wvYear.setCurrentItem(useArraysBinarySearch(yearList,y));
            wvMonth.setCurrentItem(useArraysBinarySearch(monthList,m));
            selectedDay = -1;
            selectedYear = y;
            selectedMonth = m;
        }else {
            wvYear.setCurrentItem(useArraysBinarySearch(yearList,y));
            wvMonth.setCurrentItem(useArraysBinarySearch(monthList,m));
            dayList = datePickerHelper.genDay(y,m);
            dayWheelAdapter.setList(dayList);
            wvDay.setCurrentItem(useArraysBinarySearch(dayList,d));
            selectedYear = y;
            selectedMonth = m;
            selectedDay = d;
        }
    }

    /**
     * Arrays.binarySearch expects an ascending array. A missing value returns minus the insertion
     * point minus one, so searching 5 in [1, 2, 3] gives -4, and that index goes straight to
     * setCurrentItem.
     */
    private int useArraysBinarySearch(Integer[] arr, int targetValue) {
        int a = Arrays.binarySearch(arr, targetValue);
        return a;
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    public int getSelectedMonth() {
        return selectedMonth;
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    public Dialog getSelectTimeDialog() {
        return selectTimeDialog;
    }

    /**
     * This is null until setOnClickListeneer is called. Both callbacks check for null, so without
     * a listener, confirming does nothing and dismissing only closes the dialog.
     */
    private OnCSClickListeneer onClickListeneer;


    public void setOnClickListeneer(OnCSClickListeneer onClickListeneer) {
        this.onClickListeneer = onClickListeneer;
    }

    public interface OnCSClickListeneer{
        void onSure(Dialog dialog,int y,int m,int d);

        void onCancle();
    }
}
