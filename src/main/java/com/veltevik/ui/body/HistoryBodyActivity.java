/*
 * Lists one customer's past body-condition questionnaire records and opens the details screen for
 * a tapped record. init reads the customer name and id from the launching Intent, and loadData
 * requests the list. onSuccess hands the result to BodyHistoryAdapter, which reports taps back
 * through onOptClick with an item position. When HistoryBodyDetailsActivity posts
 * delete_body_success, the list is reloaded and operateDelete is set; leaving by the back key or
 * the back button then posts delete_body_success_flag for other subscribers.
 */
package com.veltevik.ui.body;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.body.SelectCustomerQuestionnaireListBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.body.adapter.BodyHistoryAdapter;
import com.veltevik.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OptListener so the adapter it creates can send item taps back to this activity.
 */
public class HistoryBodyActivity extends BaseActivity implements OptListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    private UserInfo userInfo;
    /**
     * Both come from Intent extras in init; each is null if the launcher left it out.
     */
    private String customerName, customerId;
    /**
     * Reassigned on every list response and passed as this same instance to the adapter, so
     * positions reported through onOptClick index into this list.
     */
    private List<SelectCustomerQuestionnaireListBean> selectCustomerQuestionnaireListBeans = new ArrayList<>();
    /**
     * Set when a deletion message arrives and never cleared. A single deletion during this visit
     * is enough for the exit paths to post delete_body_success_flag.
     */
    private boolean operateDelete = false;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true)
                .navigationBarColor(R.color.statebar).statusBarColor(R.color.white)
                .navigationBarDarkIcon(true).autoDarkModeEnable(true).fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_body_history;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void init() {
        // selectCustomerQuestionnaireList reads the shop and personnel ids from this, so it must
        // be set before any request is built.
        userInfo = AppDroid.getInstance().getUserInfo();
        customerName = getIntent().getStringExtra("customerName");
        customerId = getIntent().getStringExtra("customerId");
        // The title is the customer name followed by a fixed suffix.
        tvTitle.setText(customerName + "-身体情况历史记录");
    }

    @Override
    public void loadData() {
        selectCustomerQuestionnaireList();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Posts before finishing so subscribers learn that the history changed while this
                // screen was open.
                if (operateDelete) {
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(R.id.delete_body_success_flag);
                    getEventBus().post(msgBean);
                }
                AppDroid.getInstance().finishActivity(HistoryBodyActivity.this);
                // Returning true consumes the back key, so the superclass does not also handle it.
                // Every other key falls through to super.
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back: {
                // Mirrors the back-key path so that both ways out post the same message.
                if (operateDelete) {
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(R.id.delete_body_success_flag);
                    getEventBus().post(msgBean);
                }
                AppDroid.getInstance().finishActivity(HistoryBodyActivity.this);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object o) {
        switch (view.getId()) {
            case R.id.linear: {
                // The adapter passes the position as a boxed Integer; any other type would throw
                // ClassCastException here.
                int position = (int) o;
                int customerQuestionnaireId = selectCustomerQuestionnaireListBeans.get(position).getCustomerQuestionnaireId();
                Intent intent = new Intent(HistoryBodyActivity.this, HistoryBodyDetailsActivity.class);
                intent.putExtra("customerId", customerId);
                intent.putExtra("customerName", customerName);
                // Sent as an int extra; the details screen reads it with getIntExtra and a default
                // of 0.
                intent.putExtra("customerQuestionnaireId", customerQuestionnaireId);
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // The details screen posts this after a successful delete. Reloading drops the deleted
        // record from the list, and the flag records that a deletion happened.
        if (msgBean.getFlag() == R.id.delete_body_success) {
            operateDelete = true;
            selectCustomerQuestionnaireList();
        }
    }

    @Override
    protected void onSuccess(int localRequestCode, InfoResult infoResult) {
        if (localRequestCode == R.id.selectCustomerQuestionnaireList) {
            // Unchecked cast of the parsed response; the result may be null.
            selectCustomerQuestionnaireListBeans = (List<SelectCustomerQuestionnaireListBean>) infoResult.getT();
            if (selectCustomerQuestionnaireListBeans != null && selectCustomerQuestionnaireListBeans.size() > 0) {
                for (int i = 0; i < selectCustomerQuestionnaireListBeans.size(); i++) {
                    // Stamps this screen's customer name onto every bean before the adapter
                    // receives them.
                    selectCustomerQuestionnaireListBeans.get(i).setCustomerName(customerName);
                }
                // Each load builds a fresh adapter and layout manager instead of updating the
                // existing adapter.
                BodyHistoryAdapter bodyHistoryAdapter = new BodyHistoryAdapter(this, selectCustomerQuestionnaireListBeans, R.layout.item_body_history, this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HistoryBodyActivity.this);
                recyclerview.setLayoutManager(linearLayoutManager);
                recyclerview.setAdapter(bodyHistoryAdapter);
            } else {
                // A null or empty result swaps in an empty list and adapter. For example, after
                // the last record is deleted, the reload clears the old rows instead of leaving
                // them on screen.
                selectCustomerQuestionnaireListBeans = new ArrayList<>();
                recyclerview.setAdapter(new BodyHistoryAdapter(this, selectCustomerQuestionnaireListBeans, R.layout.item_body_history, this));
            }
        }
    }

    @Override
    protected void onFail(int localRequestCode, InfoResult infoResult) {
        if (localRequestCode == R.id.selectCustomerQuestionnaireList) {
            // Only list failures are reported; the rows already shown stay as they were.
            showToast(infoResult.getDesc());
        }
    }

    /**
     * 查询身体情况历史列表
     */
    private void selectCustomerQuestionnaireList() {
        OkEntityListRequest<SelectCustomerQuestionnaireListBean> okRequest = new OkEntityListRequest<>(R.id.selectCustomerQuestionnaireList, Constants.selectCustomerQuestionnaireList, SelectCustomerQuestionnaireListBean.class);
        okRequest.addParams("shopId", userInfo.getShopId());
        // The fixed value 4 is the same one the detail request sends.
        okRequest.addParams("questionnaireId", 4);
        okRequest.addParams("personnelId", userInfo.getPersonnelId());
        okRequest.addParams("customerId", customerId);
        okRequest.setHeader(true);
        // The response arrives later in onSuccess or onFail, tagged with
        // R.id.selectCustomerQuestionnaireList.
        requestOkhttpEntityList(okRequest);
    }
}
