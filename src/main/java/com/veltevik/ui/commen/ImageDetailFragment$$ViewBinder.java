/*
 * Looks up the image and loading views by id in the inflated layout and stores them in the
 * fragment's annotated fields, failing with the quoted field description when an id is missing.
 */
package com.veltevik.ui.commen;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.veltevik.R;

public class ImageDetailFragment$$ViewBinder<T extends com.veltevik.ui.commen.ImageDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.loading, "field 'progressBar'");
  }

  /**
   * Nulls both fields so the fragment holds no views after its view hierarchy is gone.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.progressBar = null;
  }
}
