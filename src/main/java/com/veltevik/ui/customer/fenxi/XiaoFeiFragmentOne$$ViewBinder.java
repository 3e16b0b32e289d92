/*
 * Binds the fragment's single recycler field from the inflated view by id, failing when the view
 * is absent, and nulls it again in unbind.
 */
package com.veltevik.ui.customer.fenxi;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.veltevik.R;

public class XiaoFeiFragmentOne$$ViewBinder<T extends XiaoFeiFragmentOne> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  @Override public void unbind(T target) {
    target.recycler = null;
  }
}
