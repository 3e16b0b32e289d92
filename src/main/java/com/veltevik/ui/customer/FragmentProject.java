/*
 * Shows one customer's paged CustomerProjectList rows for the signed-in user's shop, with
 * pull-to-refresh, load-more and a state layout for the content, empty, error and no-network
 * views. init reads the user and the customer id from the arguments, then initView builds the
 * adapter and registers the listeners. Every load sends one request whose page number is taken
 * from the adapter; refresh resets the adapter first. The response is matched by request id in
 * onSuccess or onFail, and the adapter's state codes come back through onDataState.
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

public class FragmentProject extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Kept per fragment, read from the arguments passed to newInstance.
     */
    private String customerId;
    /**
     * Its shop id is sent with every request, so init must set it before any load.
     */
    private UserInfo userInfo;
    /**
     * Replaced by each response in onSuccess, so it only ever holds the most recent page.
     */
    private List<CustomerProjectList> customerProjectListArrayList = new ArrayList<>();
    /**
     * Built in initView; customerProjectList reads its page, so loading before init would fail.
     */
    private CustomerProjectListAdapter customerProjectListAdapter;

    /**
     * The id goes into the fragment arguments, so each instance keeps its own and it survives
     * recreation.
     */
    public static FragmentProject newInstance(String customerId1) {

        FragmentProject fragment = new FragmentProject();
        Bundle args = new Bundle();
        args.putString("customerId", customerId1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        // customerId is null whenever the fragment was created without arguments.
        customerId = getArguments() != null ? getArguments().getString("customerId") : null;
        initView();
    }

    @Override
    public void loadData() {
        customerProjectList();
    }

    private void customerProjectList() {
        // Tagged with R.id.customerProjectList so that the shared onSuccess and onFail callbacks
        // can recognise this response.
        OkEntityListRequest<CustomerProjectList> okRequest = new OkEntityListRequest<CustomerProjectList>(
                R.id.customerProjectList, Constants.customerProjectList, CustomerProjectList.class);
        okRequest.addParams("customerId", customerId);
        okRequest.addParams("shopId", userInfo.getShopId());
        // The adapter supplies the page number; each request asks for at most 10 rows.
        okRequest.addParams("page", customerProjectListAdapter.getPage());
        okRequest.addParams("pageSize", 10);
        okRequest.setHeader(true);
        requestOkhttpEntityList(okRequest);
    }

    private void initView() {

        // A retry from the error or empty view reloads the current page without a reset; the login
        // tap does nothing.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });

        // The adapter gets this fragment both as data-state listener and as option listener, and
        // onOptClick does nothing here.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        customerProjectListAdapter = new CustomerProjectListAdapter(getActivity(), R.layout.fragment_customer_project_item, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerProjectListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);


        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            }
        });

        // The click and long-press handlers are registered but do nothing; the long press returns
        // false.
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // The reset has to happen before the request is built, because building it reads the
        // adapter's page.
        customerProjectListAdapter.reset();
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    protected void onSuccess(int requestId, InfoResult info) {
        // Only this request's id is handled; other ids fall through.
        if (requestId == R.id.customerProjectList) {
            // The null check allows for a response that arrives after unbind has set the field to
            // null.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // The cast is unchecked and depends on the request having been created with
            // CustomerProjectList.class.
            customerProjectListArrayList = (List<CustomerProjectList>) info.getT();
            customerProjectListAdapter.addDataSource(customerProjectListArrayList, info);
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult info) {
        if (requestId == R.id.customerProjectList) {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // A failed load only stops the spinner and shows the description; the rows already
            // shown stay in place.
            showToast(info.getDesc());
        }
    }

    @Override
    public void onDataState(int stateType) {
        // Codes other than 4, 2, 3 and 1 leave the state layout unchanged.
        switch (stateType) {
            case 4:
                stateLayout.showContentView();
                break;
            case 2:
                stateLayout.showEmptyView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;
            case 1:
                stateLayout.showNoNetworkView();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_card;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onOptClick(View view, Object data) {

    }
}
