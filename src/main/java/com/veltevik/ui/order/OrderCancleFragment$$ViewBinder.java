/*
 * Copies the recycler view and the pull-refresh layout from an inflated view into the fragment's
 * two bound fields, and nulls both fields again on unbind. The fragment's ButterKnife.bind and
 * ButterKnife.unbind calls drive these two methods.
 */
package com.veltevik.ui.order;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.veltevik.R;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;

public class OrderCancleFragment$$ViewBinder<T extends com.veltevik.ui.order.OrderCancleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView rejects a missing id, so the layout must contain both views.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.refresh = null;
  }
}
