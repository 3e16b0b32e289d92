/*
 * Copies the loading view and the recycler view out of an inflated layout into the matching fields
 * of a CustomerFragmentTypeOrder through ButterKnife's Finder, and clears both fields on unbind.
 */
package com.veltevik.ui.order;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.veltevik.R;
import com.veltevik.frame.ui.view.loadingview.LoadingView;

public class CustomerFragmentTypeOrder$$ViewBinder<T extends com.veltevik.ui.order.CustomerFragmentTypeOrder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingView, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerViewCommon'");
    target.mRecyclerViewCommon = finder.castView(view, R.id.recycler_view, "field 'mRecyclerViewCommon'");
  }

  /**
   * Drops both view references so the fragment keeps nothing from the layout after unbinding.
   */
  @Override public void unbind(T target) {
    target.mLoadingView = null;
    target.mRecyclerViewCommon = null;
  }
}
