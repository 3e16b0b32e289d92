/*
 * Connects a UserXieYiActivity's back control, top bar and WebView to its fields and sends clicks
 * on the back control to its OnClick method. unbind may run once; it clears the three fields and
 * removes that one listener.
 */
package com.veltevik.ui.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

public class UserXieYiActivity_ViewBinding implements Unbinder {
  private UserXieYiActivity target;

  private View view2131296798;

  public UserXieYiActivity_ViewBinding(UserXieYiActivity target) {
    // Searches from the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public UserXieYiActivity_ViewBinding(final UserXieYiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    UserXieYiActivity target = this.target;
    // The first call nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.linearTop = null;
    target.webView = null;

    view2131296798.setOnClickListener(null);
    view2131296798 = null;
  }
}
