/*
 * Registers a new account: the user asks for a verification code for a phone number and then
 * submits the phone, code and password. A code request disables the button and starts a 60-second
 * countdown that shows the seconds left and then enables the button again. A failed code request
 * cancels the countdown and restores the button at once. A successful registration shows the
 * server message and closes the screen, and a failure shows the message and keeps the form.
 */
package com.veltevik.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.ui.user.views.CountDownTimer;
import com.veltevik.utils.Constants;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.passwors)
    EditText passwors;
    @BindView(R.id.register)
    TextView register;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    public void init() {
    }


    /**
     * All three ids share this one handler, and the branch is chosen by the clicked view's id.
     */
    @OnClick({R.id.linear_back, R.id.get_code, R.id.register})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.get_code:
                // Only emptiness of the trimmed phone is checked here, so any non-blank text is
                // sent.
                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    showToast("请输入手机号码");
                } else {
                    // The countdown starts before the request is sent; a failed request ends it.
                    getCode.setEnabled(false);
                    timer1.start();
                    OkSimpleRequest request = new OkSimpleRequest<>(R.id.authPhone, Constants.authPhone);
                    request.addParams("phone", phone.getText().toString().trim());
                    // The reply is matched by the authPhone id in onSuccess or onFail.
                    request.addParams("type", "register");
                    requestOkhttpSimple(request);
                }
                break;
            case R.id.register:
                // These checks use the trimmed text, the same values that are sent.
                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    showToast("请输入手机号码");
                } else if (TextUtils.isEmpty(code.getText().toString().trim())) {
                    showToast("请输入验证码");
                } else if (TextUtils.isEmpty(passwors.getText().toString().trim())) {
                    showToast("请输入密码");
                } else {
                    // The progress dialog stays up until onSuccess or onFail hides it.
                    showProgress("正在请求...");
                    OkSimpleRequest request = new OkSimpleRequest<>(R.id.register, Constants.register);
                    request.addParams("phone", phone.getText().toString().trim());
                    request.addParams("password", passwors.getText().toString().trim());
                    request.addParams("authCode", code.getText().toString().trim());
                    requestOkhttpSimple(request);
                }
                break;
        }
    }

    /**
     * A successful code request only shows the message, and the countdown keeps running so the
     * button stays disabled until it ends.
     */
    @Override
    protected void onSuccess(int id, InfoResult result) {
        switch (id) {
            case R.id.authPhone:
                showToast(result.getDesc());
                break;
            case R.id.register:
                hideProgress();
                showToast(result.getDesc());
                finish();
                break;
        }
    }

    @Override
    protected void onFail(int id, InfoResult result) {
        switch (id) {
            case R.id.authPhone:
                // After cancel stops the ticks, onFinish is called directly to restore the button
                // text and enable the button at once.
                timer1.cancel();
                timer1.onFinish();
                showToast(result.getDesc());
                break;
            case R.id.register:
                hideProgress();
                showToast(result.getDesc());
                break;
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Built with 60000 and 1000; onTick divides the remaining milliseconds by 1000 with integer
     * division, so 59500 is shown as 59.
     */
    CountDownTimer timer1 = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            getCode.setText("重新获取验证码");
            getCode.setEnabled(true);
        }
    };

    /**
     * Cancels the countdown so its callbacks stop changing the button after the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer1.cancel();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }
}
