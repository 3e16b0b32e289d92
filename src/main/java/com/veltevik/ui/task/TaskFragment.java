/*
 * Hosts three task pages in a view pager under a tab strip of three titles, and shows the user's
 * points in tvJifen. init builds the child fragments and titles, then the tab strip, then the
 * pager adapter. loadData and any task_add message fetch the points, and onSuccess writes them
 * when the request built with the selectMissionIntegral flag returns. The static positionIndex is
 * shared by tab clicks, page changes and title building: whichever changes the page stores the
 * index and asks the tab adapter to rebuild its titles, so the title at that index is drawn with
 * setbolo.
 */
package com.veltevik.ui.task;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.SelectMissionIntegralBean;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.ui.home.adapter.HomeFragmentStatePagerAdapter;
import com.veltevik.ui.views.CustomViewPager;
import com.veltevik.ui.views.ScaleTransitionPagerTitleView;
import com.veltevik.ui.views.magicindicator.MagicIndicator;
import com.veltevik.ui.views.magicindicator.ViewPagerHelper;
import com.veltevik.ui.views.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.veltevik.ui.views.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.veltevik.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.veltevik.ui.views.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.veltevik.ui.views.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.veltevik.ui.views.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;

import java.util.ArrayList;

/**
 * FileName: TaskFragment
 * 工作任务
 */
public class TaskFragment extends BaseFragment {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Static, so one value is shared by every TaskFragment instance; it holds the page index whose
     * title gets setbolo, and init resets it to 0.
     */
    public static int positionIndex;

    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    /**
     * Page titles in tab order; index i here must name page i of fragments, because both lists
     * feed the same pager adapter and the tab strip reads titles by index.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Child pages in pager order, filled once in init and handed to the pager adapter in
     * initViews.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private RiChangTaskFragment riChangTaskFragment;
    private XianShiTaskFragment xianShiTaskFragment;
    private YueDuTaskFragment yueDuTaskFragment;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_task;
    }

    @Override
    public void init() {

        riChangTaskFragment=new RiChangTaskFragment();
        yueDuTaskFragment=new YueDuTaskFragment();
        xianShiTaskFragment=new XianShiTaskFragment();

        // The order of adding fixes page order, so index 0, 1 and 2 must match the three titles
        // added below in the same order.
        fragments.add(riChangTaskFragment);
        fragments.add(yueDuTaskFragment);
        fragments.add(xianShiTaskFragment);


        titles.add("日常任务");
        titles.add("月度任务");
        titles.add("限时任务");

        // Reset before the titles are first built, so page 0's title starts with setbolo, matching
        // setCurrentItem(0) in initViews.
        positionIndex = 0;
        // The tab strip is set up and bound to the pager first; initViews then gives the pager its
        // adapter and first page.
        initMagicIndicator();
        initViews();
    }

    @Override
    public void loadData() {
        // Fetches the points; with no user info the request is skipped.
        selectMissionIntegral();
    }

    @Override
    public void handlerMeg(MsgBean msg_bean) {
        super.handlerMeg(msg_bean);
        // A task_add message reloads the points shown in tvJifen.
        switch (msg_bean.getFlag()) {
            case EventConstants.task_add:
                selectMissionIntegral();
                break;

        }
    }

    @Override
    protected void onSuccess(int flag, InfoResult infoResult) {
        // Results are routed by the flag the request was built with; any other flag is ignored
        // here.
        switch (flag) {
            case R.id.selectMissionIntegral://本月积分
                SelectMissionIntegralBean missionIntegralBean = (SelectMissionIntegralBean) infoResult.getT();
                // A null body leaves tvJifen showing its previous text; otherwise the integral is
                // turned into a string, so 120 shows as 120.
                if (missionIntegralBean != null) {
                    tvJifen.setText(missionIntegralBean.getIntegral() + "");
                }
                break;
        }
    }


    /**
     * A failed request leaves tvJifen unchanged.
     */
    @Override
    protected void onFail(int flag, InfoResult infoResult) {

    }

    public void initMagicIndicator() {
        viewpager.setScroll(false);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is created with the field, so after one init this returns 3.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view is built each time the adapter is notified, so the setbolo or
                // setnormal choice below reads the current positionIndex.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                if (positionIndex == index) {
                    simplePagerTitleView.setbolo();
                } else {
                    simplePagerTitleView.setnormal();
                }
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.hint));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.black));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the index before notifying, so the rebuilt titles give this one
                        // setbolo; when the page actually changes, onPageSelected stores the same
                        // index again.
                        positionIndex = index;
                        viewpager.setCurrentItem(index);
                        commonNavigatorAdapter.notifyDataSetChanged();

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(ContextCompat.getColor(getActivity(), R.color.red));
                return linePagerIndicator;
            }
        };
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A page restored with the screen keeps its title bold.
                positionIndex = position;
                // Swipes and setCurrentItem both land here, and the rebuild moves the setbolo
                // styling to the new page's title.
                commonNavigatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private HomeFragmentStatePagerAdapter homeFragmentStatePagerAdapter;

    private void initViews() {
        // The child fragment manager makes the three pages children of this fragment.
        homeFragmentStatePagerAdapter = new HomeFragmentStatePagerAdapter(getChildFragmentManager());

        homeFragmentStatePagerAdapter.setFragments(fragments);
        homeFragmentStatePagerAdapter.setTitles(titles);
        viewpager.setAdapter(homeFragmentStatePagerAdapter);
        viewpager.setCurrentItem(0);
        // With 3 pages the limit is 3, more than page 0's two neighbours need, so every page stays
        // created once built; the check skips the call when the list is empty.
        if (fragments.size() != 0) {
            viewpager.setOffscreenPageLimit(fragments.size());
        }
    }

    /**
     * 累计积分
     */
    private void selectMissionIntegral() {
        // Without user info there is no shopId or personnelId to send, so nothing is requested and
        // tvJifen keeps its value.
        if (AppDroid.getInstance().getUserInfo() == null) {
            return;
        }
        // R.id.selectMissionIntegral is the flag onSuccess matches, and the body is parsed as
        // SelectMissionIntegralBean.
        OkEntityRequest<SelectMissionIntegralBean> infoOkEntityRequest = new OkEntityRequest<>(R.id.selectMissionIntegral,
                Constants.selectMissionIntegral, SelectMissionIntegralBean.class);
        infoOkEntityRequest.addParams("shopId", AppDroid.getInstance().getUserInfo().getShopId());
        infoOkEntityRequest.addParams("personnelId", AppDroid.getInstance().getUserInfo().getPersonnelId());
        infoOkEntityRequest.setHeader(true);
        requestOkhttpEntity(infoOkEntityRequest);
    }


}
