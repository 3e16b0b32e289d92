/*
 * Binds the activity's annotated view fields to views found in its layout, sends back-button
 * clicks to its OnClick handler, and clears all of these on unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument one does the lookups, each of which needs
 * its view to be present. unbind works once; a second call throws because the target has already
 * been cleared.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.statelayout.StateLayout;

public class ProjectXiaoFeiRecordDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are gone.
   */
  private ProjectXiaoFeiRecordDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener it attached to this view.
   */
  private View linearBackView;

  public ProjectXiaoFeiRecordDetailsActivity_ViewBinding(
      ProjectXiaoFeiRecordDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectXiaoFeiRecordDetailsActivity_ViewBinding(
      final ProjectXiaoFeiRecordDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding each accepted click to
    // the activity's OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    ProjectXiaoFeiRecordDetailsActivity target = this.target;
    // The guard makes a second unbind fail loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.stateLayout = null;

    // Removing the listener breaks the link from the view back to the activity before the
    // reference is dropped.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
