/*
 * Shows one customer's projects page by page in a pull-to-refresh, load-more list, with a state
 * layout for the error, empty, no-network and content views. newInstance stores the customer id in
 * the arguments. init reads that id and the current user, then initView wires the list, its
 * adapter and the listeners. Each load sends the customer id, the user's shop id, the adapter's
 * current page and a page size of 10. Refresh resets the adapter before loading, and load-more
 * reloads with whatever page the adapter reports. Successful pages go to the adapter's
 * addDataSource, and the fragment is handed to the adapter as its listeners.
 */
package com.veltevik.ui.customer;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.customer.CustomerProjectList;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.adapter.CustomerProjectListAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class FragmentCard extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private CustomerProjectListAdapter customerProjectListAdapter;
    private UserInfo userInfo;
    /**
     * Holds only the most recent page from onSuccess, because each success reassigns it.
     */
    private List<CustomerProjectList> customerProjectListArrayList = new ArrayList<>();
    /**
     * Per instance: read in init from the arguments that newInstance stores, so it survives
     * restore.
     */
    private String customerId;

    /**
     * The id is placed in the arguments bundle rather than a field; mCustomerId may be null.
     */
    public static FragmentCard newInstance(String mCustomerId) {
        FragmentCard fragment = new FragmentCard();
        Bundle args = new Bundle();
        args.putString("customerId", mCustomerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_card;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Order matters: userInfo and customerId must be set and initView must create the adapter
     * before any load, since customerProjectList reads all three.
     */
    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        // Without arguments, customerId stays null.
        if (getArguments() != null) {
            customerId = getArguments().getString("customerId");
        }
        initView();
    }

    @Override
    public void loadData() {
        customerProjectList();
    }

    /**
     * Dereferences userInfo and the adapter, so it fails if called before init. The fragment keeps
     * no page counter of its own; the page number is read from the adapter on every call.
     */
    private void customerProjectList() {
        OkEntityListRequest<CustomerProjectList> okEntityListRequest = new OkEntityListRequest<>(R.id.customerProjectList, Constants.customerProjectList, CustomerProjectList.class);
        okEntityListRequest.addParams("customerId", customerId);
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("page", customerProjectListAdapter.getPage());
        okEntityListRequest.addParams("pageSize", 10);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    private void initView() {
        // Retry from the state layout's views repeats loadData with the adapter's current page.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {
            }
        });

        // The wrapper is initialised with the bound recycler and swipe layout before the adapter
        // and the load listener are set on it.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        customerProjectListAdapter = new CustomerProjectListAdapter(getActivity(), R.layout.fragment_customer_project_item, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerProjectListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // Giving the same accent colour three times keeps the spinner one colour through its whole
        // cycle.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);

        //条目点击
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

            }
        });

        //条目长按事件
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                return false;
            }
        });

    }

    @Override
    public void onOptClick(View v, Object obj) {

    }

    /**
     * reset runs before the request, so the page sent is the one the adapter reports after
     * resetting.
     */
    @Override
    public void onRefresh() {
        customerProjectListAdapter.reset();
        loadData();
    }

    /**
     * Load-more sends the same request as refresh; only the adapter's page value can differ
     * between calls.
     */
    @Override
    public void onLoadMore() {
        loadData();
    }

    /**
     * The new page and the full result are handed together to the adapter's addDataSource; the
     * refresh spinner is not touched here.
     */
    @Override
    protected void onSuccess(int id, InfoResult infoResult) {
        if (id == R.id.customerProjectList) {
            customerProjectListArrayList = (List<CustomerProjectList>) infoResult.getT();
            customerProjectListAdapter.addDataSource(customerProjectListArrayList, infoResult);
        }
    }

    /**
     * A failed load stops the refresh spinner, which would otherwise keep spinning, and shows the
     * response's description.
     */
    @Override
    protected void onFail(int id, InfoResult infoResult) {
        if (id == R.id.customerProjectList) {
            swipeRefreshLayout.setRefreshing(false);
            showToast(infoResult.getDesc());
        }
    }

    /**
     * Values outside 1 to 4 leave the state layout unchanged.
     */
    @Override
    public void onDataState(int state) {
        // 1: no network, 2: no data, 3: error, 4: normal
        switch (state) {
            case 3:
                stateLayout.showErrorView();
                break;
            case 1:
                stateLayout.showNoNetworkView();
                break;
            case 2:
                stateLayout.showEmptyView();
                break;
            case 4:
                stateLayout.showContentView();
                break;
        }

    }
}
