/*
 * Shows a body-condition questionnaire form for one customer and submits it. init reads the
 * signed-in user and the customerId and from extras. loadData fetches the questionnaire items, and
 * onSuccess puts them in the list. The add button sends that same list back. The two requests are
 * told apart by their R.id request ids in onSuccess and onFail. A successful save posts a
 * submit_body_success event, which BodyActivity uses to reload, and then closes this screen.
 */
package com.veltevik.ui.body;

import android.os.Bundle;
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
import com.veltevik.bean.SelectQuestionnaireDetailBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.ui.body.adapter.BodyAddAdapterOne;
import com.veltevik.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class AddBodyActivity extends BaseActivity {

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
    /**
     * Holds the items being edited. It starts empty, so a submit before loading finishes hits the
     * empty check. It is replaced when the load returns, possibly by null.
     */
    private List<SelectQuestionnaireDetailBean> selectQuestionnaireDetailBeans = new ArrayList<>();
    private String customerId;
    private UserInfo userInfo;
    /**
     * 1 means add and any other value means edit. It only changes the title, since loading and
     * saving use the same requests in both modes.
     */
    private int from = 1;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).navigationBarColor(R.color.statebar).statusBarColor(R.color.white)
                .navigationBarDarkIcon(true).autoDarkModeEnable(true).fitsSystemWindows(true).init();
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
        return R.layout.activity_add_body;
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
        // init must run before loadData, because both requests read userInfo and customerId. A
        // missing customerId extra leaves it null, and it is sent as is.
        userInfo = AppDroid.getInstance().getUserInfo();
        customerId = getIntent().getStringExtra("customerId");
        from = getIntent().getIntExtra("from",1);
        if (from == 1){
            tvTitle.setText("添加身体情况表");
        }else {
            tvTitle.setText("编辑身体情况表");
        }
    }

    @Override
    public void loadData() {
        selectQuestionnaireDetail();
    }

    @OnClick({R.id.linear_back, R.id.tv_add})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_add:
                // The list is null or empty when the load failed, has not returned, or returned no
                // items; then nothing is sent.
                if (selectQuestionnaireDetailBeans != null&&selectQuestionnaireDetailBeans.size()>0){
                    saveCustomerQuestionnaire();
                }else {
                    showToast("无内容提交");
                }
                break;
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.saveCustomerQuestionnaires:
                // Hides the progress shown by saveCustomerQuestionnaire before leaving.
                hideProgress();
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(R.id.submit_body_success);
                // Posted before finishing so that the record screen listening for this flag
                // reloads its record.
                getEventBus().post(msgBean);
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.selectQuestionnaireDetail:
                List<SelectQuestionnaireDetailBean> selectQuestionnaireDetailBeanList = (List<SelectQuestionnaireDetailBean>) result.getT();
                // The loaded list replaces the field even when it is null, so a later submit sees
                // the emptiness and shows the toast.
                selectQuestionnaireDetailBeans = selectQuestionnaireDetailBeanList;
                // With no items the list is left without an adapter and stays blank.
                if (selectQuestionnaireDetailBeans != null&&selectQuestionnaireDetailBeans.size()>0){
                    // The adapter is built over the same list object that
                    // saveCustomerQuestionnaire later sends.
                    BodyAddAdapterOne adapter = new BodyAddAdapterOne(this,selectQuestionnaireDetailBeans,R.layout.item_add_body_one);
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    recyclerview.setLayoutManager(manager);
                    recyclerview.setAdapter(adapter);
                }
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.saveCustomerQuestionnaires:
                showToast(result.getDesc());
                hideProgress();
                break;
            // Loading shows no progress indicator, so only the message is shown here.
            case R.id.selectQuestionnaireDetail:
                showToast(result.getDesc());
                break;
        }
    }

    /**
     * 获取身体情况维度
     */
    private void selectQuestionnaireDetail(){
        // Expects a list of SelectQuestionnaireDetailBean. The questionnaireId value matches the
        // one used for saving and in BodyActivity.
        OkEntityListRequest request = new OkEntityListRequest(R.id.selectQuestionnaireDetail, Constants.selectQuestionnaireDetail,SelectQuestionnaireDetailBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("questionnaireId",4);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("customerId", customerId);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }
    /**
     * 身体情况新增
     */
    private void saveCustomerQuestionnaire() {
        showProgress("正在提交...");
        OkSimpleRequest request = new OkSimpleRequest(R.id.saveCustomerQuestionnaires, Constants.saveCustomerQuestionnaires);
        request.addParams("shopId", userInfo.getShopId());
        // The whole item list is sent as questionnaireContent. It is the list the adapter was
        // built with, so it carries whatever those beans hold at submit time.
        request.addParams("questionnaireContent", selectQuestionnaireDetailBeans);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("customerId", customerId);
        request.addParams("questionnaireId",4);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }
}
