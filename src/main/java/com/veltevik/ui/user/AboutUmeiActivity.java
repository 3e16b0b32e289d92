/*
 * Shows a static about page. init binds the views, shows the back area, sets the title and writes
 * three numbered feature lines into tvOne, tvTwo and tvThree. The back area is the only
 * interactive element and closes the screen; loadData and the message callbacks do nothing.
 */
package com.veltevik.ui.user;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.frame.ui.activity.BaseActivity;

public class AboutUmeiActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.login_logo)
    ImageView loginLogo;
    @Bind(R.id.ll_login)
    LinearLayout llLogin;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.tv_three)
    TextView tvThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about_umei;
    }

    @Override
    public void init() {
        // Bind first, since linearBack and the text views are null until this call.
        ButterKnife.bind(this);
        // The back area is made visible here so that the tap that closes the screen can be
        // reached.
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("关于优美");

        tvOne.setText("<1>  快速查找自己的顾客，了解顾客准确信息");
        tvTwo.setText("<2>  精准分类自己的顾客，快速成为优秀美容师");
        tvThree.setText("<3>  合理安排时间，再也不必为安排顾客时间而烦恼");
    }

    @Override
    public void loadData() {

    }

    /**
     * Only linear_back is wired to this method, so the switch needs no other case.
     */
    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }
}
