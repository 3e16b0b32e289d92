/*
 * Shows a paged list of SelectCustomerBalanceExpenseListBean rows for one customerBalanceId, and
 * opens DingDanDetailsActivity for tapped rows that carry an order. init takes customerId, shopId
 * and customerBalanceId from the launching intent, then sets up the list. getData sends those ids
 * with the adapter's page number. onSuccess and onFail match the reply by request id, then either
 * pass the rows to the adapter or show the error. The adapter is given this activity as both of
 * its listeners, so row taps arrive in onOptClick and load states in onDataState.
 */
package com.veltevik.ui.customer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.veltevik.bean.SelectCustomerBalanceExpenseListBean;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.adapter.CustomerChuZhiKaxiaofeiAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class ChuZhiKaXiaoFeiListActivity extends BaseActivity implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {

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
     * Holds the paging state: getData reads the page number from it, and onRefresh resets it
     * before reloading.
     */
    private CustomerChuZhiKaxiaofeiAdapter customerChuZhiKaxiaofeiAdapter;
    /**
     * Replaced by each successful response before its rows go to the adapter.
     */
    private List<SelectCustomerBalanceExpenseListBean> infos = new ArrayList<>();


    private String customerId = "", shopId = "";
    /**
     * Starts at 0 and is set from the intent in init; it selects which record's entries getData
     * asks for.
     */
    private int customerBalanceId;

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
        // Both strings come from ChuZhiKaListActivity's onOptClick; getStringExtra returns null
        // when an extra is absent.
        this.customerId = getIntent().getStringExtra("customerId");
        this.shopId = getIntent().getStringExtra("shopId");
        // The default is the field's current value, so a missing extra leaves it unchanged. On a
        // first launch that value is 0, and getData then sends customerBalanceId 0.
        customerBalanceId = getIntent().getIntExtra("customerBalanceId", customerBalanceId);
        // initView creates the adapter that getData reads from, so it must run before any load.
        initView();
        // This listener is registered after the one set in initView, and its loginClick also
        // reloads the list.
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
        // obj is the tapped position boxed as an Integer; it indexes the adapter's currently
        // loaded rows.
        int position = (int) obj;
        // The order type label decides whether the row links to an order. TextUtils.isEmpty treats
        // null as empty, so a row with a missing label opens nothing.
        String settlementType = customerChuZhiKaxiaofeiAdapter.getDataSource().get(position).getOrderTypeLabel();

        // Refunded-card entries have no order to open
        if (!TextUtils.isEmpty(settlementType) && !settlementType.equals("退卡")) {
            // The orderId is read only after the label check passes, so rows that are filtered out
            // do not need a usable one.
            int orderId = customerChuZhiKaxiaofeiAdapter.getDataSource().get(position).getOrderId();
            Intent intent = new Intent(this, DingDanDetailsActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
    }

    @Override
    public void onDataState(int state) {

        // Same code-to-view mapping as the card list: 1 shows no network, 2 empty, 3 error and 4
        // content. Other codes change nothing.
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
        // Reuses the card list's layout; the two screens differ only in the row layout passed to
        // the adapter.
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
        // reset must come before loadData so that the page getData reads is the one after the
        // reset.
        customerChuZhiKaxiaofeiAdapter.reset();
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Requests again without resetting, relying on the adapter's page to move forward between
        // calls.
        loadData();
    }

    @Override
    protected void onSuccess(int id, InfoResult result) {
        // Only replies tagged with the request id from getData are handled; other requests passing
        // through BaseActivity are ignored.
        if (id == R.id.selectCustomerBalanceExpenseList) {
            // The null check guards against the views no longer being bound when a late reply
            // arrives, as in the card list.
            if (swipeRefreshLayout != null) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            // This cast is unchecked and matches the SelectCustomerBalanceExpenseListBean.class
            // given to the request in getData.
            infos = (List<SelectCustomerBalanceExpenseListBean>) result.getT();
            customerChuZhiKaxiaofeiAdapter.addDataSource(infos, result);
        }
    }

    @Override
    protected void onFail(int id, InfoResult result) {
        if (id == R.id.selectCustomerBalanceExpenseList) {
            if (swipeRefreshLayout != null) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            // The response's error text appears as a toast, and the adapter is left as it was.
            showToast(result.getDesc());
        }
    }

    /**
     * Creates the adapter with its own row layout and wires the pull-to-refresh recycler to this
     * activity.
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
        // This activity is set as the PullLoadMoreListener below, so pulls and scrolls reach
        // onRefresh and onLoadMore.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        customerChuZhiKaxiaofeiAdapter = new CustomerChuZhiKaxiaofeiAdapter(this, R.layout.item_chuzhika_xiaofei_list, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerChuZhiKaxiaofeiAdapter);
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
        // Requests one page of 15 rows, filtered by both customerId and customerBalanceId. The
        // page number comes from the adapter, and the request id ties the reply to onSuccess and
        // onFail.
        OkEntityListRequest okRequest = new OkEntityListRequest(R.id.selectCustomerBalanceExpenseList, Constants.selectCustomerBalanceExpenseList, SelectCustomerBalanceExpenseListBean.class);
        okRequest.addParams("page", customerChuZhiKaxiaofeiAdapter.getPage());
        okRequest.addParams("pageSize", 15);
        okRequest.addParams("customerId", customerId);
        okRequest.addParams("customerBalanceId", customerBalanceId);
        okRequest.setHeader(true);
        requestOkhttpEntityList(okRequest);
    }

}
