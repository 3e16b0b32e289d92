/*
 * Attaches ProjectFragmentPart's loading view, RecyclerView, refresh layout and container to the
 * fragment's fields by id; each id has to exist in the layout. unbind sets those same four fields
 * back to null.
 */
package com.veltevik.ui.project;

import android.view.View;

import butterknife.ButterKnife;

import com.veltevik.R;

// Generated code from Butter Knife. Do not modify!
public class ProjectFragmentPart$$ViewBinder<T extends com.veltevik.ui.project.ProjectFragmentPart> implements ButterKnife.ViewBinder<T> {
  /**
   * No click listeners are bound here. List taps and retries reach the fragment through
   * OptListener instead.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
  }

  /**
   * Clears exactly the four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.loadingView = null;
    target.recyclerview = null;
    target.refresh = null;
    target.linear = null;
  }
}
