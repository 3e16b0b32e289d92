/*
 * Binds ZhiBiaoYeJiDetailsActivity's six annotated fields, including the two lists recycler1 and
 * recycler2, and forwards back-control taps to its OnClick. A missing or wrongly typed view throws
 * here, before the activity can use recycler1 or recycler2. unbind releases the views once and
 * throws on a repeat call.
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

public class ZhiBiaoYeJiDetailsActivity_ViewBinding implements Unbinder {
  private ZhiBiaoYeJiDetailsActivity target;

  private View linearBackView;

  @UiThread
  public ZhiBiaoYeJiDetailsActivity_ViewBinding(ZhiBiaoYeJiDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiBiaoYeJiDetailsActivity_ViewBinding(final ZhiBiaoYeJiDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so an error for a missing
    // view can be traced to either.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // Clicks are debounced, so taps in quick succession reach OnClick once until the main thread
    // re-enables the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiBiaoYeJiDetailsActivity target = this.target;
    // Checking and then nulling target first makes a second unbind fail instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.recycler1 = null;
    target.recycler2 = null;

    // Detached last, through the kept view reference, since target.linearBack is already null by
    // now.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
