/*
 * Shows today's order list and offers a button that opens the screen for adding an order. init
 * binds the views and attaches an adapter that shares the orderInfos list. loadData asks PlanLogic
 * for the orders under the R.id.getTodayOrderList id with an empty string argument. onSuccess
 * refills the shared list in place and chooses between the no-data state and the list. onFail maps
 * failure codes to loading-view states, and within this class the only reload trigger is the
 * loading view's retry states handled in onOptClick.
 */
package com.veltevik.ui.home.plan;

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
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.order.model.OrderBean;
import com.veltevik.logic.plan.logic.PlanLogic;
import com.veltevik.ui.home.plan.adapter.TodayOrderListAdapter;

import java.util.ArrayList;
import java.util.List;

public class TodayOrderActivity extends BaseActivity implements OptListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.btn)
    Button btn;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The adapter is built around this same list, so results are copied into it in place.
     */
    private List<OrderBean> orderInfos = new ArrayList<>();
    private TodayOrderListAdapter todayOrderListAdapter;
    private PlanLogic planLogic;
    private LinearLayoutManager linearLayoutManager;
    private RequestManager glideRequestManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields once the activity is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_today_order;
    }

    @Override
    public void init() {
        // Binding must come before the lines below, which dereference the bound views.
        ButterKnife.bind(this);
        loadingView.setOptListener(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("今日订单");
        planLogic=new PlanLogic(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        glideRequestManager = Glide.with(this);
        todayOrderListAdapter = new TodayOrderListAdapter(TodayOrderActivity.this, orderInfos, R.layout.today_order_item, glideRequestManager, this);
        recyclerView.setAdapter(todayOrderListAdapter);
    }

    @Override
    public void loadData() {
        // The empty string is the second argument to the logic call, and the request id is used to
        // route the response in onSuccess and onFail.
        planLogic.getTodayOrderList(R.id.getTodayOrderList,"");
    }




    @OnClick({R.id.linear_back, R.id.btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.btn:
                // Opens the add-order screen; this screen does not reload its own list when that
                // screen closes.
                switchTo(TodayOrderActivity.this, AddTodayOrderActivity.class);
                break;

        }
    }


    @Override
    public void onOptClick(View view, Object obj) {
        switch (view.getId()) {
            // Each retry state shows the loading state and then repeats the same request.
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
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getTodayOrderList:
                ArrayList<OrderBean> infos = (ArrayList<OrderBean>) infoResult.getExtraObj();
                // Clearing and then adding keeps the adapter's list instance, so a response with
                // two orders replaces the old rows with exactly those two.
                if (orderInfos != null && orderInfos.size() > 0) {
                    orderInfos.clear();
                }
                orderInfos.addAll(infos);
                todayOrderListAdapter.setDataSource(orderInfos);
                todayOrderListAdapter.notifyDataSetChanged();
                // An empty adapter list switches to the no-data state, and a non-empty one hides
                // the overlay so the list shows.
                if (todayOrderListAdapter.getDataSource() == null || todayOrderListAdapter.getDataSource().size() == 0) {
                    loadingView.showNoData();
                } else {
                    loadingView.hide();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getTodayOrderList:
                // Code "-5" shows the no-network state and "-1" the error state; other codes leave
                // the loading view as it was.
                if (infoResult.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                }
                if (infoResult.getStateResult().equals("-1")) {
                    loadingView.showError();
                }
                break;
        }
    }




}
