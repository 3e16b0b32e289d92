/*
 * Lists manual indicator entries for one day and its month, both taken from the intent. init
 * derives monthTime from the dayTime extra, builds the adapter and list, and hooks the state
 * layout's refresh to loadData. loadData shows the loading view and sends the request with the
 * stored user's shop and personnel ids. Results come back through onSuccess or onFail keyed by
 * R.id.projectHandworkList and go to the adapter, while onDataState switches the state layout.
 */
package com.veltevik.ui.home;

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

//手工指标明细
public class ZhiBiaoShouGongDetailsActivity extends BaseActivity implements OptListener, DataStateListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Read once in init; performanceOrderList dereferences it, so init must run before loadData.
     */
    private UserInfo userInfo;
    private ZhiBiaoHandDetailsAdapter zhiBiaoHandDetailsAdapter;
    /**
     * Stays empty unless init finds a non-empty dayTime extra, and is then sent empty.
     */
    private String monthTime = "";
    private String dayTime = "";
    /**
     * Replaced by the response list on each result, while the adapter is built on the initial
     * empty list.
     */
    private List<ProjectHandworkListBean> projectHandworkListBeans = new ArrayList<>();


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_customer3;
    }

    @Override
    public void init() {
        // Null when the extra is missing; TextUtils.isEmpty covers both null and empty and leaves
        // monthTime empty.
        dayTime = super.getIntent().getStringExtra("dayTime");
        if (!TextUtils.isEmpty(dayTime)) {
            // Expects a dash-separated value such as yyyy-MM-dd, which yields yyyy-MM; a non-empty
            // value without a dash makes s[1] throw ArrayIndexOutOfBoundsException.
            String[] s = dayTime.split("-");
            monthTime = s[0] + "-" + s[1];
        }
        userInfo = AppDroid.getInstance().getUserInfo();
        // The activity is passed as both listener arguments, so the adapter can report data states
        // to onDataState.
        zhiBiaoHandDetailsAdapter = new ZhiBiaoHandDetailsAdapter(this, projectHandworkListBeans, R.layout.item_zhibiao_hand_item, this, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(zhiBiaoHandDetailsAdapter);
        // A refresh tap on the state layout repeats loadData with the same parameters; the login
        // action does nothing here.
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

    @Override
    public void loadData() {
        performanceOrderList();
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onOptClick(View view, Object obj) {

    }

    @Override
    public void onDataState(int state) {
        // Codes 1 to 4 map to no network, empty, error and content; any other code leaves the
        // current view in place, which may still be the loading view.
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

    private void performanceOrderList() {
        // The loading view stays up until onDataState switches it.
        stateLayout.showLoadingView();
        // The request id R.id.projectHandworkList is how onSuccess and onFail recognise this
        // response.
        OkEntityListRequest<ProjectHandworkListBean> request = new OkEntityListRequest<>(R.id.projectHandworkList, Constants.projectHandworkList, ProjectHandworkListBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("monthTime", monthTime);
        request.addParams("dayTime", dayTime);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        if (view.getId() == R.id.linear_back) {
            finish();
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        // Other request ids are ignored; setDataSource2 receives the full result along with the
        // list.
        if (requestId == R.id.projectHandworkList) {
            projectHandworkListBeans = (List<ProjectHandworkListBean>) result.getT();
            zhiBiaoHandDetailsAdapter.setDataSource2(projectHandworkListBeans, result);
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
        if (requestId == R.id.projectHandworkList) {
            projectHandworkListBeans = (List<ProjectHandworkListBean>) result.getT();
            // On failure the adapter gets a null list together with the result.
            zhiBiaoHandDetailsAdapter.setDataSource2(null, result);
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
