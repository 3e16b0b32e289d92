/*
 * Shows a shop customer's questionnaire records as a paged, pull-to-refresh list, and switches a
 * state layout among no-network, empty, error and content views. init reads the two ids from the
 * fragment arguments and then initView wires the recycler, adapter and listeners. loadData sends a
 * request for the page the adapter currently reports, and the reply comes back through onSuccess
 * or onFail, matched by the request tag. The fragment passes itself to the adapter twice; it
 * implements both listener interfaces whose callbacks are onDataState and onOptClick. A refresh
 * resets the adapter's paging before reloading, while load-more reuses the page as it stands.
 */
package com.veltevik.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.customer.ZhenDuanFanKui;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.adapter.CustomerZhenDuanFanKuiAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class FragmentZhenDuanKui extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {

    /**
     * These four views are assigned by FragmentZhenDuanKui_ViewBinding and set back to null by its
     * unbind, so code touching them must run while the binding is in place.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Created in initView; customerZhenDuanKuiList reads its page, so init must have run before
     * the first loadData.
     */
    private CustomerZhenDuanFanKuiAdapter customerZhenDuanFanKuiAdapter;
    /**
     * Per instance, read from the arguments that newInstance stores, so each instance sends its
     * own ids.
     */
    private String customerId;
    /**
     * Starts empty, but init overwrites it with the argument value, which is null if the bundle
     * has no "shopId" key.
     */
    private String shopId = "";

    private UserInfo userInfo;

    /**
     * Holds only the page received most recently in onSuccess, not every row that has been loaded.
     */
    private List<ZhenDuanFanKui> zhenDuanFanKuiList = new ArrayList<>();

    private int approveStatus = 1;  // 为 -1 时传空
    private int questionnaireId = 3;  // 问卷id

    /**
     * Stores the ids in the fragment arguments, so callers must go through this method, not the
     * constructor.
     */
    public static FragmentZhenDuanKui newInstance(String customerId1, String shopId1) {
        FragmentZhenDuanKui fragment = new FragmentZhenDuanKui();
        Bundle args = new Bundle();
        // These keys must match the ones init reads back with getString.
        args.putString("customerId", customerId1);
        args.putString("shopId", shopId1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        customerZhenDuanKuiList();
    }

    @Override
    public void init() {
        // Taken from the application singleton at init time.
        userInfo = AppDroid.getInstance().getUserInfo();
        Bundle args = getArguments();
        // Arguments are null when the fragment was built without newInstance; then customerId
        // stays null and shopId keeps its empty default.
        if (args != null) {
            customerId = args.getString("customerId");
            shopId = args.getString("shopId");
        }
        // Must come before anything calls loadData, because it creates the adapter that the
        // request reads its page from.
        initView();
        // Registered after initView's own refresh listener; unlike that one, its loginClick also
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

    //门店顾客接诊问卷信息
    private void customerZhenDuanKuiList() {
        // The tag R.id.customerZhenDuanKuiList is what onSuccess and onFail compare against, and
        // each row of the reply is parsed as a ZhenDuanFanKui.
        OkEntityListRequest request = new OkEntityListRequest(R.id.customerZhenDuanKuiList, Constants.customerZhenDuanKuiList, ZhenDuanFanKui.class);
        request.addParams("customerId", customerId);
        request.addParams("shopId", shopId);
        // With the default 1 the request sends approveStatus=1; with -1 it sends the parameter
        // with an empty value instead.
        if (approveStatus != -1) request.addParams("approveStatus", approveStatus);
        else request.addParams("approveStatus", "");
        // Page size is fixed at 10, and the page number comes from the adapter: onRefresh resets
        // it first, onLoadMore sends whatever it holds.
        request.addParams("page", customerZhenDuanFanKuiAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @Override
    public void onOptClick(View v, Object item) {
        // The item is a boxed int giving the row position, used below as an index into the
        // adapter's data source.
        int position = (int) item;
        // Only the tv2 view in a row reacts; it opens the detail screen with that row's
        // questionnaire id and name as extras.
        if (v.getId() == R.id.tv2) {  //问卷查看
            Intent intent = new Intent(getActivity(), ZhengDuanDetailsActivity.class);
            intent.putExtra("customerQuestionnaireId", customerZhenDuanFanKuiAdapter.getDataSource().get(position).getCustomerQuestionnaireId());
            intent.putExtra("title", customerZhenDuanFanKuiAdapter.getDataSource().get(position).getQuestionnaireName());
            startActivity(intent);
        }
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
        // The fragment is passed as both listener arguments, so the adapter can call back into
        // onDataState and onOptClick.
        customerZhenDuanFanKuiAdapter = new CustomerZhenDuanFanKuiAdapter(getActivity(), R.layout.fragment_zhenduan_fankui_item, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerZhenDuanFanKuiAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);

        //监听点击条目
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                    }
                });

        // Returning false leaves the long press unconsumed, so other handlers still receive it.
        ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                //不消费长按事件
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting first makes the next request ask for the first page again instead of the next
        // one.
        customerZhenDuanFanKuiAdapter.reset();
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    protected void onSuccess(int tag, InfoResult infoResult) {
        if (tag == R.id.customerZhenDuanKuiList) {
            // The null check covers replies that arrive after unbind has cleared the view fields.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // The cast holds because the request was built with ZhenDuanFanKui.class as its entity
            // type.
            List<ZhenDuanFanKui> list = (List<ZhenDuanFanKui>) infoResult.getT();
            zhenDuanFanKuiList = list;
            customerZhenDuanFanKuiAdapter.addDataSource(list, infoResult);
        }
    }

    @Override
    protected void onFail(int tag, InfoResult infoResult) {
        if (tag == R.id.customerZhenDuanKuiList) {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Shows the description carried in the failed result as a toast.
            showToast(infoResult.getDesc());
        }
    }

    @Override
    public void onDataState(int state) {
        // Codes run from 1 to 4: no network, empty, error, content; any other value leaves the
        // current view as it is.
        switch (state) {
            case 1:
                //无网络
                stateLayout.showNoNetworkView();
                break;
            case 2:
                //空数据
                stateLayout.showEmptyView();
                break;
            case 3:
                //出错
                stateLayout.showErrorView();
                break;
            case 4:
                stateLayout.showContentView();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_zhenduan_fankui;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }
}
