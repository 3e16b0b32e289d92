/*
 * Binds the three views that RiZhiFragment marks with @Bind: bind looks up each required view by
 * resource id in source and casts it into the target's field, and unbind sets the same three
 * fields back to null so the target keeps no view references.
 */
package com.veltevik.ui.home.plan;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.veltevik.R;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;

public class RiZhiFragment$$ViewBinder<T extends RiZhiFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name when the id is missing from source, so a
    // layout lacking any of the three ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    target.loadingView = null;
    target.recycleview = null;
    target.refresh = null;
  }
}
