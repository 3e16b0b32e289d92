/*
 * Binds MyCalendarActivity's views by looking up each layout id in turn and casting the found view
 * into the matching activity field. The back row and the previous and next month buttons also get
 * a click listener that forwards to the activity's onClick. unbind sets the same fields back to
 * null, so bind must run before the activity touches them and unbind after it is done with them.
 */
package com.veltevik.ui.home.plan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

public class MyCalendarActivity$$ViewBinder<T extends com.veltevik.ui.home.plan.MyCalendarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. Each click listener is attached right after
   * its field is set, to the view just found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error ButterKnife reports when a required id
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so fast taps cannot move the month twice at once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_last_month, "field 'tvLastMonth' and method 'onClick'");
    target.tvLastMonth = finder.castView(view, R.id.tv_last_month, "field 'tvLastMonth'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_next_month, "field 'tvNextMonth' and method 'onClick'");
    target.tvNextMonth = finder.castView(view, R.id.tv_next_month, "field 'tvNextMonth'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // tvRight and linearRight are bound as fields only and get no listener here.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.wheel_month, "field 'wheelMonth'");
    target.wheelMonth = finder.castView(view, R.id.wheel_month, "field 'wheelMonth'");
  }

  /**
   * Clears every field set in bind, so no view outlives the binding through the activity.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvLastMonth = null;
    target.tvTitle = null;
    target.tvNextMonth = null;
    target.tvRight = null;
    target.linearRight = null;
    target.loadingView = null;
    target.gridView = null;
    target.tvYear = null;
    target.wheelMonth = null;
  }
}
