/*
 * Screen for adding a new record reason for one customer. init takes the customer id and name from
 * the launching intent and the user info from the app instance. The add button checks that the
 * text box is not empty, then sends personnel, shop, customer and remark in one request. On
 * success it posts an event-bus message and closes; on failure it stays open.
 */
package com.veltevik.ui.customer;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;

public class MeiYouChengJiaoYuanYinActivity extends BaseActivity {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.linear_select_time)
    LinearLayout linearSelectTime;
    @BindView(R.id.et)
    EditText et;
    private String customerName;
    private String customerId;
    private UserInfo userInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_meiyou_chengjiao;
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
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets the toolbar as the title bar, lets the layout adjust when the keyboard opens, and
        // colors the status and navigation bars.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        // If the intent has no extras, both values are null; the name then leaves the customer
        // label empty, and the id is sent as null.
        customerId = super.getIntent().getStringExtra("customerId");
        customerName = super.getIntent().getStringExtra("customerName");
        tvCustomer.setText(customerName);
    }

    /**
     * 点击事件回调
     */
    @OnClick({R.id.linear_back, R.id.linear_add,R.id.linear_select_time})
    public void OnClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.linear_back:
                finish();
                break;
            //新建
            case R.id.linear_add:
                // Blank input only shows a hint; no request is sent.
                if (TextUtils.isEmpty(et.getText().toString())) {
                    showToast("请添加未成交原因");
                } else {
                    // The progress shown here is hidden in both onSuccess and onFail for this
                    // request id.
                    showDialog("正在提交...");
                    OkSimpleRequest request = new OkSimpleRequest<>(R.id.addNoPayRecrod,
                            Constants.addNoPayRecrod);
                    request.addParams("personnelId", userInfo.getPersonnelId());
                    request.addParams("shopId", userInfo.getShopId());
                    request.addParams("customerId", customerId);
                    request.addParams("remark", et.getText().toString());
                    request.setHeader(true);
                    requestOkhttpSimple(request);
                }
                break;
        }

    }

    @Override
    public void loadData() {
    }

    /**
     * 成功回调
     */
    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.addNoPayRecrod:
                hideProgress();
                MsgBean msg=new MsgBean();
                // Posts a MsgBean flagged add_addNoPayRecrod so that event-bus subscribers can
                // react to the new record before this screen closes.
                msg.setFlag(EventConstants.add_addNoPayRecrod);
                getEventBus().post(msg);
                finish();
                break;
        }
    }

    /**
     * 失败回调
     */
    @Override
    protected void onFail(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.addNoPayRecrod:
                // On failure the screen stays open, so the typed text is still there for a retry.
                showToast(result.getDesc());
                hideProgress();
                break;
        }
    }
}
