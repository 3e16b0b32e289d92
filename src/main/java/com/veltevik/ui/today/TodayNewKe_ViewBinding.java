/*
 * Connects TodayNewKe's annotated fields to views under a root view and sends back-view clicks to
 * its OnClick. unbind clears the fields and that click listener, and a second call throws because
 * target is already cleared.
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

public class TodayNewKe_ViewBinding implements Unbinder {
  private TodayNewKe target;

  /**
   * Kept so unbind can remove the back view's click listener.
   */
  private View view7f090216;

  public TodayNewKe_ViewBinding(TodayNewKe target) {
    // The root is the window's decor view, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TodayNewKe_ViewBinding(final TodayNewKe target, View source) {
    this.target = target;

    View view;
    // Throws if activity_today_new_ke lacks this id; the message names the field and the method
    // that need it.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f090216 = view;
    // Rapid repeated taps are filtered before OnClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    TodayNewKe target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.recyclerview = null;
    target.stateLayout = null;

    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
