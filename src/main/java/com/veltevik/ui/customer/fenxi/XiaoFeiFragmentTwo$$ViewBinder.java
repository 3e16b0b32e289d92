/*
 * Binds the fragment's three total text views and three lists from its inflated view by id, in
 * layout order from tv_one and recyclerview1 through tv_three and recyclerview3. Each lookup fails
 * with the quoted field description when the id is absent, and castView converts the view to the
 * field's type. unbind nulls the same six fields so the fragment stops holding the destroyed
 * view's children.
 */
package com.veltevik.ui.customer.fenxi;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltevik.R;

public class XiaoFeiFragmentTwo$$ViewBinder<T extends XiaoFeiFragmentTwo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.recyclerview1, "field 'recyclerview1'");
    target.recyclerview1 = finder.castView(view, R.id.recyclerview1, "field 'recyclerview1'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.recyclerview2, "field 'recyclerview2'");
    target.recyclerview2 = finder.castView(view, R.id.recyclerview2, "field 'recyclerview2'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.recyclerview3, "field 'recyclerview3'");
    target.recyclerview3 = finder.castView(view, R.id.recyclerview3, "field 'recyclerview3'");
  }

  /**
   * Reached through the unbind call in the fragment's onDestroyView.
   */
  @Override public void unbind(T target) {
    target.tvOne = null;
    target.recyclerview1 = null;
    target.tvTwo = null;
    target.recyclerview2 = null;
    target.tvThree = null;
    target.recyclerview3 = null;
  }
}
