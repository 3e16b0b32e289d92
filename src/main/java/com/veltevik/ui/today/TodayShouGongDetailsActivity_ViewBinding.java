/*
 * Connects a TodayShouGongDetailsActivity to its layout. The views are looked up by resource id
 * under a root view and stored in the activity's fields. The back view's clicks are routed to the
 * activity's OnClick. unbind later clears those fields and detaches the listener, and it may run
 * only once per binding.
 */
package com.veltevik.ui.today;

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

public class TodayShouGongDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private TodayShouGongDetailsActivity target;

  /**
   * Kept apart from the field so unbind can remove its click listener after the activity's own
   * reference is nulled.
   */
  private View linearBackView;

  @UiThread
  public TodayShouGongDetailsActivity_ViewBinding(TodayShouGongDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayShouGongDetailsActivity_ViewBinding(final TodayShouGongDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and this description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // The debouncing listener drops rapid repeat clicks, so OnClick runs once per burst of taps.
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
    TodayShouGongDetailsActivity target = this.target;
    // A second unbind call fails here rather than silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.stateLayout = null;

    // Clearing the listener drops the anonymous class's hold on the activity, so the view no
    // longer keeps it reachable.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
