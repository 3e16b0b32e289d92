/*
 * Screen for editing a personal introduction. init binds the views, sets up the title and save
 * bars and fills the text box from the intent. Save checks that the trimmed text is not empty and
 * posts it on the event bus in a MsgBean, then finishes. Back finishes without posting anything.
 */
package com.veltevik.ui.user;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.util.EventConstants;

/**
 * 个人介绍页面
 */

public class SetIntroduceActivity extends BaseActivity {
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.et_name)
    EditText etName;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_introduce;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        tvTitle.setText("个人介绍");
        tvRight.setText("保存");
        // The "introduce" extra is optional. If it is null or empty, the text box keeps its layout
        // default.
        String introduce = super.getIntent().getStringExtra("introduce");
        if (!TextUtils.isEmpty(introduce)) {
            etName.setText(introduce);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right://保存

                // Text that is only whitespace counts as empty and is not saved. The user sees a
                // toast and stays on the screen.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast("请输入个人介绍");
                } else {
                    MsgBean msgBean=new MsgBean();
                    // Listeners tell this result apart by the flag. The posted object is the
                    // trimmed text, for example "  hi  " becomes "hi".
                    msgBean.setFlag(EventConstants.FLAG_USER_SET_DETAILS);
                    msgBean.setObject(etName.getText().toString().trim());
                    getEventBus().post(msgBean);
                    finish();
                }
                break;
        }
    }
}
