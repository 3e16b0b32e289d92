/*
 * Connects MeiChengJiaoFragment's four list views to views found in the inflated layout, and
 * unbind clears them again. A required view that is missing fails the binding at once. The
 * fragment's null check on the swipe layout exists because unbind nulls these fields.
 */
package com.veltevik.ui.customer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.statelayout.StateLayout;

public class MeiChengJiaoFragment_ViewBinding implements Unbinder {
  private MeiChengJiaoFragment target;

  @UiThread
  public MeiChengJiaoFragment_ViewBinding(MeiChengJiaoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeiChengJiaoFragment target = this.target;
    // Because target is cleared here, a second call to unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.stateLayout = null;
  }
}
