/*
 * Binds ChuZhiKaListActivity's fields to views found by id under a source view, and routes
 * back-button clicks to its OnClick method; unbind clears those fields and the listener. Every
 * lookup is required, so the binding can only be built once the activity's layout exists. unbind
 * throws if it is called a second time.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.statelayout.StateLayout;

public class ChuZhiKaListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the bindings as already released.
   */
  private ChuZhiKaListActivity target;

  /**
   * Retained because unbind nulls the activity's linearBack field, yet the listener still has to
   * be removed from this view.
   */
  private View linearBackView;

  /**
   * Searches from the window's decor view, which covers the activity's whole view tree.
   */
  @UiThread
  public ChuZhiKaListActivity_ViewBinding(ChuZhiKaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChuZhiKaListActivity_ViewBinding(final ChuZhiKaListActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if no view carries the id, naming the field and the method that
    // need it.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // The debouncing listener drops a second tap that lands before the first has been dispatched,
    // so OnClick runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Typed lookups fail when the view under the id is not of the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuZhiKaListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.stateLayout = null;

    // Detaches the inner listener, which holds a reference to the activity.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
