/*
 * Connects HistoryBodyActivity's view fields and its back-button click handler to views in the
 * inflated layout, and undoes that on unbind. The constructor looks up each view by id under the
 * source view; a missing view or a view of the wrong type makes the lookup throw.
 */
package com.veltevik.ui.body;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

public class HistoryBodyActivity_ViewBinding implements Unbinder {
    private HistoryBodyActivity target;

    private View linearBackView;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set when this runs.
     */
    public HistoryBodyActivity_ViewBinding(HistoryBodyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HistoryBodyActivity_ViewBinding(final HistoryBodyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        linearBackView = view;
        // The debouncing listener drops repeated clicks that arrive too close together, then
        // forwards the rest to the activity's OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HistoryBodyActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearBack = null;
        target.tvTitle = null;
        target.tvAdd = null;
        target.toolbar = null;
        target.recyclerview = null;

        // The click listener is detached through the stored view, because the activity's field was
        // already nulled above.
        linearBackView.setOnClickListener(null);
        linearBackView = null;
    }
}
