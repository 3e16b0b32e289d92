/*
 * Connects AddCardActivity's view fields to the views of its layout and clears them again. bind
 * looks up each id in source, casts it to the field's type and assigns it; only linear_back also
 * gets a click listener, which forwards to the activity's onClick. unbind sets every bound field
 * back to null.
 */
package com.veltevik.ui.customer;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;
import com.veltevik.frame.ui.view.loadingview.LoadingView;

public class AddCardActivity$$ViewBinder<T extends AddCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from source,
    // and castView fails the same way when the view has another type.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = (View) finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = (TextView) finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = (View) finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = (LinearLayout) finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a burst
    // of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = (View) finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = (LinearLayout) finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = (CardView) finder.castView(view, R.id.card_view, "field 'cardView'");
    view = (View) finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingView = (LoadingView) finder.castView(view, R.id.loadingView, "field 'mLoadingView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released while the activity object remains.
    target.ivBack = null;
    target.tvLeft = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.recyclerView = null;
    target.cardView = null;
    target.mLoadingView = null;
  }
}
