/*
 * Project-management screen whose tabs come from a loaded category list, where each tab is a
 * ProjectFragmentPart filtered by that category's number. init sizes the loading view, sets the
 * title bar and creates the ProjectLogic that loadData needs, so init has to run before loadData.
 * loadData requests categories under R.id.categoryList, and the answer reaches onSuccess or onFail
 * under that same id. A non-empty list goes to initPagerIndicator, which adds a leading 全部 tab
 * with an empty number, builds one child fragment per entry and links the ViewPager and the
 * SimpleViewPagerIndicator in both directions. The loading view's retry states call loadData again
 * through onOptClick.
 */
package com.veltevik.ui.project;

import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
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
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.project.logic.ProjectLogic;
import com.veltevik.logic.project.model.CategoryBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.customer.view.SimpleViewPagerIndicator;
import com.veltevik.ui.home.datastatistics.adapter.IntroductionFragmentAdapter;
import com.veltevik.util.EventConstants;
import com.veltevik.util.screen.DensityUtils;
import com.veltevik.utils.screen.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ProjectFragment extends BaseFragment implements OptListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.id_main_indicator)
    SimpleViewPagerIndicator idMainIndicator;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Created in init with this fragment passed in. loadData calls it, so it must exist before any
     * load starts.
     */
    private ProjectLogic projectLogic;

    private List<Fragment> fragmentList;
    private IntroductionFragmentAdapter introductionFragmentAdapter;

    private UserInfo userInfo;
    /**
     * Kept after a successful load so that onFail can tell whether tabs already exist.
     * initPagerIndicator inserts its extra first entry into this same list.
     */
    private List<CategoryBean> categoryBeanListInfos;

    /**
     * Takes no arguments. Unlike ProjectFragmentPart, this fragment needs no category number.
     */
    public static ProjectFragment newInstance() {
        ProjectFragment fragment = new ProjectFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void init() {
        // Height for the loading view: the screen height minus the pixel value DensityUtils
        // returns for 48. For example, a 1920 px screen with dpToPx(48.0F) returning 144 gives
        // 1776 px.
        int height =
                ScreenUtil.getInstance().getScreenHeight() - DensityUtils.getInstance().dpToPx(48.0F);
        // The cast only works when loadingView's parent is a LinearLayout; any other layout params
        // type throws a ClassCastException here.
        LinearLayout.LayoutParams linearParams =
                (LinearLayout.LayoutParams) loadingView.getLayoutParams();
        linearParams.height = height;
        loadingView.setLayoutParams(linearParams);
        // Retry taps on the loading view's no-network, error and no-data states are routed to
        // onOptClick below.
        loadingView.setOptListener(this);

        tvTitle.setText("项目管理");
        tvRight.setText("添加");

        // INVISIBLE hides the back button but keeps its space in the title bar, while the right
        // container shows the 添加 action that opens AddProjectActivity.
        linearBack.setVisibility(View.INVISIBLE);
        linearRight.setVisibility(View.VISIBLE);

        userInfo = AppDroid.getInstance().getUserInfo();
        projectLogic = new ProjectLogic(this);
    }

    /**
     * Changes the caller's list by inserting at index 0. Worked example: three categories n1..n3
     * become four tabs with titles [全部, c1, c2, c3], and the page fragments get the numbers ["",
     * n1, n2, n3].
     */
    private void initPagerIndicator(List<CategoryBean> categoryBeanListInfos) {
        fragmentList = new ArrayList<>();
        CategoryBean bean = new CategoryBean();
        bean.setName("全部");
        bean.setNo("");
        categoryBeanListInfos.add(0, bean);

        // titleBar and fragmentList are filled in the same loop, so title i always belongs to page
        // i.
        String[] titleBar = new String[categoryBeanListInfos.size()];
        for (int i = 0; i < titleBar.length; i++) {
            titleBar[i] = categoryBeanListInfos.get(i).getName();
            fragmentList.add(
                    ProjectFragmentPart.newInstance(categoryBeanListInfos.get(i).getNo()));
        }
        introductionFragmentAdapter =
                new IntroductionFragmentAdapter(getChildFragmentManager(), fragmentList);

        viewPager.setAdapter(introductionFragmentAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby category tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        // Drives the indicator from the pager: scrolling moves the indicator by position plus
        // fraction, and selecting a page changes its highlighted index and text colours.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {

                idMainIndicator.scroll(position, positionOffset);
            }

            public void onPageSelected(int position) {
                idMainIndicator.setCurrentIndex(position);
                idMainIndicator.setTextColor();

            }

            public void onPageScrollStateChanged(int state) {

            }
        });

        idMainIndicator.setTextSize(14);
        // Must receive the same titleBar array used to build the pages, so a tapped index maps to
        // the matching page.
        idMainIndicator.setTitles(titleBar);
        idMainIndicator.setmLineWidth(50);

        idMainIndicator.setOnItemClickListener(new SimpleViewPagerIndicator.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // Every tapped position moves the pager to the matching page.
                switch (position) {
                    case 0:
                        viewPager.setCurrentItem(0);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        break;
                    case 2:
                        viewPager.setCurrentItem(2);
                        break;
                    case 3:
                        viewPager.setCurrentItem(3);
                        break;
                    case 4:
                        viewPager.setCurrentItem(4);
                        break;
                    case 5:
                        viewPager.setCurrentItem(5);
                        break;
                    case 6:
                        viewPager.setCurrentItem(6);
                        break;
                    case 7:
                        viewPager.setCurrentItem(7);
                        break;
                    case 8:
                        viewPager.setCurrentItem(8);
                        break;
                    case 9:
                        viewPager.setCurrentItem(9);
                        break;
                    case 10:
                        viewPager.setCurrentItem(10);
                        break;
                    case 11:
                        viewPager.setCurrentItem(11);

                        break;
                    default:
                        viewPager.setCurrentItem(position);
                        break;
                }
            }
        });
    }

    /**
     * Lets BaseFragment handle the message first. For FLAG_PRO_DEL the message object must be an
     * Integer, or the cast throws.
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        if (msgBean.getFlagText().equals(EventConstants.FLAG_PRO_DEL)) {
            int position = (int) msgBean.getObject();
        }
    }


    @Override
    public void loadData() {
        // The loading state stays visible until onSuccess hides it or switches it to no-data, or
        // until onFail switches it to no-network or error.
        loadingView.showLoading();
        projectLogic.getCategory(R.id.categoryList);
    }

    /**
     * The back case does nothing. The right case opens AddProjectActivity and records the
     * "add_project" analytics event.
     */
    @OnClick({R.id.linear_back, R.id.linear_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                break;
            case R.id.linear_right:
                switchTo(getActivity(), AddProjectActivity.class);
                MobclickAgent.onEvent(getActivity(), "add_project");
                break;
        }
    }


    /**
     * All three retry states do the same thing; loadData calls showLoading itself as well, so the
     * loading state is set twice.
     */
    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.rl_no_net:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data:
                loadingView.showLoading();
                loadData();
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.categoryList:
                // Unchecked cast of the result payload. A null or empty list shows no-data and
                // builds no tabs, so the pager stays without an adapter.
                categoryBeanListInfos = (List<CategoryBean>) infoResult.getExtraObj();
                if (categoryBeanListInfos != null && categoryBeanListInfos.size() != 0) {
                    loadingView.hide();
                    initPagerIndicator(categoryBeanListInfos);
                } else {
                    loadingView.showNoData();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.categoryList:
                // If tabs were already built, a failed category request leaves the screen
                // unchanged. Otherwise state "-5" shows no-network and "-1" shows error, and any
                // other code leaves the loading state showing.
                if (categoryBeanListInfos != null && categoryBeanListInfos.size() != 0) {
                } else {
                    if (infoResult.getStateResult().equals("-5")) {
                        loadingView.showNoNet();
                    }
                    if (infoResult.getStateResult().equals("-1")) {
                        loadingView.showError();
                    }
                }
                break;

        }
    }

    /**
     * Releases the bound views together with the fragment's view hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
