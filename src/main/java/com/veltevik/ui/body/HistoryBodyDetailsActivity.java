/*
 * Shows one stored body-condition questionnaire record for a customer and lets the user delete it.
 * init reads the customer id, name and record id from the Intent, and loadData fetches the record.
 * The callbacks then switch between the empty and data panels, and putData fills in the time and
 * the item list. A successful delete posts delete_body_success, which makes HistoryBodyActivity
 * reload, and then closes this screen. The callbacks tell the two requests apart by their R.id
 * request codes.
 */
package com.veltevik.ui.body;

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

public class HistoryBodyDetailsActivity extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.linear_data)
    LinearLayout linearData;


    private UserInfo userInfo;
    private String customerId, customerName;
    /**
     * Defaults to 0 when the extra is absent, and that 0 is then sent in both requests.
     */
    private int customerQuestionnaireId;

    /**
     * Holds the most recent detail response; it is null when the server returned nothing.
     */
    private SelectCustomerQuestionnaireDetailBean selectCustomerQuestionnaireDetailBean;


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
        return R.layout.activity_body_his_details;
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
        userInfo = AppDroid.getInstance().getUserInfo();
        customerId = getIntent().getStringExtra("customerId");
        customerName = getIntent().getStringExtra("customerName");
        customerQuestionnaireId = getIntent().getIntExtra("customerQuestionnaireId", 0);
    }

    @Override
    public void loadData() {
        selectCustomerQuestionnaireDetail();
    }

    @OnClick({R.id.linear_back, R.id.tv_delete})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back: {
                // Closes without posting any message, unlike the list screen's exit paths.
                finish();
            }
            break;
            case R.id.tv_delete: {
                // Sends the delete request at once; the result comes back through onSuccess or
                // onFail.
                deleteCustomerQuestionnaire();
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onSuccess(int localRequestCode, InfoResult infoResult) {
        if (localRequestCode == R.id.selectCustomerQuestionnaireDetail) {
            selectCustomerQuestionnaireDetailBean = (SelectCustomerQuestionnaireDetailBean) infoResult.getT();
            // A null body counts as "no record" and shows the empty panel instead of the data
            // panel.
            if (selectCustomerQuestionnaireDetailBean != null) {
                linearEmpty.setVisibility(View.GONE);
                linearData.setVisibility(View.VISIBLE);
                putData(selectCustomerQuestionnaireDetailBean);
            } else {
                linearEmpty.setVisibility(View.VISIBLE);
                linearData.setVisibility(View.GONE);
            }
        } else if (localRequestCode == R.id.deleteCustomerQuestionnaires) {
            // Hides the indicator that deleteCustomerQuestionnaire showed, before the screen
            // closes.
            hideProgress();
            MsgBean msgBean = new MsgBean();
            msgBean.setFlag(R.id.delete_body_success);
            // Posted before finishing, so the list screen reloads and sets its deletion flag.
            getEventBus().post(msgBean);
            AppDroid.getInstance().finishActivity(HistoryBodyDetailsActivity.this);
        }
    }

    @Override
    protected void onFail(int localRequestCode, InfoResult infoResult) {
        // A failed load shows the empty panel without a message. A failed delete shows the
        // server's description and keeps the screen open.
        if (localRequestCode == R.id.selectCustomerQuestionnaireDetail) {
            linearEmpty.setVisibility(View.VISIBLE);
            linearData.setVisibility(View.GONE);

        } else if (localRequestCode == R.id.deleteCustomerQuestionnaires) {
            showToast(infoResult.getDesc());
            // The progress indicator is hidden on both the success and failure paths of a delete.
            hideProgress();
        }
    }

    private void putData(SelectCustomerQuestionnaireDetailBean selectCustomerQuestionnaireDetailBean) {
        String createDate = selectCustomerQuestionnaireDetailBean.getCreateDate();
        // A null or empty date sets blank text, so no previous value is left behind.
        if (!TextUtils.isEmpty(createDate)) {
            tvTime.setText(createDate);
        } else {
            tvTime.setText("");
        }

        List<BodyJsonArrayBean> jsonArray = selectCustomerQuestionnaireDetailBean.getJsonArray();
        // With no items, only the list is hidden; the data panel and the time stay visible.
        if (jsonArray != null && jsonArray.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            BodyAdapterOne bodyAdapterOne = new BodyAdapterOne(this, jsonArray, R.layout.item_body_one);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HistoryBodyDetailsActivity.this);
            recyclerview.setLayoutManager(linearLayoutManager);
            recyclerview.setAdapter(bodyAdapterOne);
        } else {
            recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * 查询身体情况详情
     */
    private void selectCustomerQuestionnaireDetail() {
        OkEntityRequest<SelectCustomerQuestionnaireDetailBean> okRequest = new OkEntityRequest<>(R.id.selectCustomerQuestionnaireDetail, Constants.selectCustomerQuestionnaireDetail, SelectCustomerQuestionnaireDetailBean.class);
        okRequest.addParams("shopId", userInfo.getShopId());
        // The fixed value 4 matches the one the list request sends.
        okRequest.addParams("questionnaireId", 4);
        okRequest.addParams("customerQuestionnaireId", customerQuestionnaireId);
        okRequest.addParams("personnelId", userInfo.getPersonnelId());
        okRequest.addParams("customerId", customerId);
        okRequest.setHeader(true);
        requestOkhttpEntity(okRequest);
    }

    /**
     * 删除问卷
     */
    private void deleteCustomerQuestionnaire() {
        showProgress("正在删除...");
        OkSimpleRequest okRequest = new OkSimpleRequest<>(R.id.deleteCustomerQuestionnaires, Constants.deleteCustomerQuestionnaires);
        // Only the record id is sent; onSuccess reads nothing from this response.
        okRequest.addParams("customerQuestionnaireId", customerQuestionnaireId);
        okRequest.setHeader(true);
        requestOkhttpSimple(okRequest);
    }
}
