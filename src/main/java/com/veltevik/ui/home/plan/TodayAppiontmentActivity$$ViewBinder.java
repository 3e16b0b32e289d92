/*
 * Connects the views of a TodayAppiontmentActivity layout to that activity's fields and sends
 * their clicks to it. bind looks up each required view by id in the source, casts it into the
 * matching field, and gives the back and right containers a debouncing listener that calls
 * target.onClick. unbind sets the same eight fields back to null. bind must run before any of
 * these fields is read, and unbind should run once the views are no longer in use.
 */
package com.veltevik.ui.home.plan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

public class TodayAppiontmentActivity$$ViewBinder<T extends TodayAppiontmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so that a failed lookup
    // reports which member needed this id.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The debouncing listener drops rapid repeated taps before they reach onClick, so one tap on
    // back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitle, tvRight and the views after linearRight are only assigned; they get no click
    // handling.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'onClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.ll_no_appointment, "field 'llNoAppointment'");
    target.llNoAppointment = finder.castView(view, R.id.ll_no_appointment, "field 'llNoAppointment'");
  }

  /**
   * Clears the same fields that bind filled, so the activity keeps no references to views once it
   * is unbound.
   */
  @Override public void unbind(T target) {
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.loadingView = null;
    target.recyclerView = null;
    target.refresh = null;
    target.llNoAppointment = null;
  }
}
