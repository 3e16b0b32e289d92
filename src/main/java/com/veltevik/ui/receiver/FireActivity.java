/*
 * Shows a screen titled 解除 whose accept button opens HomeActivity with the boolean extra "fire"
 * set to true and then closes itself. getLayoutResId names the layout, and init binds the views
 * and sets the title; loadData, onSuccess and onFail do nothing here.
 */
package com.veltevik.ui.receiver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.ui.home.HomeActivity;

public class FireActivity extends BaseActivity {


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
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.btn_accept)
    Button btnAccept;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears the fields that ButterKnife.bind set in init.
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fire;
    }

    @Override
    public void init() {
        // Binding must come first, because tvTitle is null until this call fills it.
        ButterKnife.bind(this);
        tvTitle.setText("解除");
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.btn_accept, R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_accept:
                // HomeActivity receives "fire" = true as a boolean extra, and finish() then
                // removes this screen, so going back from home does not return here.
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("fire", true);
                startActivity(intent);
                finish();
                break;
        }
    }
}
