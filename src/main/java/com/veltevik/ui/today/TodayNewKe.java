/*
 * Lists new-customer detail data for the day passed in the "dayTime" intent extra. init derives a
 * month string from that day, builds the adapter over sourceDatasBeans and wires the state
 * layout's refresh button to loadData. loadData sends shopId, personnelId, dayTime and monthTime
 * to the newCustomerDetail endpoint, and both onSuccess and onFail pass the response's
 * sourceDatas, or null, to the adapter together with the result. onDataState turns numeric state
 * codes into the matching state layout view.
 */
package com.veltevik.ui.today;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.home.NewCustomerDetailBean;
import com.veltevik.bean.home.SourceDatasBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.home.adapter.NewCustomerDetailsAdapter;
import com.veltevik.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the two listener interfaces that are handed to NewCustomerDetailsAdapter in
 * initViews.
 */
public class TodayNewKe extends BaseActivity implements OptListener, DataStateListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private NewCustomerDetailsAdapter newCustomerDetailsAdapter;
    private UserInfo userInfo;
    /**
     * Empty defaults; init replaces dayTime with the intent extra, which may be null when absent.
     */
    private String dayTime="";
    /**
     * Stays empty unless init finds a non-empty dayTime to derive it from.
     */
    private String monthTime= "";

    /**
     * Starts as an empty list so the adapter has data before the first response; later responses
     * replace the reference.
     */
    private List<SourceDatasBean> sourceDatasBeans = new ArrayList<>();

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
        return R.layout.activity_today_new_ke;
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
        dayTime = getIntent().getStringExtra("dayTime");
        // TextUtils.isEmpty covers both null and empty, so a missing extra leaves monthTime empty.
        if (!TextUtils.isEmpty(dayTime)) {
            // Assumes at least two dash-separated parts: a value shaped yyyy-MM-dd yields yyyy-MM.
            String[] s = dayTime.split("-");
            monthTime = s[0] + "-" + s[1];
        }
        userInfo = AppDroid.getInstance().getUserInfo();
        // Needs to run after the views are bound, since it sets up recyclerview and stateLayout.
        initViews();

    }

    @Override
    public void loadData() {
        // Uses userInfo, dayTime and monthTime from init, so it must follow init.
        newCustomerDetail();

    }

    @OnClick(R.id.linear_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;

        }
    }

    @Override
    public void onOptClick(View view, Object t) {

    }

    @Override
    public void onDataState(int state) {
        // Codes map as 1 no network, 2 empty, 3 error, 4 content; any other value leaves the
        // layout as it is.
        switch (state) {
            case 1:
                stateLayout.showNoNetworkView();
                break;
            case 2:
                stateLayout.showEmptyView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;
            case 4:
                stateLayout.showContentView();
                break;


        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        if (requestId == R.id.newCustomerDetail) {
            // Only responses for this request id are handled.
            NewCustomerDetailBean newCustomerDetailBean = (NewCustomerDetailBean) result.getT();
            //判断是否有数据
            if (newCustomerDetailBean != null) {
                // The field takes the new list reference, and the adapter receives the same list
                // together with the result.
                sourceDatasBeans = newCustomerDetailBean.getSourceDatas();
                newCustomerDetailsAdapter.setDataSource2(sourceDatasBeans, result);
            } else {
                newCustomerDetailsAdapter.setDataSource2(null, result);
            }
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
        // Failure follows the same path as success, so any payload that came with the failure
        // still reaches the adapter.
        if (requestId == R.id.newCustomerDetail) {
                NewCustomerDetailBean newCustomerDetailBean;
                newCustomerDetailBean = (NewCustomerDetailBean) result.getT();
                if (newCustomerDetailBean != null) {
                    sourceDatasBeans = newCustomerDetailBean.getSourceDatas();
                    newCustomerDetailsAdapter.setDataSource2(sourceDatasBeans, result);
                } else {
                    newCustomerDetailsAdapter.setDataSource2(null, result);
                }
        }
    }

    private void initViews() {
        newCustomerDetailsAdapter = new NewCustomerDetailsAdapter(this, sourceDatasBeans,
                R.layout.activity_new_customer_item, this,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(newCustomerDetailsAdapter);

        //设置刷新按钮点击事件
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();

            }

            @Override
            public void loginClick() {
            }
        });

    }

    /**
     * Both dayTime and monthTime are sent, even when they are empty or null because no extra was
     * given.
     */
    private void newCustomerDetail() {
        OkEntityRequest<NewCustomerDetailBean> request = new OkEntityRequest<>(R.id.newCustomerDetail,
                Constants.newCustomerDetail,
                NewCustomerDetailBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("dayTime", dayTime);
        request.addParams("monthTime", monthTime);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }
}
