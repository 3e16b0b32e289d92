/*
 * Binds four views from an inflated layout into the matching package-visible fields of an
 * AddProjectFragmentPart, and releases them again. bind looks up each id through the ButterKnife
 * Finder, which reports an error if a required view is absent, then casts it to the field's type.
 * unbind sets the same four fields back to null.
 */
package com.veltevik.ui.project;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.veltevik.R;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;

public class AddProjectFragmentPart$$ViewBinder<T extends com.veltevik.ui.project.AddProjectFragmentPart> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and cast in turn, so a missing id or wrong type stops binding at that
   * field; the quoted string only names the field in that report.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (LoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (SuperSwipeRefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = (LinearLayout) finder.castView(view, R.id.linear, "field 'linear'");
  }

  /**
   * Clearing the fields lets the fragment drop its references to the view hierarchy once the
   * layout is gone.
   */
  @Override public void unbind(T target) {
    target.loadingView = null;
    target.recyclerview = null;
    target.refresh = null;
    target.linear = null;
  }
}
