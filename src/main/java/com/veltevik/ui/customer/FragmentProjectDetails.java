/*
 * Shows the paged project details for one customer at one shop, with the customer's balance in a
 * row above the list. The customer, the shop and the balance all come from the fragment arguments,
 * so the shop is not taken from the signed-in user. init fills these fields and the balance text,
 * then initView wires up the list. A tap on the balance row opens ChuZhiKaListActivity. Row option
 * taps reach onOptClick with a position and open ProjectXiaoFeiRecordDetailsActivity for that row.
 * Paging, refresh and response handling work by adapter page number and request id.
 */
package com.veltevik.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.customer.ProjectDetails;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.adapter.CustomerProjectDetailsAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class FragmentProjectDetails extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.linear_balance)
    LinearLayout linearBalance;
    /**
     * All three belong to this instance and are read in init from the arguments set by newInstance.
     */
    private String customerId, shopId = "", balance = "";
    private UserInfo userInfo;
    /**
     * Replaced by each successful response, so it holds only the latest page; onOptClick reads
     * rows from the adapter, not from here.
     */
    private List<ProjectDetails> projectDetailsList = new ArrayList<>();
    /**
     * Created in initView; both the request and onOptClick depend on it.
     */
    private CustomerProjectDetailsAdapter customerProjectDetailsAdapter;
    private int approveStatus = -1;

    /**
     * Puts the three values into the fragment arguments so that each instance keeps its own and
     * they survive recreation.
     */
    public static FragmentProjectDetails newInstance(String customerId1, String shopId1, String balance1) {

        FragmentProjectDetails fragment = new FragmentProjectDetails();
        Bundle args = new Bundle();
        args.putString("customerId", customerId1);
        args.putString("shopId", shopId1);
        args.putString("balance", balance1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void init() {
        // Without arguments customerId stays null and shopId and balance keep their empty
        // defaults; with arguments, a key that is missing makes Bundle.getString return null, and
        // that null replaces the default.
        Bundle args = getArguments();
        if (args != null) {
            customerId = args.getString("customerId");
            shopId = args.getString("shopId");
            balance = args.getString("balance");
        }
        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder; otherwise the
        // yuan sign is appended, so "120.50" is shown as "120.50元". tvBalance must already be
        // bound when init runs.
        if (TextUtils.isEmpty(balance)) {
            tvBalance.setText("暂无金额");
        } else {
            tvBalance.setText(balance + "元");
        }
        userInfo = AppDroid.getInstance().getUserInfo();
        initView();
        // Registered after initView's listener; both the retry tap and the login tap reload the
        // list here, without a page reset.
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
        customerProjectDetailsList();
    }


    @OnClick({R.id.linear_balance})
    public void OnClick(View view) {
        // Passes on the same customer and shop this fragment was created with.
        switch (view.getId()) {
            case R.id.linear_balance:
                Intent intent = new Intent(getActivity(), ChuZhiKaListActivity.class);
                intent.putExtra("customerId", customerId);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
        }
    }

    private void customerProjectDetailsList() {
        OkEntityListRequest<ProjectDetails> okRequest = new OkEntityListRequest<ProjectDetails>(
                R.id.customerProjectDetailsList, Constants.customerProjectDetailsList, ProjectDetails.class);
        // The shop id is the one from the arguments, not the signed-in user's.
        okRequest.addParams("customerId", customerId);
        okRequest.addParams("shopId", shopId);
        // -1 means no approval filter
        if (approveStatus != -1) {
            okRequest.addParams("approveStatus", approveStatus);
        }
        // The page number comes from the adapter, which onRefresh resets first; at most 10 rows
        // per page.
        okRequest.addParams("page", customerProjectDetailsAdapter.getPage());
        okRequest.addParams("pageSize", 10);
        okRequest.setHeader(true);
        requestOkhttpEntityList(okRequest);
    }


    @Override
    public void onOptClick(View view, Object data) {
        // Only R.id.linear is handled, and for it data must be the row position as an Integer, or
        // the cast throws.
        switch (view.getId()) {
            case R.id.linear:
                int position = (int) data;
                Intent intent = new Intent(getActivity(), ProjectXiaoFeiRecordDetailsActivity.class);
                // The position indexes the adapter's current data source, so it must still be in
                // range; the row's expense id, commodity id and name go along as extras with the
                // customer id.
                int customerExpenseIdNum = customerProjectDetailsAdapter.getDataSource().get(position).getCustomerExpenseId();
                int commodityIdNum = customerProjectDetailsAdapter.getDataSource().get(position).getCommodityId();
                intent.putExtra("customerId", customerId);
                intent.putExtra("commodityId", commodityIdNum);
                intent.putExtra("name", customerProjectDetailsAdapter.getDataSource().get(position).getName());
                intent.putExtra("customerExpenseId", customerExpenseIdNum);
                startActivity(intent);
                break;
        }
    }

    private void initView() {
        // The same retry behaviour as the listener set later in init.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });

        // This fragment is given to the adapter as both data-state listener and option listener;
        // the option role is what feeds onOptClick.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        customerProjectDetailsAdapter = new CustomerProjectDetailsAdapter(getActivity(), R.layout.fragment_project_details_item, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerProjectDetailsAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);


        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            }
        });

        // The long-press handler returns false and does nothing else.
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // The reset comes before loadData because the request reads the adapter's page number
        // while it is built.
        customerProjectDetailsAdapter.reset();
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    protected void onSuccess(int requestId, InfoResult info) {
        if (requestId == R.id.customerProjectDetailsList) {
            // The spinner stops for refresh and load-more results alike; the null check covers a
            // response that arrives after unbind.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // The unchecked cast depends on the request having been built for ProjectDetails.
            projectDetailsList = (List<ProjectDetails>) info.getT();
            customerProjectDetailsAdapter.addDataSource(projectDetailsList, info);
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult info) {
        if (requestId == R.id.customerProjectDetailsList) {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Shows the description from the response and leaves the rows already loaded.
            showToast(info.getDesc());
        }
    }

    @Override
    public void onDataState(int stateType) {
        // Any code other than 4, 2, 3 or 1 is ignored.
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
        return R.layout.fragment_project_details;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        // Returns true, unlike the other two list fragments here.
        return true;
    }
}
