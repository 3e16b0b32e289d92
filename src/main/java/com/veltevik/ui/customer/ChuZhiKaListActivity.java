/*
 * Shows a paged list of SelectCustomerBalanceListBean rows for one customer and opens
 * ChuZhiKaXiaoFeiListActivity for a tapped row. init reads customerId and shopId from the
 * launching intent and sets up the pull-to-refresh list. loadData goes through getData, which
 * requests a page whose number comes from the adapter. onSuccess and onFail match the reply by
 * request id, then either pass the rows to the adapter or show the error text. The adapter is
 * handed this activity as both of its listeners, which is how row taps reach onOptClick and load
 * states reach onDataState.
 */
package com.veltevik.ui.customer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.SelectCustomerBalanceListBean;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.adapter.CustomerChuZhiKaListAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class ChuZhiKaListActivity extends BaseActivity implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {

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
     * Owns the paging state: getData reads the page number from it, and onRefresh resets it before
     * reloading.
     */
    private CustomerChuZhiKaListAdapter customerChuZhiKaListAdapter;
    /**
     * Replaced by each successful response before its rows are passed to the adapter.
     */
    private List<SelectCustomerBalanceListBean> infos = new ArrayList<>();


    /**
     * Both values are read from the launch intent in init. getStringExtra returns null when an
     * extra is absent, so these start as empty strings but can become null.
     */
    private String customerId = "", shopId = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true).navigationBarColor(R.color.statebar).statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void init() {
        // customerId is sent with every list request; shopId is not sent here and is only passed
        // on to the next screen in onOptClick.
        this.customerId = getIntent().getStringExtra("customerId");
        this.shopId = getIntent().getStringExtra("shopId");
        // initView must run first because it creates the adapter that getData reads the page
        // number from.
        initView();
        // This listener is registered after the one set in initView; the difference is that its
        // loginClick also reloads the list.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        getData();
    }

    /**
     * Only the back button is bound to this handler, and it closes the screen through the app-wide
     * AppDroid instance.
     */
    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                AppDroid.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object obj) {
        // obj carries the tapped row position as an Integer; any other type throws
        // ClassCastException at this cast.
        int position = (int) obj;
        // The position indexes the adapter's current data source, so it must lie within the rows
        // loaded so far.
        int customerBalanceId = customerChuZhiKaListAdapter.getDataSource().get(position).getCustomerBalanceId();
        // Example: tapping row 2 sends that row's customerBalanceId together with this screen's
        // customerId and shopId; ChuZhiKaXiaoFeiListActivity reads all three in its init.
        Intent intent = new Intent(this, ChuZhiKaXiaoFeiListActivity.class);
        intent.putExtra("customerBalanceId", customerBalanceId);
        intent.putExtra("customerId", customerId);
        intent.putExtra("shopId", shopId);
        startActivity(intent);
    }

    @Override
    public void onDataState(int state) {

        // Maps load-state codes to StateLayout screens: 1 shows no network, 2 empty, 3 error and 4
        // content. Any other value leaves the layout unchanged.
        switch (state) {
            case 2:
                stateLayout.showEmptyView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;
            case 1:
                stateLayout.showNoNetworkView();
                break;
            case 4:
                stateLayout.showContentView();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        // ChuZhiKaXiaoFeiListActivity inflates this same layout, so the ids bound here must exist
        // in it for both screens.
        return R.layout.activity_chuzhika_list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onRefresh() {
        // reset comes before loadData so that getData reads the adapter's page after the reset
        // rather than the last page loaded.
        customerChuZhiKaListAdapter.reset();
        loadData();
    }

    @Override
    public void onLoadMore() {
        // There is no reset here; getData asks the adapter for its page, so paging forward relies
        // on the adapter's page having moved on.
        loadData();
    }

    @Override
    protected void onSuccess(int id, InfoResult result) {
        // Filters by the request id set in getData, so replies to other requests passing through
        // BaseActivity are ignored here.
        if (id == R.id.selectCustomerBalanceList) {
            // The binding's unbind sets this field to null, so the check keeps a reply that
            // arrives after unbinding from throwing while it stops the spinner.
            if (swipeRefreshLayout != null) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            // This cast is unchecked and matches the SelectCustomerBalanceListBean.class given to
            // the request in getData.
            infos = (List<SelectCustomerBalanceListBean>) result.getT();
            customerChuZhiKaListAdapter.addDataSource(infos, result);
        }
    }

    @Override
    protected void onFail(int id, InfoResult result) {
        if (id == R.id.selectCustomerBalanceList) {
            if (swipeRefreshLayout != null) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            // The spinner is stopped the same way as on success. The response's error text appears
            // as a toast, and the adapter is not touched.
            showToast(result.getDesc());
        }
    }

    /**
     * Connects the recycler, swipe layout and adapter; the adapter must exist before any loadData
     * call reaches getData.
     */
    private void initView() {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        // This activity is set as the PullLoadMoreListener below, so a pull to refresh ends in
        // onRefresh and scrolling for more ends in onLoadMore.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        customerChuZhiKaListAdapter = new CustomerChuZhiKaListAdapter(this, R.layout.item_chuzhika_list, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerChuZhiKaListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent,
                R.color.colorAccent);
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


    private void getData() {
        // Requests one page: the page number comes from the adapter, with 15 rows per page,
        // filtered by customerId. The request id ties the reply to onSuccess and onFail.
        OkEntityListRequest okRequest = new OkEntityListRequest(R.id.selectCustomerBalanceList, Constants.selectCustomerBalanceList, SelectCustomerBalanceListBean.class);
        okRequest.addParams("page", customerChuZhiKaListAdapter.getPage());
        okRequest.addParams("pageSize", 15);
        okRequest.addParams("customerId", customerId);
        okRequest.setHeader(true);
        requestOkhttpEntityList(okRequest);
    }

}
