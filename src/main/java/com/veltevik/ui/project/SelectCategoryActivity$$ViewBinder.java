/*
 * Attaches SelectCategoryActivity's six views to its fields. Each id is looked up as a required
 * view, cast to the field's type and stored, and a missing view fails with the quoted description.
 * linear_back and linear_right also forward clicks through a debouncing listener to the target's
 * OnClick. unbind sets all six fields back to null when ButterKnife.unbind runs from onDestroy.
 */
package com.veltevik.ui.project;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

public class SelectCategoryActivity$$ViewBinder<T extends com.veltevik.ui.project.SelectCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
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
    // Only the two header buttons get listeners here; taps on category rows reach the activity
    // through the adapters, which are given the activity as their OptListener.
    view = finder.findRequiredView(source, R.id.recyclerviewLeft, "field 'recyclerviewLeft'");
    target.recyclerviewLeft = finder.castView(view, R.id.recyclerviewLeft, "field 'recyclerviewLeft'");
    view = finder.findRequiredView(source, R.id.recyclerviewRight, "field 'recyclerviewRight'");
    target.recyclerviewRight = finder.castView(view, R.id.recyclerviewRight, "field 'recyclerviewRight'");
  }

  @Override
  public void unbind(T target) {
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.recyclerviewLeft = null;
    target.recyclerviewRight = null;
  }
}
