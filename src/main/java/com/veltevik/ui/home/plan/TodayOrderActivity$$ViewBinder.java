/*
 * Connects the views of a TodayOrderActivity layout to that activity's fields and sends two of
 * their clicks to it. bind finds each required view by id, casts it into its field, and gives
 * linearBack and btn a debouncing listener that calls target.OnClick. Unlike linearBack,
 * linearRight is only assigned here and receives no listener. unbind nulls all eight fields, and
 * bind must run before any of them is used.
 */
package com.veltevik.ui.home.plan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

public class TodayOrderActivity$$ViewBinder<T extends TodayOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The description names both the field and the OnClick method, so that a failed lookup reports
    // which member needed this id.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    // Taps on btn go to the same OnClick method as back, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'OnClick'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Clears every field that bind assigned, so no view references remain after the activity is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.btn = null;
    target.loadingView = null;
    target.recyclerView = null;
  }
}
