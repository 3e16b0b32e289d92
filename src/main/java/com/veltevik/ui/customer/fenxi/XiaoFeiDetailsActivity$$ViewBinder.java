/*
 * Connects the consumption-details screen's layout views to the activity's fields and routes the
 * back row's click to the activity's onClick. bind looks each id up in source with
 * findRequiredView, which fails with the quoted field description when the view is absent.
 * castView then converts the view to the field's declared type before it is assigned. unbind later
 * clears the same eleven fields so the activity stops referring to views it no longer shows.
 */
package com.veltevik.ui.customer.fenxi;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

public class XiaoFeiDetailsActivity$$ViewBinder<T extends XiaoFeiDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every pair of calls follows one pattern of look up by id, cast, assign; the description string
   * only appears in the error raised for a missing view or a wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'mLinearBack' and method 'onClick'");
    target.mLinearBack = finder.castView(view, R.id.linear_back, "field 'mLinearBack'");
    // The debouncing listener drops clicks that arrive right after a handled one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'mLinearRight'");
    target.mLinearRight = finder.castView(view, R.id.linear_right, "field 'mLinearRight'");
    view = finder.findRequiredView(source, R.id.recyclerview1, "field 'mRecyclerview1'");
    target.mRecyclerview1 = finder.castView(view, R.id.recyclerview1, "field 'mRecyclerview1'");
    view = finder.findRequiredView(source, R.id.recyclerview2, "field 'mRecyclerview2'");
    target.mRecyclerview2 = finder.castView(view, R.id.recyclerview2, "field 'mRecyclerview2'");
    view = finder.findRequiredView(source, R.id.recyclerview3, "field 'mRecyclerview3'");
    target.mRecyclerview3 = finder.castView(view, R.id.recyclerview3, "field 'mRecyclerview3'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'mTvOne'");
    target.mTvOne = finder.castView(view, R.id.tv_one, "field 'mTvOne'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'mTvTwo'");
    target.mTvTwo = finder.castView(view, R.id.tv_two, "field 'mTvTwo'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'mTvThree'");
    target.mTvThree = finder.castView(view, R.id.tv_three, "field 'mTvThree'");
  }

  /**
   * Clears each field assigned in bind; the click listener set on the back row stays on that view.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mLinearBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mLinearRight = null;
    target.mRecyclerview1 = null;
    target.mRecyclerview2 = null;
    target.mRecyclerview3 = null;
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mTvThree = null;
  }
}
