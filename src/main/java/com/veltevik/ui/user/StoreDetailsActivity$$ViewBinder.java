/*
 * Connects StoreDetailsActivity's annotated view fields to the inflated layout through Butter
 * Knife. bind looks up each view by its R.id on the given source and casts it into the matching
 * field of the target. It also routes clicks on the back container and the right-hand text view to
 * the target. unbind later clears the same eleven fields. bind must run after the layout has been
 * set, because every lookup is required.
 */
package com.veltevik.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

public class StoreDetailsActivity$$ViewBinder<T extends com.veltevik.ui.user.StoreDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field and method when the id is
    // absent, so a layout missing any of these ids stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // Both clickable views forward to the single target.onClick, which tells them apart by view
    // id. The debouncing wrapper drops repeat clicks that arrive before it re-enables itself on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = finder.findRequiredView(source, R.id.iv_shop_header_top, "field 'ivShopHeaderTop'");
    target.ivShopHeaderTop = finder.castView(view, R.id.iv_shop_header_top, "field 'ivShopHeaderTop'");
    view = finder.findRequiredView(source, R.id.iv_shop_header, "field 'ivShopHeader'");
    target.ivShopHeader = finder.castView(view, R.id.iv_shop_header, "field 'ivShopHeader'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_describe, "field 'tvShopDescribe'");
    target.tvShopDescribe = finder.castView(view, R.id.tv_shop_describe, "field 'tvShopDescribe'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall'");
    target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
  }

  /**
   * Clears every bound field so the activity no longer holds its views; any access to these fields
   * after this throws a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.ivShopHeaderTop = null;
    target.ivShopHeader = null;
    target.tvShopName = null;
    target.tvShopDescribe = null;
    target.tvAddress = null;
    target.tvCall = null;
    target.main = null;
  }
}
