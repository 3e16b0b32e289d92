/*
 * Both the back arrow and the confirm button go to OnClick, which always finishes this screen;
 * only the confirm button first brings HomeActivity forward.
 */
package com.veltevik.ui.home;

import android.content.Intent;
import android.view.View;

import com.veltevik.R;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;

/**
 * 消耗成功: shown after XiaoHaoQueRenActivity has submitted the consumption. "完成" returns to
 * HomeActivity and closes the screens of the consumption on top of it.
 */
public class ShouXiaoHaoChengGongActivity extends BaseActivity {

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_xiaohao_success;
    }

    @Override
    public void init() {
        // Method references give both views one handler, which branches on the view id.
        findViewById(R.id.linear_back).setOnClickListener(this::OnClick);
        findViewById(R.id.tv_sure).setOnClickListener(this::OnClick);
    }

    @Override
    public void loadData() {
    }

    public void OnClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            // CLEAR_TOP closes every activity above an existing HomeActivity, and SINGLE_TOP keeps
            // that instance, delivering the intent to it instead of creating a new one.
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
        finish();
    }
}
