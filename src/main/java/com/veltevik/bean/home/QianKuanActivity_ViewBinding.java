/*
 * Binds QianKuanActivity's view fields to views found under a source view, and routes clicks on
 * linear_back to the activity's OnClick. unbind() reverses this: it nulls every bound field and
 * detaches the click listener. It can run only once.
 */
package com.veltevik.bean.home;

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

public class QianKuanActivity_ViewBinding implements Unbinder {
  private QianKuanActivity target;

  private View linearBackView;

  public QianKuanActivity_ViewBinding(QianKuanActivity target) {
    // With no explicit source, views are looked up from the window's decor view, so the activity's
    // layout must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public QianKuanActivity_ViewBinding(final QianKuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if linear_back is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    // The raw view is kept so unbind() can clear its listener after the activity field is nulled.
    linearBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has been
    // handled, so a rapid double tap on back calls OnClick once.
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
    QianKuanActivity target = this.target;
    // A second unbind() call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps keeps the binding single-use even if a later step
    // throws.
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.stateLayout = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
