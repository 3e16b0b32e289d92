/*
 * Wires a ChuZhiCardRecordDetailsActivity to its views: the constructor finds each view by
 * resource id under a source view, stores it in the matching activity field and hooks the back
 * button to the activity's OnClick handler, and unbind reverses that. The binding must be built
 * after the activity's layout is in place, because every lookup is required and fails if its id is
 * missing. unbind may run once; a second call throws.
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

public class ChuZhiCardRecordDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; it is set to null on unbind, and that null is
   * how a repeated call is detected.
   */
  private ChuZhiCardRecordDetailsActivity target;

  /**
   * Kept apart from the activity's field because unbind nulls linearBack but still has to detach
   * the click listener from the real view.
   */
  private View linearBackView;

  /**
   * Uses the window's decor view as the search root, so each id below may sit anywhere in the
   * activity's view tree.
   */
  @UiThread
  public ChuZhiCardRecordDetailsActivity_ViewBinding(ChuZhiCardRecordDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChuZhiCardRecordDetailsActivity_ViewBinding(final ChuZhiCardRecordDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the error thrown when the id is absent; it names both
    // the field and the method that depend on this view.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // has finished dispatching, so a quick double tap on back calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each typed lookup also checks the view's class and throws if the layout holds a different
    // widget under that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first while the activity's view fields stay
    // reachable.
    ChuZhiCardRecordDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.stateLayout = null;

    // Removing the listener means the view no longer holds the inner class that references the
    // activity.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
