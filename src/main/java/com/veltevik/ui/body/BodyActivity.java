/*
 * Shows a customer's current body-condition record and the actions around it. init reads the user
 * and the customerId and customerName extras, and loadData fetches the record. onSuccess switches
 * between an empty panel and a data panel that putData fills. Add and edit open AddBodyActivity
 * with from set to 1 or 2, and history opens HistoryBodyActivity. Delete asks for confirmation
 * before removing the record by its customerQuestionnaireId. The record is fetched again after a
 * delete succeeds and whenever the event bus delivers a save or delete flag.
 */
package com.veltevik.ui.body;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.body.BodyJsonArrayBean;
import com.veltevik.bean.body.SelectCustomerQuestionnaireDetailBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.ui.body.adapter.BodyAdapterOne;
import com.veltevik.utils.Constants;

import java.util.List;

public class BodyActivity extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.linear_history)
    LinearLayout linearHistory;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    @BindView(R.id.linear_data)
    LinearLayout linearData;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Passed on only to the history screen; this screen does not display it.
     */
    private String customerName;
    private String customerId;
    /**
     * The last record returned by a successful load, or null when the server returned none. Edit
     * and delete use it as their guard, and delete reads its id.
     */
    private SelectCustomerQuestionnaireDetailBean selectCustomerQuestionnaireDetailBean;
    private UserInfo userInfo;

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
        return R.layout.activity_body;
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
        // Must run before loadData, since every request reads userInfo and customerId.
        userInfo = AppDroid.getInstance().getUserInfo();
        customerId = getIntent().getStringExtra("customerId");
        customerName = getIntent().getStringExtra("customerName");
    }

    @Override
    public void loadData() {
        selectCustomerQuestionnaireDetail();
    }

    @OnClick({R.id.linear_back, R.id.tv_add, R.id.linear_history, R.id.tv_edit, R.id.tv_delete})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_history:
                Intent intent1 = new Intent(this, HistoryBodyActivity.class);
                intent1.putExtra("customerId", customerId);
                intent1.putExtra("customerName", customerName);
                startActivity(intent1);
                break;
            case R.id.tv_add:
                // Add mode. Only the customer id and mode are passed; customerName goes only to
                // the history screen.
                Intent intent = new Intent(this, AddBodyActivity.class);
                intent.putExtra("customerId", customerId);
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
            case R.id.tv_edit:
                // Edit opens the same form in mode 2 and passes only the customer id, not the
                // record's id.
                if (selectCustomerQuestionnaireDetailBean != null) {
                    Intent intent2 = new Intent(this, AddBodyActivity.class);
                    intent2.putExtra("customerId", customerId);
                    intent2.putExtra("from",2);
                    startActivity(intent2);
                } else {
                    showToast("内容为空,请先添加身体情况");
                }
                break;
            case R.id.tv_delete:
                // The dialog is shown even when no record is loaded. The positive callback checks
                // the record, so confirming then does nothing.
                new MaterialDialog.Builder(this)
                        .title("确认注销")
                        .content("注销后所有数据将被抹除且不可恢复，请谨慎操作，是否确定？")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                if (selectCustomerQuestionnaireDetailBean != null) {
                                    deleteCustomerQuestionnaire();
                                }
                            }
                        })
                        .positiveText("确定")
                        .positiveColor(getResources().getColor(R.color.colorAccent))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            // Cancel takes no action of its own.
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .negativeText("取消")
                        .negativeColor(getResources().getColor(R.color.colorAccent))
                        .show();
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // AddBodyActivity posts submit_body_success after a save. Both flags trigger the same
        // reload.
        if (msgBean.getFlag() == R.id.submit_body_success) {
            selectCustomerQuestionnaireDetail();
        }else if (msgBean.getFlag() == R.id.delete_body_success_flag){
            selectCustomerQuestionnaireDetail();
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.selectCustomerQuestionnaireDetail:
                // A null result means the customer has no record. Storing it also makes edit and
                // delete skip their actions.
                selectCustomerQuestionnaireDetailBean = (SelectCustomerQuestionnaireDetailBean) result.getT();
                if (selectCustomerQuestionnaireDetailBean != null) {
                    linearEmpty.setVisibility(View.GONE);
                    linearData.setVisibility(View.VISIBLE);
                    putData(selectCustomerQuestionnaireDetailBean);
                } else {
                    linearEmpty.setVisibility(View.VISIBLE);
                    linearData.setVisibility(View.GONE);
                }
                break;
            case R.id.deleteCustomerQuestionnaires:
                // Hides the progress from deleteCustomerQuestionnaire, then reloads so the panels
                // reflect that the record is gone.
                hideProgress();
                selectCustomerQuestionnaireDetail();
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.selectCustomerQuestionnaireDetail:
                // A failed load shows the empty panel without a message, and the stored record
                // keeps its earlier value.
                linearEmpty.setVisibility(View.VISIBLE);
                linearData.setVisibility(View.GONE);
                break;
            case R.id.deleteCustomerQuestionnaires:
                showToast(result.getDesc());
                hideProgress();
                break;
        }
    }

    /**
     * Fills the data panel from one record: the creation date text and the item list.
     */
    private void putData(SelectCustomerQuestionnaireDetailBean bean) {
        String createDate = bean.getCreateDate();
        // An empty or null date clears the text, so a previous record's date does not stay on
        // screen.
        if (!TextUtils.isEmpty(createDate)) {
            tvTime.setText(createDate);
        } else {
            tvTime.setText("");
        }
        List<BodyJsonArrayBean> bodyJsonArrayBeanList = bean.getJsonArray();
        // With no items the list is hidden. Otherwise a new adapter and layout manager are
        // attached on each call, replacing any earlier ones.
        if (bodyJsonArrayBeanList != null && bodyJsonArrayBeanList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            BodyAdapterOne adapter = new BodyAdapterOne(this, bodyJsonArrayBeanList, R.layout.item_body_one);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerview.setLayoutManager(manager);
            recyclerview.setAdapter(adapter);
        } else {
            recyclerview.setVisibility(View.GONE);
        }
    }


    /**
     * 获取顾客身体信息
     */
    private void selectCustomerQuestionnaireDetail() {
        // Expects a single SelectCustomerQuestionnaireDetailBean. The questionnaireId value
        // matches the one AddBodyActivity uses.
        OkEntityRequest request = new OkEntityRequest(R.id.selectCustomerQuestionnaireDetail, Constants.selectCustomerQuestionnaireDetail, SelectCustomerQuestionnaireDetailBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("questionnaireId",4);
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("customerId", customerId);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    /**
     * 删除一条顾客身体维度信息
     */
    private void deleteCustomerQuestionnaire() {
        showProgress("正在删除...");
        OkSimpleRequest request = new OkSimpleRequest(R.id.deleteCustomerQuestionnaires, Constants.deleteCustomerQuestionnaires);
        // Called only after the non-null check in the dialog callback, so the record is present
        // here.
        request.addParams("customerQuestionnaireId", selectCustomerQuestionnaireDetailBean.getCustomerQuestionnaireId());
        request.setHeader(true);
        requestOkhttpSimple(request);
    }
}
