/*
 * Shows the signed-in user's attendance summary for one month and lets the user pick a different
 * month. init fills the header from the stored user info and shows the month passed in as the
 * year_month extra. loadData then requests the summary list, and onSuccess hands the result to the
 * adapter. The month picker is a date dialog with its day field hidden: a month after the starting
 * month is refused, and any other choice reloads the list. Leaving through linear_one posts the
 * new month on the event bus when it differs from the starting month.
 */
package com.veltevik.ui.location;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.SelectAttendanceCollectBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.location.adapter.TongJiLocationAdapter;
import com.veltevik.utils.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TongJiActivity extends BaseActivity implements OptListener {
    @BindView(R.id.linear_back) LinearLayout linearBack;
    @BindView(R.id.linear_submit) LinearLayout linearSubmit;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.my_image_view) RoundedImageView myImageView;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.linear_rule) LinearLayout linearRule;
    @BindView(R.id.linear_one) LinearLayout linearOne;
    @BindView(R.id.recyclerview) RecyclerView recyclerview;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.tv_guizhe) TextView tvGuizhe;
    @BindView(R.id.tv_title) TextView tvTitle;
    private UserInfo userInfo;
    /**
     * year_month is the month currently requested and shown, in yyyy-MM form after a pick.
     * year_month_original keeps the month the screen was opened with; it is the upper bound for
     * picks and the baseline for the change event.
     */
    private String year_month = "";
    private String year_month_original = "";
    private TongJiLocationAdapter tongJiLocationAdapter;
    /**
     * Starts empty and is replaced as a whole by each successful response; the adapter receives
     * the new list through setDataSource.
     */
    private List<SelectAttendanceCollectBean> selectAttendanceCollectBeans = new ArrayList<>();
    /**
     * Starts at the current date and seeds the picker's first year, month and day; onDateSet moves
     * it to the last chosen date.
     */
    private Calendar calendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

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
        return R.layout.activity_tongji_location;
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
    public void init() {
        // userInfo must be set here before any request, because selectAttendanceCollect reads the
        // shop and personnel ids from it.
        userInfo = AppDroid.getInstance().getUserInfo();
        if (!TextUtils.isEmpty(userInfo.getPhone())) tvPhone.setText("" + userInfo.getPhone());
        // The avatar URL is the picture base address plus the user's header path. The default head
        // image shows while loading and on error, and Glide's memory cache is skipped for this
        // load.
        Glide.with(this)
                .load(Constants.IP_PORT_DEFAULT_PICTURE + userInfo.getHeader())
                .centerCrop()
                .error(R.drawable.head_default)
                .placeholder(R.drawable.head_default)
                .skipMemoryCache(true)
                .into(myImageView);
        // Both fields read the same extra. year_month moves with the picker, while
        // year_month_original stays fixed for the life of the screen; if the extra is absent, both
        // are null.
        year_month = getIntent().getStringExtra("year_month");
        year_month_original = getIntent().getStringExtra("year_month");
        tvDate.setText(year_month);
        // The adapter starts with the same list instance created above. This activity is passed as
        // its OptListener, whose onOptClick does nothing.
        tongJiLocationAdapter = new TongJiLocationAdapter(this, selectAttendanceCollectBeans, R.layout.item_location_record, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(tongJiLocationAdapter);
    }

    @Override
    public void loadData() {
        // The first load uses the month from the intent; later loads come from the picker, using
        // the month it set.
        selectAttendanceCollect();
    }

    @Override
    public void onOptClick(View view, Object o) {
    }

    @OnClick({R.id.linear_back, R.id.linear_submit, R.id.linear_rule, R.id.linear_one})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // Back closes the screen without posting any month change.
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_submit://月份
                selectMonth4();
                break;
            case R.id.linear_rule://每月出勤规定
                switchTo(this, RuleActivity.class, false);
                break;
            case R.id.linear_one:
                // The event fires only when both months are non-empty and differ. For example,
                // opening on 2024-05 and leaving on 2024-03 posts change_date with 2024-03, while
                // leaving on 2024-05 posts nothing. The screen closes either way.
                if (!TextUtils.isEmpty(year_month_original) && !TextUtils.isEmpty(year_month) && !year_month_original.equals(year_month)) {
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(R.id.change_date);
                    msgBean.setObject(year_month);
                    getEventBus().post(msgBean);
                }
                AppDroid.getInstance().finishActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSuccess(int id, InfoResult infoResult) {
        switch (id) {
            case R.id.selectAttendanceCollect:
                hideProgress();
                // The response body is cast to the bean list and replaces the field, so the field
                // and the adapter share the newest list.
                selectAttendanceCollectBeans = (List<SelectAttendanceCollectBean>) infoResult.getT();
                tongJiLocationAdapter.setDataSource(selectAttendanceCollectBeans);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(int id, InfoResult infoResult) {
        switch (id) {
            case R.id.selectAttendanceCollect:
                hideProgress();
                // The progress indicator from a picker-driven load is hidden before the error
                // description is shown.
                showToast(infoResult.getDesc());
                break;
            default:
                break;
        }
    }

    private void selectMonth4() {
        // A fresh dialog is built on each tap and opens at the date held in calendar.
        YearPickerDialog2 newDialog4 = new YearPickerDialog2(this,
                AlertDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The chosen date is copied back, so the next time the picker opens it
                        // starts at the chosen month.
                        calendar.set(year, monthOfYear, dayOfMonth);
                        // monthOfYear is zero-based, so March 2024 gives 2024-3. The parse and
                        // format round trip below pads this to 2024-03, matching the starting
                        // month's form for the comparison and the request.
                        year_month = year + "-" + (monthOfYear + 1);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                        Date date = null;
                        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM");
                        try {
                            date = format1.parse(year_month);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        year_month = format.format(date);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                        try {
                            Date date1 = sdf.parse(year_month);
                            Date date2 = sdf.parse(year_month_original);
                            // Month values are compared at the start of the month. Picking the
                            // same month as year_month_original is allowed; any later month is
                            // rejected and year_month is reset to the month shown on screen.
                            if (date1.getTime() > date2.getTime()) {
                                showToast("不能选择未来的日子");
                                // The refused month is dropped by restoring the month still on
                                // screen, so year_month keeps the last accepted month and no
                                // request is sent.
                                year_month = tvDate.getText().toString();
                            } else {
                                tvDate.setText(year_month);
                                showProgress("正在请求");
                                // Only an accepted month updates the label and starts a reload,
                                // with a progress indicator that onSuccess or onFail hides.
                                selectAttendanceCollect();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        newDialog4.show();


    }

    /**
     * An inner, non-static dialog that works as a month-and-year picker by hiding the day field
     * once the dialog is built. The chosen day still reaches onDateSet.
     */
    public class YearPickerDialog2 extends DatePickerDialog {

        public YearPickerDialog2(Context context, int themeResId, OnDateSetListener listener, int year,
                                 int monthOfYear, int dayOfMonth) {
            super(context, themeResId, listener, year, monthOfYear, dayOfMonth);
            // This walks the picker's child views, so it depends on the platform's internal picker
            // layout. A different structure would throw here. The day field is found by its id,
            // since the locale orders the fields (month, day, year in en-US), else the third child.
            ViewGroup rootView1 = (ViewGroup) getDatePicker().getChildAt(0);
            ViewGroup rootView2 = (ViewGroup) rootView1.getChildAt(0);
            View dayPickerView = rootView2.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
            (dayPickerView != null ? dayPickerView : rootView2.getChildAt(2)).setVisibility(View.GONE);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
        }
    }

    private void selectAttendanceCollect() {
        // onSuccess and onFail switch on this request id to route the response.
        OkEntityListRequest<SelectAttendanceCollectBean> request = new OkEntityListRequest(R.id.selectAttendanceCollect, Constants.selectAttendanceCollect, SelectAttendanceCollectBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        // monthTime carries year_month as currently held: the intent value on first load, and the
        // padded yyyy-MM form after an accepted pick.
        request.addParams("monthTime", year_month);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }
}
