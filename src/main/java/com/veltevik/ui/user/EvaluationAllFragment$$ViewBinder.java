/*
 * Connects the two view fields of an EvaluationAllFragment to views in its inflated layout. bind
 * looks up each view by id and casts it to the field's type, and unbind clears both fields.
 */
package com.veltevik.ui.user;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.veltevik.R;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;

public class EvaluationAllFragment$$ViewBinder<T extends EvaluationAllFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if the id is missing from the source layout, and the quoted description
   * names the field in that failure. Both lookups run in a fixed order: recyclerview first, then
   * refresh.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  /**
   * After unbind both fields are null, so the target must not touch either view after this.
   */
  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.refresh = null;
  }
}
