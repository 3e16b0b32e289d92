/*
 * Binds CustomerMapFragment's view fields to views found by id in its layout, and clears them
 * again. bind asks the finder for each required view, casts it into the matching field of the
 * target, and sends clicks on the two filter headers to the target's onClick. unbind nulls every
 * field that bind set. bind must run before the fragment reads any of these fields.
 */
package com.veltevik.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

public class CustomerMapFragment$$ViewBinder<T extends CustomerMapFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view is reused, so each pair of lines must fetch its own view before casting it
   * or attaching a listener to it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerViewCommon'");
    target.mRecyclerViewCommon = finder.castView(view, R.id.recycler_view, "field 'mRecyclerViewCommon'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    view = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight'");
    target.ivArrowRight = finder.castView(view, R.id.iv_arrow_right, "field 'ivArrowRight'");
    view = finder.findRequiredView(source, R.id.mapview, "field 'mapview'");
    target.mapview = finder.castView(view, R.id.mapview, "field 'mapview'");
    // This one lookup serves both the llLocation field and the click handler, so the listener goes
    // onto the same view right after the cast.
    view = finder.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
    target.llLocation = finder.castView(view, R.id.ll_location, "field 'llLocation'");
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap on
    // the header reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Same pattern as ll_location. Both headers go to the single onClick, which tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.ll_rank, "field 'llRank' and method 'onClick'");
    target.llRank = finder.castView(view, R.id.ll_rank, "field 'llRank'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ry_location_left, "field 'ryLocationLeft'");
    target.ryLocationLeft = finder.castView(view, R.id.ry_location_left, "field 'ryLocationLeft'");
    view = finder.findRequiredView(source, R.id.ry_location_middle, "field 'ryLocationMiddle'");
    target.ryLocationMiddle = finder.castView(view, R.id.ry_location_middle, "field 'ryLocationMiddle'");
    view = finder.findRequiredView(source, R.id.ry_location_right, "field 'ryLocationRight'");
    target.ryLocationRight = finder.castView(view, R.id.ry_location_right, "field 'ryLocationRight'");
    view = finder.findRequiredView(source, R.id.ry_location_rank, "field 'ryLocationRank'");
    target.ryLocationRank = finder.castView(view, R.id.ry_location_rank, "field 'ryLocationRank'");
    view = finder.findRequiredView(source, R.id.ll_select_location, "field 'llSelectLocation'");
    target.llSelectLocation = finder.castView(view, R.id.ll_select_location, "field 'llSelectLocation'");
  }

  /**
   * Nulls exactly the fields that bind set, so the fragment keeps no views once its view is gone.
   * The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerViewCommon = null;
    target.tvLocation = null;
    target.ivArrowLeft = null;
    target.tvRank = null;
    target.ivArrowRight = null;
    target.mapview = null;
    target.llLocation = null;
    target.llRank = null;
    target.ryLocationLeft = null;
    target.ryLocationMiddle = null;
    target.ryLocationRight = null;
    target.ryLocationRank = null;
    target.llSelectLocation = null;
  }
}
