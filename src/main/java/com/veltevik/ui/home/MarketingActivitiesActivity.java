/*
 * Shows the shop's marketing activities as a list with pull-to-refresh and push-to-load-more, and
 * opens a detail screen for a tapped row. init binds the views, sizes the full-screen LoadingView,
 * creates the HomeLogic requester and an adapter over the shared activityBeanList, and wires the
 * refresh listeners. loadData requests the first page and onLoadMore requests the next one. Both
 * requests use the same request id, so onSuccess and onFail tell them apart only by the
 * operatorTexT field: "down" replaces the list and "up" appends to it.
 */
package com.veltevik.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.home.logic.HomeLogic;
import com.veltevik.logic.home.model.ActivityBean;
import com.veltevik.ui.home.adapter.ActivityListAdapter;
import com.veltevik.util.Constants;
import com.veltevik.util.screen.DensityUtils;
import com.veltevik.utils.screen.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销活动
 */
public class MarketingActivitiesActivity extends BaseActivity implements OptListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.linear)
    LinearLayout linear;

    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    private HomeLogic homeLogic;

    /**
     * Row position last tapped, taken from the adapter's click payload in onOptClick.
     */
    private int index;
    private ActivityListAdapter activityListAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Cursor sent with each list request: empty for a fresh first page, otherwise the createDate
     * of the last loaded item.
     */
    private String timestamp = "";  //上拉下拉控制时间
    /**
     * Mode of the latest request, "down" for refresh or "up" for load more; the result handlers
     * read it when the reply arrives, so it must still hold the mode of the request being
     * answered.
     */
    private String operatorTexT = "down";
    /**
     * Stays true until a refresh returns a non-empty list; while it is true, loadData covers the
     * screen with the loading state.
     */
    private boolean isFirstLoad = true;
    /**
     * The adapter shares this one list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<ActivityBean> activityBeanList = new ArrayList<>();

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
    public void onResume() {
        super.onResume();
        //统计
        MobclickAgent.onPageStart("MarketingActivitiesActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //统计
        MobclickAgent.onPageEnd("MarketingActivitiesActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_marketing_activities;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // The loading view's height is the screen height minus 48 dp; for example, on a 1920 px
        // screen where 48 dp converts to 144 px, it becomes 1776 px.
        int height = ScreenUtil.getInstance().getScreenHeight() - DensityUtils.getInstance().dpToPx(48.0F);
        // The cast requires the loading view's parent in the layout to be a LinearLayout; any
        // other parent type throws ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) loadingView.getLayoutParams();
        linearParams.height = height;
        loadingView.setLayoutParams(linearParams);
        // Taps inside the loading view are reported to onOptClick, which treats the rl_no_net,
        // rl_error and rl_no_data ids as retries.
        loadingView.setOptListener(this);

        //网络请求工具类
        homeLogic = new HomeLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("营销活动");

        //营销活动列表
        activityListAdapter = new ActivityListAdapter(this, activityBeanList, R.layout.create_market_activity_item, this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(activityListAdapter);

        //加载更多
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        // A pull-down restarts from the first page through loadData; the distance and enable
        // callbacks do nothing.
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
                // Switches to append mode and pages from the createDate of the last loaded item;
                // with an empty list the previous cursor is kept, which after a refresh is the
                // empty string.
                operatorTexT = "up";
                if (activityBeanList != null && activityBeanList.size() > 0) {
                    timestamp = activityBeanList.get(activityBeanList.size() - 1).getCreateDate();
                }
                homeLogic.getActivityList(R.id.getActivityList, AppDroid.getInstance().getUserInfo().getShopId(), timestamp, operatorTexT, Constants.PAGESIZE);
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
    public void loadData() {
        // The full-screen loading state is shown only until the first non-empty list arrives;
        // later refreshes rely on the pull indicator alone.
        if (isFirstLoad)
            loadingView.showLoading();
        // A refresh always starts from the first page, so the cursor is reset and the mode is set
        // to replace.
        operatorTexT = "down";
        timestamp = "";
        //获取列表数据
        homeLogic.getActivityList(R.id.getActivityList, AppDroid.getInstance().getUserInfo().getShopId(), timestamp, operatorTexT, Constants.PAGESIZE);
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onOptClick(View v, Object info) {
        switch (v.getId()) {
            case R.id.ll_lay:
                // info is the row position from the adapter and indexes activityBeanList directly;
                // the detail screen receives only that row's id, under the "activityId" extra.
                index = (int) info;
                String activityId = activityBeanList.get(index).getId();
                Intent intent = new Intent(this, ActivityDetailsActivity.class);
                intent.putExtra("activityId", activityId);
                startActivity(intent);
                break;
            // All three loading-view states retry the same way: show loading, then repeat a fresh
            // first-page request.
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
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
    }

    @Override
    public void onSuccess(Message message) {
        // message.obj is cast to InfoResult for every reply; only getActivityList is handled, and
        // any other id is ignored.
        InfoResult result = (InfoResult) message.obj;
        switch (message.what) {
            case R.id.getActivityList:
                ArrayList<ActivityBean> infos = (ArrayList<ActivityBean>) result.getExtraObj();
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    //先清空，再添加
                    if (activityBeanList != null && activityBeanList.size() > 0) {
                        activityBeanList.clear();
                    }
                    activityBeanList.addAll(infos);
                    activityListAdapter.setDataSource(activityBeanList);
                    activityListAdapter.notifyDataSetChanged();
                    // An empty first page switches to the no-data state; a non-empty page hides
                    // the loading view and ends the first-load phase.
                    if (activityListAdapter.getDataSource() == null || activityListAdapter.getDataSource().size() == 0) {
                        loadingView.showNoData();
                    } else {
                        isFirstLoad = false;
                        loadingView.hide();
                    }
                } else {
                    refresh.setLoadMore(false);
                    // An empty append page marks the end of the list and is reported only by a
                    // toast; setLoadMore(false) above has already stopped the footer indicator.
                    if (infos == null || infos.size() == 0) {
                        //判断有没有更多数据，0则没有
                        showToast(getString(R.string.no_more_data));
                    } else {
                        activityBeanList.addAll(infos);
                        activityListAdapter.setDataSource(activityBeanList);
                        activityListAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(Message message) {
        InfoResult result = (InfoResult) message.obj;
        switch (message.what) {
            case R.id.getActivityList:
                // A failed refresh replaces the screen with an error state only when no rows are
                // shown; when rows are already loaded they stay visible and only the refresh
                // spinner stops.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    if (activityListAdapter.getDataSource() == null || activityListAdapter.getDataSource().size() == 0) {
                        // State "-5" selects the no-network view and "-1" the general error view;
                        // any other state leaves the loading view as it was.
                        if (result.getStateResult().equals("-5")) {
                            loadingView.showNoNet();
                        }
                        if (result.getStateResult().equals("-1")) {
                            loadingView.showError();
                        }
                    }
                } else {
                    // A failed load more stops the footer indicator and leaves the list unchanged.
                    refresh.setLoadMore(false);
                }
                break;
        }
    }

    //刷新底部效果
    private View createFooterView() {
        // Inflating with a null parent drops the root element's layout attributes, so the footer's
        // size depends on how the refresh layout adds it.
        View view = LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) view.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) view.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) view.findViewById(R.id.footer_text_view);
        // The footer starts idle, with the arrow shown, the spinner hidden and the pull-up prompt
        // text; no code in this class changes these views afterwards.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return view;
    }
}
