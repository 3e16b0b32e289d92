/*
 * Shows a customer's debt list, one page per request, in a pull-to-refresh recycler that loads
 * more as it scrolls. newInstance puts the customer id into the arguments. init reads it together
 * with the current user and then builds the views. That must happen before loadData, because every
 * request reads its page number from the adapter created there. Refresh resets the adapter and
 * requests again, load-more requests the adapter's current page, and both success and failure hand
 * the response to the adapter's addDataSource. The screen state (no network, empty, error or
 * content) is switched through onDataState.
 */
package com.veltevik.ui.customer;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.customer.SelectDebtListBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.adapter.CustomerQianKuanAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class FragmentQianKuan extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {
    private CustomerQianKuanAdapter customerQianKuanAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private UserInfo userInfo;
    /**
     * Holds only the list from the last response; it is overwritten on each success or failure.
     */
    private List<SelectDebtListBean> info = new ArrayList<>();
    private String customerId;

    public static FragmentQianKuan newInstance(String cusId) {
        FragmentQianKuan fragment = new FragmentQianKuan();
        Bundle args = new Bundle();
        args.putString("customerId", cusId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        // Without arguments, customerId stays null and is passed to addParams as null.
        if (getArguments() != null) {
            customerId = getArguments().getString("customerId");
        }

        initView();
    }

    @Override
    public void loadData() {
        // The full-screen loading view appears only while the adapter reports page 1, so later
        // pages fetched by load-more keep the current rows visible.
        if (customerQianKuanAdapter.getPage() == 1) {
            stateLayout.showLoadingView();
        }
        selectDebtList();
    }

    /**
     * 获取欠款列表
     */
    private void selectDebtList() {
        // onSuccess and onFail use the request id R.id.selectDebtList to tell this response apart
        // from any other the base fragment delivers.
        OkEntityListRequest entityListRequest = new OkEntityListRequest(R.id.selectDebtList, Constants.selectDebtList, SelectDebtListBean.class);
        entityListRequest.addParams("customerId", customerId);
        entityListRequest.addParams("shopId", userInfo.getShopId());
        entityListRequest.addParams("page", customerQianKuanAdapter.getPage());
        // Page size is fixed at 10. The page number is never changed by this fragment; it is
        // whatever the adapter reports.
        entityListRequest.addParams("pageSize", 10);
        entityListRequest.setHeader(true);
        requestOkhttpEntityList(entityListRequest);
    }

    @Override
    public void onOptClick(View view, Object data) {
        view.getId();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_qiankuan;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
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
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        customerQianKuanAdapter = new CustomerQianKuanAdapter(getActivity(), R.layout.fragment_qiankuan_item, pullLoadMoreRecyclerView,
                this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerQianKuanAdapter);
        // Sends swipe gestures to this fragment's onRefresh and scroll-to-end gestures to its
        // onLoadMore.
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);

        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                    }
                });
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(
                new ItemClickSupport.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                        return false;
                    }
                });
    }

    @Override
    public void onRefresh() {
        // reset runs before selectDebtList, so the page read for the request is the one after the
        // reset. Calling selectDebtList directly skips loadData, so no loading view covers the
        // list during a swipe refresh.
        customerQianKuanAdapter.reset();
        selectDebtList();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    protected void onSuccess(int id, InfoResult result) {
        if (id == R.id.selectDebtList) {
            // The field is null after the view binding is undone, so a response that arrives after
            // the view is gone skips the spinner.
            if (swipeRefreshLayout != null) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            // Unchecked cast: the request was built with SelectDebtListBean.class, so getT is
            // expected to carry a list of that type.
            info = (List<SelectDebtListBean>) result.getT();
            customerQianKuanAdapter.addDataSource(info, result);
        }
    }

    @Override
    protected void onFail(int id, InfoResult result) {
        if (id == R.id.selectDebtList) {
            if (swipeRefreshLayout != null) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            // Failures take the same path as success, so the adapter receives the failed result
            // together with its list.
            info = (List<SelectDebtListBean>) result.getT();
            customerQianKuanAdapter.addDataSource(info, result);
        }
    }

    /**
     * 判断UI 加载
     */
    @Override
    public void onDataState(int i) {
        // Codes map 1 to no network, 2 to empty, 3 to error and 4 to content; any other value
        // leaves the current view unchanged.
        switch (i) {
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
}
