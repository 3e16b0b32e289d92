/*
 * Connects PlanDetailsActivity's annotated fields to its layout's views and sends clicks from five
 * of them into the activity's OnClick. bind looks up each id in the source, casts the view to the
 * field type and assigns it. It attaches a debouncing listener right after each clickable view is
 * cast. unbind clears all sixteen fields.
 */
package com.veltevik.ui.home.plan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

public class PlanDetailsActivity$$ViewBinder<T extends PlanDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids fails at bind time, with the
    // quoted field name in the message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // Clicks pass through the debouncing listener, which drops rapid repeats. They reach
    // target.OnClick with the clicked view, so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    // The right-hand container is clickable; OnClick uses it for the plan-editing date check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_plan_one, "field 'tvPlanOne'");
    target.tvPlanOne = finder.castView(view, R.id.tv_plan_one, "field 'tvPlanOne'");
    view = finder.findRequiredView(source, R.id.tv_plan_two, "field 'tvPlanTwo'");
    target.tvPlanTwo = finder.castView(view, R.id.tv_plan_two, "field 'tvPlanTwo'");
    view = finder.findRequiredView(source, R.id.btn_summary, "field 'btnSummary' and method 'OnClick'");
    target.btnSummary = finder.castView(view, R.id.btn_summary, "field 'btnSummary'");
    // Summary button clicks reach OnClick, which opens the summary screen for the current plan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The two tab labels are clickable so that OnClick can move the pager to page 0 or page 1.
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'OnClick'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'OnClick'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tab_line, "field 'ivTabLine'");
    target.ivTabLine = finder.castView(view, R.id.iv_tab_line, "field 'ivTabLine'");
    // The pager is only bound here; the activity sets its adapter and page listener in init.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.iv_finish_state, "field 'ivFinishState'");
    target.ivFinishState = finder.castView(view, R.id.iv_finish_state, "field 'ivFinishState'");
    view = finder.findRequiredView(source, R.id.tv_finish_state, "field 'tvFinishState'");
    target.tvFinishState = finder.castView(view, R.id.tv_finish_state, "field 'tvFinishState'");
    view = finder.findRequiredView(source, R.id.ll_state, "field 'llState'");
    target.llState = finder.castView(view, R.id.ll_state, "field 'llState'");
  }

  @Override public void unbind(T target) {
    // Clearing every field lets the activity drop its view references when onDestroy calls
    // ButterKnife.unbind.
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.tvDate = null;
    target.tvPlanOne = null;
    target.tvPlanTwo = null;
    target.btnSummary = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.ivTabLine = null;
    target.pager = null;
    target.ivFinishState = null;
    target.tvFinishState = null;
    target.llState = null;
  }
}
