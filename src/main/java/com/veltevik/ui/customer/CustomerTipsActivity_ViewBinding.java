/*
 * Binds CustomerTipsActivity's annotated view fields to views found by id under a root view and
 * sends taps on the back row to the activity's OnClick; unbind undoes both.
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
import com.veltevik.frame.ui.statelayout.StateLayout;

public class CustomerTipsActivity_ViewBinding implements Unbinder {
    private CustomerTipsActivity target;

    private View linearBackView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set when this runs.
     */
    public CustomerTipsActivity_ViewBinding(CustomerTipsActivity target){
        this(target,target.getWindow().getDecorView());
    }

    public CustomerTipsActivity_ViewBinding(final CustomerTipsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, with a message naming the field and the
        // method that needed it.
        view = Utils.findRequiredView(source,R.id.linear_back,"field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view,R.id.linear_back,"field 'linearBack'",LinearLayout.class);
        linearBackView = view;
        // Clicks go through ButterKnife's debouncing listener, which drops rapid repeat taps
        // before OnClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        CustomerTipsActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.stateLayout = null;

        // The back row's listener is removed through the view kept here, since the activity's
        // field is nulled just above.
        linearBackView.setOnClickListener(null);
        linearBackView = null;
    }
}
