/*
 * Copies the views of ActivityDetailsActivity's layout into that activity's fields and hooks three
 * of them to its OnClick method, while unbind clears every field that bind set. Each view is
 * looked up by id in source, cast to the field's type and assigned straight onto target, so the
 * target's fields must be reachable from this package. bind and unbind cover the same fifteen
 * fields, so a field added to one must also be added to the other.
 */
package com.veltevik.ui.home;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;
import com.veltevik.ui.home.view.LeanTextView;

/**
 * T is bounded by ActivityDetailsActivity so that a subclass of that activity can be bound through
 * the same code.
 */
public class ActivityDetailsActivity$$ViewBinder<T extends ActivityDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so a listener must be attached right after its own
    // lookup and before view is reassigned.
    View view;
    // findRequiredView throws, with the quoted description in its message, when the id is absent
    // from source, so a layout missing any of these ids fails here instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.<ImageView>castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.<LinearLayout>castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has run, so
    // a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view and switches on its id, which lets all three
        // listeners share one method.
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClick'");
    target.tvRight = finder.<TextView>castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right_two, "field 'tvRightTwo' and method 'OnClick'");
    target.tvRightTwo = finder.<TextView>castView(view, R.id.tv_right_two, "field 'tvRightTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.<LinearLayout>castView(view, R.id.linear_right, "field 'linearRight'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.<LoadingView>castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.ltv_activity_time, "field 'ltvActivityTime'");
    target.ltvActivityTime = finder.<LeanTextView>castView(view, R.id.ltv_activity_time, "field 'ltvActivityTime'");
    view = finder.findRequiredView(source, R.id.tv_shop_name_activity, "field 'tvShopNameActivity'");
    target.tvShopNameActivity = finder.<TextView>castView(view, R.id.tv_shop_name_activity, "field 'tvShopNameActivity'");
    view = finder.findRequiredView(source, R.id.tv_txt, "field 'tvTxt'");
    target.tvTxt = finder.<TextView>castView(view, R.id.tv_txt, "field 'tvTxt'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.<LinearLayout>castView(view, R.id.ll_layout, "field 'llLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.<RecyclerView>castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.<SuperSwipeRefreshLayout>castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.<LinearLayout>castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = finder.<LinearLayout>castView(view, R.id.main, "field 'main'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the view tree from the activity; any use of these fields after
    // unbind sees null.
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightTwo = null;
    target.linearRight = null;
    target.loadingView = null;
    target.ltvActivityTime = null;
    target.tvShopNameActivity = null;
    target.tvTxt = null;
    target.llLayout = null;
    target.recyclerview = null;
    target.refresh = null;
    target.linear = null;
    target.main = null;
  }
}
