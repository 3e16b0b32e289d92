/*
 * Connects a ViewDetialActivity to its layout. bind looks up each annotated view by resource id in
 * source, casts it into the matching field of target, and sends clicks on linear_back and
 * linear_right to target.onClick through debounced listeners. unbind clears the same eight fields
 * so the activity no longer refers to those views. bind must run after the layout is set, because
 * every lookup is required.
 */
package com.veltevik.ui.customer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ViewDetialActivity$$ViewBinder<T extends ViewDetialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing, so every listed view
    // must exist in the layout.
    view = finder.findRequiredView(source, com.veltevik.R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, com.veltevik.R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener filters rapid repeat clicks before passing the click on to
    // doClick, which forwards it to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.veltevik.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, com.veltevik.R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, com.veltevik.R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, com.veltevik.R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, com.veltevik.R.id.linear_right, "field 'linearRight' and method 'onClick'");
    target.linearRight = finder.castView(view, com.veltevik.R.id.linear_right, "field 'linearRight'");
    // Same handling as for linear_back: both clickable views share the one onClick, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.veltevik.R.id.ry_view_detail, "field 'ryViewDetail'");
    target.ryViewDetail = finder.castView(view, com.veltevik.R.id.ry_view_detail, "field 'ryViewDetail'");
    view = finder.findRequiredView(source, com.veltevik.R.id.tv_month_top, "field 'tvMonthTop'");
    target.tvMonthTop = finder.castView(view, com.veltevik.R.id.tv_month_top, "field 'tvMonthTop'");
    view = finder.findRequiredView(source, com.veltevik.R.id.ll_month, "field 'llMonth'");
    target.llMonth = finder.castView(view, com.veltevik.R.id.ll_month, "field 'llMonth'");
    view = finder.findRequiredView(source, com.veltevik.R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, com.veltevik.R.id.refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields assigned in bind; the click listeners stay on the views
    // themselves.
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.ryViewDetail = null;
    target.tvMonthTop = null;
    target.llMonth = null;
    target.refresh = null;
  }
}
