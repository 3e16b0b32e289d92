/*
 * Hosts two fragment pages in a swipeable pager with a two-button bottom bar and a toolbar title.
 * init builds the page list, and MyAdapter serves it to the pager. The bottom buttons move the
 * pager to a page. The pager's selection callback then restyles the title and both tabs through
 * setSelectStatus, so page index, button and styling all share the same 0/1 numbering. onDestroy
 * asks the first fragment to stop its time work.
 */
package com.veltevik.ui.location;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.ui.views.CustomViewPager;

import java.util.ArrayList;

/**
 * 考勤
 */
public class LocationActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.bottom_bar_text_1)
    TextView bottomBarText1;
    @BindView(R.id.bottom_bar_image_1)
    ImageView bottomBarImage1;
    @BindView(R.id.bottom_bar_1_btn)
    RelativeLayout bottomBar1Btn;
    @BindView(R.id.bottom_bar_text_2)
    TextView bottomBarText2;
    @BindView(R.id.bottom_bar_image_2)
    ImageView bottomBarImage2;
    @BindView(R.id.bottom_bar_2_btn)
    RelativeLayout bottomBar2Btn;
    /**
     * Index 0 is the DaKaFragment and index 1 the TongJiFragment. MyAdapter, the bottom bar
     * buttons and setSelectStatus all depend on this order.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * Kept as a field, besides being in mFragments, so onDestroy can reach it directly.
     */
    private DaKaFragment daKaFragment;
    private TongJiFragment tongJiFragment;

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
    public int getLayoutResId() {
        return R.layout.activity_location;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init() {
        // init uses viewPager, so the views must already be bound. The listener is registered
        // before the adapter is set so that later selection changes reach setSelectStatus.
        viewPager.addOnPageChangeListener(this);
        mFragments = new ArrayList<>();
        daKaFragment  = new DaKaFragment();
        tongJiFragment  = new TongJiFragment();
        mFragments.add(daKaFragment);
        mFragments.add(tongJiFragment);


        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));

        // Both pages fall within this limit, so switching tabs keeps the other page's fragment
        // alive instead of rebuilding it.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers destruction before init has created the fragment.
        if (daKaFragment != null){
            daKaFragment.stopTime();
        }
    }

    /**
     * Serves the fragments that init pre-built, taken by position from mFragments. The count is
     * the list size, which is 2 after init.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    }

    @OnClick({R.id.linear_back, R.id.bottom_bar_1_btn,  R.id.bottom_bar_2_btn})
    public void OnClick(View view) {
        // The bottom buttons only move the pager. Title and tab styling change through
        // onPageSelected, which the pager reports when the selected index changes.
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.bottom_bar_1_btn:
                viewPager.setCurrentItem(0);
                break;
            case R.id.bottom_bar_2_btn:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onSuccess(int flag, InfoResult requestEntity) {

    }

    @Override
    protected void onFail(int flag, InfoResult requestEntity) {

    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Selection is the only pager event acted on; scroll callbacks are left empty.
        setSelectStatus(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * The active tab gets its pressed icon and text color #AD1F26, and the other tab gets its
     * normal icon and grey #909090. For example, position 1 sets the second title, tongji_press
     * with red text on tab 2, and daka_normal with grey text on tab 1. The toolbar stays white
     * with black title text either way. Any position other than 0 or 1 changes nothing.
     */
    private void setSelectStatus(int position) {
        switch (position) {
            case 0:
                tvTitle.setText("打卡");
                toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvTitle.setTextColor(Color.parseColor("#000000"));
                bottomBarImage1.setImageResource(R.drawable.daka_press);
                bottomBarText1.setTextColor(Color.parseColor("#AD1F26"));
                bottomBarText2.setTextColor(Color.parseColor("#909090"));
                bottomBarImage2.setImageResource(R.drawable.tongji_normal);
                break;
            case 1:
                tvTitle.setText("统计");
                toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvTitle.setTextColor(Color.parseColor("#000000"));
                bottomBarImage2.setImageResource(R.drawable.tongji_press);
                bottomBarText2.setTextColor(Color.parseColor("#AD1F26"));
                bottomBarText1.setTextColor(Color.parseColor("#909090"));
                bottomBarImage1.setImageResource(R.drawable.daka_normal);
                break;

        }
    }
}
