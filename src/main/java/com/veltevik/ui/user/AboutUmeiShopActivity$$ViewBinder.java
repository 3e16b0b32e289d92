/*
 * Connects AboutUmeiShopActivity's nine view fields to its layout. Clicks on five of them go to
 * one OnClick, which dispatches by view id: the back area, linear_one, linear_two, linear_ver_info
 * and linear_phone. tvTitle, tvRight, linearRight and tvVersion are bound without listeners. bind
 * runs when init calls ButterKnife.bind, and unbind runs when onDestroy calls ButterKnife.unbind.
 */
package com.veltevik.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

public class AboutUmeiShopActivity$$ViewBinder<T extends AboutUmeiShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted description if an id is missing, and castView casts the
    // view to the field's type; the same pair repeats for every field.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    // Each listener is a new debounced instance that forwards the clicked view, so a new clickable
    // row needs both a listener here and a matching case in OnClick.
    view = finder.findRequiredView(source, R.id.linear_one, "field 'linearOne' and method 'OnClick'");
    target.linearOne = finder.castView(view, R.id.linear_one, "field 'linearOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_two, "field 'linearTwo' and method 'OnClick'");
    target.linearTwo = finder.castView(view, R.id.linear_two, "field 'linearTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.linear_ver_info, "field 'linearVerInfo' and method 'OnClick'");
    target.linearVerInfo = finder.castView(view, R.id.linear_ver_info, "field 'linearVerInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // A click on linear_phone is what starts the CALL_PHONE permission request in the activity.
    view = finder.findRequiredView(source, R.id.linear_phone, "field 'linearPhone' and method 'OnClick'");
    target.linearPhone = finder.castView(view, R.id.linear_phone, "field 'linearPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // unbind nulls all nine fields bound above, matching bind one for one.
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.linearOne = null;
    target.linearTwo = null;
    target.tvVersion = null;
    target.linearVerInfo = null;
    target.linearPhone = null;
  }
}
