/*
 * Connects the login screen's fields to views in the inflated layout and wires four of them to the
 * activity's single click handler. bind looks up each required view by id through the Finder,
 * casts it to the field's declared type and stores it on the target. For iv, tvForgetPassword,
 * btnLogin and btnGo it also installs a listener that forwards the click to target.OnClick. unbind
 * clears the same eight fields, so the views can no longer be reached through the activity once it
 * runs.
 */
package com.veltevik.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;
import com.veltevik.frame.ui.view.edittext.CleanableEditText;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description when the id is missing from source,
        // and castView does the same when the view's class does not match, so a layout change
        // shows up at bind time rather than as a later null field.
        view = (View) finder.findRequiredView(source, R.id.login_logo, "field 'loginLogo'");
        target.loginLogo = (ImageView) finder.castView(view, R.id.login_logo, "field 'loginLogo'");
        view = (View) finder.findRequiredView(source, R.id.textView5, "field 'textView5'");
        target.textView5 = (TextView) finder.castView(view, R.id.textView5, "field 'textView5'");
        view = (View) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = (CleanableEditText) finder.castView(view, R.id.et_password, "field 'etPassword'");
        view = (View) finder.findRequiredView(source, R.id.iv, "field 'iv' and method 'OnClick'");
        target.iv = (ImageView) finder.castView(view, R.id.iv, "field 'iv'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a quick double tap on the eye icon toggles only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same OnClick, which tells the views apart by
                // v.getId().
                target.OnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'OnClick'");
        target.tvForgetPassword = (TextView) finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'OnClick'");
        target.btnLogin = (Button) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'OnClick'");
        target.btnGo = (Button) finder.castView(view, R.id.btn_go, "field 'btnGo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // etPhone has no click handler; binding order matters only in that every field is set
        // before init goes on to read them.
        view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = (CleanableEditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views; the click listeners
        // stay attached to the views themselves.
        target.loginLogo = null;
        target.textView5 = null;
        target.etPassword = null;
        target.iv = null;
        target.tvForgetPassword = null;
        target.btnLogin = null;
        target.btnGo = null;
        target.etPhone = null;
    }
}
