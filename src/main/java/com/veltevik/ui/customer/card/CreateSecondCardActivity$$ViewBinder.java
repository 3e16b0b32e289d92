/*
 * Binds the activity's views by resource id into the fields of the target activity, casting each
 * view to its field's type. bind walks the layout in a fixed order. The back row, the right row
 * and the date row also get a click listener that forwards to the target's onClick, which switches
 * on the view id. unbind clears the same fields, so the activity holds no views after it is torn
 * down.
 */
package com.veltevik.ui.customer.card;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

public class CreateSecondCardActivity$$ViewBinder<T extends CreateSecondCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the given description if the id is missing from source.
   * So every field here must exist in the layout that source represents. The view variable is
   * reused: each listener below attaches to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    // The description names both the field and the method because this view is needed for the
    // field and for the onClick hookup.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The debouncing listener lets rapid repeat taps reach doClick only once. This keeps a double
    // tap from, for example, submitting the card twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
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
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_card_date, "field 'tvCardDate'");
    target.tvCardDate = finder.castView(view, R.id.tv_card_date, "field 'tvCardDate'");
    view = finder.findRequiredView(source, R.id.ll_card_date, "field 'llCardDate' and method 'onClick'");
    target.llCardDate = finder.castView(view, R.id.ll_card_date, "field 'llCardDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_card_total_price, "field 'etCardTotalPrice'");
    target.etCardTotalPrice = finder.castView(view, R.id.et_card_total_price, "field 'etCardTotalPrice'");
    view = finder.findRequiredView(source, R.id.ll_card_total_price, "field 'llCardTotalPrice'");
    target.llCardTotalPrice = finder.castView(view, R.id.ll_card_total_price, "field 'llCardTotalPrice'");
    view = finder.findRequiredView(source, R.id.et_card_total_second, "field 'etCardTotalSecond'");
    target.etCardTotalSecond = finder.castView(view, R.id.et_card_total_second, "field 'etCardTotalSecond'");
    view = finder.findRequiredView(source, R.id.ll_card_total_second, "field 'llCardTotalSecond'");
    target.llCardTotalSecond = finder.castView(view, R.id.ll_card_total_second, "field 'llCardTotalSecond'");
    view = finder.findRequiredView(source, R.id.et_card_used_second, "field 'etCardUsedSecond'");
    target.etCardUsedSecond = finder.castView(view, R.id.et_card_used_second, "field 'etCardUsedSecond'");
    view = finder.findRequiredView(source, R.id.ll_card_used_second, "field 'llCardUsedSecond'");
    target.llCardUsedSecond = finder.castView(view, R.id.ll_card_used_second, "field 'llCardUsedSecond'");
  }

  /**
   * Clears the same fourteen fields that bind sets. The click listeners stay attached to the views
   * themselves.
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
    target.etCardTotalSecond = null;
    target.llCardTotalSecond = null;
    target.etCardUsedSecond = null;
    target.llCardUsedSecond = null;
  }
}
