/*
 * Shows the appointment list for one day and lets the user pull to reload it, choose another day
 * from a calendar, or open a customer. init binds the views, sets up the list and pull refresh,
 * and chooses the day from the "dayTime" extra or from today's date. loadData asks OrderLogic for
 * that day's orders, and the result comes back through onSuccess or onFail under the
 * R.id.getTodayOrderList id. orderInfos is one list shared with the adapter and updated in place.
 * Taps on list rows and on the loading view's retry states come back through onOptClick.
 */
package com.veltevik.ui.home.plan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.order.logic.OrderLogic;
import com.veltevik.logic.order.model.OrderBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.customer.CustomerDetailsActivityNew2;
import com.veltevik.ui.home.plan.adapter.AppointmentListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TodayAppiontmentActivity extends BaseActivity implements OptListener {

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
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.ll_no_appointment)
    LinearLayout llNoAppointment;

    private OrderLogic orderLogic;
    /**
     * The adapter receives this same list instance in init, so onSuccess clears and refills it in
     * place rather than replacing it.
     */
    private List<OrderBean> orderInfos = new ArrayList<>();
    private AppointmentListAdapter appointmentListAdapter;
    private String timestamp = "";
    /**
     * The value "down" makes onSuccess replace the list contents; any other value makes it append
     * the new page.
     */
    private String operatorTexT = "down";
    private UserInfo userInfo;
    private LinearLayoutManager linearLayoutManager;
    private RequestManager glideRequestManager;
    /**
     * Date string in yyyy-MM-dd form that is sent with every request; onNewIntent can replace it.
     */
    private String dayTime;

    /**
     * These footer views are assigned in createFooterView when init installs the load-more footer.
     */
    private ImageView footerImageView;
    private TextView footerTextView;
    private ProgressBar footerProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the fields bound in init, so the activity no longer holds its views after it is
        // destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_appiontment_today;
    }

    @Override
    public void init() {
        // Binding has to come first, because every following line dereferences a bound field.
        ButterKnife.bind(this);
        loadingView.setOptListener(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("今日预约");
        linearRight.setVisibility(View.VISIBLE);
        tvRight.setBackgroundResource(R.drawable.select_time_icon);
        orderLogic = new OrderLogic(TodayAppiontmentActivity.this);
        linearLayoutManager = new LinearLayoutManager(this);
        glideRequestManager = Glide.with(this);
        // When the extra is missing or empty, dayTime falls back to the current day, formatted by
        // getYearMonthDay.
        dayTime = getIntent().getStringExtra("dayTime");
        if (TextUtils.isEmpty(dayTime)) {
            dayTime = getYearMonthDay();
        }
        // The user is read once here, and loadData takes the shop id and user id from this same
        // object.
        userInfo = AppDroid.getInstance().getUserInfo();
        // The adapter shares orderInfos, so any change to that list appears after
        // notifyDataSetChanged is called.
        appointmentListAdapter = new AppointmentListAdapter(TodayAppiontmentActivity.this, orderInfos, R.layout.activity_appointment_today_item, glideRequestManager, this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(appointmentListAdapter);
        //加载更多
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        // A pull-down reruns loadData for the current dayTime; the pull-distance and pull-enable
        // callbacks do nothing.
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onPullDistance(int i) {

            }

            @Override
            public void onPullEnable(boolean b) {

            }
        });
    }

    @Override
    public void loadData() {
        // The request id tags the response so that onSuccess and onFail choose the matching case;
        // the numeric user id is passed as a String.
        orderLogic.getTodayOrderList(R.id.getTodayOrderList, userInfo.getShopId(), String.valueOf(userInfo.getId()), dayTime);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads only when the new intent carries a non-empty day; if it does not, the previous
        // day stays and no request is made.
        String newDayTime = intent.getStringExtra("dayTime");
        if (!TextUtils.isEmpty(newDayTime)) {
            dayTime = newDayTime;
            loadData();
        }
    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                switchTo(TodayAppiontmentActivity.this, MyCalendarActivity.class);
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object obj) {
        switch (view.getId()) {
            // A row tap opens customer details only when the order has a customer id, which is
            // passed as a string under "id".
            case R.id.ll_today_appointment:
                OrderBean orderBean = (OrderBean) obj;
                if (orderBean.getCustomerId() != null) {
                    Intent intent = new Intent(TodayAppiontmentActivity.this, CustomerDetailsActivityNew2.class);
                    intent.putExtra("id", String.valueOf(orderBean.getCustomerId()));
                    startActivity(intent);
                }

                break;

            // All three loading-view states retry in the same way: show the loading state, then
            // request the same day again.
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
                // The extra object is cast to a list of orders, so the logic layer must return
                // that type for this request id.
                ArrayList<OrderBean> infos = (ArrayList<OrderBean>) infoResult.getExtraObj();
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    // Clearing and then refilling, instead of assigning a new list, keeps the
                    // adapter pointing at the live list.
                    if (orderInfos != null && orderInfos.size() > 0) {
                        orderInfos.clear();
                    }
                    orderInfos.addAll(infos);
                    // The placeholder shows only when no order has a non-empty customer name. In
                    // that case the adapter is re-notified without resetting its source.
                    boolean isNoAppointMent = true;
                    // For example, orders whose names are "" and null leave the flag true, while a
                    // single named order clears it and stops the loop.
                    for (int i = 0; i < orderInfos.size(); i++) {
                        if (!TextUtils.isEmpty(orderInfos.get(i).getCustomerName())) {
                            isNoAppointMent = false;
                            break;
                        }
                    }
                    if (isNoAppointMent) {
                        llNoAppointment.setVisibility(View.VISIBLE);
                        appointmentListAdapter.notifyDataSetChanged();
                    } else {
                        llNoAppointment.setVisibility(View.GONE);
                        appointmentListAdapter.setDataSource(orderInfos);
                        appointmentListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Append branch: it stops the load-more indicator, and an empty or null page
                    // only shows a toast and leaves the list unchanged.
                    refresh.setLoadMore(false);
                    if (infos == null || infos.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                    } else {
                        orderInfos.addAll(infos);
                        appointmentListAdapter.setDataSource(orderInfos);
                        appointmentListAdapter.notifyDataSetChanged();
                    }
                }
                // Decides the overlay from the adapter's list, not from the placeholder. Three
                // orders with no names give a visible placeholder and a hidden overlay, and zero
                // orders give the no-data state.
                if (appointmentListAdapter.getDataSource() == null || appointmentListAdapter.getDataSource().size() == 0) {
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
                // Stops the pull spinner before the failure is shown. Code "-5" switches to the
                // no-network state and "-1" to the error state; any other code leaves the loading
                // view unchanged.
                refresh.setRefreshing(false);
                if (infoResult.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                }
                if (infoResult.getStateResult().equals("-1")) {
                    loadingView.showError();
                }
                break;
        }
    }

    /**
     * 创建上拉加载更多视图
     */
    private View createFooterView() {
        // Inflated with no parent, the footer starts out showing the arrow and the pull-up hint,
        // with the progress bar hidden.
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

    private String getYearMonthDay() {
        // A new formatter is created on each call, using the default locale and time zone, and
        // yields yyyy-MM-dd.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date());
    }

}
