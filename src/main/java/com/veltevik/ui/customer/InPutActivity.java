/*
 * Lets the user type up to 200 characters under a title taken from the launching intent, then
 * hands the text to other screens. On confirm, empty input only produces a toast; otherwise the
 * text is posted on the event bus inside a MsgBean flagged with Common.flag_1, and the activity
 * closes. Back closes it without posting. No network requests are made, so loadData, onSuccess and
 * onFail do nothing.
 */
package com.veltevik.ui.customer;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.edittext.FJEditTextCount;
import com.veltevik.utils.Common;

public class InPutActivity extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edittext)
    FJEditTextCount edittext;

    /**
     * Hint and length limit are fixed here and applied to the edit text once in init.
     */
    private String hint = "请输入";
    private int count = 200;
    private String title = "";

    @Override
    public void loadData() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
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
        // If the launching intent has no "title" extra, this is null and the title view gets null
        // text.
        title = super.getIntent().getStringExtra("title");
        tvTitle.setText(title);

        // Sets the 200-character limit and the hint before show, so the counter appears with both
        // already applied.
        edittext.setLength(count).setEtHint(hint).show();
    }

    @OnClick({R.id.linear_back, R.id.linear_add})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_add:
                // Blank input stops here with a toast, and the activity stays open.
                if (TextUtils.isEmpty(edittext.getText())) {
                    showToast("请输入内容...");
                } else {
                    MsgBean msgBean = new MsgBean();
                    // The flag lets event bus subscribers tell this message apart from other
                    // MsgBean posts.
                    msgBean.setFlag(Common.flag_1);
                    msgBean.setObject(edittext.getText());
                    // Posted before finish so that subscribers receive the text even as this
                    // screen closes.
                    getEventBus().post(msgBean);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onSuccess(int tag, InfoResult infoResult) {

    }

    @Override
    protected void onFail(int tag, InfoResult infoResult) {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_input;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }
}
