/*
 * Connects a SearchClassActivity to its views and click handlers and releases them again. The
 * one-argument constructor binds against the activity window's decor view. The two-argument one
 * looks up eight views by id, stores them in the activity's fields, and routes clicks on the back
 * and search views to the activity's OnClick. The two clickable views are also kept here so unbind
 * can detach their listeners after clearing the activity's fields; unbind succeeds only once.
 */
package com.veltevik.ui.study;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.statelayout.StateLayout;

public class SearchClassActivity_ViewBinding implements Unbinder {
  private SearchClassActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; tvSearchView plays the same
   * role.
   */
  private View linearBackView;

  private View tvSearchView;

  @UiThread
  public SearchClassActivity_ViewBinding(SearchClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchClassActivity_ViewBinding(final SearchClassActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and type check are split between findRequiredView and castView so the raw view can be
    // kept for the listener. Either step throws, naming the field, when the id is absent or the
    // type differs.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // DebouncingOnClickListener drops a second click that follows in quick succession, so a fast
    // double tap on back or search calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'OnClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchClassActivity target = this.target;
    // A second call throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.edittext = null;
    target.tvSearch = null;
    target.linearTop = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.stateLayout = null;

    // Detaching the listeners stops these views from keeping a reference to the activity after
    // unbind.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
