/*
 * Shows customers split into one tab per rank: it fetches the rank list for the logged-in user's
 * shop, then builds a view pager with one CustomerFragmentType page per rank and a MagicIndicator
 * tab strip bound to it. The loading view covers the screen while the request runs and offers
 * retry states that call reloadData. onSuccess rebuilds the pager each time a non-empty list
 * arrives, and the page-change listener keeps selectedPostion current so getSelectedFragment can
 * return the visible page. Views are bound in onCreateView, and init must run before loadData
 * because it creates customerLogic and reads the user.
 */
package com.veltevik.ui.customer;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.RankBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.customer.view.ScaleTransitionPagerTitleView;
import com.veltevik.ui.home.datastatistics.adapter.IntroductionFragmentAdapter;
import com.veltevik.util.screen.DensityUtils;
import com.veltevik.utils.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CustomerFragmentMS extends BaseFragment implements OptListener {

    @Bind(R.id.loadingView)
    LoadingView mLoadingView;

    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Index of the visible page; reset to 0 on each rebuild and updated by the pager listener.
     */
    private int selectedPostion = 0;
    /**
     * 数据
     */
    private CustomerLogic customerLogic;
    /**
     * Latest rank list; the tab adapter also reads it for its count and titles, so it must stay in
     * step with fragmentList.
     */
    private List<RankBean> rankBeanListInfos;
    private UserInfo userInfo;


    private List<Fragment> fragmentList;
    private IntroductionFragmentAdapter introductionFragmentAdapter;

    /**
     * Staff id passed to every page; it is never null, because onCreate turns a missing argument
     * into an empty string.
     */
    private String personelId = "";

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    /**
     * Stores the id in the arguments bundle so it survives the fragment being recreated by the
     * system.
     */
    public static CustomerFragmentMS newInstance(String personelId) {
        CustomerFragmentMS fragment = new CustomerFragmentMS();
        Bundle bl = new Bundle();
        bl.putString("personelId", personelId);
        fragment.setArguments(bl);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the bundle set by newInstance; a missing key yields null, which is replaced by
        // an empty string.
        personelId = getArguments().getString("personelId");
        if (personelId == null) {
            personelId = "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_m_s, null);
        // Binding here gives init access to mLoadingView and the other fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the bound view references when the fragment is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * Sends the same request as loadData and is used by the retry states; it needs init to have
     * set customerLogic and userInfo.
     */
    public void reloadData() {
        customerLogic.getrRankList(R.id.getrRankList, userInfo.getShopId(), "" + userInfo.getId());
    }

    @Override
    public void loadData() {
        customerLogic.getrRankList(R.id.getrRankList, userInfo.getShopId(), "" + userInfo.getId());
    }

    @Override
    public void init() {
        // Sizes the view to the screen height minus 48dp; e.g. if dpToPx(48) is 144 on a
        // 1920-pixel screen, the height is 1776. The cast below requires the loading view's parent
        // to be a LinearLayout.
        int height = ScreenUtil.getInstance().getScreenHeight() - DensityUtils.getInstance().dpToPx(48);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mLoadingView.getLayoutParams();
        linearParams.height = height;
        mLoadingView.setLayoutParams(linearParams);
        mLoadingView.setOptListener(this);
        customerLogic = new CustomerLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
    }

    private void initViewPager(List<RankBean> rankBeanListInfos) {
        // Each rebuild makes new pages, one per rank in list order, each given the staff id and
        // that rank's id, so tab i and page i stand for the same rank.
        fragmentList = new ArrayList<>();
        for (int i = 0; i < rankBeanListInfos.size(); i++) {
            fragmentList.add(CustomerFragmentType.newInstance(personelId, rankBeanListInfos.get(i).getId()));
        }
        introductionFragmentAdapter = new IntroductionFragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(introductionFragmentAdapter);
        // Keeps up to three pages on each side of the current one alive, so with four ranks or
        // fewer no page is torn down while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // Set directly because the listener that would update it is attached only afterwards.
        selectedPostion = 0;
        // Clearing first stops listeners from piling up when a later rank list rebuilds the pager.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps selectedPostion in step for getSelectedFragment after both swipes and tab
                // taps.
                selectedPostion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initMagicIndicator();
    }

    /**
     * 初始化MagicIndicator
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the field, not the list passed to initViewPager; both are the same object
                // when called from onSuccess, and null gives no tabs.
                return rankBeanListInfos == null ? 0 : rankBeanListInfos.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Each tab's text is its rank's name from getRank, at the same index as its page.
                simplePagerTitleView.setText(rankBeanListInfos.get(index).getRank());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getColor(context, R.color.gray_word));
                simplePagerTitleView.setSelectedColor(getColor(context, R.color.black_word));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap switches the pager, and ViewPagerHelper then moves the indicator
                        // to match.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of fixed width (10dp) rather than one matching the
                // title width; it is 3dp tall with 3dp rounded ends, raised 5dp from the bottom.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                // Separate interpolators for the line's start and end move its two edges at
                // different speeds during a scroll, so the line stretches between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getColor(context, R.color.black_word));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scrolling and selection to the indicator so the strip follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


    @Override
    public void onOptClick(View view, Object object) {
        // All three retry states do the same thing: show the spinner and request the rank list
        // again.
        switch (view.getId()) {
            case R.id.rl_no_net:
                mLoadingView.showLoading();
                reloadData();
                break;
            case R.id.rl_error:
                mLoadingView.showLoading();
                reloadData();
                break;
            case R.id.rl_no_data:
                mLoadingView.showLoading();
                reloadData();
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getrRankList:
                // The old list is emptied before the new reference replaces it; the old pages stay
                // until initViewPager installs new ones.
                if (rankBeanListInfos != null && rankBeanListInfos.size() > 0) {
                    rankBeanListInfos.clear();

                }
                rankBeanListInfos = (List<RankBean>) infoResult.getExtraObj();
                // A null or empty result shows the no-data state instead of building tabs.
                if (rankBeanListInfos != null && rankBeanListInfos.size() > 0) {
                    mLoadingView.hide();
                    initViewPager(rankBeanListInfos);
                } else {
                    mLoadingView.showNoData();
                }
                break;


        }

    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getrRankList:
                // Error views replace the screen only when no tabs exist yet; with tabs already
                // shown, a failed reload only shows a toast. State "-5" shows the no-network view,
                // "-1" the error view, and any other code leaves the loading view as it is.
                if (rankBeanListInfos == null || rankBeanListInfos.size() == 0) {
                    if (infoResult.getStateResult().equals("-5")) {
                        mLoadingView.showNoNet();
                    }
                    if (infoResult.getStateResult().equals("-1")) {
                        mLoadingView.showError();
                    }
                }
                showToast(infoResult.getDesc());


                break;
        }
    }


    /**
     * Returns null before any non-empty list has loaded; otherwise it returns the page at
     * selectedPostion, e.g. fragmentList.get(2) after tapping the third tab. The cast holds
     * because initViewPager adds only CustomerFragmentType pages.
     */
    public CustomerFragmentType getSelectedFragment() {
        return fragmentList == null || fragmentList.size() <= 0 ? null : (CustomerFragmentType) fragmentList.get(selectedPostion);
    }


}
