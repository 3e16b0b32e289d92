/*
 * Connects CustomerRecordFragment's list and pull-to-refresh fields to views found by id in the
 * inflated layout, failing with the quoted field description if either id is missing, and clears
 * both fields on unbind.
 */
package com.veltevik.ui.customer;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.veltevik.R;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;

public class CustomerRecordFragment$$ViewBinder<T extends CustomerRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  /**
   * Nulling the fields is why the fragment's handler must check refresh before using it after
   * teardown.
   */
  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.refresh = null;
  }
}
