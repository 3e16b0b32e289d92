/*
 * Shows the logged-in user's subscription list one page at a time, with pull-to-refresh and
 * load-more. init stores the user and builds the views and adapter, and loadData sends the first
 * request. onRefresh resets the adapter and fetches again, while onLoadMore fetches using the
 * adapter's current page. Each response comes back through onSuccess or onFail, matched by request
 * id. Both stop the refresh spinner and pass the page and result to the adapter. The state
 * layout's retry action calls loadData again.
 */
package com.veltevik.ui.user;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.SelectSubscriptionListBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.user.adapter.SelectSubscriptionListAdapter;
import com.veltevik.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity passes itself to the adapter as two listeners, so row clicks and data-state changes
 * come back to onOptClick and onDataState.
 */
public class UserClassActivity extends BaseActivity implements OptListener, DataStateListener,
        PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Read once in init; selectSubscriptionList calls getPersonnelId on it, so a null user fails
     * at the first request.
     */
    private UserInfo userInfo;
    /**
     * Replaced, not appended to, on every response, so it holds only the last page received; the
     * adapter keeps the whole list.
     */
    private List<SelectSubscriptionListBean> infos = new ArrayList<>();
    private SelectSubscriptionListAdapter selectSubscriptionListAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_class;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is off, so the back control is the way to leave this screen.
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar id is given as the title bar so it sits clear of the status bar, and dark
        // icons keep them visible on the white status bar.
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void init() {
        // selectSubscriptionList dereferences userInfo, so it must be set before any load runs.
        userInfo = AppDroid.getInstance().getUserInfo();
        // initViews creates the adapter, which selectSubscriptionList reads the page from, so it must
        // run before loadData.
        initViews();
    }

    @Override
    public void loadData() {
        selectSubscriptionList();
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        if (view.getId() == R.id.linear_back) {
            finish();
        }
    }

    /**
     * Row clicks are reported here but do nothing.
     */
    @Override
    public void onOptClick(View view, Object object) {

    }

    // 1: no network, 2: empty, 3: error, 4: content
    @Override
    public void onDataState(int state) {
        // Any value other than 1 to 4 falls through with no case and leaves the current view
        // shown.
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
    protected void onSuccess(int requestId, InfoResult infoResult) {
        // Responses for other request ids are ignored here.
        if (requestId == R.id.selectSubscriptionList) {
            stateLayout.showContentView();
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // The cast is unchecked; it holds because the request was built with
            // SelectSubscriptionListBean.class.
            infos = (List<SelectSubscriptionListBean>) infoResult.getT();
            selectSubscriptionListAdapter.addDataSource(infos, infoResult);
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult infoResult) {
        if (requestId == R.id.selectSubscriptionList) {
            // A failure takes the same path as a success: the content view is shown and the
            // InfoResult goes to the adapter, which decides how to present it.
            stateLayout.showContentView();
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            infos = (List<SelectSubscriptionListBean>) infoResult.getT();
            selectSubscriptionListAdapter.addDataSource(infos, infoResult);
        }
    }


    private void initViews() {
        // Retry calls loadData without resetting the adapter, so it asks again for whatever page
        // the adapter currently holds.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });

        // The recycler and swipe layout must be wired into the pull-load view before the adapter
        // and listener are attached below.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);

        selectSubscriptionListAdapter = new SelectSubscriptionListAdapter(UserClassActivity.this, R.layout.item_class,
                pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(selectSubscriptionListAdapter);

        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }

    private void selectSubscriptionList() {
        OkEntityListRequest<SelectSubscriptionListBean> request = new OkEntityListRequest<>(R.id.selectSubscriptionList,
                Constants.selectSubscriptionList, SelectSubscriptionListBean.class);
        request.addParams("personnelId", userInfo.getPersonnelId());
        // The page number comes from the adapter, so paging state lives there, not in this
        // activity. The page size is fixed at 10.
        request.addParams("page", selectSubscriptionListAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @Override
    public void onRefresh() {
        // reset runs before the request is built, so the page parameter is read from the adapter's
        // reset state.
        selectSubscriptionListAdapter.reset();
        selectSubscriptionList();
    }

    @Override
    public void onLoadMore() {
        // Unlike onRefresh, nothing is reset here, so the request carries the adapter's page value
        // as it stands.
        selectSubscriptionList();
    }
}
