/*
 * ButterKnife binder that connects each view field of AddCardProjectActivity to the view with its
 * layout id, and routes taps on seven of those views to the activity's single onClick(View).
 * ButterKnife.bind(this) in the activity's init calls bind, with the activity as both target and
 * source. Each lookup goes through finder.findRequiredView, whose description string is what the
 * library reports if the id is absent from the inflated layout. ButterKnife.unbind in the
 * activity's onDestroy calls unbind, which clears the same fields again.
 */
package com.veltevik.ui.customer;

import android.view.View;

import butterknife.ButterKnife;

import com.veltevik.R;

/**
 * T may be AddCardProjectActivity or any subclass. The fields are assigned directly, so they must
 * stay non-private in the activity.
 */
public class AddCardProjectActivity$$ViewBinder<T extends com.veltevik.ui.customer.AddCardProjectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step reuses the one local view: find it, cast it to the field's declared type, and, for
   * clickable ids, attach the listener before view is reassigned. Every listed id must exist in
   * the layout, or binding fails at the first missing one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // linear_back is one of the seven ids listed in the activity's @OnClick. Its listener and all
    // the others here call the same target.onClick, which chooses the action from the view id.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener ignores a second click that comes before it re-enables itself, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // p0 is the tapped view; onClick reads its id to pick the action.
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = finder.findRequiredView(source, R.id.recycler_view_card, "field 'recyclerViewCard'");
    target.recyclerViewCard = finder.castView(view, R.id.recycler_view_card, "field 'recyclerViewCard'");
    view = finder.findRequiredView(source, R.id.recycler_view_project, "field 'recyclerViewProject'");
    target.recyclerViewProject = finder.castView(view, R.id.recycler_view_project, "field 'recyclerViewProject'");
    // iv_arrow and tv_date, further down, both toggle the duration popup in the activity.
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onClick'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_free_choose, "field 'tvFreeChoose'");
    target.tvFreeChoose = finder.castView(view, R.id.tv_free_choose, "field 'tvFreeChoose'");
    // A tap here opens the start-date picker for time cards.
    view = finder.findRequiredView(source, R.id.bt_start_date, "field 'btStartDate' and method 'onClick'");
    target.btStartDate = finder.castView(view, R.id.bt_start_date, "field 'btStartDate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.iv_down_arrow, "field 'ivDownArrow'");
    target.ivDownArrow = finder.castView(view, R.id.iv_down_arrow, "field 'ivDownArrow'");
    view = finder.findRequiredView(source, R.id.rl_time_card, "field 'rlTimeCard'");
    target.rlTimeCard = finder.castView(view, R.id.rl_time_card, "field 'rlTimeCard'");
    // The id is named like a button, but the field it fills is declared as a TextView; castView
    // casts to that field type.
    view = finder.findRequiredView(source, R.id.bt_create_card_date, "field 'btCreateCardDate' and method 'onClick'");
    target.btCreateCardDate = finder.castView(view, R.id.bt_create_card_date, "field 'btCreateCardDate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.ll_create_card_date, "field 'llCreateCardDate'");
    target.llCreateCardDate = finder.castView(view, R.id.ll_create_card_date, "field 'llCreateCardDate'");
    view = finder.findRequiredView(source, R.id.et_tCard_price, "field 'etTCardPrice'");
    target.etTCardPrice = finder.castView(view, R.id.et_tCard_price, "field 'etTCardPrice'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.et_total_price, "field 'etTotalPrice'");
    target.etTotalPrice = finder.castView(view, R.id.et_total_price, "field 'etTotalPrice'");
    view = finder.findRequiredView(source, R.id.ll_total_price, "field 'llTotalPrice'");
    target.llTotalPrice = finder.castView(view, R.id.ll_total_price, "field 'llTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_surplus_price, "field 'tvSurplusPrice'");
    target.tvSurplusPrice = finder.castView(view, R.id.tv_surplus_price, "field 'tvSurplusPrice'");
    view = finder.findRequiredView(source, R.id.et_surplus_price, "field 'etSurplusPrice'");
    target.etSurplusPrice = finder.castView(view, R.id.et_surplus_price, "field 'etSurplusPrice'");
    view = finder.findRequiredView(source, R.id.ll_surplus_price, "field 'llSurplusPrice'");
    target.llSurplusPrice = finder.castView(view, R.id.ll_surplus_price, "field 'llSurplusPrice'");
    view = finder.findRequiredView(source, R.id.rl_second_card, "field 'rlSecondCard'");
    target.rlSecondCard = finder.castView(view, R.id.rl_second_card, "field 'rlSecondCard'");
    // bt_sure is the submit action, which leads to solveAddCard in the activity.
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onClick'");
    target.btSure = finder.castView(view, R.id.bt_sure, "field 'btSure'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
    // tv_date is both a bound label and a click target for the duration popup.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // A tap here opens the end-date picker for time cards.
    view = finder.findRequiredView(source, R.id.bt_end_date, "field 'btEndDate' and method 'onClick'");
    target.btEndDate = finder.castView(view, R.id.bt_end_date, "field 'btEndDate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    // The remaining fields are declared at the bottom of the activity. They are bound like the
    // rest but get no listeners, and are only shown, hidden, read or cleared there.
    view = finder.findRequiredView(source, R.id.ll_used_second, "field 'llUsedSecond'");
    target.llUsedSecond = finder.castView(view, R.id.ll_used_second, "field 'llUsedSecond'");
    view = finder.findRequiredView(source, R.id.tv_used_second, "field 'tvUsedSecond'");
    target.tvUsedSecond = finder.castView(view, R.id.tv_used_second, "field 'tvUsedSecond'");
    view = finder.findRequiredView(source, R.id.et_used_second, "field 'etUsedSecond'");
    target.etUsedSecond = finder.castView(view, R.id.et_used_second, "field 'etUsedSecond'");
    view = finder.findRequiredView(source, R.id.ll_project, "field 'llProject'");
    target.llProject = finder.castView(view, R.id.ll_project, "field 'llProject'");
    view = finder.findRequiredView(source, R.id.tv_total_second, "field 'tvTotalSecond'");
    target.tvTotalSecond = finder.castView(view, R.id.tv_total_second, "field 'tvTotalSecond'");
    view = finder.findRequiredView(source, R.id.et_total_second, "field 'etTotalSecond'");
    target.etTotalSecond = finder.castView(view, R.id.et_total_second, "field 'etTotalSecond'");
    view = finder.findRequiredView(source, R.id.ll_total_second, "field 'llTotalSecond'");
    target.llTotalSecond = finder.castView(view, R.id.ll_total_second, "field 'llTotalSecond'");
  }

  /**
   * Nulls each of the 34 fields set in bind. The click listeners attached there are left on the
   * views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.recyclerViewCard = null;
    target.recyclerViewProject = null;
    target.ivArrow = null;
    target.tvFreeChoose = null;
    target.btStartDate = null;
    target.ivDownArrow = null;
    target.rlTimeCard = null;
    target.btCreateCardDate = null;
    target.llCreateCardDate = null;
    target.etTCardPrice = null;
    target.tvTotalPrice = null;
    target.etTotalPrice = null;
    target.llTotalPrice = null;
    target.tvSurplusPrice = null;
    target.etSurplusPrice = null;
    target.llSurplusPrice = null;
    target.rlSecondCard = null;
    target.btSure = null;
    target.cardView = null;
    target.tvDate = null;
    target.scrollView = null;
    target.btEndDate = null;
    target.llUsedSecond = null;
    target.tvUsedSecond = null;
    target.etUsedSecond = null;
    target.llProject = null;
    target.tvTotalSecond = null;
    target.etTotalSecond = null;
    target.llTotalSecond = null;
  }
}
