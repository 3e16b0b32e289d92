/*
 * Connects the fragment's view fields to views in its inflated layout. bind looks up each required
 * id in source, casts the view to the field's type and stores it on the target, and unbind clears
 * the same four fields so the fragment no longer holds those views.
 */
package com.veltevik.ui.home.plan;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltevik.R;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.ui.home.plan.view.SideBar;

public class OtherConsumerXiaoHaoFragment$$ViewBinder<T extends com.veltevik.ui.home.plan.OtherConsumerXiaoHaoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so all
        // four views must exist in the layout that source holds.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
        target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
        view = finder.findRequiredView(source, R.id.sidrbar, "field 'sidrbar'");
        target.sidrbar = finder.castView(view, R.id.sidrbar, "field 'sidrbar'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set, so a field added to or removed from bind needs the
        // same change here.
        target.recyclerView = null;
        target.dialog = null;
        target.sidrbar = null;
        target.loadingView = null;
    }
}
