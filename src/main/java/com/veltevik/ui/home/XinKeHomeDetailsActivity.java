/*
 * Shows a detail screen with only a toolbar, a title and a back control. The layout comes from
 * getLayoutResId, the status and navigation bars are styled in initImmersionBar, and tapping
 * linear_back finishes the activity. init and loadData do nothing, and the request callbacks
 * switch on the id with no cases, so any response delivered here is ignored.
 */
package com.veltevik.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;

public class XinKeHomeDetailsActivity extends BaseActivity {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Same bar setup as XiaoHaoQueRenActivity: titleBar pads the toolbar clear of the status
        // bar, and the colour calls set white status and the statebar navigation colour.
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
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xinke_home_details_activity;
    }

    @Override
    public void init() {

    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.linear_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }

    }
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {

        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
        switch (requestId) {

        }
    }
}
