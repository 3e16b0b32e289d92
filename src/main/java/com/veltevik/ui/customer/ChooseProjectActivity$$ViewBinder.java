/*
 * Binds ChooseProjectActivity's view fields to the views of its layout and clears them on unbind.
 * bind finds each id in source, casts it to the field type and stores it on target, including the
 * title bar, the two RecyclerViews, the letter SideBar, the loading view and the dialog TextView;
 * no click listeners are wired here. unbind resets the same twelve fields to null.
 */
package com.veltevik.ui.customer;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltevik.R;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.ui.home.plan.view.SideBar;

public class ChooseProjectActivity$$ViewBinder<T extends ChooseProjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description when the id is absent from source or, in
    // castView, when the view is of another type.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = (View) finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = (TextView) finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = (View) finder.findRequiredView(source, R.id.linear_back, "field 'linearBack'");
    target.linearBack = (LinearLayout) finder.castView(view, R.id.linear_back, "field 'linearBack'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = (View) finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = (LinearLayout) finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view_left, "field 'recyclerViewLeft'");
    target.recyclerViewLeft = (RecyclerView) finder.castView(view, R.id.recycler_view_left, "field 'recyclerViewLeft'");
    view = (View) finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = (CardView) finder.castView(view, R.id.card_view, "field 'cardView'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view_right, "field 'recyclerViewRight'");
    target.recyclerViewRight = (RecyclerView) finder.castView(view, R.id.recycler_view_right, "field 'recyclerViewRight'");
    // The SideBar and the dialog TextView must both exist in the layout; the activity later hands
    // mDialog to the SideBar.
    view = (View) finder.findRequiredView(source, R.id.sidrbar, "field 'mSidrbar'");
    target.mSidrbar = (SideBar) finder.castView(view, R.id.sidrbar, "field 'mSidrbar'");
    view = (View) finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (LoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = (View) finder.findRequiredView(source, R.id.dialog, "field 'mDialog'");
    target.mDialog = (TextView) finder.castView(view, R.id.dialog, "field 'mDialog'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be collected while the activity object lives on.
    target.ivBack = null;
    target.tvLeft = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.recyclerViewLeft = null;
    target.cardView = null;
    target.recyclerViewRight = null;
    target.mSidrbar = null;
    target.loadingView = null;
    target.mDialog = null;
  }
}
