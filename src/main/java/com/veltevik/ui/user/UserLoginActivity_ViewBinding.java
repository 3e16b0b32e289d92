/*
 * Connects the login screen's views to fields of a UserLoginActivity and sends clicks on six of
 * them to its single OnClick method. The constructor looks up each view by id under one root and
 * stores it in the activity. For each clickable view it also keeps the view here and sets a
 * listener on it. unbind may run once; it clears the activity's fields and removes those
 * listeners.
 */
package com.veltevik.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so that a second unbind call can be detected; each View field below holds
   * one clickable view so its listener can be removed later.
   */
  private UserLoginActivity target;

  private View view2131296493;

  private View view2131296749;

  private View view2131296367;

  private View view2131296757;

  private View view2131296414;

  private View view2131297368;

  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source or the view has another type; the quoted text names
    // the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // A view with a click handler is looked up once, then cast for the field and kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'OnClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view2131296493 = view;
    // Every clickable view forwards to the same OnClick, which tells them apart by view id; the
    // debouncing listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register, "field 'llRegister' and method 'OnClick'");
    target.llRegister = Utils.castView(view, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'OnClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_protocol, "field 'llProtocol' and method 'OnClick'");
    target.llProtocol = Utils.castView(view, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The toolbar only gets a field, with no listener, so it has no kept view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'OnClick'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'OnClick'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    view2131297368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserLoginActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.tvForgetPassword = null;
    target.llRegister = null;
    target.btnLogin = null;
    target.llProtocol = null;
    target.toolbar = null;
    target.ivAgree = null;
    target.tv4 = null;

    // Removing each listener drops the anonymous class that refers to the activity, and nulling
    // the field drops this binding's own hold on the view.
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131297368.setOnClickListener(null);
    view2131297368 = null;
  }
}
