/*
 * Binds ZhiBiaoShouGongDetailsActivity's six annotated view fields from the layout and sends
 * back-control taps to its OnClick; unbind clears them. Each lookup throws when a required view is
 * missing or has the wrong type, so a layout lacking recyclerView or stateLayout fails at binding
 * rather than later. unbind works only once.
 */
package com.veltevik.ui.home;

import android.view.View;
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
import com.veltevik.frame.ui.statelayout.StateLayout;

public class ZhiBiaoShouGongDetailsActivity_ViewBinding implements Unbinder {
  private ZhiBiaoShouGongDetailsActivity target;

  private View linearBackView;

  @UiThread
  public ZhiBiaoShouGongDetailsActivity_ViewBinding(ZhiBiaoShouGongDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiBiaoShouGongDetailsActivity_ViewBinding(final ZhiBiaoShouGongDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiBiaoShouGongDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.stateLayout = null;

    // The listener is removed through the stored view because target.linearBack is already null at
    // this point.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
