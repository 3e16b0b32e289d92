/*
 * Shows the orders awaiting action as a paged list with pull-down refresh and push-up load more.
 * Both gestures call getOrders with the same arguments except mode and cursor. loadData sends
 * "down" with an empty timestamp, while load more sends "up" with the createDate of the last
 * loaded order. onSuccess and onFail read operatorTexT to decide how a reply is applied, so
 * whichever request set it last controls the handling. The list is shared in place with the
 * adapter, and tapping a row opens that order's details.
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

public class OrderNoFragment extends BaseFragment implements OptListener {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    /**
     * The adapter receives this same list object, and replies clear it or append to it in place.
     */
    private List<OrderBean> orderInfos = new ArrayList<>();

    private OrderListAdapter orderListAdapter;
    private LinearLayoutManager linearLayoutManager;
    private RequestManager glideRequestManager;

    private OrderLogic orderLogic;
    private UserInfo userInfo;
    /**
     * Paging cursor: empty for a first page, otherwise the last row's createDate as a string.
     */
    private String timestamp = "";//分页时间戳
    /**
     * "down" replaces the list with a first page, and "up" appends the next page.
     */
    private String operatorTexT = "down";//刷新类型
    private String orderType = "manual";
    /**
     * Sent unchanged with every request; nothing in this class assigns it.
     */
    private String dayTime = "";
    private TextView footerTextView;
    private ImageView footerImageView;
    private ProgressBar footerProgressBar;

    public static OrderNoFragment newInstance() {
        OrderNoFragment orderNoFragment = new OrderNoFragment();
        return orderNoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        // Passing this as the OptListener routes row taps to onOptClick.
        orderListAdapter = new OrderListAdapter(getActivity(), orderInfos, R.layout.fragment_order_item, glideRequestManager, this);
        recyclerview.setAdapter(orderListAdapter);

        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);

        //刷新监听,下拉刷新
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down restarts from the first page through loadData.
                loadData();
            }

            @Override
            public void onPullDistance(int i) {

            }

            @Override
            public void onPullEnable(boolean b) {

            }
        });
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                operatorTexT = "up";
                // With no orders loaded the cursor keeps its previous value. If the last row's
                // createDate is 1234, timestamp becomes "1234".
                if (orderInfos != null && orderInfos.size() > 0) {
                    timestamp = String.valueOf(orderInfos.get(orderInfos.size() - 1).getCreateDate());
                }
                orderLogic.getOrders(R.id.getOrders, userInfo.getShopId(), String.valueOf(userInfo.getId()), "1", timestamp, operatorTexT, Constants.PAGESIZE, dayTime, "online");
            }

            @Override
            public void onPushEnable(boolean b) {

            }

            @Override
            public void onPushDistance(int i) {

            }
        });
    }

    @Override
    public void onOptClick(View v, Object obj) {
        // Only taps on the ll_lay area act; obj is the tapped row's OrderBean, and its number and
        // type go to the details screen.
        switch (v.getId()) {
            case R.id.ll_lay://订单区域
                OrderBean orderBean = (OrderBean) obj;
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("flag", 1);
                intent.putExtra("orderNo", orderBean.getOrderNo());
                intent.putExtra("orderType", orderBean.getOrderType());
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void loadData() {
        // Resets the mode and cursor before the request so that the reply replaces the list
        // instead of appending to it.
        operatorTexT = "down";
        timestamp = "";
        orderLogic.getOrders(R.id.getOrders, userInfo.getShopId(), String.valueOf(userInfo.getId()), "1", timestamp, operatorTexT, Constants.PAGESIZE, dayTime, "online");
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getOrders:
                ArrayList<OrderBean> infos = (ArrayList<OrderBean>) infoResult.getExtraObj();
                // Down replies stop the refresh spinner and replace the contents. With 20 rows
                // loaded and 5 returned, 5 remain, and a null reply leaves the list empty.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    if (orderInfos != null && orderInfos.size() > 0) {
                        orderInfos.clear();
                    }
                    if (null != infos) {
                        orderInfos.addAll(infos);
                    }
                    orderListAdapter.setDataSource(orderInfos);
                    orderListAdapter.notifyDataSetChanged();
                } else {
                    refresh.setLoadMore(false);
                    if (infos == null || infos.size() == 0) {//没有数据加载了
                        showToast(getString(R.string.no_more_data));
                    } else {
                        orderInfos.addAll(infos);
                        orderListAdapter.setDataSource(orderInfos);
                        orderListAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        // Shows the reply's description and stops whichever indicator the current mode started;
        // the list is left as it was.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getOrders:
                showToast(infoResult.getDesc());
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                } else {
                    refresh.setLoadMore(false);
                }
                break;
        }
    }

    /**
     * 上拉刷新底部样式
     */
    private View createFooterView() {
        // Builds the footer in its idle state, with the arrow shown and the spinner hidden, and
        // keeps its three views in fields.
        View footerView = LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;

    }

    /**
     * Called by the parent OrderFragment; it does the same as a pull-down refresh, without the
     * gesture.
     */
    public void reloadData() {
        loadData();
    }
}
