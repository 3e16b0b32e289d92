/*
 * Shows a paged list of notices for the signed-in user's shop. init() caches the user from
 * AppDroid and builds the list, wiring PullLoadMoreRecyclerView to noticeListAdapter. loadData(),
 * pull-to-refresh, load-more and the retry button all call getNoticeList(), which sends the shop
 * id and the adapter's page number. onSuccess passes each page to the adapter, and the adapter
 * reports list states back through onDataState. getNoticeList() reads both userInfo and
 * noticeListAdapter, which are set in init(), so init() has to run first, and row clicks do
 * nothing.
 */
package com.veltevik.ui.study;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.SelectShopInformListBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.study.adapter.NoticeListAdapter;
import com.veltevik.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 店规fragment
 */
public class DianGuiFragment extends BaseFragment implements
        DataStateListener,
        PullLoadMoreRecyclerView.PullLoadMoreListener,
        OptListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Set in init() and read by getNoticeList() for the shop id that scopes the notice list.
     */
    private UserInfo userInfo;

    //公告列表的Adapter
    private NoticeListAdapter noticeListAdapter;
    //公告列表
    private List<SelectShopInformListBean> selectShopInformListBeans = new ArrayList();
    private static String courseLevel;

    /**
     * Android recreates fragments through this public no-argument constructor.
     */
    public DianGuiFragment() {
    }

    public static DianGuiFragment newInstance() {
        DianGuiFragment fragment = new DianGuiFragment();
        return fragment;
    }

    public static DianGuiFragment newInstance(String id) {
        courseLevel = id;
        return new DianGuiFragment();
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }


    @Override
    public void init() {

        userInfo = AppDroid.getInstance().getUserInfo();

        initView();
    }

    @Override
    public void loadData() {
        //获取公告信息
        getNoticeList();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_diangui;
    }

    @Override
    public void onOptClick(View view, Object object) {

    }

    @Override
    public void onRefresh() {
        // reset() runs before getNoticeList so the page it reads is the one left after the reset.
        noticeListAdapter.reset();
        getNoticeList();
    }

    @Override
    public void onLoadMore() {
        // With no reset, the request uses the adapter's current page number.
        getNoticeList();
    }

    @Override
    public void onDataState(int state) {
        // Codes 1 to 4 select no-network, empty, error and content views, and other codes leave
        // the layout unchanged.
        switch (state) {
            case 4:
                stateLayout.showContentView();
                break;
            case 1:
                stateLayout.showNoNetworkView();
                break;
            case 2:
                stateLayout.showEmptyView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;
        }

    }

    @Override
    protected void onSuccess(int actionId, InfoResult result) {

        // R.id.notice_list is the action id getNoticeList builds its request with.
        switch (actionId) {

            //公告列表
            case R.id.notice_list:

                //皮筋结束加载
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The unchecked cast depends on the request having been built for
                // SelectShopInformListBean; the field keeps only the latest page, and the adapter
                // receives both the list and the whole result.
                selectShopInformListBeans = (List<SelectShopInformListBean>) result.getT();
                noticeListAdapter.addDataSource(selectShopInformListBeans, result);
                break;

        }
    }

    @Override
    protected void onFail(int actionId, InfoResult result) {

        switch (actionId) {
            case R.id.notice_list:
                // Failure stops the spinner the same way and shows the server description as a
                // toast.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                showToast(result.getDesc());
                break;
        }
    }

    /**
     * 查询门店公告列表
     */
    private void getNoticeList() {

        // The action id here routes the response to the notice_list cases in onSuccess and onFail.
        OkEntityListRequest<SelectShopInformListBean> request = new OkEntityListRequest<>(R.id.notice_list, Constants.notice_list,
                SelectShopInformListBean.class);

        // The list is scoped by the cached user's shop id, and 10 items are requested per page.
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("page", noticeListAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);

        requestOkhttpEntityList(request);
    }

    private void initView() {
        // Sets the swipe layout's background colour.
        swipeRefreshLayout.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.background));
        // The retry button reruns loadData(), while the login button does nothing.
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
        // The fragment is passed twice because it implements both listener interfaces the adapter
        // takes.
        noticeListAdapter = new NoticeListAdapter(getActivity(), R.layout.item_notice, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(noticeListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }


}
