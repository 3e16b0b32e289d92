/*
 * Finds the four views of MyConsumerFragment's layout by resource ID and stores each one, cast to
 * its declared type, in the matching field of the fragment. unbind clears the same four fields.
 * The fragment must be bound before it uses these fields.
 */
package com.veltevik.ui.home.plan;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltevik.R;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.ui.home.plan.view.SideBar;

public class MyConsumerFragment$$ViewBinder<T extends com.veltevik.ui.home.plan.MyConsumerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is first found as a plain View as a required lookup, then cast to the field's type.
   * Both calls get the same ID and the same field label.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = (TextView) finder.castView(view, R.id.dialog, "field 'dialog'");
    view = (View) finder.findRequiredView(source, R.id.sidrbar, "field 'sidrbar'");
    target.sidrbar = (SideBar) finder.castView(view, R.id.sidrbar, "field 'sidrbar'");
    view = (View) finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (LoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  /**
   * Sets the same four fields back to null, so the fragment keeps no references to views after it
   * is unbound.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.dialog = null;
    target.sidrbar = null;
    target.loadingView = null;
  }
}
