/*
 * Shows one customer's paged list of CustomerExpenseNumListBean rows for the signed-in user's
 * shop, with pull-to-refresh, load-more and a state layout for the content, empty, error and
 * no-network views. init reads the user and the customer id, then initView wires up the list, the
 * adapter and the listeners. loadData sends a request for one page, and the page number comes from
 * the adapter. Refresh resets the adapter before requesting, while load-more simply requests
 * again; the result comes back through onSuccess or onFail, which match it by request id. The
 * adapter reports its state back through onDataState, which switches the state layout.
 */
package com.veltevik.ui.customer;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.CustomerExpenseNumListBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.adapter.CustomerJinDianListAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class FragmentJinDian extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Kept per fragment, read from the arguments set in newInstance.
     */
    private String customerId;
    /**
     * Taken from the app-wide user in init; its shop id goes into every page request.
     */
    private UserInfo userInfo;
    /**
     * Holds only the latest page returned to onSuccess, since each response replaces it; each page
     * is handed on to the adapter.
     */
    private List<CustomerExpenseNumListBean> customerExpenseNumListBeans = new ArrayList<>();
    /**
     * Created in initView; customerExpenseNumList reads its page number, so it must exist before
     * any request is built.
     */
    private CustomerJinDianListAdapter customerJinDianListAdapter;

    /**
     * The id goes into the fragment arguments, so each instance keeps its own and it survives
     * recreation by the system.
     */
    public static FragmentJinDian newInstance(String customerId1) {

        FragmentJinDian fragment = new FragmentJinDian();
        Bundle args = new Bundle();
        args.putString("customerId", customerId1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void init() {
        // Read before initView so the user is in place by the time a request needs its shop id.
        userInfo = AppDroid.getInstance().getUserInfo();
        // With no arguments, customerId stays null.
        if (getArguments() != null) {
            customerId = getArguments().getString("customerId");
        }
        initView();
    }

    @Override
    public void loadData() {
        // First load, retry, refresh and load-more all end up in this one request.
        customerExpenseNumList();
    }

    private void customerExpenseNumList() {
        // The response is parsed into CustomerExpenseNumListBean items and tagged with
        // R.id.customerExpenseNumList, so onSuccess and onFail can tell it apart from other
        // requests.
        OkEntityListRequest<CustomerExpenseNumListBean> okRequest = new OkEntityListRequest<CustomerExpenseNumListBean>(
                R.id.customerExpenseNumList, Constants.customerExpenseNumList, CustomerExpenseNumListBean.class);
        okRequest.addParams("customerId", customerId);
        okRequest.addParams("shopId", userInfo.getShopId());
        // Sends whatever page the adapter holds at this moment; onRefresh resets it first, while
        // load-more and retry send it unchanged. Each page asks for at most 10 rows.
        okRequest.addParams("page", customerJinDianListAdapter.getPage());
        okRequest.addParams("pageSize", 10);
        okRequest.setHeader(true);
        requestOkhttpEntityList(okRequest);
    }

    private void initView() {

        // A retry tap on the state layout calls loadData without resetting the adapter, so it asks
        // again for the current page; the login callback does nothing.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });

        // The list and swipe views are handed to PullLoadMoreRecyclerView before the adapter is
        // made, and this fragment is passed to the adapter twice, once as data-state listener and
        // once as option listener.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        customerJinDianListAdapter = new CustomerJinDianListAdapter(getActivity(), R.layout.item_customer_expense_num_list, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerJinDianListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);


        // Row taps have an empty handler; the long-press handler below returns false and does
        // nothing else.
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
    public void onRefresh() {
        // reset has to come before loadData because the request reads the adapter's page number
        // while it is built; in the other order the refresh would fetch the page the adapter was
        // already on.
        customerJinDianListAdapter.reset();
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    protected void onSuccess(int requestId, InfoResult info) {
        // Responses tagged with any other request id are ignored here.
        if (requestId == R.id.customerExpenseNumList) {
            // The spinner is stopped for both refresh and load-more results; the null check covers
            // a response that arrives after unbind has set the field to null.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // The unchecked cast relies on the request having been built for
            // CustomerExpenseNumListBean; info is passed along with the rows.
            customerExpenseNumListBeans = (List<CustomerExpenseNumListBean>) info.getT();
            customerJinDianListAdapter.addDataSource(customerExpenseNumListBeans, info);
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult info) {
        if (requestId == R.id.customerExpenseNumList) {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // A failure shows the response's description as a toast, and nothing in the list is
            // touched.
            showToast(info.getDesc());
        }
    }

    @Override
    public void onDataState(int stateType) {
        // Any code other than 4, 2, 3 or 1 leaves the state layout as it is.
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
        return R.layout.fragment_jin_dian;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onOptClick(View view, Object data) {

    }
}
