/*
 * Binds RuleActivity's toolbar, title, address text and list views into its fields. Only the back
 * row gets a debounced listener, and it forwards to the activity's OnClick. unbind clears the
 * fields and that one listener, and it succeeds once only.
 */
package com.veltevik.ui.location;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

public class RuleActivity_ViewBinding implements Unbinder {
    private RuleActivity target;

    private View view7f080031;

    public RuleActivity_ViewBinding(RuleActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RuleActivity_ViewBinding(final RuleActivity target, View source) {
        this.target = target;

        View view;
        // The back row is the only clickable binding. Its view is kept for listener removal in
        // unbind.
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        view7f080031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared first so that a second unbind throws instead of repeating the
        // cleanup.
        RuleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.tvOne = null;
        target.recyclerview = null;

        view7f080031.setOnClickListener(null);
        view7f080031 = null;
    }
}
