/*
 * Wires the three view fields of CustomerFragmentType to its layout. bind looks up each required
 * view by id in the source and casts it to the field's declared type. unbind sets the same three
 * fields back to null.
 */
package com.veltevik.ui.customer;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.veltevik.R;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;

public class CustomerFragmentType$$ViewBinder<T extends CustomerFragmentType> implements butterknife.ButterKnife.ViewBinder<T>
{
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes a lookup followed by a cast. The description string names the field, so a
    // missing view or a view of the wrong type is reported against it.
    view = (View) finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingView = (LoadingView) finder.castView(view, R.id.loadingView, "field 'mLoadingView'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerViewCommon'");
    target.mRecyclerViewCommon = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerViewCommon'");
    view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (SuperSwipeRefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  public void unbind(T target) {
    target.mLoadingView = null;
    target.mRecyclerViewCommon = null;
    target.refresh = null;
  }
}
