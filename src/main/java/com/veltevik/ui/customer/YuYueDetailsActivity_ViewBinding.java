/*
 * Connects YuYueDetailsActivity's annotated fields to views found by id under a root view, and
 * routes clicks on five of them to the activity's OnClick method through debounced listeners.
 * findRequiredView fails when an id is missing from the layout, and castView fails when a view has
 * the wrong type; the description strings name the field and method in that error. unbind reverses
 * everything: it nulls the activity's fields and detaches the five listeners, and it may run only
 * once.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.ImageView;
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

public class YuYueDetailsActivity_ViewBinding implements Unbinder {
  private YuYueDetailsActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the activity's field
   * has been nulled.
   */
  private View linearBackView;

  private View tvEditView;

  private View tvDeleteView;

  private View linearBirthdayView;

  private View linearMessageView;

  @UiThread
  public YuYueDetailsActivity_ViewBinding(YuYueDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuYueDetailsActivity_ViewBinding(final YuYueDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // Butter Knife's debouncing listener drops repeated clicks that come in quick succession, so
    // one tap opens one screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'OnClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'OnClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ivBirthdayIcon = Utils.findRequiredViewAsType(source, R.id.iv_birthday_icon, "field 'ivBirthdayIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_birthday, "field 'linearBirthday' and method 'OnClick'");
    target.linearBirthday = Utils.castView(view, R.id.linear_birthday, "field 'linearBirthday'", LinearLayout.class);
    linearBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_message_icon, "field 'ivMessageIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_message, "field 'linearMessage' and method 'OnClick'");
    target.linearMessage = Utils.castView(view, R.id.linear_message, "field 'linearMessage'", LinearLayout.class);
    linearMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvCustomerPrice = Utils.findRequiredViewAsType(source, R.id.tv_customer_price, "field 'tvCustomerPrice'", TextView.class);
    target.tvCustomerYueyueRemark = Utils.findRequiredViewAsType(source, R.id.tv_customer_yueyue_remark, "field 'tvCustomerYueyueRemark'", TextView.class);
    target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tv_remark2, "field 'tvRemark2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuYueDetailsActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first so the binding no longer holds the activity.
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.toolbar = null;
    target.tvCustomerName = null;
    target.tvStaffName = null;
    target.tvTime = null;
    target.tvRemark = null;
    target.recycler = null;
    target.ivBirthdayIcon = null;
    target.linearBirthday = null;
    target.ivMessageIcon = null;
    target.linearMessage = null;
    target.tvCustomerPrice = null;
    target.tvCustomerYueyueRemark = null;
    target.tvRemark2 = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    linearBirthdayView.setOnClickListener(null);
    linearBirthdayView = null;
    linearMessageView.setOnClickListener(null);
    linearMessageView = null;
  }
}
