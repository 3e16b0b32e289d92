/*
 * Shows customers on a two-page screen, "my customers" and "in-store customers", where each page
 * is a CustomerMapFragment that can show either a list or a map. init binds the views, sets up the
 * title bar and fills the title list, then builds the pager and the tab strip that drives it. The
 * title list must be filled before initViewPager runs, because both the fragment loop and the tab
 * adapter take their size from it. The right-hand title bar button flips isShowList and pushes the
 * matching visibility into every customer fragment it can reach.
 */
package com.veltevik.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.ui.customer.view.ScaleTransitionPagerTitleView;
import com.veltevik.ui.home.datastatistics.adapter.IntroductionFragmentAdapter;
import com.veltevik.ui.views.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CustomerMapActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    CustomViewPager mViewPager;
    /**
     * Page titles; positions 0 and 1 decide both which fragment initViewPager creates and the
     * gravity each title gets.
     */
    private List<String> mDataList;
    private IntroductionFragmentAdapter introductionFragmentAdapter;
    private List<Fragment> fragmentList;
    /**
     * true means the pages show their recycler list and hide the map; it starts true to match the
     * first button label "切换地图" ("switch map").
     */
    private boolean isShowList=true;//是否显示列表
    /**
     * Kept so the toggle can reach the two pages directly; both are created once in initViewPager.
     */
    private CustomerMapFragment myCustomerFg;
    private CustomerMapFragment shopCustomerFg;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_customer_map;
    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void init() {
        // Binding must come first, because every view field used below is null until it runs.
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("顾客地图");
        // The right bar button carries an icon on its right side plus the text, and both are sized
        // and coloured here.
        setDrawableRight(tvRight,R.drawable.customer_map_changer);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_two));
        tvRight.setTextColor(CustomerMapActivity.this.getColor(CustomerMapActivity.this,R.color.red_word));
        tvRight.setText("切换地图");

        mDataList = new ArrayList<String>();
        mDataList.add("我的顾客");
        mDataList.add("店内顾客");
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right://切换地图
                // Each tap flips the mode: leaving list mode hides each fragment's list, shows its
                // map and relabels the button "切换列表" so it offers the way back.
                if (isShowList){
                    isShowList=false;
                    tvRight.setText("切换列表");
                    // mRecyclerViewCommon is null until the fragment's view has been built, so a
                    // page that has not been created yet is skipped.
                    if (myCustomerFg!=null && myCustomerFg.mRecyclerViewCommon!=null){
                        myCustomerFg.mRecyclerViewCommon.setVisibility(View.GONE);
                        myCustomerFg.mapview.setVisibility(View.VISIBLE);
                    }
                    if (shopCustomerFg!=null && shopCustomerFg.mRecyclerViewCommon!=null){
                        shopCustomerFg.mRecyclerViewCommon.setVisibility(View.GONE);
                        shopCustomerFg.mapview.setVisibility(View.VISIBLE);
                    }
                }else {
                    isShowList=true;
                    tvRight.setText("切换地图");
                    if (myCustomerFg!=null && myCustomerFg.mRecyclerViewCommon!=null){
                        myCustomerFg.mRecyclerViewCommon.setVisibility(View.VISIBLE);
                        myCustomerFg.mapview.setVisibility(View.GONE);
                    }
                    if (shopCustomerFg!=null && shopCustomerFg.mRecyclerViewCommon!=null){
                        shopCustomerFg.mRecyclerViewCommon.setVisibility(View.VISIBLE);
                        shopCustomerFg.mapview.setVisibility(View.GONE);
                    }
                }
                // Pages restored by the fragment manager after recreation are reached here as well.
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof CustomerMapFragment && ((CustomerMapFragment) fragment).mRecyclerViewCommon != null) {
                        ((CustomerMapFragment) fragment).mRecyclerViewCommon.setVisibility(isShowList ? View.VISIBLE : View.GONE);
                        ((CustomerMapFragment) fragment).mapview.setVisibility(isShowList ? View.GONE : View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Creates one fragment per title by position. Index 0 passes the signed-in user's id as a
     * string, so an id of 42 becomes "42", and index 1 passes an empty string. Any further title
     * would get no fragment, which would leave the tabs and pages out of step.
     */
    private void  initViewPager(){
        fragmentList=new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (i==0){
                myCustomerFg=CustomerMapFragment.newInstance(AppDroid.getInstance().getUserInfo().getId()+"");
                fragmentList.add(myCustomerFg);
            }else if (i==1){
                shopCustomerFg=CustomerMapFragment.newInstance("");
                fragmentList.add(shopCustomerFg);
            }
        }
        introductionFragmentAdapter = new IntroductionFragmentAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(introductionFragmentAdapter);
        // With two pages and a limit of 1, the pager keeps both fragments once they are created,
        // so changes the toggle makes to the page not on screen are kept when the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Page changes then come from the title views, whose click handlers call setCurrentItem.
        mViewPager.setScroll(false);
        initMagicIndicator();
    }
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's width by their weights; because both
        // weights are 2.0, each title takes half.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns a count of 0 if the adapter is asked for its count while mDataList is
                // still null.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                // Right-aligning the first title and left-aligning the second pulls the pair
                // toward the middle of the strip.
                if (index == 0) {
                    simplePagerTitleView.setGravity(Gravity.RIGHT);
                } else if (index == 1) {
                    simplePagerTitleView.setGravity(Gravity.LEFT);
                }
                simplePagerTitleView.setNormalColor(CustomerMapActivity.this.getColor(context,R.color.gray_word));
                simplePagerTitleView.setSelectedColor(CustomerMapActivity.this.getColor(context,R.color.black_word));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 2.0f;        //设置平均分配 两个标题
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards pager scroll and selection events to the indicator, so the highlighted
        // title follows the current page.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
    private void setDrawableRight(TextView attention, int ResID) {
        Drawable drawable = ContextCompat.getDrawable(this, ResID);
        // setCompoundDrawables draws the drawable with its own bounds, so they are set to its
        // minimum size; without this the icon would have zero size and would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        attention.setCompoundDrawables(null, null, drawable, null); //设置右图标
    }
}
