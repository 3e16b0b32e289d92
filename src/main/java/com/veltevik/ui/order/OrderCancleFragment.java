/*
 * Shows a filtered list of the shop's orders with pull-to-refresh and push-to-load-more. Every
 * request passes "5" as the third argument to getOrders and an empty string where a day value
 * could go. init wires the adapter and both listeners around one shared orderInfos list, and
 * OrderLogic requests tagged R.id.getOrders come back through onSuccess or onFail. operatorTexT
 * and timestamp carry the mode and the cursor from request to reply. A pull-down first posts an
 * order-count refresh event and then reloads. Tapping a row opens OrderDetailsActivity for that
 * order, and reloadData lets other code trigger the same reload.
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
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.order.logic.OrderLogic;
import com.veltevik.logic.order.model.OrderBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.order.adapter.OrderListAdapter;
import com.veltevik.util.Constants;
import com.veltevik.util.EventConstants;

import java.util.ArrayList;
import java.util.List;

public class OrderCancleFragment extends BaseFragment implements OptListener {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;

    private UserInfo userInfo;
    private OrderLogic orderLogic;
    private LinearLayoutManager linearLayoutManager;
    private RequestManager glideRequestManager;
    /**
     * The adapter receives this same list instance, and setDataSource passes it again, so edits
     * here are what the rows show once notified.
     */
    private List<OrderBean> orderInfos = new ArrayList<>();
    //定义footer头
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    /**
     * Paging cursor: empty for a fresh load, otherwise the createDate of the last order in the
     * list.
     */
    private String timestamp = "";
    /**
     * Request mode, "down" for refresh and "up" for load-more; the callbacks read its current
     * value to choose between replacing and appending.
     */
    private String operatorTexT = "down";
    private OrderListAdapter orderListAdapter;

    public OrderCancleFragment() {
        // Required empty public constructor
    }

    /**
     * 创建fragment实例
     * @return 实例
     */
    public static OrderCancleFragment newInstance() {
        OrderCancleFragment fragment = new OrderCancleFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_order, null);
        // Fills recyclerview and refresh, which init dereferences, so init depends on this binding
        // having run first.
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
        // Read once here; the shop id and user id from this object go into every request.
        userInfo = AppDroid.getInstance().getUserInfo();

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);

        glideRequestManager = Glide.with(OrderCancleFragment.this);
        // Passing this as the OptListener routes row clicks to onOptClick with the clicked
        // OrderBean.
        orderListAdapter = new OrderListAdapter(getActivity(), orderInfos, R.layout.fragment_order_item, glideRequestManager, this);
        recyclerview.setAdapter(orderListAdapter);

        //设置底部加载视图
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {

                // The event carries only the FLAG_REFRESH_ORDER_NUM flag and is posted before the
                // reload request starts. Only a pull-down posts it; reloadData does not.
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.FLAG_REFRESH_ORDER_NUM);
                getEventBus().post(msgBean);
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
                // The mode is set before the request so the reply is appended rather than
                // replacing the list.
                operatorTexT = "up";
                // With an empty list the cursor keeps its previous value, which is "" after
                // loadData. Example: with 20 orders loaded, the 20th order's createDate becomes
                // the cursor.
                if (orderInfos != null && orderInfos.size() > 0) {
                    timestamp = String.valueOf(orderInfos.get(orderInfos.size() - 1).getCreateDate());
                }
                // Uses the same "5" filter and empty day argument as loadData, so loaded pages
                // continue the same list.
                orderLogic.getOrders(R.id.getOrders, userInfo.getShopId(), String.valueOf(userInfo.getId()), "5", timestamp, operatorTexT, Constants.PAGESIZE, "", "manual");
            }

            @Override
            public void onPushEnable(boolean enable) {

            }

            @Override
            public void onPushDistance(int distance) {

            }
        });

    }


    @Override
    public void onOptClick(View view, Object object) {

        switch (view.getId()) {
            case R.id.ll_lay:
                // The click payload is cast to OrderBean, so the adapter must pass the row's order
                // as the object.
                OrderBean orderBean = (OrderBean) object;
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                // The details screen receives only the order number, under the "orderNo" key.
                intent.putExtra("orderNo", orderBean.getOrderNo());
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void loadData() {

        // Mode and cursor are reset so the reply replaces the list and the request carries no
        // cursor.
        operatorTexT = "down";
        timestamp = "";
        // Clearing now empties the screen while the request is in flight; onSuccess clears again
        // before filling.
        if (orderInfos != null && orderInfos.size() > 0) {
            orderInfos.clear();
            orderListAdapter.notifyDataSetChanged();
        }
        orderLogic.getOrders(R.id.getOrders, userInfo.getShopId(), String.valueOf(userInfo.getId()), "5", timestamp, operatorTexT, Constants.PAGESIZE, "", "manual");
    }

    @Override
    public void onSuccess(Message msg) {
        // msg.obj must be an InfoResult whose extra object is an ArrayList; any other type throws
        // ClassCastException.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getOrders:
                ArrayList<OrderBean> infos = (ArrayList<OrderBean>) (infoResult.getExtraObj());
                // A refresh replaces the whole list and stops the pull indicator; a load-more
                // appends and stops the footer indicator.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    if (orderInfos != null && orderInfos.size() > 0) {
                        orderInfos.clear();
                    }
                    // A null page after a refresh leaves the list empty.
                    if (null != infos) {
                        orderInfos.addAll(infos);
                    }
                    //刷新列表
                    orderListAdapter.setDataSource(orderInfos);
                    orderListAdapter.notifyDataSetChanged();

                } else {
                    refresh.setLoadMore(false);
                    // A null or empty page on load-more keeps the list unchanged and shows the
                    // no_more_data toast.
                    if (null != infos && infos.size() != 0) {
                        orderInfos.addAll(infos);
                        //刷新列表
                        orderListAdapter.setDataSource(orderInfos);
                        orderListAdapter.notifyDataSetChanged();
                    } else {
                        showToast(getString(R.string.no_more_data));
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult obj = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getOrders:
                // Only the indicator for the current mode is stopped and the rows stay as they
                // were. After loadData's clear, a failed refresh leaves the list empty.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                } else {
                    refresh.setLoadMore(false);
                }
                break;
        }
    }

    /**
     *　定义底部加载样式
     * @return
     */
    private View createFooterView() {
        // Inflated without a parent into its idle look: progress hidden, down arrow shown, and the
        // push-up prompt text.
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
     * Public entry for a reload from outside the fragment; unlike a pull-down, it posts no
     * order-count event.
     */
    public void reloadData() {
        loadData();
    }

}
