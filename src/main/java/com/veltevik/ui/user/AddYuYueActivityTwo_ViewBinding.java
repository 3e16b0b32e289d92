/*
 * Connects AddYuYueActivityTwo to its layout. The constructor looks up each annotated view by id,
 * casts it into the matching activity field, and routes clicks on the six containers named in the
 * activity's @OnClick list to target.OnClick. Each clickable view is also kept in its own field,
 * so unbind can detach its listener later. unbind clears every bound field on the activity and
 * those listeners, and works only once per binding.
 */
package com.veltevik.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

public class AddYuYueActivityTwo_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees null and throws.
   */
  private AddYuYueActivityTwo target;

  /**
   * These six fields hold the click-bound containers only so that unbind can remove their
   * listeners.
   */
  private View view2131296790;

  private View view2131296862;

  private View view2131296851;

  private View view2131296855;

  private View view2131296854;

  private View view2131296852;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set;
   * findRequiredView throws when an id is absent.
   */
  public AddYuYueActivityTwo_ViewBinding(AddYuYueActivityTwo target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddYuYueActivityTwo_ViewBinding(final AddYuYueActivityTwo target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view2131296790 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the activity's
    // OnClick with the clicked view, whose id picks the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click binding are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_submit, "field 'linearSubmit' and method 'OnClick'");
    target.linearSubmit = Utils.castView(view, R.id.linear_submit, "field 'linearSubmit'", LinearLayout.class);
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_select_customer, "field 'linearSelectCustomer' and method 'OnClick'");
    target.linearSelectCustomer = Utils.castView(view, R.id.linear_select_customer, "field 'linearSelectCustomer'", LinearLayout.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_select_time_start, "field 'linearSelectTimeStart' and method 'OnClick'");
    target.linearSelectTimeStart = Utils.castView(view, R.id.linear_select_time_start, "field 'linearSelectTimeStart'", LinearLayout.class);
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_select_time_end, "field 'linearSelectTimeEnd' and method 'OnClick'");
    target.linearSelectTimeEnd = Utils.castView(view, R.id.linear_select_time_end, "field 'linearSelectTimeEnd'", LinearLayout.class);
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_select_date, "field 'linearSelectDate' and method 'OnClick'");
    target.linearSelectDate = Utils.castView(view, R.id.linear_select_date, "field 'linearSelectDate'", LinearLayout.class);
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddYuYueActivityTwo target = this.target;
    // Guards against a second unbind, since the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields on the activity sees null.
    target.linearBack = null;
    target.tvTitle = null;
    target.linearSubmit = null;
    target.toolbar = null;
    target.tvName = null;
    target.linearSelectCustomer = null;
    target.tvTimeStart = null;
    target.linearSelectTimeStart = null;
    target.tvTimeEnd = null;
    target.linearSelectTimeEnd = null;
    target.etRemark = null;
    target.tvDate = null;
    target.linearSelectDate = null;

    // Removing each listener drops the anonymous class's hold on the target activity.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
  }
}
