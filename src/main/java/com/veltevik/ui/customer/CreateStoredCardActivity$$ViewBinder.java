/*
 * Generated ButterKnife binder that wires the activity's layout views into its fields and sends
 * clicks on three containers to its onClick. bind looks up each view by resource id on the given
 * source, casts it to the field's type and stores it in the field. unbind clears the same twelve
 * fields. The activity calls bind when it sets up and unbind in onDestroy, so the fields are only
 * usable between those two calls.
 */
package com.veltevik.ui.customer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

public class CreateStoredCardActivity$$ViewBinder<T extends CreateStoredCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id makes findRequiredView fail with an error naming the
   * quoted field. The layout must therefore contain all twelve ids. One view variable is reused
   * because each view is stored in its field before the next lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The debouncing wrapper ignores repeat clicks until it re-enables itself on the main thread.
    // doClick passes the clicked view on, so onClick can switch on its id to tell back, submit and
    // date picking apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'onClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    // Same forwarding for the right-hand action, which submits the card. Debouncing helps keep a
    // rapid double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_card_date, "field 'tvCardDate'");
    target.tvCardDate = finder.castView(view, R.id.tv_card_date, "field 'tvCardDate'");
    view = finder.findRequiredView(source, R.id.ll_card_date, "field 'llCardDate' and method 'onClick'");
    target.llCardDate = finder.castView(view, R.id.ll_card_date, "field 'llCardDate'");
    // The date row shares the same onClick, which opens the date dialog for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_card_total_price, "field 'etCardTotalPrice'");
    target.etCardTotalPrice = finder.castView(view, R.id.et_card_total_price, "field 'etCardTotalPrice'");
    view = finder.findRequiredView(source, R.id.ll_card_total_price, "field 'llCardTotalPrice'");
    target.llCardTotalPrice = finder.castView(view, R.id.ll_card_total_price, "field 'llCardTotalPrice'");
    view = finder.findRequiredView(source, R.id.et_card_surplus_price, "field 'etCardSurplusPrice'");
    target.etCardSurplusPrice = finder.castView(view, R.id.et_card_surplus_price, "field 'etCardSurplusPrice'");
    view = finder.findRequiredView(source, R.id.ll_card_surplus_price, "field 'llCardSurplusPrice'");
    target.llCardSurplusPrice = finder.castView(view, R.id.ll_card_surplus_price, "field 'llCardSurplusPrice'");
  }

  /**
   * Only the fields are nulled here. The click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvLeft = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.tvCardDate = null;
    target.llCardDate = null;
    target.etCardTotalPrice = null;
    target.llCardTotalPrice = null;
    target.etCardSurplusPrice = null;
    target.llCardSurplusPrice = null;
  }
}
