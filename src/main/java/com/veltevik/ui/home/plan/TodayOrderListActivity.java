/*
 * Lists every order for the day given by the dayTime extra and keeps that list in step with
 * changes made elsewhere. loadData asks OrderLogic for the orders, and the answer returns through
 * onSuccess or onFail with what set to R.id.getOrders. Success replaces orderInfos, hands the list
 * to the adapter, picks the loading view state and posts the order count on the event bus. Reloads
 * come from pull to refresh, from the loading view's retry panels and from FLAG_ORDER_ADD_PLAN or
 * FLAG_ORDER_ADD messages, while the flag field decides whether going back posts the count.
 */
package com.veltevik.ui.home.plan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.order.logic.OrderLogic;
import com.veltevik.logic.order.model.OrderBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.order.HandAddOrderActivity;
import com.veltevik.ui.order.OrderDetailsActivity;
import com.veltevik.ui.order.adapter.OrderListAdapter;
import com.veltevik.util.EventConstants;

import java.util.ArrayList;
import java.util.List;

/**
 *    当天所有预约
 */
public class TodayOrderListActivity extends BaseActivity implements OptListener{

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.btn)
    Button btn;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;

    private RequestManager glideRequestManager;
    private LinearLayoutManager linearLayoutManager;
    private OrderListAdapter orderListAdapter;
    private OrderLogic orderLogic;
    private UserInfo userInfo;
    /**
     * Shared with the adapter through its constructor; emptied and refilled on each successful
     * load, and its size is the count posted on the event bus.
     */
    private List<OrderBean> orderInfos = new ArrayList<>();
    /**
     * timestamp and operatorTexT are never changed here, so every request sends an empty timestamp
     * and "down".
     */
    private String timestamp = "";
    private String operatorTexT = "down";
    private String dayTime = "";

    private boolean isFirstLoad = true;
    /**
     * Starts true so backing out before any answer still posts a count of 0; onSuccess sets it
     * true and onFail sets it false.
     */
    boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_today_order_list;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        loadingView.setOptListener(this);

        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);

        tvTitle.setText("今日预约");

        // Null when the starter leaves out the extra; it is passed on unchanged to each request
        // and to the manual add screen.
        dayTime = getIntent().getStringExtra("dayTime");

        orderLogic = new OrderLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);

        glideRequestManager = Glide.with(this);

        // Passing this as the listener routes row taps and retry taps to onOptClick.
        orderListAdapter = new OrderListAdapter(this, orderInfos, R.layout.fragment_order_item, glideRequestManager, this);
        recyclerview.setAdapter(orderListAdapter);
        refresh.setTargetScrollWithLayout(true);
        // A pull only calls loadData; the spinner is stopped again in onSuccess or onFail.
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
    }

    @OnClick({R.id.linear_back, R.id.linear_right,R.id.btn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                // After a load that did not fail, going back first tells listeners how many orders
                // are shown, e.g. three rows post the text "3"; after a failure it just closes.
                if(flag){
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(EventConstants.FLAG_ORDER_ADD_PLAN_BACK);
                    msgBean.setObject(String.valueOf(orderInfos.size()));
                    getEventBus().post(msgBean);
                    finish();
                }else{
                    finish();
                }
                break;
            case R.id.btn:
                // Opens the manual add screen for the same day; a later FLAG_ORDER_ADD or
                // FLAG_ORDER_ADD_PLAN message reloads this list.
                Intent it = new Intent(this,HandAddOrderActivity.class);
                it.putExtra("manualType",1);
                it.putExtra("dayTime",dayTime);
                startActivity(it);
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object o) {
        switch (view.getId()) {
            case R.id.ll_lay:
                // The adapter hands over the tapped row's OrderBean; the details screen gets its
                // number and type, with flag 2.
                OrderBean orderBean = (OrderBean) o;
                Intent it = new Intent(this, OrderDetailsActivity.class);
                it.putExtra("flag", 2);
                it.putExtra("orderNo", orderBean.getOrderNo());
                it.putExtra("orderType", orderBean.getOrderType());
                startActivity(it);
                break;
            // The no network, error and no data panels all act as retry: show the spinner, then
            // request again.
            case R.id.rl_no_net:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data:
                loadingView.showLoading();
                loadData();
                break;
        }
    }

    @Override
    public void loadData() {
        // Relies on orderLogic and userInfo set in init; apart from dayTime, every argument is the
        // same on each call.
        orderLogic.getOrders(R.id.getOrders, userInfo.getShopId(), String.valueOf(userInfo.getId()), "3", timestamp, operatorTexT, 9999, dayTime, "manual");
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // This local flag holds the message's text and hides the boolean field of the same name.
        String flag = msgBean.getFlagText();
        if (flag.equals(EventConstants.FLAG_ORDER_ADD_PLAN)) {
            loadData();
        }else if(flag.equals(EventConstants.FLAG_ORDER_ADD)){
            loadData();
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getOrders:
                refresh.setRefreshing(false);
                ArrayList<OrderBean> list = (ArrayList<OrderBean>) infoResult.getExtraObj();

                // Clearing before adding means the list holds only the newest answer; a null
                // answer leaves it empty.
                if(orderInfos!= null && orderInfos.size()> 0){
                    orderInfos.clear();
                }
                if(list!= null){
                    orderInfos.addAll(list);
                }
                // The adapter gets the answer itself, not orderInfos, so the emptiness test below
                // also catches a null answer and shows the no data panel.
                orderListAdapter.setDataSource(list);
                orderListAdapter.notifyDataSetChanged();
                if(orderListAdapter.getDataSource() == null || orderListAdapter.getDataSource().size() == 0){
                    loadingView.showNoData();
                }else{
                    isFirstLoad = false;
                    loadingView.hide();
                    // Posts the same count message as going back, e.g. "5" for five orders, so
                    // listeners update as soon as data arrives.
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(EventConstants.FLAG_ORDER_ADD_PLAN_BACK);
                    msgBean.setObject(String.valueOf(orderInfos.size()));
                    getEventBus().post(msgBean);
                }

                // Set even when the answer is empty, so going back still posts the count.
                flag = true;
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getOrders:
                refresh.setRefreshing(false);
                // Error panels appear only when nothing is shown yet, so rows already present stay
                // on screen. State "-5" shows no network and "-1" shows the error panel, while any
                // other state leaves the loading view as it was.
                if (orderListAdapter.getDataSource() == null || orderListAdapter.getDataSource().size() == 0) {
                    if (infoResult.getStateResult().equals("-5")) {
                        loadingView.showNoNet();
                    }
                    if(infoResult.getStateResult().equals("-1")){
                        loadingView.showError();
                    }
                }
                // Marks the failure so going back closes without posting a count.
                flag = false;
                break;
        }
    }
}
