/*
 * Connects IntroductionCusActivity's annotated fields to the views in its layout, namely the
 * pager, the title bar parts and the tab indicator. Each view is found by resource ID and cast to
 * the field's type. Clicks on the back container are forwarded to the activity's onClick, and
 * unbind nulls every field it assigned.
 */
package com.veltevik.ui.home.datastatistics;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;
import com.veltevik.ui.customer.view.SimpleViewPagerIndicator;

public class IntroductionCusActivity$$ViewBinder<T extends IntroductionCusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the field description when the ID is missing, so the layout must
    // contain the pager and every title-bar view below.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The description names both the field and the method because this one view is both stored and
    // given a click listener.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is dropped, because the target's onClick takes no parameters.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    // The indicator field has the custom SimpleViewPagerIndicator type, and castView assigns the
    // found view to it.
    view = finder.findRequiredView(source, R.id.id_main_indicator, "field 'idMainIndicator'");
    target.idMainIndicator = finder.castView(view, R.id.id_main_indicator, "field 'idMainIndicator'");
  }

  /**
   * The listener added to the back container in bind is not removed here; only the fields are
   * cleared.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.idMainIndicator = null;
  }
}
