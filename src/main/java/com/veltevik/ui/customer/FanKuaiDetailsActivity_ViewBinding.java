/*
 * Connects FanKuaiDetailsActivity's annotated fields to views found by id under a source view.
 * Clicks on the back, edit and share containers are routed to the activity's OnClick through
 * debouncing listeners. The one-argument constructor takes the window's decor view as the source.
 * unbind clears the fields and listeners, and it may run only once.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

public class FanKuaiDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private FanKuaiDetailsActivity target;

    /**
     * These three views are kept so unbind can remove the click listeners set in the constructor.
     */
    private View linearBackView;
    private View linearEditView;
    private View linearShareView;

    public FanKuaiDetailsActivity_ViewBinding(FanKuaiDetailsActivity target) {
        // Searching from the decor view means every id is looked up in the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public FanKuaiDetailsActivity_ViewBinding(final FanKuaiDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent under the source, naming the field and method in the message;
        // castView likewise fails if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        linearBackView = view;
        // The debouncing wrapper drops rapid repeat clicks before forwarding to OnClick, which
        // tells the three buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_edit, "field 'linearEdit' and method 'OnClick'");
        target.linearEdit = Utils.castView(view, R.id.linear_edit, "field 'linearEdit'", LinearLayout.class);
        linearEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_share, "field 'linearShare' and method 'OnClick'");
        target.linearShare = Utils.castView(view, R.id.linear_share, "field 'linearShare'", LinearLayout.class);
        linearShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FanKuaiDetailsActivity target = this.target;
        // A second call throws here rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearBack = null;
        target.tvTitle = null;
        target.linearEdit = null;
        target.linearShare = null;
        target.toolbar = null;
        target.recycler = null;

        // Removing the listeners drops the anonymous classes' reference to the activity they
        // captured.
        linearBackView.setOnClickListener(null);
        linearBackView = null;
        linearEditView.setOnClickListener(null);
        linearEditView = null;
        linearShareView.setOnClickListener(null);
        linearShareView = null;
    }
}
