/*
 * Connects the feedback editing screen to its layout: the constructor finds each required view by
 * id, stores it in the activity, and gives the back row, the add row and the submit button
 * debounced listeners that all call the activity's OnClick, which tells them apart by view id.
 * unbind clears the six fields and the three listeners, and may run only once.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

public class EditFeedBackActivity_ViewBinding implements Unbinder {
  private EditFeedBackActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View linearBackView;

  private View linearAddView;

  private View btnView;

  @UiThread
  public EditFeedBackActivity_ViewBinding(EditFeedBackActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFeedBackActivity_ViewBinding(final EditFeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with its description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // The debounced listener ignores repeated clicks that arrive before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_add, "field 'linearAdd' and method 'OnClick'");
    target.linearAdd = Utils.castView(view, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    linearAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'OnClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFeedBackActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.recycler = null;
    target.btn = null;

    // Clearing each listener drops its reference to the activity.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearAddView.setOnClickListener(null);
    linearAddView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
