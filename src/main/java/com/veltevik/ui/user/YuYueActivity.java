/*
 * Shows one month as a grid in an ExcelPanel, with one column per time slot and one row per
 * RowTitle, filled by two chained requests. loadData asks for the slot list. The success handler
 * turns the slots into column titles and only then asks for the month's rows. Their handler builds
 * the cells with genCellData, passes everything to the ExcelAdapter and may scroll to today. A
 * month is picked in a date dialog with its day field hidden; add, edit and delete events reload
 * without that scroll. Tapping a filled cell opens its detail screen.
 */
package com.veltevik.ui.user;

import android.app.DatePickerDialog;
import android.content.Context;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.user.Cell;
import com.veltevik.bean.user.ColTitle;
import com.veltevik.bean.user.CustomerMakes;
import com.veltevik.bean.user.ReservePeriodList;
import com.veltevik.bean.user.ReserveTimeList;
import com.veltevik.bean.user.RowTitle;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.excel.excelpanel.ExcelPanel;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.ui.customer.YuYueDetailsActivity;
import com.veltevik.ui.user.adapter.ExcelAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;
import com.veltevik.utils.screen.DensityUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class YuYueActivity extends BaseActivity {


    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.linear_date)
    LinearLayout linearDate;
    @BindView(R.id.content_container)
    ExcelPanel contentContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;


    /**
     * personnelId and shopId come from AppDroid's UserInfo in init and go with the requests.
     */
    private int personnelId;
    private UserInfo userInfo;
    private String shopId;

    private SimpleDateFormat simpleDateFormat2;

    private SimpleDateFormat monthFormat;
    private SimpleDateFormat timeFormat;
    private SimpleDateFormat simpleDateFormat;

    /**
     * Each response replaces these lists. The makeList handler reads colTitles built from the slot
     * response, which works because makeList is requested only after that response arrives.
     */
    private List<RowTitle> rowTitles = new ArrayList<>();
    private List<ColTitle> colTitles = new ArrayList<>();
    private List<List<Cell>> cells = new ArrayList<>();
    private List<ReserveTimeList> reserveTimeLists = new ArrayList<>();
    private List<ReservePeriodList> reservePeriodLists;

    private ExcelAdapter adapter;

    /**
     * Sent as the makeList month; a month pick sets it to yyyy-MM text.
     */
    private String monthTime = "";
    private Calendar calendar = Calendar.getInstance();
    /**
     * Month numbers 1 to 12; when they match, the adapter flag is true and the scroll to today may
     * run.
     */
    private int currentMonth;
    private int selecttMonth;
    /**
     * Starts true and is set false by any add, edit or delete event and never back, so later
     * reloads skip the scroll to today.
     */
    private boolean scrollFlag = true;
    /**
     * Today's day of month, read once in init; it seeds the adapter and sets how far to scroll.
     */
    private int day;

    private String dayTime="";


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true).fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_yuyue;
    }

    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        personnelId = userInfo.getPersonnelId();
        shopId = userInfo.getShopId();


        simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        Date date2 = new Date(System.currentTimeMillis());
        String dateString2 = simpleDateFormat2.format(date2);
        dayTime = dateString2;


        simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(System.currentTimeMillis());
        String dateString = simpleDateFormat.format(date);
        // The second part of the yyyy-MM text becomes the month, and parsing drops the leading
        // zero: "03" gives 3, the same number the picker's month + 1 produces.
        currentMonth = Integer.valueOf(dateString.split("-")[1]);
        selecttMonth = currentMonth;
        monthTime = dateString;
        tvDate.setText(monthTime);
        // The label shows the current month, but monthTime is cleared right after, so the first
        // makeList request sends an empty month until one is picked.
        monthTime = "";
        int i = calendar.get(Calendar.DAY_OF_MONTH);
        day = i;

        // The adapter receives today's day of month and blockListener, which handles taps on
        // cells.
        adapter = new ExcelAdapter(this, i, blockListener);
        contentContainer.setAdapter(adapter);
        contentContainer.addOnScrollListener(onScrollListener);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void loadData() {
        // Only the slot request starts here; makeList follows from its success handler, and only
        // when slots came back.
        getData1();

    }

    @OnClick({R.id.linear_back, R.id.linear_add, R.id.linear_date})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_add:
                switchTo(this, AddYuYueActivity.class, false);
                break;
            case R.id.linear_date:
                // The picker opens at calendar's year, month and day. The picked date is written
                // back, so the next opening starts at the picked month.
                YearPickerDialog2 yearPickerDialog2 = new YearPickerDialog2(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The day written here is the dialog's own day value, since the day field
                        // is only hidden, not removed.
                        calendar.set(year, month, dayOfMonth);
                        // DatePicker months are zero-based, so month 2 gives "-3"; the parse and
                        // format round trip as yyyy-MM pads it to "-03" for the label and the
                        // request.
                        monthTime = year + "-" + (month + 1);
                        selecttMonth = month + 1;
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                        Date date1 = null;
                        try {
                            date1 = sdf.parse(monthTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        monthTime = formatter.format(date1);
                        tvDate.setText(monthTime);
                        // Hidden again by the empty-slot branch, the makeList handler or a
                        // failure, so with data it stays until the grid is filled.
                        showProgress("正在请求");
                        getData1();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                yearPickerDialog2.show();
                break;
            default:
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult infoResult) {
        switch (what) {
            // Columns are rebuilt only when slots arrive. An empty or null result keeps the old
            // columns, sends no makeList request and hides the progress.
            case R.id.reserveTimeList:
                if(reserveTimeLists!=null && reserveTimeLists.size()>0){
                    // Clears the previous response list before the new one replaces it.
                    reserveTimeLists.clear();
                }
                reserveTimeLists = (List<ReserveTimeList>) infoResult.getT();
                if (reserveTimeLists != null && reserveTimeLists.size() > 0) {
                    if(colTitles!=null && colTitles.size()>0){
                        colTitles.clear();
                    }
                    // One column per slot, in response order, titled by its time;
                    // searchCustomerMakes later compares entry times with these strings exactly.
                    for (int i = 0; i < reserveTimeLists.size(); i++) {
                        ColTitle colTitle = new ColTitle();
                        colTitle.setTime(reserveTimeLists.get(i).getTime());
                        colTitles.add(colTitle);
                    }
                    // Requested only now, so its handler finds colTitles already filled.
                    getData2();
                } else {
                    hideProgress();
                }
                break;
            case R.id.makeList:
                hideProgress();
                if (adapter != null) {
                    contentContainer.reset();
                    // True only when the picked month number equals the current month number.
                    if (selecttMonth == currentMonth) {
                        adapter.setXianshi(true);
                    } else {
                        adapter.setXianshi(false);
                    }
                }
                if(rowTitles!=null && rowTitles.size()>0){
                    rowTitles.clear();
                }
                // When the new list is null or empty, setAllData is not called.
                rowTitles = (List<RowTitle>) infoResult.getT();
                if (rowTitles != null && rowTitles.size() > 0) {
                    adapter.setAllData(colTitles, rowTitles, genCellData());
                }

                // Scroll to today by (day - 1) × 56 dp, converted to pixels: day 5 scrolls 4 × 56
                // = 224 dp. Day 1 needs no scroll, and a day past the last row is skipped.
                if (selecttMonth == currentMonth) {
                    if (scrollFlag) {
                        if(rowTitles != null && day<=rowTitles.size() && day!=1){
                            contentContainer.scrollBy(DensityUtil.getInstance().dpToPx((day-1)*56));
                        }
                    }
                }
                break;
            case R.id.selectVoucherList:
                reservePeriodLists = (List<ReservePeriodList>) infoResult.getT();
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // All three events rerun both requests with scrollFlag off, so the grid refreshes without
        // jumping to today; no progress is shown for these reloads.
        int flag = msgBean.getFlag();
        if (flag == EventConstants.addCustomerMake) {
            scrollFlag = false;
            loadData();
        } else if (flag == EventConstants.editCustomerMake) {
            scrollFlag = false;
            loadData();
        } else if (flag == EventConstants.deleteCustomerMake) {
            scrollFlag = false;
            loadData();
        }
    }

    @Override
    protected void onFail(int what, InfoResult infoResult) {
        // A failure of either request only hides the progress; nothing is retried and the grid
        // keeps what it showed.
        switch (what) {
            case R.id.reserveTimeList:
                hideProgress();
                break;
            case R.id.makeList:
                hideProgress();
                break;
        }
    }

    /**
     * 预约时间间隔接口
     */
    private void getData1() {
        // Tagged with R.id.reserveTimeList, the value onSuccess and onFail switch on to route the
        // result.
        OkEntityListRequest<ReserveTimeList> okEntityListRequest1 = new OkEntityListRequest<>(R.id.reserveTimeList, Constants.reserveTimeList, ReserveTimeList.class);
        okEntityListRequest1.setHeader(true);
        okEntityListRequest1.addParams("personnelId", personnelId);
        okEntityListRequest1.addParams("shopId", userInfo.getShopId());
        requestOkhttpEntityList(okEntityListRequest1);
    }

    private void getData2() {
        // Tagged with R.id.makeList and sends monthTime, which is empty until a month is picked.
        OkEntityListRequest<RowTitle> okEntityListRequest2 = new OkEntityListRequest<>(R.id.makeList, Constants.makeList, RowTitle.class);
        okEntityListRequest2.setHeader(true);
        okEntityListRequest2.addParams("monthTime", monthTime);
        okEntityListRequest2.addParams("personnelId", personnelId);
        okEntityListRequest2.addParams("shopId", shopId);
        requestOkhttpEntityList(okEntityListRequest2);
    }


    /**
     * 列表点击事件
     */
    private View.OnClickListener blockListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The view's tag is read as a Cell, and a view without one is ignored. Mark 0, which
            // genCellData gives empty slots, opens nothing; any other mark opens the detail screen
            // with the cell's makeId and dayTime.
            Cell cell = (Cell) v.getTag();
            if (cell != null) {
                if (cell.getMark() == 0) {

                } else {
                    int makeId = cell.getMakeId();
                    String dayTime = cell.getDayTime();

                    Intent intent = new Intent(YuYueActivity.this, YuYueDetailsActivity.class);
                    intent.putExtra("makeId", makeId);
                    intent.putExtra("dayTime", dayTime);
                    startActivity(intent);

                }
            }

        }
    };

    //生成数据
    private List<List<Cell>> genCellData() {

        // Returns null if either title list is empty; otherwise every cell starts empty and is
        // then filled from the matching entry.
        if (rowTitles != null && rowTitles.size() > 0) {
            if (colTitles != null && colTitles.size() > 0) {
                // cellMatrix holds one inner list per column, each with one cell per row. list
                // holds the same Cell objects flattened column by column, so a write through list
                // also changes cellMatrix.
                List<List<Cell>> cellMatrix = new ArrayList<>();
                List<Cell> list = new ArrayList<>();
                for (int i = 0; i < colTitles.size(); i++) {
                    List<Cell> list2 = new ArrayList<>();
                    cellMatrix.add(list2);
                    for (int j = 0; j < rowTitles.size(); j++) {
                        Cell cell = new Cell();
                        cell.setMark(0);
                        cell.setDayTime(rowTitles.get(j).getDayTime());
                        cell.setTime("");
                        cell.setCustomerName("");
                        cell.setMakeId(0);
                        list2.add(cell);
                        list.add(cell);
                    }
                }

                // In list, column k, row l sits at k × rows + l: with 3 rows, column 1 row 2 is
                // cell 5.
                for (int k = 0; k < colTitles.size(); k++) {
                    String time = colTitles.get(k).getTime();

                    for (int l = 0; l < rowTitles.size(); l++) {

                        List<CustomerMakes> customerMakesList = rowTitles.get(l).getCustomerMakes();
                        if (customerMakesList != null && customerMakesList.size() > 0) {
                            // When a row has entries but none at this slot's time, the cell keeps
                            // its empty defaults.
                            CustomerMakes customerMakes = searchCustomerMakes(customerMakesList, time);
                            if (customerMakes != null) {
                                list.get(k * rowTitles.size() + l).setMakeId(customerMakes.getMakeId());
                                list.get(k * rowTitles.size() + l).setCustomerName(customerMakes.getCustomerName());
                                list.get(k * rowTitles.size() + l).setTime("");
                                list.get(k * rowTitles.size() + l).setType(customerMakes.getType());
                                list.get(k * rowTitles.size() + l).setMark(customerMakes.getMark());

                                list.get(k * rowTitles.size() + l).setRemindColor(customerMakes.getRemindColor());
                                list.get(k * rowTitles.size() + l).setRemindLabel(customerMakes.getRemindLabel());
                                list.get(k * rowTitles.size() + l).setBirthdayLabel(customerMakes.getBirthdayLabel());
                                list.get(k * rowTitles.size() + l).setBirthdayColor(customerMakes.getBirthdayColor());

                            }
                        } else {
                            // A row with no entries resets makeId, name, time, type and mark to
                            // empty values.
                            list.get(k * rowTitles.size() + l).setMakeId(0);
                            list.get(k * rowTitles.size() + l).setCustomerName("");
                            list.get(k * rowTitles.size() + l).setTime("");
                            list.get(k * rowTitles.size() + l).setType(0);
                            list.get(k * rowTitles.size() + l).setMark(0);
                        }
                    }
                }
                return cellMatrix;
            }
            return null;
        }
        return null;
    }

    /**
     * 按时间查找对应的预约
     */
    private CustomerMakes searchCustomerMakes(List<CustomerMakes> customerMakesList, String time) {
        // Returns the first entry whose time string equals the slot time exactly, or null when
        // none does.
        for (int k = 0; k < customerMakesList.size(); k++) {
            if (customerMakesList.get(k).getTime().equals(time)) {
                return customerMakesList.get(k);
            }
        }
        return null;
    }
    //自定义时间选择
    public class YearPickerDialog2 extends DatePickerDialog {


        /**
         * Hides the day field so the user picks a year and a month; the listener still receives a
         * day.
         */
        public YearPickerDialog2(Context context, int themeResId, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
            super(context, themeResId, listener, year, monthOfYear, dayOfMonth);
            // This depends on the platform's internal DatePicker layout. A different layout makes
            // the casts or getChildAt fail when the dialog is built.
            // The day field is found by its id, since the locale orders the fields (month, day,
            // year in en-US); the third child stands in when it is not found.
            ViewGroup rootView = (ViewGroup) ((ViewGroup) getDatePicker().getChildAt(0)).getChildAt(0);
            View day = rootView.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
            (day != null ? day : rootView.getChildAt(2)).setVisibility(View.GONE);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);

        }
    }


    /**
     * excelpanel滑动事件
     */
    private ExcelPanel.OnScrollListener onScrollListener = new ExcelPanel.OnScrollListener() {
        @Override
        public void onScrolled(ExcelPanel excelPanel, int i, int i1) {
            super.onScrolled(excelPanel, i, i1);
            // Only logs both scroll offsets; no state changes.
            Log.e("daxing", i + "     " + i1);
        }
    };

    public Handler handlerUI = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message, whatever it carries, scrolls the panel by a fixed 112 dp converted to
            // pixels.
            contentContainer.scrollBy(DensityUtil.getInstance().dpToPx(112.0F));
        }
    };

}
