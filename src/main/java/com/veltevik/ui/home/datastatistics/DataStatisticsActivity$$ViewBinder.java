/*
 * Connects a DataStatisticsActivity to its layout. bind looks up each view by id in the source,
 * casts it and stores it in the matching field of the target. It gives eight clickable containers
 * and icons a debounced listener that forwards the clicked view to target.onClick, where the view
 * id picks the action. unbind sets the same nineteen fields back to null, so bind must run before
 * any field is used and nothing should read them after unbind.
 */
package com.veltevik.ui.home.datastatistics;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;
import com.veltevik.frame.ui.view.loadingview.LoadingView;

/**
 * T is bounded by DataStatisticsActivity so its package-private view fields can be assigned
 * directly from this class in the same package.
 */
public class DataStatisticsActivity$$ViewBinder<T extends DataStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its own lookup,
    // before the variable is overwritten by the next one.
    View view;
    // A required lookup fails with an exception quoting the description string when the id is
    // absent from the source. Every id listed here must therefore exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // ButterKnife's DebouncingOnClickListener drops further taps until its reset has been posted
    // back on the main thread, so a quick double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The right-hand container is routed to onClick like the others; the handler's switch decides
    // what, if anything, this id does.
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
    view = finder.findRequiredView(source, R.id.recycler_view_cus, "field 'recyclerViewCus'");
    target.recyclerViewCus = finder.castView(view, R.id.recycler_view_cus, "field 'recyclerViewCus'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // The calendar icon and its container, bound further down, both forward to onClick, which
    // handles the two ids in one shared case.
    view = finder.findRequiredView(source, R.id.iv_calendar, "field 'ivCalendar' and method 'onClick'");
    target.ivCalendar = finder.castView(view, R.id.iv_calendar, "field 'ivCalendar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_achievement, "field 'tvAchievement'");
    target.tvAchievement = finder.castView(view, R.id.tv_achievement, "field 'tvAchievement'");
    view = finder.findRequiredView(source, R.id.ll_achievement, "field 'llAchievement' and method 'onClick'");
    target.llAchievement = finder.castView(view, R.id.ll_achievement, "field 'llAchievement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_workload, "field 'tvWorkload'");
    target.tvWorkload = finder.castView(view, R.id.tv_workload, "field 'tvWorkload'");
    view = finder.findRequiredView(source, R.id.ll_workload, "field 'llWorkload' and method 'onClick'");
    target.llWorkload = finder.castView(view, R.id.ll_workload, "field 'llWorkload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deal_cus, "field 'tvDealCus'");
    target.tvDealCus = finder.castView(view, R.id.tv_deal_cus, "field 'tvDealCus'");
    view = finder.findRequiredView(source, R.id.ll_deal_cus, "field 'llDealCus' and method 'onClick'");
    target.llDealCus = finder.castView(view, R.id.ll_deal_cus, "field 'llDealCus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_introduce_cus, "field 'tvIntroduceCus'");
    target.tvIntroduceCus = finder.castView(view, R.id.tv_introduce_cus, "field 'tvIntroduceCus'");
    view = finder.findRequiredView(source, R.id.ll_introduce_cus, "field 'llIntroduceCus' and method 'onClick'");
    target.llIntroduceCus = finder.castView(view, R.id.ll_introduce_cus, "field 'llIntroduceCus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linear and the plain text fields get no listener; they are held only for display.
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.ll_calendar, "field 'llCalendar' and method 'onClick'");
    target.llCalendar = finder.castView(view, R.id.ll_calendar, "field 'llCalendar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.loadingView = null;
    target.recyclerViewCus = null;
    target.tvDate = null;
    target.ivCalendar = null;
    target.tvAchievement = null;
    target.llAchievement = null;
    target.tvWorkload = null;
    target.llWorkload = null;
    target.tvDealCus = null;
    target.llDealCus = null;
    target.tvIntroduceCus = null;
    target.llIntroduceCus = null;
    target.linear = null;
    target.llCalendar = null;
  }
}
