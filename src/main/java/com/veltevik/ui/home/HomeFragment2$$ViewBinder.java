/*
 * Connects HomeFragment2's view fields and its click handling to an inflated layout through
 * ButterKnife. bind looks up each view id in source and casts it into the matching field of
 * target. For ten of those views it also adds a listener that forwards to target.OnClick. unbind
 * sets the same 22 fields back to null. Both methods must stay in step with the fields and the
 * @OnClick id list in HomeFragment2.
 */
package com.veltevik.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

/**
 * The type parameter lets the same binder serve HomeFragment2 and any subclass, because it writes
 * the fragment's package-private view fields directly.
 */
public class HomeFragment2$$ViewBinder<T extends HomeFragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in the order below against source. findRequiredView throws as soon as an id is
   * missing from the layout, so fields bound earlier stay set and the rest stay null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears only in the error raised for a missing view, so it should
    // name the field being filled.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // One lookup serves both the field and the click handler, which is why this description names
    // both.
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    // Every listener hands the clicked view to the single OnClick method, which tells the
    // shortcuts apart by view id. DebouncingOnClickListener drops a second click that arrives in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_weather, "field 'ivWeather'");
    target.ivWeather = finder.castView(view, R.id.iv_weather, "field 'ivWeather'");
    view = finder.findRequiredView(source, R.id.tv_today, "field 'tvToday'");
    target.tvToday = finder.castView(view, R.id.tv_today, "field 'tvToday'");
    view = finder.findRequiredView(source, R.id.tv_tomorrow, "field 'tvTomorrow'");
    target.tvTomorrow = finder.castView(view, R.id.tv_tomorrow, "field 'tvTomorrow'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    view = finder.findRequiredView(source, R.id.tv_month_order_number, "field 'tvMonthOrderNumber'");
    target.tvMonthOrderNumber = finder.castView(view, R.id.tv_month_order_number, "field 'tvMonthOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_appointment_number, "field 'tvAppointmentNumber'");
    target.tvAppointmentNumber = finder.castView(view, R.id.tv_appointment_number, "field 'tvAppointmentNumber'");
    view = finder.findRequiredView(source, R.id.ll_today_appointment, "field 'llTodayAppointment' and method 'OnClick'");
    target.llTodayAppointment = finder.castView(view, R.id.ll_today_appointment, "field 'llTodayAppointment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.ll_wait_operation, "field 'llWaitOperation' and method 'OnClick'");
    target.llWaitOperation = finder.castView(view, R.id.ll_wait_operation, "field 'llWaitOperation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_appointment, "field 'llAddAppointment' and method 'OnClick'");
    target.llAddAppointment = finder.castView(view, R.id.ll_add_appointment, "field 'llAddAppointment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_work_log, "field 'llWorkLog' and method 'OnClick'");
    target.llWorkLog = finder.castView(view, R.id.ll_work_log, "field 'llWorkLog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_data, "field 'llData' and method 'OnClick'");
    target.llData = finder.castView(view, R.id.ll_data, "field 'llData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'OnClick'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv5, "field 'iv5' and method 'OnClick'");
    target.iv5 = finder.castView(view, R.id.iv5, "field 'iv5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The pull-to-refresh layout and the plain container get no listener here; the fragment
    // attaches its refresh behaviour in init.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.ll_follow_record, "field 'llFollowRecord' and method 'OnClick'");
    target.llFollowRecord = finder.castView(view, R.id.ll_follow_record, "field 'llFollowRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_customer_map, "field 'llCustomerMap' and method 'OnClick'");
    target.llCustomerMap = finder.castView(view, R.id.ll_customer_map, "field 'llCustomerMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clearing the fields lets the fragment drop its view references. The listeners set in bind stay
   * attached to the views, and their anonymous classes still reference target.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.linearRight = null;
    target.ivWeather = null;
    target.tvToday = null;
    target.tvTomorrow = null;
    target.tvDate = null;
    target.convenientBanner = null;
    target.framelayout = null;
    target.tvMonthOrderNumber = null;
    target.tvAppointmentNumber = null;
    target.llTodayAppointment = null;
    target.tvOrderNum = null;
    target.llWaitOperation = null;
    target.llAddAppointment = null;
    target.llWorkLog = null;
    target.llData = null;
    target.iv3 = null;
    target.iv5 = null;
    target.refresh = null;
    target.linear = null;
    target.llFollowRecord = null;
    target.llCustomerMap = null;
  }
}
