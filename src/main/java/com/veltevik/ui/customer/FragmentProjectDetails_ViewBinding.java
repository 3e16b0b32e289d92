/*
 * Binds the six views of FragmentProjectDetails by their ids and sends taps on the balance row to
 * the fragment's OnClick. The constructor looks up each view in the inflated source and fails if
 * one is missing or has the wrong type. The balance row is kept in a field so that unbind can
 * remove its click listener. unbind clears every bound field and the listener, and may run only
 * once.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.statelayout.StateLayout;

public class FragmentProjectDetails_ViewBinding implements Unbinder {
  private FragmentProjectDetails target;

  /**
   * Kept only so that unbind can remove the listener from the same view it was set on.
   */
  private View linearBalanceClickView;

  public FragmentProjectDetails_ViewBinding(final FragmentProjectDetails target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Looked up untyped first so that the one view can be cast into the field and also given the
    // listener; the description names both for the error when the view is missing.
    view = Utils.findRequiredView(source, R.id.linear_balance, "field 'linearBalance' and method 'OnClick'");
    target.linearBalance = Utils.castView(view, R.id.linear_balance, "field 'linearBalance'", LinearLayout.class);
    linearBalanceClickView = view;
    // DebouncingOnClickListener ignores a tap that comes right after another, so a quick double
    // tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentProjectDetails target = this.target;
    // A cleared target marks the bindings as already released, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.stateLayout = null;
    target.tvBalance = null;
    target.linearBalance = null;

    // The listener holds the fragment, so detaching it stops the view from keeping the fragment
    // after unbind.
    linearBalanceClickView.setOnClickListener(null);
    linearBalanceClickView = null;
  }
}
