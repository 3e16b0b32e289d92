/*
 * Shows one day's follow-up summary for the logged-in staff member: three counts, a list of
 * customer entries, a date picker to switch days and a full-screen viewer for tapped pictures.
 * init puts today's date into dayTime and the header and builds the image viewer helper. loadData
 * sends shopId, personnelId and dayTime to the selectPersonnelCustomerTailList endpoint, and
 * onSuccess stores the returned bean and lets setData fill the counts and the list. Picking a date
 * rewrites dayTime and the header, then reloads, so dayTime is the state shared by the picker, the
 * header and the request.
 */
package com.veltevik.ui.today;

import android.app.DatePickerDialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.CustomerDtosBean;
import com.veltevik.bean.SelectPersonnelCustomerTailListBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.view.CustomDotIndexProvider;
import com.veltevik.ui.customer.view.CustomLoadingUIProvider;
import com.veltevik.ui.customer.view.GlideSimpleLoader;
import com.veltevik.ui.customer.view.Utils;
import com.veltevik.ui.today.adapter.CustomerGenJinAdapter;
import com.veltevik.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Adapter items report clicks through onOptClick, and the image viewer reports long presses
 * through onPictureLongPress, which does nothing here.
 */
public class TodayGenJInActivity extends BaseActivity implements OptListener, ImageWatcher.OnPictureLongPressListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_year4)
    TextView tvYear4;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Built in init and used by onOptClick, so init must run before any picture click arrives.
     */
    private ImageWatcherHelper iwHelper;

    private UserInfo userInfo;
    /**
     * Day in yyyy-MM-dd form; it is written by init and by the date picker callback, shown in
     * tvYear4 and sent as the dayTime request parameter.
     */
    private String dayTime;

    public ImageWatcherHelper getIwHelper() {
        return iwHelper;
    }

    public void setIwHelper(ImageWatcherHelper iwHelper) {
        this.iwHelper = iwHelper;
    }

    /**
     * Holds the latest non-null response; a null payload leaves the previous value and the screen
     * untouched.
     */
    private SelectPersonnelCustomerTailListBean selectPersonnelCustomerTailListBean;

    /**
     * Created in init and reused by the date picker callback, so setDate depends on init having
     * run.
     */
    private SimpleDateFormat simpleDateFormat;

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
        //初始化沉浸式状态栏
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
        return R.layout.activity_today_genjin;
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
        userInfo = AppDroid.getInstance().getUserInfo();
        // This pattern zero-pads month and day, so the header text and the request value share one
        // fixed form.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        dayTime = simpleDateFormat.format(curDate);
        tvYear4.setText(dayTime);

        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                .setTranslucentStatus(Utils.calcStatusBarHeight(this)) // 透明状态栏的偏移值，修正查看动画的Y轴起点
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标
                .setOnPictureLongPressListener(this)
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float scale, int angle) {
                        // Logs position, address, zoom scale and rotation angle at error level on
                        // every update.
                        Log.e("IW", "onStateChangeUpdate [" + position + "][" + uri + "][" + scale + "][" + angle + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state) {

                    }
                })
                .setIndexProvider(new CustomDotIndexProvider())
                .setLoadingUIProvider(new CustomLoadingUIProvider()); //自定义loading

    }

    @Override
    public void loadData() {
        // Reads userInfo and dayTime, both set in init, so this must run after init.
        selectPersonnelCustomerTailList();
    }

    @OnClick({R.id.linear_back,R.id.linear_date})
    public void OnClick(View view) {
        // Any other view id falls through without action.
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_date:
                setDate();
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object t) {
        switch (view.getId()) {
            // The adapter passes the picture address as a String, and the cast fails if it passes
            // another type. Wrapping one Uri in a list opens the viewer on that single picture at
            // index 0.
            case R.id.iv:
                Uri uri = Uri.parse((String) t);
                List<Uri> uris = new ArrayList<>();
                uris.add(uri);
                iwHelper.show(uris, 0);
                break;
        }
    }

    @Override
    public void onPictureLongPress(ImageView pictureView, Uri pictureUrl, int pos) {

    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        // Only this request id is handled; responses for other ids are ignored.
        if (requestId == R.id.selectPersonnelCustomerTailList) {
            selectPersonnelCustomerTailListBean = (SelectPersonnelCustomerTailListBean) result.getT();
            if (selectPersonnelCustomerTailListBean != null) {
                setData();
            }
        }
    }

    /**
     * Failures change nothing, so the counts and list from the previous successful load stay on
     * screen.
     */
    @Override
    protected void onFail(int requestId, InfoResult result) {

    }

    private void setDate(){
        // The picker opens on the current system date, not on the day shown in dayTime.
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); //获取当前年份
        int mMonth = c.get(Calendar.MONTH);//获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based like Calendar's, so they go in unchanged: month 2
                // and day 5 format as "-03-05".
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                dayTime = simpleDateFormat.format(c.getTime());
                tvYear4.setText(dayTime);
                // Reloading reuses the updated dayTime, so the new request asks for the picked
                // day.
                loadData();
            }
        }, mYear, mMonth, mDay);
        dialog.show();

    }

    private void setData() {
        // Counts are shown as plain integers through String.valueOf.
        tv1.setText(String.valueOf(selectPersonnelCustomerTailListBean.getCustomerNum()));
        tv2.setText(String.valueOf(selectPersonnelCustomerTailListBean.getTailNum()));
        tv3.setText(String.valueOf(selectPersonnelCustomerTailListBean.getCommentNum()));
        //判断是否有数据
        List<CustomerDtosBean> customerDtos = selectPersonnelCustomerTailListBean.getCustomerDtos();
        // A null list keeps whatever adapter was installed before; an empty list installs an empty
        // adapter. Each success builds a new adapter and layout manager instead of updating the
        // old ones.
        if (customerDtos != null) {
            CustomerGenJinAdapter adapter = new CustomerGenJinAdapter(this, customerDtos, R.layout.item_today_genjin, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerview.setLayoutManager(linearLayoutManager);
            recyclerview.setAdapter(adapter);
        }
    }

    /**
     * Parameters come from userInfo and dayTime as they stand when loadData is called; the
     * response returns through onSuccess or onFail keyed by R.id.selectPersonnelCustomerTailList.
     */
    private void selectPersonnelCustomerTailList() {
        OkEntityRequest<SelectPersonnelCustomerTailListBean> request = new OkEntityRequest<>(R.id.selectPersonnelCustomerTailList,
                Constants.selectPersonnelCustomerTailList,
                SelectPersonnelCustomerTailListBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("dayTime", dayTime);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }
}
