/*
 * Shows the customer list split into one tab per rank, with a letter side bar for jumping within
 * the first tab. init binds the views, reads the logged-in user and installs the side bar.
 * loadData then asks CustomerLogic for the rank list, and the answer comes back through onSuccess
 * or onFail, keyed by the same request id. A non-empty result builds one CustomerFragmentTypeOrder
 * per rank and a tab strip bound to the pager. An empty or failed first load instead switches the
 * loading view to a state whose retry tap requests the list again.
 */
package com.veltevik.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.RankBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.customer.CustomerAddEditActivityNew;
import com.veltevik.ui.customer.view.ScaleTransitionPagerTitleView;
import com.veltevik.ui.home.datastatistics.adapter.IntroductionFragmentAdapter;
import com.veltevik.ui.home.plan.view.SideBar;
import com.veltevik.util.EventConstants;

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

public class CustomerActivity extends BaseActivity implements OptListener {
    /**
     * These view fields are filled by the generated binder when ButterKnife.bind runs and are set
     * back to null by ButterKnife.unbind in onDestroy, so they are only valid between those two
     * calls.
     */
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
    @Bind(R.id.loadingView)
    LoadingView mLoadingView;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.dialog)
    TextView mDialog;
    @Bind(R.id.sidrbar)
    SideBar mSidrbar;
    @Bind(R.id.linear)
    LinearLayout linear;


    /**
     * Read once in init; while it is null, loadData and reloadData send no request.
     */
    private UserInfo userInfo;
    /**
     * Stays empty unless a user is present in init, and is passed to every page fragment.
     */
    private String personelId = "";
    /**
     * Pages are kept in the same order as rankBeanListInfos, so a tab, its page and its rank share
     * one index. The list is rebuilt on every successful load.
     */
    private List<Fragment> fragmentList;//界面列表
    private IntroductionFragmentAdapter introductionFragmentAdapter;
    /**
     * Updated from page-selection events; the side bar acts only while this is 0.
     */
    private int selectedPostion = 0;//选中项
    private CustomerLogic customerLogic;
    /**
     * Holds the latest rank list from the server. The tab adapter reads this field directly, so
     * its count and titles follow whichever list was assigned last.
     */
    private List<RankBean> rankBeanListInfos;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_customer;
    }

    /**
     * Clears the bound view fields after the base class has done its own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Sends the same request as loadData and is used by the loading view's retry taps. The message
     * id R.id.getrRankList is what onSuccess and onFail switch on.
     */
    public void reloadData() {
        if (userInfo == null) {
            return;
        }
        // The user id is turned into a string by concatenation, so an id of 42 is sent as "42".
        customerLogic.getrRankList(R.id.getrRankList, userInfo.getShopId(), userInfo.getId() + "");
    }

    @Override
    public void loadData() {
        if (userInfo == null) {
            return;
        }
        customerLogic.getrRankList(R.id.getrRankList, userInfo.getShopId(), userInfo.getId() + "");

    }

    /**
     * Sets up everything loadData needs: the logic object, the user and the personnel id.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        // Retry taps on the loading view's states come back to onOptClick.
        mLoadingView.setOptListener(this);

        customerLogic = new CustomerLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();

        linearLeft.setVisibility(View.VISIBLE);

        if (userInfo != null) {
            personelId = userInfo.getId() + "";
        }
        initSideBar();
    }


    /**
     * 初始化viewPager
     */
    private void initViewPager(List<RankBean> rankBeanListInfos) {
        // Creates one fragment per rank, in list order, each given the personnel id and its rank's
        // id. A list of three ranks gives three pages at indexes 0 to 2.
        fragmentList = new ArrayList<>();
        for (int i = 0; i < rankBeanListInfos.size(); i++) {
            fragmentList.add(CustomerFragmentTypeOrder.newInstance(personelId, rankBeanListInfos.get(i).getId()));
        }
        introductionFragmentAdapter = new IntroductionFragmentAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(introductionFragmentAdapter);
        // Keeps up to four pages on each side of the current one alive. With five ranks or fewer,
        // every page therefore stays created while the user swipes.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the chosen index is tracked, and the side bar reads it to decide whether to
                // act.
                selectedPostion = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Called after the adapter is set, because the indicator binds to this pager and takes its
        // tab count from rankBeanListInfos.
        initMagicIndicator();
    }

    /**
     * 初始化指示器
     */
    private void initMagicIndicator() {
        // Builds a tab strip whose titles and count come from rankBeanListInfos and whose
        // underline follows the pager.
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is null-safe, so the strip shows no tabs before any list has arrived.
                return rankBeanListInfos == null ? 0 : rankBeanListInfos.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // The tab text is the rank name at the same index as its page.
                simplePagerTitleView.setText(rankBeanListInfos.get(index).getRank());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getColor(context, R.color.gray_word));
                simplePagerTitleView.setSelectedColor(getColor(context, R.color.black_word));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager to that page, and the pager's page-change
                        // callback then updates selectedPostion.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                // The two ends of the line use different interpolators, so they move at different
                // rates while sliding between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getColor(context, R.color.black_word));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the strip to the pager so that swipes and tab selection stay in step.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

    }


    /**
     * 初始化侧边栏
     */

    private void initSideBar() {
        // A touched letter scrolls the first page's customer list to that letter's section.
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Letter jumps apply only to the first page. On any other tab, or before pages
                // exist, the touch is ignored.
                if (selectedPostion == 0 && fragmentList != null && !fragmentList.isEmpty()) {
                    CustomerFragmentTypeOrder customerFragmentType = (CustomerFragmentTypeOrder) fragmentList.get(selectedPostion);
                    if (customerFragmentType != null) {
                        // The first character of the touched label is mapped to the first list
                        // position of that section. A result of -1 means no customer falls under
                        // it, so the list is left where it is.
                        int position = customerFragmentType.getmCustomerListAdapter().getPositionForSection(s.charAt(0));
                        if (position != -1) {
                            customerFragmentType.moveToPosition(position);
                        }
                    }
                }
            }
        });
        // The side bar uses this text view to show the letter being touched.
        mSidrbar.setTextView(mDialog);
    }

    /**
     * Reached through the generated binder's listeners. The right container opens
     * CustomerAddEditActivityNew with the extra "flag" set to 1, and the left container finishes
     * this activity.
     */
    @OnClick({R.id.linear_left, R.id.linear_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_right:
                Intent intent = new Intent(this, CustomerAddEditActivityNew.class);
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
            case R.id.linear_left:
                finish();
                break;
        }
    }

    /**
     * All three loading-view states (no network, error and no data) retry the same way: show the
     * spinner and request the rank list again.
     */
    @Override
    public void onOptClick(View view, Object object) {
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

    /**
     * The message's obj is an InfoResult whose extra object holds the rank list. A non-empty list
     * hides the loading view and builds the pages and tabs; an empty or null one shows the no-data
     * state.
     */
    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getrRankList:
                // Empties the previous list object before the field is pointed at the new one.
                if (rankBeanListInfos != null && rankBeanListInfos.size() > 0) {
                    rankBeanListInfos.clear();
                }
                rankBeanListInfos = (List<RankBean>) infoResult.getExtraObj();
                if (rankBeanListInfos != null && rankBeanListInfos.size() > 0) {
                    mLoadingView.hide();
                    initViewPager(rankBeanListInfos);
                } else {
                    mLoadingView.showNoData();
                }
                break;

        }
    }

    /**
     * A failure changes the loading view only when no ranks have been shown yet, so existing tabs
     * stay visible after a failed refresh. The server's description is shown as a toast either
     * way.
     */
    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getrRankList:
                if (rankBeanListInfos == null || rankBeanListInfos.size() == 0) {
                    if (infoResult.getStateResult().equals("-5")) {//没有网络
                        mLoadingView.showNoNet();
                    }
                    // Code "-1" shows the error state, and any other code leaves the loading view
                    // unchanged.
                    if (infoResult.getStateResult().equals("-1")) {
                        mLoadingView.showError();
                    }
                }
                showToast(infoResult.getDesc());
                break;

        }
    }

    /**
     * After the base handling, an add-customer event requests the rank list again, and a
     * successful answer rebuilds the pages through onSuccess.
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        if (msgBean.getFlagText().equals(EventConstants.FLAG_ADD_CUSTOMER)) {
            loadData();
        }
    }

    /**
     * Binds the view fields right after the base class's onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
