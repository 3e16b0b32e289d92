/*
 * Connects FragmentZhenDuanKui's four annotated fields to views in the fragment's layout and later
 * releases them. The constructor looks up each id in the source view, requiring it to exist and to
 * have the expected type. unbind clears the fragment's fields and its own target, so it can run
 * only once per binding.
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

public class FragmentZhenDuanKui_ViewBinding implements Unbinder {
  private FragmentZhenDuanKui target;

  public FragmentZhenDuanKui_ViewBinding(FragmentZhenDuanKui target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or its view is not of the
    // given class, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    FragmentZhenDuanKui target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.stateLayout = null;
  }
}
