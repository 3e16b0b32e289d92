/*
 * Binds MeiYouChengJiaoYuanYinActivity's views, taking them from the given view or, with the
 * one-argument constructor, from the window's decor view. The back, add and select-time layouts
 * get debouncing click listeners, and each listener forwards to the activity's OnClick. Those
 * three views are also kept in fields so that unbind can remove the listeners. unbind nulls every
 * bound field, detaches the listeners and throws if it is called a second time.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

public class MeiYouChengJiaoYuanYinActivity_ViewBinding implements Unbinder {
  private MeiYouChengJiaoYuanYinActivity target;

  private View view7f090216;

  private View view7f090211;

  private View view7f090255;

  @UiThread
  public MeiYouChengJiaoYuanYinActivity_ViewBinding(MeiYouChengJiaoYuanYinActivity target) {
    // The activity's whole window decor view is used as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeiYouChengJiaoYuanYinActivity_ViewBinding(final MeiYouChengJiaoYuanYinActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is required but missing makes the lookup fail at once, with the field and method
    // names in the message.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f090216 = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before it forwards a click
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_add, "field 'linearAdd' and method 'OnClick'");
    target.linearAdd = Utils.castView(view, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    // Select-time clicks go to the same OnClick method as the back and add buttons.
    view = Utils.findRequiredView(source, R.id.linear_select_time, "field 'linearSelectTime' and method 'OnClick'");
    target.linearSelectTime = Utils.castView(view, R.id.linear_select_time, "field 'linearSelectTime'", LinearLayout.class);
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeiYouChengJiaoYuanYinActivity target = this.target;
    // The target is cleared first, so a second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.tvCustomer = null;
    target.linearSelectTime = null;
    target.et = null;

    // The click listeners are removed so the views no longer hold a reference back to the
    // activity.
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
  }
}
