/*
 * Connects XiaoHaoQueRenActivity's annotated fields to views in its layout and routes clicks to
 * its OnClick method. The constructor looks up each view under the given source view and casts it
 * to the field's type. For the five clickable views it also keeps the view in a field of its own
 * and installs a DebouncingOnClickListener that forwards to target.OnClick. unbind reverses this:
 * it clears the target's view fields, detaches each stored listener, and can run only once.
 */
package com.veltevik.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

public class XiaoHaoQueRenActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as released.
   */
  private XiaoHaoQueRenActivity target;

  /**
   * Held only so unbind can detach the click listener from the linear_back view.
   */
  private View view7f090216;

  private View view7f090090;

  private View view7f09020d;

  private View view7f090556;

  private View view7f090558;

  public XiaoHaoQueRenActivity_ViewBinding(XiaoHaoQueRenActivity target) {
    // Without an explicit source, views are searched in the activity window's decor view, so the
    // layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public XiaoHaoQueRenActivity_ViewBinding(final XiaoHaoQueRenActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception ButterKnife throws when the id is missing
    // from the layout or the view has the wrong type, naming the binding that failed.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f090216 = view;
    // Clicks pass through DebouncingOnClickListener, which ignores a rapid repeat before it
    // reaches OnClick; OnClick then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one call and need no stored
    // reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tvOne, "field 'tvOne'", TextView.class);
    target.recyclerOne = Utils.findRequiredViewAsType(source, R.id.recyclerOne, "field 'recyclerOne'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linear, "field 'linear' and method 'OnClick'");
    target.linear = Utils.castView(view, R.id.linear, "field 'linear'", LinearLayout.class);
    view7f09020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'OnClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
    target.recyclerTwo = Utils.findRequiredViewAsType(source, R.id.recyclerTwo, "field 'recyclerTwo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'OnClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f090556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time2, "field 'tvTime2' and method 'OnClick'");
    target.tvTime2 = Utils.castView(view, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    view7f090558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    XiaoHaoQueRenActivity target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding; any later access
    // to them in the activity finds null.
    target.linearBack = null;
    target.tvTitle = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.tvOne = null;
    target.recyclerOne = null;
    target.linear = null;
    target.btn = null;
    target.iv = null;
    target.tvTwo = null;
    target.recyclerTwo = null;
    target.tvTime = null;
    target.tvTime2 = null;
    target.etRemark = null;

    // Removing the listeners stops clicks after unbind from calling into the activity.
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f09020d.setOnClickListener(null);
    view7f09020d = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f090556.setOnClickListener(null);
    view7f090556 = null;
    view7f090558.setOnClickListener(null);
    view7f090558 = null;
  }
}
