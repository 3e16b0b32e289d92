/*
 * Connects TiYanKeFragment's view fields to views found by resource id under the view passed in,
 * and sends clicks on five of them to the fragment's OnClick through debouncing listeners. The
 * lookups run once, in the constructor, and unbind reverses them: it nulls the fragment's fields,
 * removes the five listeners and refuses a second call.
 */
package com.veltevik.ui.tiyanke;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.frame.ui.statelayout.StateLayout;

public class TiYanKeFragment_ViewBinding implements Unbinder {
    private TiYanKeFragment target;
    private View view7f090092;
    private View view7f090296;
    private View view7f0902f2;
    private View view7f0902f3;
    private View view7f0902f4;

    /**
     * No one-argument form exists here: the fragment must pass the root view it inflated, and
     * every lookup searches only beneath that view.
     */
    public TiYanKeFragment_ViewBinding(final TiYanKeFragment target, View source) {
        this.target = target;
        // Lookups run in this order, and the first missing or wrongly typed view throws out of the
        // constructor, leaving the fields already assigned in place on the fragment.
        target.etSearch = (EditText) Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivSearch = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.linear_search, "field 'linearSearch' and method 'OnClick'");
        target.linearSearch = (LinearLayout) Utils.castView(view, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
        this.view7f090092 = view;
        // The listener calls the final target parameter rather than this.target, so it keeps
        // reaching the fragment after unbind clears this.target. Only setOnClickListener(null) in
        // unbind stops it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'OnClick'");
        target.tv1 = (TextView) Utils.castView(view2, R.id.tv1, "field 'tv1'", TextView.class);
        this.view7f090296 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'OnClick'");
        target.tv2 = (TextView) Utils.castView(view3, R.id.tv2, "field 'tv2'", TextView.class);
        this.view7f0902f2 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'OnClick'");
        target.tv3 = (TextView) Utils.castView(view4, R.id.tv3, "field 'tv3'", TextView.class);
        this.view7f0902f3 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'OnClick'");
        target.tv4 = (TextView) Utils.castView(view5, R.id.tv4, "field 'tv4'", TextView.class);
        this.view7f0902f4 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // These three views get no listener, so only the fragment's fields reference them and
        // unbind just nulls those.
        target.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = (SwipeRefreshLayout) Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.stateLayout = (StateLayout) Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TiYanKeFragment target = this.target;
        // Reached only on a repeated unbind, because the line below sets target to null on the
        // first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.etSearch = null;
        target.ivSearch = null;
        target.linearSearch = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.stateLayout = null;
        // Each kept view has its listener removed before the reference is dropped. Without this,
        // clicks would still reach the fragment's OnClick.
        this.view7f090092.setOnClickListener(null);
        this.view7f090092 = null;
        this.view7f090296.setOnClickListener(null);
        this.view7f090296 = null;
        this.view7f0902f2.setOnClickListener(null);
        this.view7f0902f2 = null;
        this.view7f0902f3.setOnClickListener(null);
        this.view7f0902f3 = null;
        this.view7f0902f4.setOnClickListener(null);
        this.view7f0902f4 = null;
    }
}
