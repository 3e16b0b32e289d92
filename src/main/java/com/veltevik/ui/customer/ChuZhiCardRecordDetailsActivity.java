/*
 * Requests pages of expense records with orderType 4 for the customer and shop passed in the
 * Intent and shows them through a PullLoadMoreRecyclerView. The adapter holds the page number.
 * Pull-to-refresh resets it and reloads, load-more requests again with its current page, and each
 * reply goes to the adapter's addDataSource with the whole InfoResult. State codes 1 to 4 arriving
 * in onDataState switch the StateLayout between the no-network, empty, error and content views,
 * and the StateLayout's refresh action reloads.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.bean.customer.SelectCommodityExpenseDetailListBean;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.adapter.CustomerProjectChuZhiKaDetailsAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * 储值卡-消费记录详情
 */
public class ChuZhiCardRecordDetailsActivity extends BaseActivity implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    /**
     * Created in initView. It must exist before the first request because
     * customerProjectDetailsList reads its page.
     */
    private CustomerProjectChuZhiKaDetailsAdapter customerProjectChuZhiKaDetailsAdapter;
    /**
     * Holds only the rows of the latest reply, not the whole list.
     */
    private List<SelectCommodityExpenseDetailListBean> infos = new ArrayList<>();//数据集合
    /**
     * These belong to each instance, so every screen keeps its own. init sets them when the
     * screen opens, and each screen's requests use its own ids.
     */
    private String customerId = "";
    private String shopId = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true).fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_chuzhicard_record_details;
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
        // A missing extra makes either id null, replacing the empty default.
        customerId = getIntent().getStringExtra("customerId");
        shopId = getIntent().getStringExtra("shopId");
        // initView runs first so the adapter exists before any request. The listener set below is
        // registered after the one inside initView.
        initView();
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {
                // The login action also just reloads.
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        customerProjectDetailsList();
    }

    private void customerProjectDetailsList(){
        // The reply is routed by R.id.selectCommodityExpenseDetailList to onSuccess or onFail.
        OkEntityListRequest request = new OkEntityListRequest<>(R.id.selectCommodityExpenseDetailList, Constants.selectCommodityExpenseDetailList, SelectCommodityExpenseDetailListBean.class);
        request.addParams("customerId",customerId);
        // Filter 4 and a page size of 15 are fixed. Only the page number varies, so refresh and
        // load-more differ only in whether reset ran first.
        request.addParams("orderType",4);
        request.addParams("shopId",shopId);
        request.addParams("page",customerProjectChuZhiKaDetailsAdapter.getPage());
        request.addParams("pageSize",15);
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
    public void onOptClick(View v, Object object) {
    }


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
        // The RecyclerView and swipe layout are joined before the adapter is attached.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        // The activity is passed twice as a listener, which is how item actions reach onOptClick
        // and state codes reach onDataState.
        customerProjectChuZhiKaDetailsAdapter = new CustomerProjectChuZhiKaDetailsAdapter(this, R.layout.item_chuzhika_details, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerProjectChuZhiKaDetailsAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);

        // Item clicks and long clicks have empty handlers; the long-click handler returns false.
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

            }
        });
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recycler, int position, View v) {
                return false;
            }
        });

    }

    @Override
    public void onRefresh() {
        // reset runs before loadData so the request reads the page number as it is after the
        // reset.
        customerProjectChuZhiKaDetailsAdapter.reset();
        loadData();
    }

    @Override
    public void onDataState(int state) {
        // Maps the codes: 1 is no network, 2 is empty, 3 is error, 4 is content. Other values
        // leave the layout as it is.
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
    public void onLoadMore() {
        loadData();
    }

    @Override
    protected void onSuccess(int id, InfoResult result) {
        switch (id) {
            case R.id.selectCommodityExpenseDetailList:
                // Stops the pull-to-refresh spinner only if one is showing; the null check guards
                // a missing view binding.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                infos = (List<SelectCommodityExpenseDetailListBean>) result.getT();
                // The adapter receives both the rows and the full InfoResult.
                customerProjectChuZhiKaDetailsAdapter.addDataSource(infos,result);
                break;
        }
    }

    @Override
    protected void onFail(int id, InfoResult result) {
        switch(id){
            case R.id.selectCommodityExpenseDetailList:
                // On failure the spinner is stopped and the server message is shown; the adapter
                // and its data are left untouched.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                showToast(result.getDesc());
                break;
        }
    }
}
