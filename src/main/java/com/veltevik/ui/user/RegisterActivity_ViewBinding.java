/*
 * Binds the register screen's eight view fields from a root view and sends clicks on the back,
 * get-code and register views to the screen's single OnClick handler. A missing or mistyped view
 * throws, and the error message names the field. The three clickable views are kept in fields so
 * unbind can detach their listeners after it clears the screen's references.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View linearBackView;
    private View getCodeView;
    private View registerView;

    /**
     * Uses the window's decor view as the root, so it has to run after the activity's content view
     * is set.
     */
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        linearBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
        // Found as a plain view first, so the same object is cast for the field and also given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'OnClick'");
        target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.passwors = Utils.findRequiredViewAsType(source, R.id.passwors, "field 'passwors'", EditText.class);
        view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'OnClick'");
        target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Clears target first, so a second call throws; it then nulls all eight view fields and
     * detaches each of the three click listeners.
     */
    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.phone = null;
        target.code = null;
        target.getCode = null;
        target.passwors = null;
        target.register = null;

        linearBackView.setOnClickListener(null);
        linearBackView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
