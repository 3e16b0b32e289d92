/*
 * Builds a customer-management screen with two tabs, each a CustomerFragmentMS page in a
 * ViewPager. Page 0 gets the logged-in user's ID and page 1 an empty string. init() fills
 * mDataList first, because both the pager loop and the tab-strip adapter take their count and
 * labels from it. It then sets up the letter side bar, and after that the pager, which builds the
 * MagicIndicator tab strip last. selectedPostion is updated by the pager listener and is the
 * shared state that picks which page the side bar scrolls and which ID the search screen receives.
 * Clicks on the add and search views reach OnClick through the generated binder.
 */
package com.veltevik.ui.customer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.ui.customer.view.CustomImage;
import com.veltevik.ui.customer.view.ScaleTransitionPagerTitleView;
import com.veltevik.ui.home.datastatistics.adapter.IntroductionFragmentAdapter;
import com.veltevik.ui.home.plan.view.SideBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 顾客管理
 */
public class CustomerNewFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.linear_left)
    LinearLayout linearLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_select)
    LinearLayout llSelect;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.linear)
    LinearLayout mLinear;
    @Bind(R.id.dialog)
    TextView mDialog;
    @Bind(R.id.sidrbar)
    SideBar mSidrbar;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.iv_search)
    CustomImage ivSearch;


    /**
     * Tab labels. The index of a label is also the index of the page built for it and of its tab
     * title.
     */
    private List<String> mDataList;    //类别数据
    private CustomerFragmentMS mCustomerFragment;
    private CustomerFragmentMS mOtherFragment;


    private List<Fragment> fragmentList;
    private IntroductionFragmentAdapter introductionFragmentAdapter;
    /**
     * Index of the current page. It starts at 0 to match setCurrentItem(0), and only the anonymous
     * listener in initViewPager changes it.
     */
    private int selectedPostion = 0;

    public static CustomerNewFragment newInstance() {
        CustomerNewFragment fragment = new CustomerNewFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_new, null);
        // Every @Bind field stays null until this call, so init() and the other setup methods
        // depend on it having run.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void init() {
        tvTitle.setText("顾客管理");
        // Label order matters: the first label pairs with page 0, which is the page built with the
        // user's ID.
        mDataList = new ArrayList<>();
        mDataList.add("我的顾客");
        mDataList.add("店内顾客");
        // The side bar listener null-checks both page fields, so a touch before initViewPager has
        // built the pages does nothing.
        initSideBar();
        initViewPager();
    }

    /**
     * 初始化ViewPgaer
     */
    private void initViewPager() {
        fragmentList = new ArrayList<>();
        // Only indices 0 and 1 create pages, so the fragment list matches mDataList only while
        // mDataList holds exactly two labels.
        for (int i = 0; i < mDataList.size(); i++) {
            if (i == 0) {
                // The page-0 scope is the user's numeric ID as a string. For example, ID 42
                // becomes "42". OnClick passes the same values for search, so the two places stay
                // in step.
                mCustomerFragment = CustomerFragmentMS.newInstance(String.valueOf(AppDroid.getInstance().getUserInfo().getId()));
                fragmentList.add(mCustomerFragment);
            } else if (i == 1) {
                mOtherFragment = CustomerFragmentMS.newInstance("");
                fragmentList.add(mOtherFragment);
            }

        }
        // The child fragment manager makes the pages children of this fragment rather than of the
        // activity.
        introductionFragmentAdapter = new IntroductionFragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(introductionFragmentAdapter);
        // With one page kept on each side and only two pages, both pages stay created while the
        // pager is shown.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(0);
        // This listener keeps selectedPostion up to date. The fragment's own onPageSelected is not
        // passed to addOnPageChangeListener in this class.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedPostion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs last because the tab strip is bound to mViewPager, which needs its adapter already
        // set.
        initMagicIndicator();
    }


    /**
     * 初始化MagicIndicator
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles over the full width, sharing it out by getTitleWeight.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                // Tab 0 is right-aligned and tab 1 is left-aligned, so the two titles sit next to
                // each other near the middle of the strip.
                if (index == 0) {
                    simplePagerTitleView.setGravity(Gravity.RIGHT);
                } else if (index == 1) {
                    simplePagerTitleView.setGravity(Gravity.LEFT);
                }

                simplePagerTitleView.setNormalColor(getColor(context, R.color.gray_word));
                simplePagerTitleView.setSelectedColor(getColor(context, R.color.black_word));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title only switches the pager. ViewPagerHelper.bind then moves
                        // the title highlight and the page listener updates selectedPostion.
                        mViewPager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                // Returning null means no indicator bar is drawn. The selected tab is shown only
                // by its title color.
                return null;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Every title gets the same weight, so with adjust mode each tab takes an equal
                // share of the width.
                return 2f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the tab strip so the title colors
        // follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

    }

    //初始化侧边栏
    private void initSideBar() {
        // 28 index entries: a leading symbol entry, the letters A to Z, and "#".
        String[] navigation = {"\u2605", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
                "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
        ArrayList<String> navigationList = new ArrayList<>();
        for (int i = 0; i < navigation.length; i++) {
            navigationList.add(navigation[i]);
        }
        mSidrbar.setIndexText(navigationList);
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The letter goes only to the page that is both visible and matches
                // selectedPostion, so the hidden page never scrolls. Only the first character of
                // the touched entry is used. For example, touching "B" looks up section 'B', and a
                // result of -1 means no customer sorts under that letter, so the list stays where
                // it is.
                if (mCustomerFragment != null && mCustomerFragment.isVisible() && selectedPostion == 0) {
                    CustomerFragmentType f = mCustomerFragment.getSelectedFragment();
                    if (f != null) {
                        int position = f.getmCustomerListAdapter().getPositionForSection(s.charAt(0));
                        Log.i("sdfsdfsd", "onTouchingLetterChanged: " + position);
                        if (position != -1) {
                            f.moveToPosition(position);
                        }
                    }

                } else if (mOtherFragment != null && mOtherFragment.isVisible() && selectedPostion == 1) {

                    CustomerFragmentType f = mOtherFragment.getSelectedFragment();
                    if (f != null) {
                        int position = f.getmCustomerListAdapter().getPositionForSection(s.charAt(0));
                        if (position != -1) {
                            f.moveToPosition(position);
                        }
                    }
                }
            }
        });
        // mDialog is handed to the side bar as its text view.
        mSidrbar.setTextView(mDialog);
    }

    @Override
    public void loadData() {
    }

    /**
     * Receives clicks from both IDs through the binder's debounced listeners and tells them apart
     * by view ID.
     */
    @OnClick({R.id.linear_right, R.id.iv_search})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_right:
                Intent intent = new Intent(getActivity(), CustomerAddEditActivityNew.class);
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
            case R.id.iv_search:
                // The search scope follows the current tab, using the same ID strings the two
                // pages were built with in initViewPager.
                if (selectedPostion == 0){
                    showShareAnimation(v,String.valueOf(AppDroid.getInstance().getUserInfo().getId()));
                }else {
                    showShareAnimation(v,"");
                }

                break;
            default:
                break;
        }
    }


    //查询界面的初始化
    private void showShareAnimation(View v,String personnelId) {
        // Opens the search screen. The view's on-screen rectangle is passed as source bounds and
        // its image ID as an extra, so the new screen knows where the icon was. The cast to
        // CustomImage requires v to be one, which holds because only iv_search calls this method.
        // The default transition is replaced with none right after startActivity.
        Intent intent = new Intent(getActivity(), SearchCustomerActivity.class);
        // 传递开始的位置和图片的大小
        Rect bounds = new Rect();
        // 获取在全局可视的位置坐标，将该值传入Intent
        v.getGlobalVisibleRect(bounds);
        intent.setSourceBounds(bounds);
        intent.putExtra("imageId",((CustomImage)v).getImageId());
        intent.putExtra("personelId",personnelId);
        startActivity(intent);
        // 将Activity的切换动画去除
        getActivity().overridePendingTransition(0, 0);
    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }

    /**
     * These three callbacks are empty. Page tracking is done by the listener registered in
     * initViewPager.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    public CustomerFragmentMS getmCustomerFragment() {
        return mCustomerFragment;
    }

    /**
     * Replacing a page reference here changes which fragment the side bar and the getters use, not
     * what the pager shows.
     */
    public void setmCustomerFragment(CustomerFragmentMS mCustomerFragment) {
        this.mCustomerFragment = mCustomerFragment;
    }

    public CustomerFragmentMS getmOtherFragment() {
        return mOtherFragment;
    }

    public void setmOtherFragment(CustomerFragmentMS mOtherFragment) {
        this.mOtherFragment = mOtherFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed. The fields set in init() that
        // are not views stay set.
        ButterKnife.unbind(this);
    }
}
