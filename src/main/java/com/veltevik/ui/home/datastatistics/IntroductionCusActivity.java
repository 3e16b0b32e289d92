/*
 * Shows two pages in a ViewPager. Both pages are IntroductionFragment instances built from the
 * same month and day range and differing only in their last argument. A SimpleViewPagerIndicator
 * with two titles stays in step with the pager in both directions: dragging the pager moves and
 * recolors the indicator, and tapping a title changes the page.
 */
package com.veltevik.ui.home.datastatistics;

import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.customer.view.SimpleViewPagerIndicator;
import com.veltevik.ui.home.datastatistics.adapter.IntroductionFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntroductionCusActivity extends BaseActivity implements OptListener {
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.id_main_indicator)
    SimpleViewPagerIndicator idMainIndicator;
    /**
     * The order of this list sets the page index: 0 is the "introduction" fragment and 1 is the
     * "introductionSource" fragment. The titles at index 0 and 1 in setTitles follow the same
     * order.
     */
    private List<Fragment> fragmentList;
    private IntroductionFragmentAdapter introductionFragmentAdapter;
    private IntroductionFragment introductionF;
    private IntroductionFragment introductionSF;
    private String monthTime = "";
    private String startDayTime = "";
    private String endDayTime = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_introduction_cus;
    }

    /**
     * This class makes no requests of its own, so the result callbacks and loadData have no body.
     */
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
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("转介绍顾客");
        fragmentList = new ArrayList<>();
        // A missing extra comes back as null and is passed to both fragments as is.
        monthTime = getIntent().getStringExtra("monthTime");
        startDayTime = getIntent().getStringExtra("startDayTime");
        endDayTime = getIntent().getStringExtra("endDayTime");
        introductionF = IntroductionFragment.newInstance(monthTime, startDayTime, endDayTime, "introduction");
        introductionSF = IntroductionFragment.newInstance(monthTime, startDayTime, endDayTime, "introductionSource");
        fragmentList.add(introductionF);
        fragmentList.add(introductionSF);
        introductionFragmentAdapter = new IntroductionFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(introductionFragmentAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator gets the page and the fraction scrolled. For example, halfway from
                // page 0 to page 1 gives position 0 and offset 0.5, so the marker sits between the
                // two titles.
                idMainIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Once a page settles, the indicator records it as current and then updates its
                // title colors.
                idMainIndicator.setCurrentIndex(position);
                idMainIndicator.setTextColor();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        idMainIndicator.setTitles(new String[]{"转介绍顾客", "转介绍来源"});
        idMainIndicator.setOnItemClickListener(new SimpleViewPagerIndicator.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Only indices 0 and 1 exist, matching the two fragments; any other index is
                // ignored.
                switch (i) {
                    case 0:
                        viewPager.setCurrentItem(0);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onOptClick(View v, Object obj) {

    }

    /**
     * Unlike HandWorkActivity, nothing is bound here; binding happens in init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }
}
