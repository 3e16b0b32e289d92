/*
 * Connects QianMingActivity's annotated fields to its layout's views and wires the back, clear and
 * OK views to the activity's single OnClick, which tells them apart by id. The one-argument
 * constructor binds against the window's decor view, and each lookup throws with the field name in
 * the message if the view is missing or of the wrong type. The three clickable views are kept in
 * fields so unbind can detach their listeners after nulling the activity's fields. unbind works
 * only once and throws on a repeat call.
 */
package com.veltevik.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.ui.home.view.LinePathView;

public class QianMingActivity_ViewBinding implements Unbinder {
  private QianMingActivity target;

  /**
   * This field and the next two hold the back, clear and OK views, kept so unbind can remove their
   * listeners.
   */
  private View view7f090216;

  private View view7f090092;

  private View view7f090094;

  public QianMingActivity_ViewBinding(QianMingActivity target) {
    // Using the decor view as the root finds ids anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public QianMingActivity_ViewBinding(final QianMingActivity target, View source) {
    this.target = target;

    View view;
    // Views that also take a click listener are found first and then cast, so the same View is
    // stored in the field and wired for clicks.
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
    target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Must be a LinePathView, because the activity calls its clear, getTouched and save methods.
    target.linePathView = Utils.findRequiredViewAsType(source, R.id.linePathView, "field 'linePathView'", LinePathView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'OnClick'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    view7f090092 = view;
    // Clear gets its own debouncing listener but, like the others, calls the shared OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'OnClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view7f090094 = view;
    // OK is wired last; a repeated tap within the debounce window is ignored, so one tap starts a
    // single permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QianMingActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.linePathView = null;
    target.linear = null;
    target.btnClear = null;
    target.btnOk = null;

    // The listeners are removed last, each dropping the reference to the activity it captured.
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
  }
}
