/*
 * Connects TipsFragment's two bound view fields to views in the inflated layout and later clears
 * them. The constructor looks each one up by id and type and fails if it is missing, and unbind
 * sets both fields back to null.
 */
package com.veltevik.ui.customer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.frame.ui.statelayout.StateLayout;

public class TipsFragment_ViewBinding implements Unbinder {
  private TipsFragment target;

  public TipsFragment_ViewBinding(TipsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    TipsFragment target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stateLayout = null;
  }
}
