/*
 * Binds the views of a TodayZhongJieNext activity into its fields and sends clicks on the back and
 * submit rows to its OnClick. The constructor finds and casts each view by id, throwing
 * IllegalStateException for a view that is missing or of the wrong type. It keeps the two
 * clickable views so that unbind can remove their listeners. unbind may run only once: it nulls
 * the target first, then the activity's fields, and finally the listeners.
 */
package com.veltevik.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

public class TodayZhongJieNext_ViewBinding implements Unbinder {
  private TodayZhongJieNext target;

  /**
   * Kept only so unbind can detach this view's listener, which captures the activity.
   */
  private View view7f080350;

  private View view7f080524;

  @UiThread
  public TodayZhongJieNext_ViewBinding(TodayZhongJieNext target) {
    // Searches from the decor view, so it works only once the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayZhongJieNext_ViewBinding(final TodayZhongJieNext target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f080350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_submit, "field 'linearSubmit' and method 'OnClick'");
    target.linearSubmit = Utils.castView(view, R.id.linear_submit, "field 'linearSubmit'", LinearLayout.class);
    view7f080524 = view;
    // A debounced listener ignores repeat clicks until the main thread re-enables it, so a quick
    // double tap on submit calls OnClick, and so submitToday, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayZhongJieNext target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearSubmit = null;
    target.toolbar = null;
    target.tv1 = null;
    target.recyclerview = null;
    target.tvDate = null;
    target.et1 = null;
    target.et2 = null;

    view7f080350.setOnClickListener(null);
    view7f080350 = null;
    view7f080524.setOnClickListener(null);
    view7f080524 = null;
  }
}
