/*
 * Binds the four views that FragmentJinDian uses by their ids and clears them again. The
 * constructor looks up each view in the inflated source and stores it in the fragment's field, and
 * it fails if a view is missing or has the wrong type. unbind sets those fields back to null and
 * may run only once.
 */
package com.veltevik.ui.customer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.statelayout.StateLayout;

public class FragmentJinDian_ViewBinding implements Unbinder {
  private FragmentJinDian target;

  public FragmentJinDian_ViewBinding(FragmentJinDian target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is absent from the
    // layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    FragmentJinDian target = this.target;
    // target doubles as the bound flag: it is cleared before the fields so that a second unbind
    // fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.stateLayout = null;
  }
}
