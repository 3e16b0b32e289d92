/*
 * Binds HistoryBodyDetailsActivity's view fields and routes clicks on the back area and the delete
 * text to its OnClick, then releases all of it on unbind. The constructor resolves each id under
 * the source view. A missing view or a view of the wrong type makes the lookup throw, and the
 * quoted description names the field and method in that error. The two clickable views are also
 * kept in this class's own fields, because unbind nulls the activity's fields before it removes
 * the listeners.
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

public class HistoryBodyDetailsActivity_ViewBinding implements Unbinder {
    private HistoryBodyDetailsActivity target;

    private View linearBackView;
    private View tvDeleteView;

    public HistoryBodyDetailsActivity_ViewBinding(HistoryBodyDetailsActivity target) {
        // Searches from the window's decor view, so the layout must be inflated into the window
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public HistoryBodyDetailsActivity_ViewBinding(final HistoryBodyDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        linearBackView = view;
        // Debounces rapid repeat taps on the back area before calling OnClick, which decides by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The delete view is bound the same way; debouncing keeps a quick double tap from sending
        // two delete requests.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'OnClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.linearData = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linearData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HistoryBodyDetailsActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearBack = null;
        target.tvTitle = null;
        target.tvAdd = null;
        target.toolbar = null;
        target.linearEmpty = null;
        target.tvTime = null;
        target.tvDelete = null;
        target.recyclerview = null;
        target.linearData = null;

        // Listeners are removed through the stored views, since the activity's own view fields are
        // already null at this point.
        linearBackView.setOnClickListener(null);
        linearBackView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
