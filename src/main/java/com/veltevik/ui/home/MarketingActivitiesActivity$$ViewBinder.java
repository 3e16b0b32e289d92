/*
 * Connects MarketingActivitiesActivity's view fields to the views in its layout and releases them
 * again. bind looks up seven ids, casts each view to its field's type and stores it on the target.
 * unbind sets the same seven fields back to null, so the fields are only usable between the two
 * calls.
 */
package com.veltevik.ui.home;

import android.view.View;

import com.veltevik.R;

public class MarketingActivitiesActivity$$ViewBinder<T extends com.veltevik.ui.home.MarketingActivitiesActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source, so every id here must
        // exist in the layout; the description string only feeds that error message.
        view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
        // The click listener goes on the same linear_back view as the field, and the debouncing
        // base class drops rapid repeat taps before forwarding the view to the target's OnClick.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
        target.linear = finder.castView(view, R.id.linear, "field 'linear'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    }

    @Override
    public void unbind(T target) {
        target.linearBack = null;
        target.tvTitle = null;
        target.loadingView = null;
        target.recyclerview = null;
        target.refresh = null;
        target.linear = null;
        target.ivBack = null;
    }
}
