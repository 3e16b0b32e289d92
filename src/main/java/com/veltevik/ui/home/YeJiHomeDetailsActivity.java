/*
 * Shows a details screen with only a toolbar title and a back control, and it loads no data and
 * handles no request results. BaseActivity drives it through the overridden hooks: layout id,
 * immersion bar setup, init and loadData. A tap on the back control ends the activity.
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

public class YeJiHomeDetailsActivity extends BaseActivity {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Styles the system bars around R.id.toolbar: white status bar, a statebar-coloured
        // navigation bar with dark icons, and automatic dark-mode adjustment.
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yeji_home_details_activity;
    }

    @Override
    public void init() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {

    }

    @Override
    protected void onFail(int requestId, InfoResult result) {

    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        if (view.getId() == R.id.linear_back) {
            finish();
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is off, so leaving relies on the back control or the system back action.
        return false;
    }

}
