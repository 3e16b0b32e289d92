/*
 * Binds XinKeHomeDetailsActivity's three view fields and sends clicks on linear_back through a
 * DebouncingOnClickListener to its OnClick; unbind clears the fields and that listener, and throws
 * if called twice.
 */
package com.veltevik.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

public class XinKeHomeDetailsActivity_ViewBinding implements Unbinder {
  private XinKeHomeDetailsActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View view7f090216;

  public XinKeHomeDetailsActivity_ViewBinding(XinKeHomeDetailsActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public XinKeHomeDetailsActivity_ViewBinding(final XinKeHomeDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    XinKeHomeDetailsActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.toolbar = null;

    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
