/*
 * Shows a tabbed list of study levels whose tabs come from the server rather than from the layout.
 * loadData() sends a dictionary request with type STUDY_LEVEL. When onSuccess receives it under
 * R.id.dataDictionary, each entry's value picks a child fragment and its label becomes the tab
 * title, filling two parallel lists. Only after both lists are filled are the tab strip
 * (initMagicIndicator) and the pager adapter (initViews) built from them. A tap on a title moves
 * the pager, and the static positionIndex decides which title is drawn bold.
 */
package com.veltevik.ui.study;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.bean.DataBean;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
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
import com.veltevik.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class StudyFragment extends BaseFragment {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Replaced wholesale by the response list in onSuccess.
     */
    private List<DataBean> dataBeans = new ArrayList<>();
    /**
     * titles and fragments are parallel. Each matched branch in onSuccess adds exactly one entry
     * to each list, so index i of titles labels page i, and an entry whose value matches no branch
     * adds to neither.
     */
    private ArrayList<String> titles = new ArrayList<String>();
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Static, so it is shared by every instance of this fragment; initMagicIndicator resets it to
     * 0 and only a title tap changes it afterwards.
     */
    public static int positionIndex = 0;
    private HomeFragmentStatePagerAdapter homeFragmentStatePagerAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_study;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void init() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts the server round trip; the tabs and pages exist only after onSuccess handles the
     * reply.
     */
    @Override
    public void loadData() {
        getDataDictionary();
    }

    @OnClick({R.id.linear_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_search:
                switchTo(getActivity(), SearchClassActivity.class, false);
                break;

        }
    }

    /**
     * id is the request ID passed to OkEntityListRequest, so the R.id.dataDictionary case handles
     * only the reply sent by getDataDictionary().
     */
    @Override
    protected void onSuccess(int id, InfoResult result) {
        switch (id) {
            case R.id.dataDictionary:
                dataBeans = (List<DataBean>) result.getT();
                // A null or empty reply builds nothing: no tabs are created and the pager keeps no
                // adapter.
                if (dataBeans != null && dataBeans.size() > 0) {
                    for (int i = 0; i < dataBeans.size(); i++) {
                        String value = dataBeans.get(i).getValue();

                        // The value string chooses the page type. "0" to "3" pass the value on to
                        // their fragment, while "4" and "5" create fragments that take no
                        // arguments. For example, an entry with value "2" and some label adds that
                        // label and a ZhongJiFragment built with "2".
                        if (value.equals("0")) {
                            titles.add(dataBeans.get(i).getLabel());
                            fragments.add(DianGuiFragment.newInstance(dataBeans.get(i).getValue()));
                        } else
                            if (value.equals("1")) {
                            titles.add(dataBeans.get(i).getLabel());
                            fragments.add(ChuJiFragment.newInstance(dataBeans.get(i).getValue()));
                        } else if (value.equals("2")) {
                            titles.add(dataBeans.get(i).getLabel());
                            fragments.add(ZhongJiFragment.newInstance(dataBeans.get(i).getValue()));
                        } else if (value.equals("3")) {
                            titles.add(dataBeans.get(i).getLabel());
                            fragments.add(GaoJiFragment.newInstance(dataBeans.get(i).getValue()));
                        } else if (value.equals("4")) {
                            titles.add(dataBeans.get(i).getLabel());
                            fragments.add(FragmentNiceGenJIn.newInstance());
                        }else if (value.equals("4")) {
                            titles.add(dataBeans.get(i).getLabel());
                            fragments.add(FragmentNiceGenJIn.newInstance());
                        }  else if (value.equals("5")) {
                            titles.add(dataBeans.get(i).getLabel());
                            fragments.add(FragmentKeQing.newInstance());
                        }

                    }

                    // The tab strip is built before the pager gets its adapter; both read the
                    // titles list that was just filled.
                    initMagicIndicator();
                    initViews();
                }
                break;


        }
    }

    @Override
    protected void onFail(int id, InfoResult result) {

    }

    public void initMagicIndicator() {
        // Called on the custom pager before any tabs exist.
        viewpager.setScroll(false);
        positionIndex = 0;
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
                pagerTitleView.setText(titles.get(index));
                if (positionIndex == index) {
                    pagerTitleView.setbolo();
                } else {
                    pagerTitleView.setnormal();
                }
                pagerTitleView.setTextSize(18);
                pagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.hint));
                pagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.black));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // positionIndex is set before notifyDataSetChanged(), so the rebuilt
                        // titles put the bold style on the tapped index.
                        positionIndex = index;
                        viewpager.setCurrentItem(index);
                        commonNavigatorAdapter.notifyDataSetChanged();
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.red));

                return indicator;
            }
        };

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        commonNavigator.setAdapter(commonNavigatorAdapter);

        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager's page changes so the line and colors follow the
        // current page.
        ViewPagerHelper.bind(magicIndicator, viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

    }

    /**
     * Uses the child fragment manager because the pages are nested inside this fragment.
     */
    private void initViews() {
        homeFragmentStatePagerAdapter = new HomeFragmentStatePagerAdapter(getChildFragmentManager());
        homeFragmentStatePagerAdapter.setFragments(fragments);
        homeFragmentStatePagerAdapter.setTitles(titles);
        viewpager.setAdapter(homeFragmentStatePagerAdapter);
        viewpager.setCurrentItem(0);
        // Keeps every page alive instead of recreating neighbours. With 5 fragments the limit is
        // 5, so all pages stay in memory. The zero check skips the call when there are no pages.
        if (fragments.size() != 0) {
            viewpager.setOffscreenPageLimit(fragments.size());
        }
    }



    private void getDataDictionary() {
        // R.id.dataDictionary tags the reply for onSuccess, and DataBean.class tells the request
        // which type to parse each list element into.
        OkEntityListRequest request = new OkEntityListRequest<DataBean>(R.id.dataDictionary, Constants.dataDictionary, DataBean.class);
        request.addParams("type", "STUDY_LEVEL");
        requestOkhttpEntityList(request);
    }


}
