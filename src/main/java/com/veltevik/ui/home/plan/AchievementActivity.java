/*
 * Shows the current user's performance list in a RecyclerView, fed first from a list passed in the
 * starting Intent and later from OrderLogic. init reads the date strings and the optional list
 * from the Intent, sets the loading view to no-data or hidden, and binds an AchievementCusAdapter.
 * loadData skips its first call while isfirst is true, so a passed list is not fetched again; with
 * no list passed, init clears isfirst so the first call already queries. Results return through
 * onSuccess and onFail keyed by R.id.getNewCusNum, and retry taps on the loading view return
 * through onOptClick.
 */
package com.veltevik.ui.home.plan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.order.logic.OrderLogic;
import com.veltevik.logic.order.model.NewCusBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.home.plan.adapter.AchievementCusAdapter;

import java.util.List;

/**
 * Description:我的业绩额
 */
public class AchievementActivity extends BaseActivity implements OptListener {

    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    private OrderLogic orderLogic;
    private UserInfo userInfo;
    /**
     * Date filters read from the Intent in init and passed unchanged to getPerformanceNum; any
     * extra not supplied becomes null.
     */
    private String dayTime = "", monthTime = "", startDayTime = "", endDayTime = "";
    private List<NewCusBean> performanceList;
    private LinearLayoutManager linearLayoutManager;
    private AchievementCusAdapter achievementCusAdapter;
    /**
     * While true, the next loadData call does nothing except clear it.
     */
    private boolean isfirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_achievement;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        //初始化
        orderLogic = new OrderLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        Intent intent = getIntent();
        dayTime = intent.getStringExtra("dayTime");
        monthTime = intent.getStringExtra("monthTime");
        startDayTime = intent.getStringExtra("startDayTime");
        endDayTime = intent.getStringExtra("endDayTime");
        // Unchecked cast of the serialized list; a missing extra gives null, which leads to the
        // no-data state below.
        performanceList = (List<NewCusBean>) intent.getSerializableExtra("performanceList");
        //顶部
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("我的业绩额");
        loadingView.setOptListener(this);
        if (performanceList == null) {
            loadingView.showNoData();
            isfirst = false;
        } else {
            loadingView.hide();
        }
        linearLayoutManager = new LinearLayoutManager(this);
        // The adapter is created even with a null list; onSuccess later swaps in the fetched data.
        achievementCusAdapter = new AchievementCusAdapter(this, performanceList, R.layout.activity_achievement_item, this);
        recyclerView.setLayoutManager(linearLayoutManager);
        //绑定adapter
        recyclerView.setAdapter(achievementCusAdapter);
    }

    @Override
    public void loadData() {
        // With a passed list, the first call only sets isfirst to false and every later call
        // fetches; without one, init already set it false, so every call fetches.
        if (!isfirst) {
            //接口
            orderLogic.getPerformanceNum(R.id.getNewCusNum, dayTime, userInfo.getShopId(), userInfo.getId() + "", monthTime, startDayTime, endDayTime);
        } else {
            isfirst = false;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getNewCusNum:
                performanceList = (List<NewCusBean>) infoResult.getExtraObj();
                achievementCusAdapter.setDataSource(performanceList);
                achievementCusAdapter.notifyDataSetChanged();
                // Null or empty data shows the no-data state; any rows hide the loading view.
                if (achievementCusAdapter.getDataSource() == null || achievementCusAdapter.getDataSource().size() == 0) {
                    loadingView.showNoData();
                } else {//展示时，就隐藏
                    loadingView.hide();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getNewCusNum:
                // Failure states appear only while nothing is listed, so rows from an earlier load
                // stay visible after a failed refresh; a state code other than "-5" or "-1"
                // changes nothing.
                if (achievementCusAdapter.getDataSource() == null || achievementCusAdapter.getDataSource().size() == 0) {
                    if (infoResult.getStateResult().equals("-5")) {
                        loadingView.showNoNet();
                    }
                    if (infoResult.getStateResult().equals("-1")) {
                        loadingView.showError();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onOptClick(View view, Object object) {
        // All three retry targets do the same thing: show the spinner and call loadData, which
        // only queries once isfirst has been cleared.
        switch (view.getId()) {
            case R.id.rl_no_net://网络断开
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error://错误
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data://无数据
                loadingView.showLoading();
                loadData();
                break;
        }
    }
}
