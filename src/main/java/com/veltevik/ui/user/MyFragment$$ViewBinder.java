/*
 * Connects each of MyFragment's view fields to its view in the inflated layout, and later cuts
 * them loose again. bind looks up each id in the source, casts the result to the field's type and
 * stores it on the target. For ten of those views it also installs a click listener that forwards
 * to the target's single OnClick method, which tells them apart by view id. unbind sets every
 * field that bind filled back to null, so the target must not touch these fields between unbind
 * and the next bind.
 */
package com.veltevik.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;

/**
 * T is bounded by MyFragment, so the same binder also fills the fields of any subclass instance
 * passed in as the target.
 */
public class MyFragment$$ViewBinder<T extends com.veltevik.ui.user.MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the root view passed to ButterKnife.bind; every id below must exist under it, or
   * binding stops at the first id that is missing.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each find has to be followed by its cast and, where
    // there is one, its listener before the next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method that needed it so that error points at the right member.
    view = finder.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'OnClick'");
    target.ivHelp = finder.castView(view, R.id.iv_help, "field 'ivHelp'");
    // ButterKnife's debouncing listener ignores further clicks on any such listener until the
    // current click's event has run, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView' and method 'OnClick'");
    target.simpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views bound without a listener are only read or updated by the fragment and never route
    // clicks to it.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tvJifen'");
    target.tvJifen = finder.castView(view, R.id.tv_jifen, "field 'tvJifen'");
    view = finder.findRequiredView(source, R.id.tv_usergrade, "field 'tvUsergrade'");
    target.tvUsergrade = finder.castView(view, R.id.tv_usergrade, "field 'tvUsergrade'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.linear_one, "field 'linearOne' and method 'OnClick'");
    target.linearOne = finder.castView(view, R.id.linear_one, "field 'linearOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.linear_two, "field 'linearTwo' and method 'OnClick'");
    target.linearTwo = finder.castView(view, R.id.linear_two, "field 'linearTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_three, "field 'linearThree' and method 'OnClick'");
    target.linearThree = finder.castView(view, R.id.linear_three, "field 'linearThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_four, "field 'linearFour' and method 'OnClick'");
    target.linearFour = finder.castView(view, R.id.linear_four, "field 'linearFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_five, "field 'linearFive' and method 'OnClick'");
    target.linearFive = finder.castView(view, R.id.linear_five, "field 'linearFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // main is the view the fragment passes when it shows its share popup.
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'OnClick'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_six, "field 'linearSix' and method 'OnClick'");
    target.linearSix = finder.castView(view, R.id.linear_six, "field 'linearSix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The shop image has no click handler here; the fragment uses it only as the shared element
    // for its store screen transition.
    view = finder.findRequiredView(source, R.id.simpleDraweeViewShop, "field 'simpleDraweeViewShop'");
    target.simpleDraweeViewShop = finder.castView(view, R.id.simpleDraweeViewShop, "field 'simpleDraweeViewShop'");
    view = finder.findRequiredView(source, R.id.linear_customer_map, "field 'linearCustomerMap' and method 'OnClick'");
    target.linearCustomerMap = finder.castView(view, R.id.linear_customer_map, "field 'linearCustomerMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Nulls the same nineteen fields bind assigned, dropping the fragment's references to the old
   * view tree.
   */
  @Override
  public void unbind(T target) {
    target.ivHelp = null;
    target.simpleDraweeView = null;
    target.tvName = null;
    target.tvJifen = null;
    target.tvUsergrade = null;
    target.linear = null;
    target.tvMoney = null;
    target.linearOne = null;
    target.tvShopName = null;
    target.linearTwo = null;
    target.linearThree = null;
    target.linearFour = null;
    target.linearFive = null;
    target.main = null;
    target.ivHeader = null;
    target.ivRight = null;
    target.linearSix = null;
    target.simpleDraweeViewShop = null;
    target.linearCustomerMap = null;
  }
}
