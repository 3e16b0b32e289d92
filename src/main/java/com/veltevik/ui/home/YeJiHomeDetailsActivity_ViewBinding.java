/*
 * Connects YeJiHomeDetailsActivity's annotated fields to views in its layout and routes taps on
 * the back control to its OnClick; unbind undoes both. The one-argument constructor searches the
 * window's decor view, so it needs the content view to be set already. unbind may run only once.
 */
package com.veltevik.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

public class YeJiHomeDetailsActivity_ViewBinding implements Unbinder {
  private YeJiHomeDetailsActivity target;

  private View linearBackView;

  @UiThread
  public YeJiHomeDetailsActivity_ViewBinding(YeJiHomeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YeJiHomeDetailsActivity_ViewBinding(final YeJiHomeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if linear_back is absent, and its message names both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    // Kept so unbind can still detach the listener after the target's field has been cleared.
    linearBackView = view;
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
  @CallSuper
  public void unbind() {
    YeJiHomeDetailsActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.toolbar = null;

    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
