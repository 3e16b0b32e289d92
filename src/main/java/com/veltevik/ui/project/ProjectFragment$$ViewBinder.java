/*
 * Attaches ProjectFragment's title-bar, loading-view, indicator and pager views to the fragment's
 * fields, and connects the two clickable title-bar containers to its OnClick method. bind finds
 * each view by id through the Finder, which requires the id to be present, and casts it to the
 * field's type. unbind sets every field that bind assigned back to null, so the fragment no longer
 * refers to the layout.
 */
package com.veltevik.ui.project;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

// Generated code from Butter Knife. Do not modify!
public class ProjectFragment$$ViewBinder<T extends com.veltevik.ui.project.ProjectFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the single local view, so a click listener has to be attached straight
   * after its container is found and before the next lookup replaces it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener drops taps that follow each other too quickly. The back container
    // and the right container both call the same target.OnClick, which then tells them apart by
    // view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // Same wiring as the back container: the right container's taps also reach target.OnClick, and
    // the R.id.linear_right case there handles them.
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.id_main_indicator, "field 'idMainIndicator'");
    target.idMainIndicator = finder.castView(view, R.id.id_main_indicator, "field 'idMainIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  /**
   * Clears exactly the ten fields that bind set. The listeners stay attached to the views
   * themselves, because nothing here removes them.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.loadingView = null;
    target.linear = null;
    target.idMainIndicator = null;
    target.viewPager = null;
  }
}
