/*
 * Connects CreateTimeCardActivity's fourteen view fields to the views in its layout, and sends
 * taps on six of them to the activity's single onClick method. bind looks up each id in source
 * through the Finder, casts the view to the field's declared type and stores it on target. Where a
 * click handler is declared, it also adds a debouncing listener. unbind sets every one of those
 * fields back to null, so the activity no longer holds its views.
 */
package com.veltevik.ui.customer.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

public class CreateTimeCardActivity$$ViewBinder<T extends com.veltevik.ui.customer.card.CreateTimeCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so binding fails if the layout lacks any of these ids,
   * rather than leaving a field null. The quoted text names the field, and the method where there
   * is one, in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    // For a clickable view, the same found view both fills the field and receives the listener.
    // That is why view is reused straight after the cast.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // processed, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // The tapped view is passed on so that onClick can branch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'onClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // From here on, the two layouts and two edit texts are bound as fields only, with no click
    // handling.
    view = finder.findRequiredView(source, R.id.ll_card_date, "field 'llCardDate'");
    target.llCardDate = finder.castView(view, R.id.ll_card_date, "field 'llCardDate'");
    view = finder.findRequiredView(source, R.id.et_validity_day, "field 'etValidityDay'");
    target.etValidityDay = finder.castView(view, R.id.et_validity_day, "field 'etValidityDay'");
    view = finder.findRequiredView(source, R.id.et_card_total_price, "field 'etCardTotalPrice'");
    target.etCardTotalPrice = finder.castView(view, R.id.et_card_total_price, "field 'etCardTotalPrice'");
    view = finder.findRequiredView(source, R.id.ll_card_total_price, "field 'llCardTotalPrice'");
    target.llCardTotalPrice = finder.castView(view, R.id.ll_card_total_price, "field 'llCardTotalPrice'");
  }

  /**
   * Runs when ButterKnife.unbind is called in onDestroy; after it, any use of these fields sees
   * null.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvLeft = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.tvStartDate = null;
    target.ivLeft = null;
    target.tvEndDate = null;
    target.ivRight = null;
    target.llCardDate = null;
    target.etValidityDay = null;
    target.etCardTotalPrice = null;
    target.llCardTotalPrice = null;
  }
}
