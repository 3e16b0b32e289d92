/*
 * Looks up the count text, recycler, state layout and swipe-refresh container by id and stores
 * them in XianShiTaskFragment's fields; unbind clears them again.
 */
package com.veltevik.ui.task;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.frame.ui.statelayout.StateLayout;

public class XianShiTaskFragment_ViewBinding implements Unbinder {
  private XianShiTaskFragment target;

  public XianShiTaskFragment_ViewBinding(XianShiTaskFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks any of these ids or holds a view of another class there, so the
    // layout and the fields must change together.
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    XianShiTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind fails with the exception above
    // rather than passing silently.
    this.target = null;

    target.tvNums = null;
    target.recyclerView = null;
    target.stateLayout = null;
    target.swipeRefreshLayout = null;
  }
}
