/*
 * Collects feedback text and, when confirmed, sends it in one request with the user's personnel
 * id, phone and name. The back button closes without sending. A successful send toasts the
 * server's message and closes the screen.
 */
package com.veltevik.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.util.Constants;

/**
 * 意见反馈: sends the signed-in staff member's advice, then closes.
 */
public class AdviceActivity extends BaseActivity {

    private EditText etContent;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // keyboardEnable lets the bar library adjust the layout for the soft keyboard, so the
        // input box stays visible while typing.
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
        return R.layout.activity_advice;
    }

    @Override
    public void init() {
        etContent = findViewById(R.id.et_content);
        // Both clicks go to OnClick, which tells them apart by view id.
        findViewById(R.id.linear_back).setOnClickListener(this::OnClick);
        findViewById(R.id.tv_sure).setOnClickListener(this::OnClick);
    }

    @Override
    public void loadData() {
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_sure:
                // The text is trimmed, so input of only spaces counts as empty and is not sent.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入反馈内容");
                } else {
                    // The user is read when the button is pressed, so the request carries the
                    // app's current user at that moment.
                    UserInfo userInfo = AppDroid.getInstance().getUserInfo();
                    showProgress("正在提交...");
                    OkSimpleRequest request = new OkSimpleRequest<>(R.id.sendAdvice, Constants.SEND_ADVICE);
                    request.addParams("userType", "2");
                    request.addParams("userId", userInfo.getPersonnelId());
                    request.addParams("phone", userInfo.getPhone());
                    request.addParams("name", userInfo.getName());
                    request.addParams("content", content);
                    request.setHeader(true);
                    requestOkhttpSimple(request);
                }
                break;
        }
    }

    @Override
    protected void onSuccess(int id, InfoResult result) {
        // This screen sends only the advice request, so a success means the feedback went through.
        // finish is called only here, so a failed send leaves the text on screen.
        super.onSuccess(id, result);
        showToast(result.getDesc());
        finish();
    }
}
