/*
 * Shows a paged, pull-to-refresh list of SelectDebtListBean rows for the logged-in user's shop and
 * personnel. init() reads the user, then initView() wires the StateLayout,
 * PullLoadMoreRecyclerView, SwipeRefreshLayout and QianKuanAdapter. Each request sends the
 * adapter's current page, and onSuccess or onFail hands the reply to the adapter. onDataState maps
 * numeric state codes to StateLayout screens. loadData and selectDebtList need init() to have run
 * first, because they read the adapter and userInfo that it sets.
 */
package com.veltevik.bean.home;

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
import com.veltevik.bean.customer.SelectDebtListBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.home.adapter.QianKuanAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:  欠款
 */
public class QianKuanActivity extends BaseActivity implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {

    /**
     * Holds only the latest reply's rows; each reply replaces it rather than adding to it.
     */
    private List<SelectDebtListBean> info = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Set once in init(). selectDebtList reads the shop and personnel ids from it on every
     * request.
     */
    private UserInfo userInfo;
    private QianKuanAdapter qianKuanAdapter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).navigationBarColor(R.color.statebar).statusBarColor(R.color.white).navigationBarDarkIcon(true).autoDarkModeEnable(true).fitsSystemWindows(true).init();
    }

    @Override
    public void init() {
        // userInfo is set before initView, so it is ready before any request can be triggered from
        // the views.
        userInfo = AppDroid.getInstance().getUserInfo();
        initView();
    }

    @Override
    public void loadData() {
        // The full-screen loading view appears only for the first page. Later pages load while the
        // existing rows stay visible.
        if (qianKuanAdapter.getPage() == 1) {
            stateLayout.showLoadingView();
        }
        selectDebtList();
    }

    private void selectDebtList() {
        // R.id.selectDebtList is the request id that onSuccess and onFail check to pick out this
        // reply. Rows are parsed as SelectDebtListBean.
        OkEntityListRequest request = new OkEntityListRequest(R.id.selectDebtList, Constants.selectDebtList, SelectDebtListBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        // The page comes from the adapter's own counter. onRefresh calls reset() before this
        // request, and loadData checks for page 1 to decide on the loading view.
        request.addParams("page", qianKuanAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }


    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        if (requestId == R.id.selectDebtList) {
            // Stops the refresh spinner once a reply arrives. The null check covers a reply that
            // lands after unbind() has cleared the view fields.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // The cast relies on the request built in selectDebtList, which parses rows as
            // SelectDebtListBean.
            info = (List<SelectDebtListBean>) result.getT();
            qianKuanAdapter.addDataSource(info, result);
        }
    }


    @Override
    protected void onFail(int requestId, InfoResult result) {
        // A failed reply takes the same path as a successful one: the spinner stops and the result
        // is handed to the adapter.
        if (requestId == R.id.selectDebtList) {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            info = (List<SelectDebtListBean>) result.getT();
            qianKuanAdapter.addDataSource(info, result);
        }
    }

    @Override
    public void onDataState(int state) {
        // Codes 1 to 4 select the no-network, empty, error and content views; any other code
        // leaves the layout as it is.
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
    public void onRefresh() {
        // reset() must come before selectDebtList, which reads the adapter's page. This path skips
        // loadData, so the refresh spinner is the only progress shown.
        qianKuanAdapter.reset();
        selectDebtList();
    }

    @Override
    public void onLoadMore() {
        // Load-more goes through loadData, which requests whatever page the adapter currently
        // reports.
        loadData();
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    private void initView() {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // The StateLayout retry button reloads through loadData, which shows the loading
                // view again when the adapter is on page 1.
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        // The wrapper receives the RecyclerView and SwipeRefreshLayout before the adapter is
        // built, because the adapter takes the wrapper as an argument.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        qianKuanAdapter = new QianKuanAdapter(this, R.layout.qiankuan_item, pullLoadMoreRecyclerView, this);
        // The adapter is attached and the pull listener set only after both exist, so onRefresh
        // and onLoadMore never see a null adapter.
        pullLoadMoreRecyclerView.setAdapterTwo(qianKuanAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            }
        });
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                return false;
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_qiankuan;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onOptClick(View view, Object o) {

    }


}
