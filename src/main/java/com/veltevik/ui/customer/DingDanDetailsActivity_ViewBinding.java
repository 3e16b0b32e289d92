/*
 * Binds DingDanDetailsActivity's annotated view fields to views found by id under a root view and
 * routes taps on the back row, through a debouncing listener, to the activity's OnClick. unbind
 * clears every bound field and removes that listener, and may run only once.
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

public class DingDanDetailsActivity_ViewBinding implements Unbinder {
    private DingDanDetailsActivity target;

    private View linearBackView;

    /**
     * Searches from the window's decor view, so the activity's content layout must already be set.
     */
    public DingDanDetailsActivity_ViewBinding(DingDanDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DingDanDetailsActivity_ViewBinding(final DingDanDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if R.id.linear_back is absent, naming both the field and the OnClick method in
        // the message.
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        linearBackView = view;
        // The debouncing listener ignores rapid repeat taps, so finish is reached once per burst
        // of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        // Each lookup throws if its id is missing or the view is not of the given class, so every
        // bound field is non-null after construction.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
        target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
        target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
        target.tvEight = Utils.findRequiredViewAsType(source, R.id.tv_eight, "field 'tvEight'", TextView.class);
        target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    }

    @Override
    public void unbind() {
        DingDanDetailsActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.recycler = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.tvFour = null;
        target.tvSix = null;
        target.tvSeven = null;
        target.tvEight = null;
        target.tvFive = null;

        // Uses the kept view reference because the activity's linearBack field has already been
        // nulled above.
        linearBackView.setOnClickListener(null);
        linearBackView = null;
    }
}
