/*
 * Shows the details of one customer questionnaire in a list. init reads the questionnaire id from
 * the launching intent and prepares a layout manager. loadData sends that id in a list request.
 * Its result comes back through onSuccess and onFail, keyed by the same resource id the request
 * was built with, and a success fills the recycler through a new adapter. Of the toolbar buttons,
 * only back has an action.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.bean.customer.CustomerQuestionnaireDetail;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.customer.adapter.FanKuaiDetailsAdapter;
import com.veltevik.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class FanKuaiDetailsActivity extends BaseActivity implements  OptListener, DataStateListener{

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_edit)
    LinearLayout linearEdit;
    @BindView(R.id.linear_share)
    LinearLayout linearShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private FanKuaiDetailsAdapter fanKuaiDetailsAdapter;
    private List<CustomerQuestionnaireDetail> customerQuestionnaireDetailList = new ArrayList<>();// 反馈详情的数组
    private LinearLayoutManager linearLayoutManager;

    /**
     * Uses the toolbar as the title bar and sets white status and navigation bars, with automatic
     * dark mode for the bar icons.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).keyboardEnable(true).init();
        ImmersionBar.with(this).statusBarColor(R.color.white);
        ImmersionBar.with(this).autoDarkModeEnable(true).init();
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
    }

    /**
     * Set in init from the launching intent's extra and sent as the request's only parameter; it
     * is null if the extra is missing.
     */
    private String customerQuestionnaireId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fankuai_details;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init() {
        customerQuestionnaireId = super.getIntent().getStringExtra("customerQuestionnaireId");
        // The layout manager is created here but attached to the recycler only in onSuccess,
        // together with the adapter.
        linearLayoutManager = new LinearLayoutManager(this);
    }

    @Override
    public void loadData() {
        customerQuestionnaireDetail();
    }

    /**
     * Only the back button has a case; clicks on edit and share reach this method but leave the
     * switch without effect.
     */
    @OnClick({R.id.linear_back, R.id.linear_edit, R.id.linear_share})
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.linear_back:
                finish();
                break;
        }
    }

    /**
     * Responses for other request ids are ignored. Each success replaces the list and builds a
     * fresh adapter over the returned items, passing this activity for the remaining arguments.
     */
    @Override
    protected void onSuccess(int id, InfoResult infoResult) {
        if (id == R.id.customerQuestionnaireDetail) {
            customerQuestionnaireDetailList = (List<CustomerQuestionnaireDetail>) infoResult.getT();
            fanKuaiDetailsAdapter = new FanKuaiDetailsAdapter(this, (List<CustomerQuestionnaireDetail>) infoResult.getT(), this,FanKuaiDetailsActivity.this);
            recycler.setLayoutManager(linearLayoutManager);
            recycler.setAdapter(fanKuaiDetailsAdapter);
        }
    }

    @Override
    protected void onFail(int id, InfoResult infoResult) {
        if (id == R.id.customerQuestionnaireDetail) {
            showToast(infoResult.getDesc());
        }
    }

    /**
     * Needs init to have run first so the id is set; the resource id given here is the key that
     * onSuccess and onFail check.
     */
    private void customerQuestionnaireDetail() {
        OkEntityListRequest<CustomerQuestionnaireDetail> okEntityListRequest = new OkEntityListRequest<>(R.id.customerQuestionnaireDetail, Constants.customerQuestionnaireDetail, CustomerQuestionnaireDetail.class);
        okEntityListRequest.addParams("customerQuestionnaireId", customerQuestionnaireId);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    /**
     * Required by the listener interfaces; neither this nor onDataState acts on its callback.
     */
    @Override
    public void onOptClick(View view, Object o) {

    }

    @Override
    public void onDataState(int state) {

    }
}
