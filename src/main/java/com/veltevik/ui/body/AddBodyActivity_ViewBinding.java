/*
 * Connects AddBodyActivity's fields to the views in its layout and routes taps on the back area
 * and the add button to its OnClick method. The constructor looks up each required view under the
 * given root and assigns it. unbind reverses this and may run only once.
 */
package com.veltevik.ui.body;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

public class AddBodyActivity_ViewBinding implements Unbinder {
  private AddBodyActivity target;

  private View linearBackClick;
  private View tvAddClick;

  public AddBodyActivity_ViewBinding(AddBodyActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddBodyActivity_ViewBinding(final AddBodyActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    // Kept only so unbind can detach the listener later.
    linearBackClick = view;
    // Both clickable views share one OnClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'OnClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddBodyActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.tvAdd = null;
    target.toolbar = null;
    target.recyclerview = null;

    // Removing the listeners drops their reference to the activity.
    linearBackClick.setOnClickListener(null);
    linearBackClick = null;
    tvAddClick.setOnClickListener(null);
    tvAddClick = null;
  }
}
