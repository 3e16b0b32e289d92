/*
 * Connects CardDetailActivity's view fields to the inflated layout and later releases them. bind
 * looks up each view by its id in source through the finder, casts it to the field's declared type
 * and stores it on target. Four of those views also get a click listener that forwards to
 * target.onClick. unbind sets every field that bind filled back to null. bind must run before the
 * activity touches any of these fields.
 */
package com.veltevik.ui.customer.card;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;
import com.veltevik.frame.ui.view.loadingview.LoadingView;

/**
 * Generic over subtypes of CardDetailActivity, so the same binding serves any subclass whose
 * layout carries these ids.
 */
public class CardDetailActivity$$ViewBinder<T extends CardDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, which is the activity itself when bound with
   * ButterKnife.bind(this). The third argument of each lookup is the text used in the error
   * message when that id is absent, because a required lookup fails instead of returning null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is bound in two steps. findRequiredView fails when the id is missing, and
    // castView checks the view against the field's type, so a layout that puts a different widget
    // class behind an id fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The debounced listener drops a second click that arrives before the main thread re-enables
    // clicks, so a fast double tap on the back row reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The delete label shares target.onClick with the other clickable views, and that method tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_delete_card, "field 'tvDeleteCard' and method 'onClick'");
    target.tvDeleteCard = finder.castView(view, R.id.tv_delete_card, "field 'tvDeleteCard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_card_name, "field 'tvCardName'");
    target.tvCardName = finder.castView(view, R.id.tv_card_name, "field 'tvCardName'");
    view = finder.findRequiredView(source, R.id.tv_card_total_data, "field 'tvCardTotalData'");
    target.tvCardTotalData = finder.castView(view, R.id.tv_card_total_data, "field 'tvCardTotalData'");
    view = finder.findRequiredView(source, R.id.tv_used, "field 'tvUsed'");
    target.tvUsed = finder.castView(view, R.id.tv_used, "field 'tvUsed'");
    view = finder.findRequiredView(source, R.id.tv_surplus, "field 'tvSurplus'");
    target.tvSurplus = finder.castView(view, R.id.tv_surplus, "field 'tvSurplus'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_create_card_date, "field 'tvCreateCardDate'");
    target.tvCreateCardDate = finder.castView(view, R.id.tv_create_card_date, "field 'tvCreateCardDate'");
    view = finder.findRequiredView(source, R.id.tv_buckle_once, "field 'tvBuckleOnce'");
    target.tvBuckleOnce = finder.castView(view, R.id.tv_buckle_once, "field 'tvBuckleOnce'");
    // The listener goes on the row ll_buckle_once, not on the text view tv_buckle_once bound just
    // above.
    view = finder.findRequiredView(source, R.id.ll_buckle_once, "field 'llBuckleOnce' and method 'onClick'");
    target.llBuckleOnce = finder.castView(view, R.id.ll_buckle_once, "field 'llBuckleOnce'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_card, "field 'rlCard'");
    target.rlCard = finder.castView(view, R.id.rl_card, "field 'rlCard'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_cardholder, "field 'tvCardholder'");
    target.tvCardholder = finder.castView(view, R.id.tv_cardholder, "field 'tvCardholder'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.tv_a_man, "field 'tvAMan'");
    target.tvAMan = finder.castView(view, R.id.tv_a_man, "field 'tvAMan'");
    view = finder.findRequiredView(source, R.id.recycler_view_cus, "field 'recyclerViewCus'");
    target.recyclerViewCus = finder.castView(view, R.id.recycler_view_cus, "field 'recyclerViewCus'");
    view = finder.findRequiredView(source, R.id.tv_continued_card, "field 'tvContinuedCard'");
    target.tvContinuedCard = finder.castView(view, R.id.tv_continued_card, "field 'tvContinuedCard'");
    view = finder.findRequiredView(source, R.id.ll_continued_card, "field 'llContinuedCard' and method 'onClick'");
    target.llContinuedCard = finder.castView(view, R.id.ll_continued_card, "field 'llContinuedCard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_card_word, "field 'ivCardWord'");
    target.ivCardWord = finder.castView(view, R.id.iv_card_word, "field 'ivCardWord'");
    // loadingView must be bound before the activity's init calls setOptListener and showLoading on
    // it.
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.main_abl_app_bar, "field 'mainAblAppBar'");
    target.mainAblAppBar = finder.castView(view, R.id.main_abl_app_bar, "field 'mainAblAppBar'");
    view = finder.findRequiredView(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.tv_operation, "field 'tvOperation'");
    target.tvOperation = finder.castView(view, R.id.tv_operation, "field 'tvOperation'");
  }

  /**
   * Called through ButterKnife.unbind from the activity's onDestroy. Any of these fields read
   * after this point is null.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvDeleteCard = null;
    target.tvCardName = null;
    target.tvCardTotalData = null;
    target.tvUsed = null;
    target.tvSurplus = null;
    target.progressBar = null;
    target.tvCreateCardDate = null;
    target.tvBuckleOnce = null;
    target.llBuckleOnce = null;
    target.rlCard = null;
    target.tvOne = null;
    target.tvCardholder = null;
    target.tvTwo = null;
    target.tvAMan = null;
    target.recyclerViewCus = null;
    target.tvContinuedCard = null;
    target.llContinuedCard = null;
    target.ivCardWord = null;
    target.loadingView = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.mainAblAppBar = null;
    target.collapsingToolbarLayout = null;
    target.tvOperation = null;
  }
}
