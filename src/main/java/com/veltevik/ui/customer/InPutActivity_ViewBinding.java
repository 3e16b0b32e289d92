/*
 * Binds InPutActivity's five annotated fields to views in its window and routes clicks on the back
 * and confirm views to the activity's OnClick. Both clickable views get a
 * DebouncingOnClickListener and are kept in fields, so unbind can remove their listeners. After
 * unbind the activity's fields are null, and a second unbind throws.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.frame.ui.edittext.FJEditTextCount;

public class InPutActivity_ViewBinding implements Unbinder {
  private InPutActivity target;

  private View view7f090216;

  private View view7f090211;

  public InPutActivity_ViewBinding(InPutActivity target) {
    // Searches the window's decor view, so this form should be used only once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public InPutActivity_ViewBinding(final InPutActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why the message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f090216 = view;
    // The debouncing listener forwards a click to OnClick only if it is not too close behind
    // another, which helps stop double taps from posting the text twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_add, "field 'linearAdd' and method 'OnClick'");
    target.linearAdd = Utils.castView(view, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", FJEditTextCount.class);
  }

  @Override
  public void unbind() {
    InPutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.edittext = null;

    // Listeners are removed so the detached views no longer keep a reference that leads back to
    // the activity.
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
  }
}
