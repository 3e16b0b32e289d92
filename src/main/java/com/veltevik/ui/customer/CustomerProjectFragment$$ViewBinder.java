/*
 * Binds CustomerProjectFragment's RecyclerView and refresh layout by ID, failing through Butter
 * Knife if either view is missing or has the wrong type. unbind() clears both fields.
 */
package com.veltevik.ui.customer;

import android.view.View;

import butterknife.ButterKnife;

import com.veltevik.R;

public class CustomerProjectFragment$$ViewBinder<T extends com.veltevik.ui.customer.CustomerProjectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
