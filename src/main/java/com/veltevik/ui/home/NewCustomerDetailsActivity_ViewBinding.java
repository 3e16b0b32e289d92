/*
 * Connects NewCustomerDetailsActivity's annotated fields to the views in its layout and releases
 * them again. The one-argument constructor binds against the window's decor view; the two-argument
 * one looks up each view by id, throwing with the field name in the message if a view is missing
 * or of the wrong type. It also routes back-button clicks to the activity's OnClick through a
 * debouncing listener. unbind nulls every field, detaches that listener, and works only once.
 */
package com.veltevik.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.frame.ui.statelayout.StateLayout;

public class NewCustomerDetailsActivity_ViewBinding implements Unbinder {
  private NewCustomerDetailsActivity target;

  /**
   * Holds the back-button view so unbind can remove its click listener.
   */
  private View view7f090216;

  public NewCustomerDetailsActivity_ViewBinding(NewCustomerDetailsActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public NewCustomerDetailsActivity_ViewBinding(final NewCustomerDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f090216 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so one double tap cannot call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLeftOne = Utils.findRequiredViewAsType(source, R.id.tv_left_one, "field 'tvLeftOne'", TextView.class);
    target.tvRightOne = Utils.findRequiredViewAsType(source, R.id.tv_right_one, "field 'tvRightOne'", TextView.class);
    target.tvLeft1 = Utils.findRequiredViewAsType(source, R.id.tv_left_1, "field 'tvLeft1'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right_1, "field 'tvRight1'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    NewCustomerDetailsActivity target = this.target;
    // target is nulled on the first call, so a second unbind is rejected instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.tvLeftOne = null;
    target.tvRightOne = null;
    target.tvLeft1 = null;
    target.tvRight1 = null;
    target.recyclerView = null;
    target.stateLayout = null;

    // Removing the listener drops the captured activity reference it holds.
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
