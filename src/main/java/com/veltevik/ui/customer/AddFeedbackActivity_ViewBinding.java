/*
 * Binds AddFeedbackActivity's annotated views. The constructor finds each view under the given
 * root and assigns it to the activity's field. It routes clicks on the back, add and submit views
 * to the activity's single OnClick method through debouncing listeners. unbind clears those fields
 * and the three listeners, and it may run only once per binding.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

public class AddFeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to reject a second call.
     */
    private AddFeedbackActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View view7f090216;
    private View view7f090211;
    private View view7f090090;

    public AddFeedbackActivity_ViewBinding(AddFeedbackActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public AddFeedbackActivity_ViewBinding(final AddFeedbackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing under the root, and its message names the
        // field and method.
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        view7f090216 = view;
        // A debouncing listener ignores repeated clicks that come in quick succession, so a fast
        // double tap triggers OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_add, "field 'linearAdd' and method 'OnClick'");
        target.linearAdd = Utils.castView(view, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
        view7f090211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'OnClick'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddFeedbackActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearBack = null;
        target.tvTitle = null;
        target.linearAdd = null;
        target.toolbar = null;
        target.recycler = null;
        target.btn = null;

        // Clearing the listeners drops the views' references to the activity held by the anonymous
        // listeners.
        view7f090216.setOnClickListener(null);
        view7f090216 = null;
        view7f090211.setOnClickListener(null);
        view7f090211 = null;
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
    }
}
