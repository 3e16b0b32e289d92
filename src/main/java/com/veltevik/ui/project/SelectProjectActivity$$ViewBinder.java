/*
 * Wires an activity's view fields and click handlers to its layout. bind looks up each required
 * view by resource id through the Finder, casts it into the matching field of the target, and puts
 * a listener on the two header containers that forwards taps to the target's OnClick. unbind
 * clears the same nine fields. SelectProjectActivity calls ButterKnife.unbind in onDestroy, which
 * drops these references once the screen is gone.
 */
package com.veltevik.ui.project;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;

public class SelectProjectActivity$$ViewBinder<T extends SelectProjectActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The text passed with each id names the field, and the method where there is one. The Finder
     * uses it in its error when a required view is missing or has the wrong type, so a broken
     * layout id points straight at the field that failed.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
        // The debouncing listener drops repeated taps that come in quick succession, so a double
        // tap cannot call finish() or open the category screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
        target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
        target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    }

    /**
     * Only the field references are cleared. The click listeners set in bind stay attached to the
     * views themselves.
     */
    @Override public void unbind(T target) {
        target.ivBack = null;
        target.linearBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.linearRight = null;
        target.loadingView = null;
        target.recyclerview = null;
        target.refresh = null;
        target.linear = null;
    }
}
