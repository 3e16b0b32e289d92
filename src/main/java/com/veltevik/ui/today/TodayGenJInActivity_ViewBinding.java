/*
 * Connects TodayGenJInActivity's annotated fields to views found under a root view and sends
 * clicks on the back and date views to its OnClick method. The constructor finds and assigns the
 * views, and unbind later clears both the fields and the click listeners.
 */
package com.veltevik.ui.today;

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

public class TodayGenJInActivity_ViewBinding implements Unbinder {
  private TodayGenJInActivity target;

  /**
   * Kept so unbind can remove the back view's click listener.
   */
  private View view7f090216;

  /**
   * Kept so unbind can remove the date view's click listener.
   */
  private View view7f090227;

  public TodayGenJInActivity_ViewBinding(TodayGenJInActivity target) {
    // With only the activity given, the root is the window's decor view, so every id is looked up
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TodayGenJInActivity_ViewBinding(final TodayGenJInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so every bound view must exist in
    // activity_today_genjin. The message names the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f090216 = view;
    // The debouncing listener filters rapid repeated taps before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvYear4 = Utils.findRequiredViewAsType(source, R.id.tv_year4, "field 'tvYear4'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    // The date view has no field and is bound only for its click handler, so its reference lives
    // solely in view7f090227.
    view = Utils.findRequiredView(source, R.id.linear_date, "method 'OnClick'");
    view7f090227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TodayGenJInActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views once bindings are released.
    target.linearBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvYear4 = null;
    target.recyclerview = null;
    target.stateLayout = null;

    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
  }
}
