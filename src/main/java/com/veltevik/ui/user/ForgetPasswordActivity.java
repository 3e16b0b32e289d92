/*
 * Resets an account's password by phone. A tap on get_code asks the server (authPhone) to send a
 * code and locks that button for 60 seconds through timer1. A tap on tv_sure checks the form and
 * sends the phone, the code and the getMD5 form of the password to updatePassword. Both requests
 * go through requestOkhttpSimple and come back by their R.id in onSuccess or onFail. A successful
 * update closes the screen, and a failed code request unlocks the button at once.
 */
package com.veltevik.ui.user;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.utils.Constants;

/**
 * 忘记密码 / 修改密码: sets a new password for a phone number with the SMS code of authPhone,
 * then closes. A signed-in user's phone is filled in.
 */
public class ForgetPasswordActivity extends BaseActivity {

    /**
     * The five form views, looked up once in init and read again on every click.
     */
    private EditText phone;
    private EditText code;
    private TextView getCode;
    private EditText etPassword;
    private EditText etPassword2;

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
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void init() {
        phone = findViewById(R.id.phone);
        code = findViewById(R.id.code);
        getCode = findViewById(R.id.get_code);
        etPassword = findViewById(R.id.et_password);
        etPassword2 = findViewById(R.id.et_password2);
        // The back row, the code button and the submit button all go to OnClick, which tells them
        // apart by view id.
        for (int id : new int[]{R.id.linear_back, R.id.get_code, R.id.tv_sure}) {
            findViewById(id).setOnClickListener(this::OnClick);
        }
        // Only with a signed-in user (non-null UserInfo) does the title change to the
        // change-password text and the phone get prefilled.
        UserInfo userInfo = AppDroid.getInstance().getUserInfo();
        if (userInfo != null) {
            ((TextView) findViewById(R.id.tv_title)).setText("修改密码");
            phone.setText(userInfo.getPhone());
        }
    }

    @Override
    public void loadData() {
    }

    public void OnClick(View view) {
        // Read fresh and trimmed on each click, so a phone of only spaces counts as empty.
        String phoneText = phone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.get_code:
                if (TextUtils.isEmpty(phoneText)) {
                    showToast("请输入手机号码");
                } else {
                    // The button is locked and the countdown started before the request goes out,
                    // so repeated taps cannot ask for a second code; onFail undoes both for this
                    // request.
                    getCode.setEnabled(false);
                    timer1.start();
                    OkSimpleRequest request = new OkSimpleRequest<>(R.id.authPhone, Constants.authPhone);
                    request.addParams("phone", phoneText);
                    request.addParams("type", "updatePassword");
                    requestOkhttpSimple(request);
                }
                break;
            case R.id.tv_sure:
                if (TextUtils.isEmpty(phoneText)) {
                    showToast("请输入手机号码");
                } else if (TextUtils.isEmpty(code.getText().toString().trim())) {
                    showToast("请输入验证码");
                } else if (password.length() < 6 || password.length() > 18) {
                    showToast("密码长度为6-18位");
                } else if (!password.equals(etPassword2.getText().toString().trim())) {
                    showToast("两次输入的密码不一致");
                } else {
                    showProgress("正在提交...");
                    OkSimpleRequest request = new OkSimpleRequest<>(R.id.updatePassword, Constants.updatePassword);
                    request.addParams("phone", phoneText);
                    request.addParams("authCode", code.getText().toString().trim());
                    // The password goes through getMD5 rather than as typed, while the code is
                    // sent as entered.
                    request.addParams("password", getMD5(password));
                    requestOkhttpSimple(request);
                }
                break;
        }
    }

    @Override
    protected void onSuccess(int id, InfoResult result) {
        switch (id) {
            case R.id.authPhone:
                showToast(result.getDesc());
                break;
            case R.id.updatePassword:
                // Hides the progress shown at submit before the toast and finish.
                hideProgress();
                showToast(result.getDesc());
                finish();
                break;
        }
    }

    @Override
    protected void onFail(int id, InfoResult result) {
        super.onFail(id, result);
        // Only the code request resets the countdown: cancel stops further ticks, and the direct
        // onFinish call puts back the enabled button and its retry text at once.
        if (id == R.id.authPhone) {
            timer1.cancel();
            timer1.onFinish();
        }
    }

    /**
     * 60 s before a new code can be asked for.
     */
    CountDownTimer timer1 = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, by integer division: with 42,700 ms remaining the button reads
            // 42秒.
            getCode.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            getCode.setEnabled(true);
            getCode.setText("重新获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks once the screen is gone, so onTick and onFinish no longer touch getCode.
        timer1.cancel();
    }
}
