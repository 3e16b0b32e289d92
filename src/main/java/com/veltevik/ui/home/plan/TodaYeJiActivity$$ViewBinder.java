/*
 * Connects TodaYeJiActivity's view fields to the views in its layout and sends clicks on five of
 * those views to the activity's OnClick method. bind looks up each id in turn, casts the view to
 * the field's type and, for the clickable ones, attaches a debounced listener. unbind nulls the
 * same eleven fields, so the activity holds no view references afterwards, but it leaves the
 * listeners on the views.
 */
package com.veltevik.ui.home.plan;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

/**
 * The type parameter lets this binder serve TodaYeJiActivity or any subclass, since it only
 * touches fields and the method declared there.
 */
public class TodaYeJiActivity$$ViewBinder<T extends TodaYeJiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when the layout lacks the id, so each id used here must
    // exist in the activity's layout; the description string names the field in that failure
    // message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The same view is both stored in a field and given a listener, so the lookup description
    // names both uses.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap reaches OnClick once; all five listeners send the tapped view
    // so OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'OnClick'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'OnClick'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tab_line, "field 'ivTabLine'");
    target.ivTabLine = finder.castView(view, R.id.iv_tab_line, "field 'ivTabLine'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tv_total_yeji, "field 'tvTotalYeji'");
    target.tvTotalYeji = finder.castView(view, R.id.tv_total_yeji, "field 'tvTotalYeji'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'OnClick'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The nulling order does not matter; each field is cleared independently.
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.ivTabLine = null;
    target.pager = null;
    target.tvTotalYeji = null;
    target.btn = null;
  }
}
