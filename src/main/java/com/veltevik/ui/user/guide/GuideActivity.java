/*
 * Shows a three-page onboarding pager with one indicator image per page. init binds the views,
 * creates the three guide fragments in a fixed order and hands them to the pager adapter. A page
 * listener then swaps drawables so the image for the selected page gets its own icon and the other
 * two get the grey drawable. Views are unbound in onDestroy.
 */
package com.veltevik.ui.user.guide;

import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veltevik.R;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.ui.user.adapter.GuideFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.iv_one)
    ImageView ivOne;
    @Bind(R.id.iv_three)
    ImageView ivThree;
    @Bind(R.id.iv_two)
    ImageView ivTwo;
    private GuideOneFragment guideOneFragment;
    private GuideTwoFragment guideTwoFragment;
    private GuideThreeFragment guideThreeFragment;
    /**
     * The order of this list is the page order, so indexes 0, 1 and 2 must match ivOne, ivTwo and
     * ivThree in onPageSelected.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private GuideFragmentAdapter guideFragmentAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields through the generated binder, so they no longer
        // point at destroyed views.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    public void init() {
        // Binding must come first, because pager and the indicator images are used below and are
        // null until bound.
        ButterKnife.bind(this);
        guideOneFragment = GuideOneFragment.newInstance();
        guideTwoFragment = GuideTwoFragment.newInstance();
        guideThreeFragment= GuideThreeFragment.newInstance();
        fragmentList.add(guideOneFragment);
        fragmentList.add(guideTwoFragment);
        fragmentList.add(guideThreeFragment);

        guideFragmentAdapter = new GuideFragmentAdapter(getSupportFragmentManager(),fragmentList);
        pager.setAdapter(guideFragmentAdapter);
        // With three pages, a limit of 3 keeps every fragment alive while swiping, so none is
        // rebuilt when the user returns to it.
        pager.setOffscreenPageLimit(3);
        pager.setCurrentItem(0);
        // The listener is added after setCurrentItem(0), so it does not fire for the first page.
        // The indicators start with whatever backgrounds the layout gives them.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions other than 0 to 2 change nothing, since the adapter holds only three
                // pages.
                if (position ==0){
                    ivOne.setBackgroundResource(R.drawable.one_icon);
                    ivTwo.setBackgroundResource(R.drawable.gry);
                    ivThree.setBackgroundResource(R.drawable.gry);
                }else if (position ==1){
                    ivTwo.setBackgroundResource(R.drawable.two_icon);
                    ivThree.setBackgroundResource(R.drawable.gry);
                    ivOne.setBackgroundResource(R.drawable.gry);
                }else if (position ==2){
                    ivThree.setBackgroundResource(R.drawable.three_icon);
                    ivOne.setBackgroundResource(R.drawable.gry);
                    ivTwo.setBackgroundResource(R.drawable.gry);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }
}
