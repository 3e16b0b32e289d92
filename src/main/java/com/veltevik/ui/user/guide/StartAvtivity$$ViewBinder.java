/*
 * In bind, fills StartAvtivity's image and llLayout fields from its layout and fails if either id
 * is absent; unbind resets both to null. The field names here must match the activity's
 * package-visible fields.
 */
package com.veltevik.ui.user.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.veltevik.R;

public class StartAvtivity$$ViewBinder<T extends StartAvtivity> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.llLayout = null;
  }

}
