/*
 * Wires CustomerNewFragment's views to its fields and its click handler after the layout is
 * inflated. bind() looks up each view by ID in the given source, casts it to the field's type and
 * assigns it; Butter Knife fails with the quoted field name if a required ID is missing or the
 * cast does not fit. The views linear_right and iv_search also get a click listener that forwards
 * to target.OnClick. unbind() clears the same fields.
 */
package com.veltevik.ui.customer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

public class CustomerNewFragment$$ViewBinder<T extends com.veltevik.ui.customer.CustomerNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.linear_left, "field 'linearLeft'");
    target.linearLeft = finder.castView(view, R.id.linear_left, "field 'linearLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect'");
    target.llSelect = finder.castView(view, R.id.ll_select, "field 'llSelect'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The same view is used for both the field and the listener, so this ID has to exist and match
    // the field type before any click can reach OnClick.
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    // A DebouncingOnClickListener drops taps that arrive while an earlier tap is still being
    // handled, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.linear, "field 'mLinear'");
    target.mLinear = finder.castView(view, R.id.linear, "field 'mLinear'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'mDialog'");
    target.mDialog = finder.castView(view, R.id.dialog, "field 'mDialog'");
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'mSidrbar'");
    target.mSidrbar = finder.castView(view, R.id.sidrbar, "field 'mSidrbar'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'OnClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
  }

  /**
   * Clears every field that bind() set, so the fragment holds no views after its view is gone.
   * Accessing one of these fields after this call gives null.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.linearLeft = null;
    target.tvTitle = null;
    target.llSelect = null;
    target.tvRight = null;
    target.linearRight = null;
    target.mLinear = null;
    target.mDialog = null;
    target.mSidrbar = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.ivSearch = null;
  }
}
