/*
 * Connects the activity's view fields to their views by id and forwards clicks on the back, edit
 * and share rows to the activity's OnClick method. The one-argument constructor searches under the
 * window's decor view. findRequiredView throws when an id is missing, and its message names the
 * field and method that needed it. unbind releases the fields and listeners and may only run once,
 * because a second call finds target already null and throws.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

public class ZhengDuanDetailsActivity_ViewBinding implements Unbinder {
  private ZhengDuanDetailsActivity target;

  /**
   * Kept apart from the target's field so unbind can still reach the view and detach its listener
   * after that field is nulled.
   */
  private View linearBackView;

  private View linearEditView;

  private View linearShareView;

  public ZhengDuanDetailsActivity_ViewBinding(ZhengDuanDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhengDuanDetailsActivity_ViewBinding(final ZhengDuanDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // ButterKnife's debouncing listener drops further clicks that come in before the first one has
    // been handled, then forwards the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_edit, "field 'linearEdit' and method 'OnClick'");
    target.linearEdit = Utils.castView(view, R.id.linear_edit, "field 'linearEdit'", LinearLayout.class);
    linearEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_share, "field 'linearShare' and method 'OnClick'");
    target.linearShare = Utils.castView(view, R.id.linear_share, "field 'linearShare'", LinearLayout.class);
    linearShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ZhengDuanDetailsActivity target = this.target;
    // Setting target to null first is what makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearEdit = null;
    target.linearShare = null;
    target.toolbar = null;
    target.recycler = null;
    target.nestedScrollView = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearEditView.setOnClickListener(null);
    linearEditView = null;
    linearShareView.setOnClickListener(null);
    linearShareView = null;
  }
}
