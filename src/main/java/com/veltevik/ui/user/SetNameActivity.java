/*
 * Lets the user edit one text value, prefilled from the "name" intent extra, and returns it
 * through the event bus rather than an activity result. init sets the title bar, length limit and
 * hint according to flag. Save trims the text, rejects an empty result with a toast, and otherwise
 * posts a MsgBean tagged FLAG_USER_SET_NAME and closes. Back closes without posting anything.
 */
package com.veltevik.ui.user;

import android.os.Message;
import android.text.InputFilter;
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

public class SetNameActivity extends BaseActivity {
    private int flag = 1;//1是姓名   2是个性签名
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
        return R.layout.activity_set_name;
    }

    @Override
    public void init() {
        // Must run before the field accesses below, which are null until binding fills them.
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");

        if (flag == 1) {
            tvTitle.setText("姓名");

            // setFilters replaces any filters already on the field, so this limit is the only one,
            // 15 characters for a name and 20 for a signature.
            etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        } else if (flag == 2) {
            tvTitle.setText("个性签名");

            etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }


        // A non-empty extra prefills the field; a missing or empty extra leaves it blank and shows
        // the mode's hint instead.
        String name = getIntent().getStringExtra("name");

        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);
        } else {
            if (flag == 1) {
                etName.setHint("输入姓名");
            } else if (flag == 2) {
                etName.setHint("输入个性签名");
            }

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
            case R.id.linear_right:
                // Trimming makes whitespace-only input count as empty, so "  " shows the toast and
                // nothing is posted.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast("请输入姓名");
                } else {
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(EventConstants.FLAG_USER_SET_NAME);
                    // Subscribers receive the trimmed string as the bean's object, so " ab "
                    // arrives as "ab"; finish runs only after the post.
                    msgBean.setObject(etName.getText().toString().trim());
                    getEventBus().post(msgBean);
                    finish();
                }


                break;
        }
    }
}
