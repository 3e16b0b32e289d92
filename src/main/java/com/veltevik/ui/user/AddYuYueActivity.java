/*
 * Books an appointment for a customer: the user picks a customer, a day, and a start and an end
 * time slot, then submits. The customer choice comes back as an event-bus message. Tapping either
 * time row fetches that day's slots for the shop and staff member, and the response opens a bottom
 * dialog with a grid of slots. The field type records which row opened the dialog; the grid taps,
 * the OK button and the cancel listener all read it to decide whether makeStartDate or makeEndDate
 * changes. Submitting sends both times joined with dayTime, posts an event on success and closes
 * the screen.
 */
package com.veltevik.ui.user;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.customer.Customer;
import com.veltevik.bean.user.ReserveTimeList;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.decoration.DividerGridItemDecoration;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.user.adapter.ReserveTimeListAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;
import com.veltevik.utils.screen.ScreenUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements OptListener so the slot adapter can report taps on grid items back through
 * onOptClick.
 */
public class AddYuYueActivity extends BaseActivity implements OptListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private UserInfo userInfo;
    private int makeId;//约会id
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_submit)
    LinearLayout linearSubmit;
    @BindView(R.id.linear_select_customer)
    LinearLayout linearSelectCustomer;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.linear_select_date)
    LinearLayout linearSelectDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.linear_select_time_start)
    LinearLayout linearSelectTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.linear_select_time_end)
    LinearLayout linearSelectTimeEnd;
    @BindView(R.id.et_remark)
    EditText etRemark;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Staff id, read once in init and sent with both the slot query and the booking.
     */
    private int personnelId;
    /**
     * Dialog, view and adapter fields are rebuilt on every showDialog call, so the adapter read by
     * onOptClick, havSelect and the OK handler is the newest dialog's.
     */
    private Dialog dialog;
    private ImageView imageView;
    private RecyclerView recycler;
    private TextView tv_ok;
    private ReserveTimeListAdapter reserveTimeListAdapter;
    private String dayTime = "";//选择的日期
    /**
     * Replaced by the server's list on each successful slot query and handed to the adapter as its
     * data source.
     */
    private List<ReserveTimeList> reserveTimeLists = new ArrayList<>();
    /**
     * Stays empty until a customer is chosen, and submit refuses to send while it is empty.
     */
    private String customerId = "";
    /**
     * Treated as HH:mm text: timeCompare parses it that way, and submit appends seconds and the
     * day.
     */
    private String makeStartDate = "";//约会开始时间
    private String makeEndDate = "";//约会结束时间
    private int type = 1;//点击类型 1是开始时间  2是结束时间
    /**
     * Mirrors the remark box through the TextWatcher in init, and is only sent when non-empty.
     */
    private String remark = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Configures the bars for this screen, with the toolbar as title bar, a white status bar
        // and dark navigation icons.
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_yuyue;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init() {
        // The logged-in user must already be set, because its shopId and personnelId go into both
        // requests.
        userInfo = AppDroid.getInstance().getUserInfo();
        personnelId = AppDroid.getInstance().getUserInfo().getPersonnelId();
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The day defaults to today as yyyy-MM-dd, so a slot query works before any date is
        // picked.
        Date date = new Date(System.currentTimeMillis());
        dayTime = simpleDateFormat.format(date);
        tvDate.setText(dayTime);
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeping the text in a field lets submit read it without touching the view;
                // onSuccess clears both.
                remark = s.toString();
            }
        });
    }
    private void getData() {
        // The request id R.id.reserveTimeList is the flag onSuccess switches on to open the slot
        // dialog with the result.
        OkEntityListRequest  request = new OkEntityListRequest<>(R.id.reserveTimeList, Constants.reserveTimeList, ReserveTimeList.class);
        request.setHeader(true);
        // Slots are per day, staff member and shop, which is why picking a new date clears both
        // chosen times.
        request.addParams("dayTime", dayTime);
        request.addParams("personnelId", personnelId);
        request.addParams("shopId", userInfo.getShopId());
        requestOkhttpEntityList(request);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void loadData() {

    }

    /**
     * A start slot can be queried at any time, an end slot only after a start is chosen. The type
     * set before getData is what the dialog later reads.
     */
    @OnClick({R.id.linear_back, R.id.linear_select_customer, R.id.linear_select_date, R.id.linear_select_time_end, R.id.linear_select_time_start, R.id.linear_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_select_customer:
                // The chosen customer arrives later through handlerMeg, not as an activity result.
                switchTo(this, SelectCustomerActivity.class, false);
                break;
            case R.id.linear_select_date://选择日期
                setDate();
                break;
            case R.id.linear_select_time_end://结束时间
                if (TextUtils.isEmpty(makeStartDate)) {
                    showToast("请先选择开始时间");
                } else {
                    type = 2;
                    getData();
                }
                break;
            case R.id.linear_select_time_start://开始时间
                type = 1;
                getData();
                break;
            case R.id.linear_submit:
                submit();
                break;
        }

    }

    /**
     * 列表的监听
     */
    @Override
    public void onOptClick(View view, Object object) {
        // object carries the tapped grid position. Slots flagged ended or reserved are ignored.
        // Otherwise the tap toggles that slot and at once writes or clears the field chosen by
        // type. A fresh selection unselects every other slot. Example: with type 2 and slot 3
        // selected, tapping slot 5 sets makeEndDate to slot 5's time and unselects slot 3.
        int position = (int) object;
        if (view.getId() == R.id.linear) {
            if (reserveTimeListAdapter.getDataSource().get(position).isIfEnd() || reserveTimeListAdapter.getDataSource().get(position).isIfReserve()) {

            } else {
                if (reserveTimeListAdapter.getDataSource().get(position).isSelect()) {//已经选择了
                    reserveTimeListAdapter.getDataSource().get(position).setSelect(false);
                    if (this.type == 1) {//开始时间
                        // Because the field is written on tap, before OK, showDialog snapshots the
                        // previous values and restores them on cancel.
                        makeStartDate = "";
                    } else if (this.type == 2) {//结束时间
                        makeEndDate = "";
                    }
                } else {
                    reserveTimeListAdapter.getDataSource().get(position).setSelect(true);
                    if (this.type == 1) {//开始时间
                        makeStartDate = reserveTimeListAdapter.getDataSource().get(position).getTime();
                    } else if (this.type == 2) {//结束时间
                        makeEndDate = reserveTimeListAdapter.getDataSource().get(position).getTime();
                    }
                    for (int i = 0; i < reserveTimeListAdapter.getDataSource().size(); i++) {
                        if (i != position) {
                            reserveTimeListAdapter.getDataSource().get(i).setSelect(false);
                        }
                    }
                }
                // Full refresh, since the selection of several items may have changed.
                reserveTimeListAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void handlerMeg(MsgBean bean) {
        super.handlerMeg(bean);
        // A message whose object is null leaves the previous customer in place.
        if (bean.getFlag() == EventConstants.select_customer) {
            Customer customer= (Customer) bean.getObject();
            if (null!=customer){
                customerId = customer.getCustomerId();
                tvName.setText(customer.getName());
            }

        }
    }

    @Override
    protected void onSuccess(int flag, InfoResult info) {
        switch (flag) {
            case R.id.addCustomerMake:
                hideProgress();
                // On a saved booking the form is cleared, an addCustomerMake event is posted on
                // the bus, and the screen closes.
                makeStartDate = "";
                makeEndDate = "";
                tvTimeStart.setText("");
                tvTimeEnd.setText("");
                remark = "";
                etRemark.setText("");
                showToast(info.getDesc());
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.addCustomerMake);
                getEventBus().post(msgBean);
                finish();
                break;
            case R.id.reserveTimeList:
                // Each successful slot query replaces the list and opens a fresh dialog over it.
                reserveTimeLists = (List<ReserveTimeList>) info.getT();
                showDialog();
                break;
        }

    }

    @Override
    protected void onFail(int flag, InfoResult info) {
        // Only the booking request has a failure branch here; a failed slot query simply opens no
        // dialog.
        switch (flag) {
            case R.id.addCustomerMake:
                hideProgress();
                showToast(info.getDesc());
                break;

        }
    }

    /**
     * 选择时间的Dialog
     */
    private void showDialog() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        // Snapshots taken before any tap, because onOptClick writes the time fields as soon as a
        // slot is tapped. Cancel (close icon or back key) restores them. OK closes with dismiss,
        // which does not fire this listener, so the new value stays.
        final String keptStart = makeStartDate;
        final String keptEnd = makeEndDate;
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                makeStartDate = keptStart;
                makeEndDate = keptEnd;
            }
        });
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_time, null);
        imageView = (ImageView) view.findViewById(R.id.image);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        recycler = (RecyclerView) view.findViewById(R.id.recycler);
        reserveTimeListAdapter = new ReserveTimeListAdapter(this, reserveTimeLists, R.layout.activity_yuyue_time_item, this);
        // Three slots per row.
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.addItemDecoration(new DividerGridItemDecoration(this));
        recycler.setAdapter(reserveTimeListAdapter);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    // cancel rather than dismiss, so the OnCancelListener puts back the earlier
                    // times.
                    dialog.cancel();
                }
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected the dialog stays open.
                if (!havSelect()) {//没有选择
                    showToast("请选择时间");
                } else {//有选择
                    for (int i = 0; i < reserveTimeListAdapter.getDataSource().size(); i++) {
                        if (reserveTimeListAdapter.getDataSource().get(i).isSelect()) {//已经选择
                            // A start slot is accepted directly when no end is set. Otherwise
                            // timeCompare(slot, end) decides: 1 (slot after end) or 2 (equal)
                            // shows a toast and keeps the dialog open, and any other result, 0
                            // included, accepts it. Example: end 10:00 and slot 10:30 give 1 and
                            // are rejected.
                            if (type == 1) {//开始时间
                                if (TextUtils.isEmpty(makeEndDate)) {//结束时间为空
                                    makeStartDate = reserveTimeListAdapter.getDataSource().get(i).getTime();
                                    tvTimeStart.setText(makeStartDate);
                                    if (dialog.isShowing()){
                                        dialog.dismiss();
                                    }
                                } else {
                                    int j = timeCompare(reserveTimeListAdapter.getDataSource().get(i).getTime(), makeEndDate);
                                    if (j == 1) {
                                        showToast("开始时间不能大于结束时间");
                                    } else if (j == 2) {
                                        showToast(" 开始时间与结束时间不能相同");
                                    } else {
                                        makeStartDate = reserveTimeListAdapter.getDataSource().get(i).getTime();
                                        tvTimeStart.setText(makeStartDate);
                                        if (dialog.isShowing()){
                                            dialog.dismiss();
                                        }
                                    }


                                }

                            } else if (type == 2) {//结束时间
                                // Mirrors the start case, with the arguments kept in order (start,
                                // slot). Start 09:00 with slot 08:30 gives 1 and is rejected; slot
                                // 09:30 gives 3 and is accepted.
                                if (TextUtils.isEmpty(makeStartDate)) {//开始时间是空的

                                    makeEndDate = reserveTimeListAdapter.getDataSource().get(i).getTime();
                                    tvTimeEnd.setText(makeEndDate);
                                    if (dialog.isShowing()){
                                        dialog.dismiss();
                                    }
                                } else {

                                    int j = timeCompare(makeStartDate, reserveTimeListAdapter.getDataSource().get(i).getTime());
                                    if (j == 1) {
                                        showToast("结束时间不能小于开始时间");
                                    } else if (j == 2) {
                                        showToast(" 开始时间与结束时间不能相同");
                                    } else {
                                        makeEndDate = reserveTimeListAdapter.getDataSource().get(i).getTime();
                                        tvTimeEnd.setText(makeEndDate);
                                        if (dialog.isShowing()){
                                            dialog.dismiss();
                                        }

                                    }
                                }

                            }
                        }
                    }

                }
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Anchored at the bottom and stretched to the full screen width, like an action sheet.
        window.setGravity(Gravity.BOTTOM);
        Rect rect = new Rect();
        View view1 = window.getDecorView();
        view1.getWindowVisibleDisplayFrame(rect);
        layoutParams.width = ScreenUtil.getInstance().getScreenWidth();
        window.setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * 是否有选择
     */
    private boolean havSelect() {
        // False when the adapter or its list is null or empty, so pressing OK before any data
        // arrives shows the choose-time toast.
        boolean isSelect = false;
        if (null != reserveTimeListAdapter && null != reserveTimeListAdapter.getDataSource() && reserveTimeListAdapter.getDataSource().size() != 0) {
            for (int i = 0; i < reserveTimeListAdapter.getDataSource().size(); i++) {
                if (reserveTimeListAdapter.getDataSource().get(i).isSelect()) {
                    isSelect = true;
                    break;
                }
            }
        }
        return isSelect;
    }

    /**
     * 时间比较 是否开始时间小于了结束时间
     */
    private int timeCompare(String start, String end) {//0 是解析失败 1是开始晚于结束 2是相等 3是正常
        // Both strings are parsed as HH:mm on the same default day, so only hour and minute are
        // compared; ("09:00", "09:00") gives 2. If either fails to parse, the exception is
        // swallowed and num stays 0.
        int num = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            Date d1 = sdf.parse(start);
            Date d2 = sdf.parse(end);
            if (d2.getTime() < d1.getTime()) {
                num = 1;
            } else if (d2.getTime() == d1.getTime()) {
                num = 2;
            } else if (d2.getTime() > d1.getTime()) {
                num = 3;
            }
        } catch (Exception e) {

        }
        return num;
    }

    /**
     * 提交数据
     */
    private void submit() {
        // Checks run in the order customer, start, end, so only the first missing field is
        // reported.
        if (TextUtils.isEmpty(customerId)) {
            showToast("请选择顾客");
        } else if (TextUtils.isEmpty(makeStartDate)) {
            showToast("请选择开始时间");
        } else if (TextUtils.isEmpty(makeEndDate)) {
            showToast("请选择结束时间");
        } else {
            showProgress("正在请求...");
            OkSimpleRequest request = new OkSimpleRequest<>(R.id.addCustomerMake, Constants.addCustomerMake);
            request.addParams("shopId", userInfo.getShopId());
            request.addParams("personnelId", personnelId);
            request.addParams("customerId", customerId);
            // With start 09:30 the string is dayTime plus " 09:30:00", which toData parses and
            // formats again with one shared pattern.
            request.addParams("makeStartDate", toData(dayTime + " " + makeStartDate + ":00"));
            request.addParams("makeEndDate", toData(dayTime + " " + makeEndDate + ":00"));
            // An empty remark is left out of the request rather than sent blank.
            if (!TextUtils.isEmpty(remark)) {
                request.addParams("remark", remark);
            }
            request.setHeader(true);
            requestOkhttpSimple(request);
        }

    }

    /**
     * 设置日期
     */
    private void setDate() {
        // The picker opens on today's date, not on the currently chosen dayTime.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        DatePickerDialog pickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DATE, dayOfMonth);
                // A new day makes the chosen slots stale, since they came from the previous day's
                // list, so both times and their labels are cleared.
                dayTime = simpleDateFormat.format(calendar.getTime());
                tvDate.setText(dayTime);
                makeStartDate = "";
                makeEndDate = "";
                tvTimeStart.setText("");
                tvTimeEnd.setText("");
            }
        }, year, month, day);
        pickerDialog.show();
    }

    /**
     * 时间转换
     *
     * @param times
     * @return
     */
    private String toData(String times) {
        // Parse and format use the same yyyy-MM-dd HH:mm:ss pattern, so a well-formed input such
        // as dayTime plus " 09:30:00" comes back as the same text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(times);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat pickup = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeText = pickup.format(date);
        return timeText;
    }
}
