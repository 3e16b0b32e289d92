/*
 * Connects the view fields of BuckleChooseProjectActivity to the views in its layout and clears
 * them again. bind looks up each required view by id in source through the ButterKnife Finder,
 * casts it to the field's type and assigns it to the target. It also wires linear_back to the
 * target's onClick through a debouncing listener. unbind sets the same twelve fields back to null.
 */
package com.veltevik.ui.customer.card;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.ui.home.plan.view.SideBar;

/**
 * T may be the activity or a subclass, and fields are assigned directly on it, so the bound fields
 * must not be private.
 */
public class BuckleChooseProjectActivity$$ViewBinder<T extends BuckleChooseProjectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The view variable is reused for each lookup. findRequiredView fails with the given
        // description when an id is missing, so every id here must exist in the layout.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
        // The description names both the field and the click method because this one view feeds
        // both bindings.
        view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
        target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
        // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a
        // quick double tap on back reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is final so the anonymous listener can capture it. The call lands in the
                // activity's onClick, which finishes the screen.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
        target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
        view = finder.findRequiredView(source, R.id.recycler_view_left, "field 'recyclerViewLeft'");
        target.recyclerViewLeft = finder.castView(view, R.id.recycler_view_left, "field 'recyclerViewLeft'");
        view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
        target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
        view = finder.findRequiredView(source, R.id.recycler_view_right, "field 'recyclerViewRight'");
        target.recyclerViewRight = finder.castView(view, R.id.recycler_view_right, "field 'recyclerViewRight'");
        // The id sidrbar and the field mSidrbar are used as spelled. castView fails with the
        // description if the view is not the field's type.
        view = finder.findRequiredView(source, R.id.sidrbar, "field 'mSidrbar'");
        target.mSidrbar = finder.castView(view, R.id.sidrbar, "field 'mSidrbar'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.dialog, "field 'mDialog'");
        target.mDialog = finder.castView(view, R.id.dialog, "field 'mDialog'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the activity's references to the views. Any code reading these
        // fields after unbind sees null.
        target.ivBack = null;
        target.tvLeft = null;
        target.linearBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.linearRight = null;
        target.recyclerViewLeft = null;
        target.cardView = null;
        target.recyclerViewRight = null;
        target.mSidrbar = null;
        target.loadingView = null;
        target.mDialog = null;
    }
}
