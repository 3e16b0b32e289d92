/*
 * Shows a list of NewCusBean records that it receives as an Intent extra, and can fetch that list
 * again through OrderLogic for the month and day range it was given. init reads the extras, picks
 * the first loading state and attaches the adapter. loadData skips its first call when a list
 * arrived with the intent, and after that it requests data from the server. onSuccess and onFail
 * feed the result into the adapter and the LoadingView, and onOptClick lets the user retry from
 * the no-net, error or no-data panels.
 */
package com.veltevik.ui.home.datastatistics;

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
import com.veltevik.ui.home.datastatistics.adapter.HandWorkAdapter;

import java.util.List;

public class HandWorkActivity extends BaseActivity implements OptListener {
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
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    private HandWorkAdapter handWorkAdapter;
    private LinearLayoutManager linearLayoutManager;
    private OrderLogic orderLogic;
    private UserInfo userInfo;
    private String monthTime = "";
    private String startDayTime = "";
    private String endDayTime = "";
    private List<NewCusBean> handworkList; //我的手工量
    /**
     * True until the first loadData call, or until init finds that no list came with the intent.
     * While it is true, loadData sends no request.
     */
    private boolean isfirst = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hand_work;
    }

    @Override
    public void init() {
        // Binding fills the @Bind fields, so it has to run before linearBack, tvTitle, loadingView
        // and recyclerView are used below.
        ButterKnife.bind(this);
        orderLogic = new OrderLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key, which overwrites the empty-string
        // defaults. Any null values are then passed on to getHandworkList unchanged.
        monthTime = intent.getStringExtra("monthTime");
        startDayTime = intent.getStringExtra("startDayTime");
        endDayTime = intent.getStringExtra("endDayTime");
        handworkList = (List<NewCusBean>) intent.getSerializableExtra("handworkList");
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("我的手工量");
        // With no list in the intent, the activity shows the no-data state and clears isfirst, so
        // the next loadData call goes to the server.
        if (handworkList == null) {
            loadingView.showNoData();
            isfirst = false;
        } else {
            loadingView.hide();
        }
        linearLayoutManager = new LinearLayoutManager(this);
        // The adapter may start with a null list. onSuccess replaces it later through
        // setDataSource.
        handWorkAdapter = new HandWorkAdapter(this, handworkList, R.layout.activity_hand_work_item, this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(handWorkAdapter);
    }

    @Override
    public void loadData() {
        if (!isfirst) {
            // The user id is turned into a String by appending "" to it. The response comes back
            // through onSuccess or onFail with what set to R.id.getHandworkList.
            orderLogic.getHandworkList(R.id.getHandworkList, monthTime, userInfo.getShopId(), userInfo.getId() + "", startDayTime, endDayTime);
        } else {
            isfirst = false;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getHandworkList:
                // The extra object replaces the list completely. A null or empty result switches
                // the view to no-data, and otherwise the loading overlay is hidden.
                handworkList = (List<NewCusBean>) infoResult.getExtraObj();
                handWorkAdapter.setDataSource(handworkList);
                handWorkAdapter.notifyDataSetChanged();
                if (handWorkAdapter.getDataSource() == null || handWorkAdapter.getDataSource().size() == 0) {
                    loadingView.showNoData();
                } else {
                    loadingView.hide();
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
            case R.id.getHandworkList:
                // Error panels only appear when nothing is on screen; rows that are already shown
                // stay visible. A state of "-5" shows no-net, "-1" shows error, and any other code
                // leaves the LoadingView as it is.
                if (handWorkAdapter.getDataSource() == null || handWorkAdapter.getDataSource().size() == 0) {
                    if (infoResult.getStateResult().equals("-5")) {
                        loadingView.showNoNet();
                    }
                    if (infoResult.getStateResult().equals("-1")) {
                        loadingView.showError();
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Unbinding sets the bound view fields to null through the generated binder.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }

    /**
     * All three panels do the same thing: show the spinner, then reload. For example, if a list
     * came with the intent, the first loadData call only clears isfirst, so a later tap on a panel
     * does send the request.
     */
    @Override
    public void onOptClick(View v, Object obj) {
        switch (v.getId()) {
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
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
