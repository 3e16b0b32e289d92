/*
 * Binds the order list's RecyclerView and pull-to-refresh layout into an OrderNoFragment by id;
 * unbind clears both fields. Both lookups are required, so the layout must hold both ids.
 */
package com.veltevik.ui.order;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.veltevik.R;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;

public class OrderNoFragment$$ViewBinder<T extends OrderNoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerview = null;
    target.refresh = null;
  }
}
