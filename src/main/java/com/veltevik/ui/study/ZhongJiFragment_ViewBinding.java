/*
 * Fills the fragment's four view fields by looking up their ids in the given root view, and clears
 * them again on unbind. Binding must happen before the fragment touches those fields, and unbind
 * may run only once per binding.
 */
package com.veltevik.ui.study;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.statelayout.StateLayout;

public class ZhongJiFragment_ViewBinding implements Unbinder {
  private ZhongJiFragment target;

  public ZhongJiFragment_ViewBinding(ZhongJiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails here instead of later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    ZhongJiFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the instance no longer refers to the fragment even though
    // its fields are cleared afterwards.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.stateLayout = null;
  }
}
