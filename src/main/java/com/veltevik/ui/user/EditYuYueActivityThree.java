/*
 * Lets a user edit an existing reservation by changing its customer, day, start and end time and
 * remark, then send it back to the server. The reservation is read from the intent in init(),
 * which splits the start and end values into a day string and two "HH:mm" times. Tapping the start
 * or end row requests the slot list for the current day. The result opens a bottom dialog where
 * one slot can be picked, and the shared field type decides whether that slot becomes the start or
 * the end time. On confirm the picked time is checked against the other time with timeCompare(),
 * and submit() sends the edit and posts a message on the event bus once the server answers.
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Receives slot taps from the dialog's adapter through OptListener.onOptClick, and network results
 * through the onSuccess and onFail overrides.
 */
public class EditYuYueActivityThree extends BaseActivity implements OptListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * The selected day as "yyyy-MM-dd"; it is sent with the slot-list request and is prefixed to
     * both times on submit.
     */
    private String dayTime = "";
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.linear_select_date)
    LinearLayout linearSelectDate;
    @BindView(R.id.linear_select_customer)
    LinearLayout linearSelectCustomer;
    @BindView(R.id.linear_select_time_start)
    LinearLayout linearSelectTimeStart;
    @BindView(R.id.linear_select_time_end)
    LinearLayout linearSelectTimeEnd;
    @BindView(R.id.linear_submit)
    LinearLayout linearSubmit;

    private Dialog dialog;
    /**
     * Replaced by each slot-list response; a new adapter is built over it every time the dialog
     * opens.
     */
    private List<ReserveTimeList> reserveTimeLists = new ArrayList<>();

    private ImageView imageView;
    private TextView tv_ok;
    private RecyclerView recycler;
    private ReserveTimeListAdapter reserveTimeListAdapter;
    private String customerId = "";
    private String customerName = "";
    /**
     * Holds only the "HH:mm" part after init(). While the dialog is open, slot taps change it
     * before confirmation, and the dismiss listener later resets it from tvTimeStart.
     */
    private String makeStartDate = "";
    private String makeEndDate = "";
    /**
     * 1 when the dialog is choosing the start time, 2 when it is choosing the end time; set just
     * before each slot-list request.
     */
    private int type = 1;
    private int personnelId;
    private String personnelName;
    private UserInfo userInfo;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Identifies the reservation being edited; defaults to 0 when the intent lacks it, and is sent
     * with both requests.
     */
    private int makeId;
    private String remark = "";


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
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
        return R.layout.activity_edit_yuyue_user;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init() {
        // All fields come from the intent; makeStartDate and makeEndDate must each hold a day,
        // whitespace, then a time with at least hours and minutes, or the splits below throw.
        makeId = super.getIntent().getIntExtra("makeId", 0);
        customerId = super.getIntent().getStringExtra("customerId");
        customerName = super.getIntent().getStringExtra("customerName");
        personnelId = super.getIntent().getIntExtra("personnelId",0);
        personnelName = super.getIntent().getStringExtra("personnelName");
        makeStartDate = super.getIntent().getStringExtra("makeStartDate");
        makeEndDate = super.getIntent().getStringExtra("makeEndDate");
        remark = super.getIntent().getStringExtra("remark");

        // The first token is the day, for example a value ending in " 09:30:00" gives dayTime as
        // the part before the space.
        List<String> dayStr1 = Arrays.asList(makeStartDate.split("\\s+"));

        dayTime = dayStr1.get(0);

        tvDate.setText(dayTime);
        tvName.setText(customerName);

        // Splitting "09:30:00" on ":" and keeping two parts yields "09:30", the form that
        // timeCompare() and submit() expect.
        List<String> dayStr = Arrays.asList(dayStr1.get(1).split(":"));
        makeStartDate = "";
        makeStartDate = dayStr.get(0)+":"+dayStr.get(1);
        tvTimeStart.setText(dayStr.get(0)+":"+dayStr.get(1));

        // Only the time of the end value is kept; its day token is ignored, so both times share
        // dayTime.
        List<String> dayStr2 = Arrays.asList(makeEndDate.split("\\s+"));

        List<String> dayStr3 = Arrays.asList(dayStr2.get(1).split(":"));
        makeEndDate = "";
        makeEndDate = dayStr3.get(0)+":"+dayStr3.get(1);
        tvTimeEnd.setText(dayStr3.get(0)+":"+dayStr3.get(1));
        etRemark.setText(remark);

        userInfo = AppDroid.getInstance().getUserInfo();
        // Used only to format the date picked in setDate(); the pattern matches the day token
        // parsed in init().
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The current text, even when empty, is copied into remark.
                remark = editable.toString();
            }
        });
    }


    /**
     * The response arrives in onSuccess under R.id.reserveTimeList, which then opens the slot
     * dialog, so type must be set before this call.
     */
    private void getData() {

        OkEntityListRequest okEntityListRequest = new OkEntityListRequest<>(R.id.reserveTimeList, Constants.reserveTimeList, ReserveTimeList.class);
        okEntityListRequest.setHeader(true);
        okEntityListRequest.addParams("dayTime", dayTime);
        // Slots depend on day, staff member and the reservation itself, so changing dayTime
        // requires a new request.
        okEntityListRequest.addParams("personnelId", personnelId);
        okEntityListRequest.addParams("makeId", makeId);
        requestOkhttpEntityList(okEntityListRequest);
    }

    @OnClick({R.id.linear_back, R.id.linear_select_date, R.id.linear_select_customer, R.id.linear_select_time_start, R.id.linear_select_time_end, R.id.linear_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_select_date:
                setDate();
                break;
            case R.id.linear_select_customer:
                switchTo(this, SelectCustomerActivity.class, false);
                break;
            case R.id.linear_select_time_start:
                type = 1;
                getData();
                break;
            case R.id.linear_select_time_end:
                // The end slot can only be checked against a known start, so the end dialog is
                // blocked while the start is empty.
                if (TextUtils.isEmpty(makeStartDate)) {
                    showToast("请先选择开始时间");
                } else {
                    type = 2;
                    getData();
                }
                break;
            // submit() checks the customer and both times itself before it sends anything.
            case R.id.linear_submit:
                submit();
                break;
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Keeps at most one slot selected: tapping a selected slot clears it, and tapping another
     * selects it and clears the rest. The chosen time is written into makeStartDate or makeEndDate
     * at once, based on type, but only the OK button shows it on screen.
     */
    @Override
    public void onOptClick(View view, Object obj) {
        // The adapter passes the row position as the object for taps on R.id.linear.
        int position = (int) obj;
        switch (view.getId()) {
            case R.id.linear:
                // Ended or already reserved slots cannot be selected
                if (reserveTimeListAdapter.getDataSource().get(position).isIfEnd() || reserveTimeListAdapter.getDataSource().get(position).isIfReserve()) {

                } else {
                    // Deselecting empties the matching time, so havSelect() returns false and
                    // confirming shows the "select a time" message.
                    if (reserveTimeListAdapter.getDataSource().get(position).isSelect()) {
                        reserveTimeListAdapter.getDataSource().get(position).setSelect(false);
                        if (type == 1) {
                            makeStartDate = "";
                        } else if (type == 2) {
                            makeEndDate = "";
                        }
                    } else {
                        reserveTimeListAdapter.getDataSource().get(position).setSelect(true);
                        if (type == 1) {
                            makeStartDate = reserveTimeListAdapter.getDataSource().get(position).getTime();
                        } else if (type == 2) {
                            makeEndDate = reserveTimeListAdapter.getDataSource().get(position).getTime();
                        }
                        // Clearing every other row keeps the selection single, so the OK loop acts
                        // on at most one row.
                        for (int i = 0; i < reserveTimeListAdapter.getDataSource().size(); i++) {
                            if (i != position) {
                                reserveTimeListAdapter.getDataSource().get(i).setSelect(false);
                            }
                        }
                    }
                    reserveTimeListAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Handles the customer chosen in SelectCustomerActivity, which arrives as a message with the
     * select_customer flag; a null customer leaves the current one unchanged.
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        switch (msgBean.getFlag()) {
            case EventConstants.select_customer:
                Customer customer = (Customer)msgBean.getObject();
                if(customer != null) {
                    customerId = customer.getCustomerId();
                    customerName = customer.getName();
                    tvName.setText(customer.getName());
                }
                break;
        }
    }

    /**
     * Dispatches by request id: the edit result closes the screen, and the slot list opens the
     * picker.
     */
    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.editCustomerMake:
                hideProgress();
                showToast(result.getDesc());
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.editCustomerMake);
                // The editCustomerMake message is posted before finish(), so listeners on the
                // event bus are told about the change.
                getEventBus().post(msgBean);
                finish();
                break;
            case R.id.reserveTimeList:
                // The slot list is stored before showDialog(), which builds its adapter over this
                // list.
                reserveTimeLists = (List<ReserveTimeList>) result.getT();
                showDialog();
                break;
        }
    }

    /**
     * Only the edit request is handled here, so a failed slot-list request opens no dialog and
     * shows no message.
     */
    @Override
    protected void onFail(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.editCustomerMake:
                hideProgress();
                showToast(result.getDesc());
                break;
        }
    }

    private void showDialog() {
        // A new dialog and adapter are built on each call, so the selection flags live only in the
        // current slot list.
        dialog = new Dialog(EditYuYueActivityThree.this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_time, null);
        imageView = view.findViewById(R.id.image);
        tv_ok = view.findViewById(R.id.tv_ok);
        recycler = view.findViewById(R.id.recycler);
        reserveTimeListAdapter = new ReserveTimeListAdapter(this, reserveTimeLists, R.layout.activity_yuyue_time_item, this);
        // Slots are laid out three per row.
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.addItemDecoration(new DividerGridItemDecoration(this));
        recycler.setAdapter(reserveTimeListAdapter);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // Applies the single selected slot when it is valid. For a start with no end set, it is
        // taken as is. Otherwise timeCompare() must return 3, meaning the end is later. For
        // example, a start of "10:00" against an end of "09:30" gives 1 and a message, and the
        // dialog stays open.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (havSelect()) {
                    for (int i = 0; i < reserveTimeListAdapter.getDataSource().size(); i++) {
                        if (reserveTimeListAdapter.getDataSource().get(i).isSelect()) {
                            // type decides which of the two times the confirmed slot replaces.
                            if (type == 1) {
                                if (TextUtils.isEmpty(makeEndDate)) {
                                    makeStartDate = reserveTimeListAdapter.getDataSource().get(i).getTime();
                                    tvTimeStart.setText(makeStartDate);
                                    makeEndDate = "";
                                    tvTimeEnd.setText(makeEndDate);
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                } else {
                                    // The arguments are start and end, so flag 1 means the new
                                    // start lies after the current end.
                                    int flag = timeCompare(reserveTimeListAdapter.getDataSource().get(i).getTime(), makeEndDate);
                                    if (flag == 1) {
                                        showToast("开始时间不能大于结束时间");
                                    } else if (flag == 2) {
                                        showToast(" 开始时间与结束时间不能相同");
                                    } else {
                                        makeStartDate = reserveTimeListAdapter.getDataSource().get(i).getTime();
                                        tvTimeStart.setText(makeStartDate);
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                }

                            } else if (type == 2) {
                                // The end dialog only opens when the start is set, but the start
                                // may have been emptied by a deselect, so this branch still
                                // accepts the end without a check.
                                if (TextUtils.isEmpty(makeStartDate)) {
                                    makeEndDate = reserveTimeListAdapter.getDataSource().get(i).getTime();
                                    tvTimeEnd.setText(makeEndDate);
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                } else {
                                    // Flags 1 and 2 are rejected here, as in the check on the
                                    // start above.
                                    int flag = timeCompare(makeStartDate, reserveTimeListAdapter.getDataSource().get(i).getTime());
                                    if (flag == 1) {
                                        showToast("结束时间不能小于开始时间");
                                    } else if (flag == 2) {
                                        showToast(" 开始时间与结束时间不能相同");
                                    } else {
                                        makeEndDate = reserveTimeListAdapter.getDataSource().get(i).getTime();
                                        tvTimeEnd.setText(makeEndDate);
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    showToast("请选择时间");
                }
            }
        });


        // Resets both times to what the text views show, so a slot tapped in onOptClick but never
        // confirmed with OK is dropped when the dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                makeStartDate = tvTimeStart.getText().toString();
                makeEndDate = tvTimeEnd.getText().toString();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        Rect rectangle = new Rect();
        Window window1 = dialog.getWindow();
        window1.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The dialog is pinned to the bottom and stretched to the full screen width.
        lp.width = ScreenUtil.getInstance().getScreenWidth();
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * Returns false when there is no adapter, a null list, an empty list, or no row marked
     * selected.
     */
    private boolean havSelect() {
        boolean flag = false;
        if (reserveTimeListAdapter != null && reserveTimeListAdapter.getDataSource() != null && reserveTimeListAdapter.getDataSource().size() != 0) {
            for (int i = 0; i < reserveTimeListAdapter.getDataSource().size(); i++) {
                if (reserveTimeListAdapter.getDataSource().get(i).isSelect()) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    // Returns 1 if e is before s, 2 if equal, 3 if after, 0 on parse failure
    private int timeCompare(String s, String e) {
        // Stays 0 if either string fails to parse, and callers treat that like 3, as a valid
        // order.
        int flag = 0;
        // Both strings are parsed with only hours and minutes, so they fall on the same base day
        // and their millisecond values compare as times of day.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            Date sTime = sdf.parse(s);
            Date eTime = sdf.parse(e);
            if (eTime.getTime() < sTime.getTime()) {
                flag = 1;
            } else if (eTime.getTime() == sTime.getTime()) {
                flag = 2;
            } else if (eTime.getTime() > sTime.getTime()) {
                flag = 3;
            }
        } catch (Exception ex) {
        }
        return flag;
    }

    /**
     * Requires a customer and both times in that order, shows the first missing one as a message,
     * and only then shows progress and sends the edit request.
     */
    private void submit() {
        if (TextUtils.isEmpty(customerId)) {
            showToast("请选择顾客");
            return;
        }

        if (TextUtils.isEmpty(makeStartDate)) {
            showToast("请选择开始时间");
            return;
        }

        if (TextUtils.isEmpty(makeEndDate)) {
            showToast("请选择结束时间");
            return;
        }
        showProgress("正在请求...");
        OkSimpleRequest request = new OkSimpleRequest<>(R.id.editCustomerMake, Constants.editCustomerMake);
        request.addParams("makeId", makeId);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", personnelId);
        request.addParams("customerId", customerId);
        // Builds "dayTime HH:mm:00", for example a start of "09:30" becomes the day followed by "
        // 09:30:00", then normalizes it through toData().
        request.addParams("makeStartDate", toData(dayTime + " " + makeStartDate + ":00"));
        request.addParams("makeEndDate", toData(dayTime + " " + makeEndDate + ":00"));
        // An empty remark is left out of the request.
        if (!TextUtils.isEmpty(remark))
            request.addParams("remark", remark);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    /**
     * The picker starts on today's date rather than on dayTime.
     */
    private void setDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dateDialog = new DatePickerDialog(EditYuYueActivityThree.this, new DatePickerDialog.
                OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The calendar set here is the one read for the picker's start values, and it is
                // reformatted to "yyyy-MM-dd".
                dayTime = simpleDateFormat.format(calendar.getTime());
                tvDate.setText(dayTime);
                // Both times are cleared because the slots belong to the previous day, so start
                // and end must be chosen again for the new day.
                makeStartDate = "";
                makeEndDate = "";
                tvTimeStart.setText(makeStartDate);
                tvTimeEnd.setText(makeEndDate);

            }
        }, year, monthOfYear, dayOfMonth);
        dateDialog.show();
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string and formats it back with the same pattern, so numeric
     * fields come out zero-padded.
     */
    private String toData(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date data = null;
        try {
            data = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(data);
    }
}
