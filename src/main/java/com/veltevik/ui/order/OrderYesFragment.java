/*
 * Shows one tab of orders for the signed-in user's shop in a pull-to-refresh list that
 * OrderListAdapter draws. Pulling down calls loadData, which asks OrderLogic for the first page.
 * Pushing up asks for the page after the last shown order's creation date. OrderLogic answers
 * through onSuccess or onFail, which read operatorTexT to choose whether to replace or append rows
 * and which spinner to stop. orderInfos is the one list the adapter renders, so it is cleared and
 * filled in place. Tapping a row opens OrderDetailsActivity.
 */
package com.veltevik.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.order.logic.OrderLogic;
import com.veltevik.logic.order.model.OrderBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.order.adapter.OrderListAdapter;
import com.veltevik.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class OrderYesFragment extends BaseFragment implements OptListener {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    private OrderLogic orderLogic;
    private RequestManager glideRequestManager;
    private LinearLayoutManager linearLayoutManager;
    private OrderListAdapter orderListAdapter;
    private List<OrderBean> orderInfos = new ArrayList<>();
    private UserInfo userInfo;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    /**
     * Paging cursor: an empty value asks for the first page, otherwise it holds the createDate of
     * the last order in the list.
     */
    private String timestamp = "";
    /**
     * Either "down" (refresh) or "up" (load more); it is set before each request and read again
     * when the answer arrives.
     */
    private String operatorTexT = "down";
    /**
     * Sent with every request; nothing in this class changes it from empty.
     */
    private String dayTime = "";

    public static OrderYesFragment newInstance() {
        OrderYesFragment fragment = new OrderYesFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills recyclerview and refresh here, and init dereferences both, so
        // init only works after this has run.
        View view = inflater.inflate(R.layout.fragment_all_order, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void init() {
        orderLogic = new OrderLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        glideRequestManager = Glide.with(this);
        // The adapter gets the same orderInfos instance and this fragment as its click listener,
        // so row taps come back to onOptClick.
        orderListAdapter = new OrderListAdapter(getActivity(), orderInfos, R.layout.fragment_order_item, glideRequestManager, this);
        recyclerview.setAdapter(orderListAdapter);
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Switching to "up" before the request makes onSuccess append the result instead
                // of replacing the list.
                operatorTexT = "up";
                // With orders shown, the cursor becomes the last order's createDate; with none,
                // timestamp keeps its previous value, which loadData leaves empty.
                if (orderInfos != null && orderInfos.size() > 0) {
                    timestamp = String.valueOf(orderInfos.get(orderInfos.size() - 1).getCreateDate());
                }
                // Same query as loadData apart from cursor and direction: the fixed "2" and
                // "online" arguments and Constants.PAGESIZE go through unchanged.
                orderLogic.getOrders(R.id.getOrders, userInfo.getShopId(), String.valueOf(userInfo.getId()), "2", timestamp, operatorTexT, Constants.PAGESIZE, dayTime, "online");
            }

            @Override
            public void onPushEnable(boolean enable) {

            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
    }

    //点击
    @Override
    public void onOptClick(View view, Object object) {
        // Only taps on the row container are handled; the object is that row's OrderBean, whose
        // number and type go to the detail screen along with flag 2.
        switch (view.getId()) {
            case R.id.ll_lay://点击订单item
                OrderBean orderBean = (OrderBean) object;
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("flag", 2); //标记处理过
                intent.putExtra("orderNo", orderBean.getOrderNo());
                intent.putExtra("orderType", orderBean.getOrderType());
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Resets to the first page with direction "down" and an empty cursor, then asks OrderLogic;
     * the answer arrives in onSuccess or onFail under R.id.getOrders.
     */
    @Override
    public void loadData() {
        operatorTexT = "down";
        timestamp = "";
        orderLogic.getOrders(R.id.getOrders, userInfo.getShopId(), String.valueOf(userInfo.getId()), "2", timestamp, operatorTexT, Constants.PAGESIZE, dayTime, "online");
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getOrders:
                ArrayList<OrderBean> infos = (ArrayList<OrderBean>) infoResult.getExtraObj();
                //下拉刷新
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    if (orderInfos != null && orderInfos.size() > 0) {
                        // A refresh replaces everything: old rows are cleared even when the answer
                        // is null, which leaves an empty list.
                        orderInfos.clear();
                    }
                    if (null != infos) {
                        orderInfos.addAll(infos);
                    }
                    orderListAdapter.setDataSource(orderInfos);
                    orderListAdapter.notifyDataSetChanged();
                } else {
                    //上拉加载
                    refresh.setLoadMore(false);
                    // An empty or null page means paging has reached the end, so the list stays as
                    // it was and only a toast is shown.
                    if (infos == null || infos.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                        return;
                    }
                    orderInfos.addAll(infos);
                    orderListAdapter.setDataSource(orderInfos);
                    orderListAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getOrders:
                // A failure only stops the indicator that matches the current direction; the shown
                // orders are left untouched.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                } else {
                    refresh.setLoadMore(false);
                }
                break;

        }
    }

    /**
     * Builds the load-more footer in its idle state, with the arrow shown, the progress bar hidden
     * and the prompt text set; the three views are kept in fields.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(refresh.getContext())
                .inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView
                .findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView
                .findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView
                .findViewById(R.id.footer_text_view);

        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;

    }

    //刷新
    public void reloadData() {
        // Public way to refresh from outside, identical to a pull-down refresh.
        loadData();
    }
}
