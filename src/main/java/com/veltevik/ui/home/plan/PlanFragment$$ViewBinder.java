/*
 * Copies the three views of a PlanFragment layout into its fields by id and nulls them again on
 * unbind.
 */
package com.veltevik.ui.home.plan;

import android.view.View;

import butterknife.ButterKnife;

import com.veltevik.R;

public class PlanFragment$$ViewBinder<T extends PlanFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the given field description when the id is absent, so the
   * layout must hold all three views; castView then casts to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override public void unbind(T target) {
    target.recycleview = null;
    target.loadingView = null;
    target.refresh = null;
  }
}
