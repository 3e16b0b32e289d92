/*
 * Lists handwork project records for the day passed in the "dayTime" intent extra, together with a
 * month derived from it. init fills dayTime and monthTime, builds the adapter over
 * projectHandworkListBeans and wires the refresh button to loadData. loadData shows the loading
 * view and posts shop, personnel, month and day to the projectHandworkList endpoint as a list
 * request. onSuccess passes the returned list to the adapter, onFail passes null, and onDataState
 * maps numeric codes to state layout views.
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
import com.veltevik.bean.home.ProjectHandworkListBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.home.adapter.ZhiBiaoHandDetailsAdapter;
import com.veltevik.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class TodayShouGongDetailsActivity extends BaseActivity implements OptListener, DataStateListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private UserInfo userInfo;
    private ZhiBiaoHandDetailsAdapter zhiBiaoHandDetailsAdapter;
    /**
     * Both strings start empty; a missing extra turns dayTime into null and leaves monthTime
     * empty.
     */
    private String monthTime = "";
    private String dayTime = "";
    /**
     * Empty until the first response, so the adapter starts with no rows.
     */
    private List<ProjectHandworkListBean> projectHandworkListBeans = new ArrayList<>();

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
        return R.layout.activity_today_shougong_details;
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
        if (!TextUtils.isEmpty(dayTime)) {
            // Assumes at least two dash-separated parts: yyyy-MM-dd becomes yyyy-MM.
            String[] s = dayTime.split("-");
            monthTime = s[0] + "-" + s[1];
        }
        userInfo = AppDroid.getInstance().getUserInfo();
        zhiBiaoHandDetailsAdapter = new ZhiBiaoHandDetailsAdapter(this, projectHandworkListBeans,
                R.layout.item_zhibiao_hand_item, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(zhiBiaoHandDetailsAdapter);
        //设置刷新按钮点击事件
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            // The refresh button reruns loadData, which shows the loading view again; loginClick
            // does nothing.
            @Override
            public void refreshClick() {
                loadData();

            }

            @Override
            public void loginClick() {
            }
        });

    }

    @Override
    public void loadData() {
        // Depends on userInfo, dayTime and monthTime from init.
        performanceOrderList();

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
    public void onDataState(int state) {
        // Codes map as 1 no network, 2 empty, 3 error, 4 content; other values are ignored.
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
            default:
                break;

        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        if (requestId == R.id.projectHandworkList) {
            // Unchecked cast of the payload to a list; a null payload reaches the adapter as null.
            projectHandworkListBeans = (List<ProjectHandworkListBean>) result.getT();
            zhiBiaoHandDetailsAdapter.setDataSource2(projectHandworkListBeans, result);
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
        if (requestId == R.id.projectHandworkList) {
            // The field takes whatever payload came with the failure, but the adapter always gets
            // null, so the list is never filled from a failed response.
            projectHandworkListBeans = (List<ProjectHandworkListBean>) result.getT();
            zhiBiaoHandDetailsAdapter.setDataSource2(null, result);
        }
    }

    @Override
    public void onOptClick(View view, Object t) {

    }

    private void performanceOrderList() {
        // The loading view shows before each request, on first load and on refresh; it is left to
        // onDataState to replace it.
        stateLayout.showLoadingView();
        OkEntityListRequest<ProjectHandworkListBean> request;
        // A list request parses the response into ProjectHandworkListBean items and is sent with
        // requestOkhttpEntityList, not the single-entity call.
        request = new OkEntityListRequest<>(R.id.projectHandworkList, Constants.projectHandworkList, ProjectHandworkListBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("monthTime", monthTime);
        request.addParams("dayTime", dayTime);
        request.setHeader(true);
        requestOkhttpEntityList(request);


    }
}
