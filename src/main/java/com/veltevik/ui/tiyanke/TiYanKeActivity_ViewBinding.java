/*
 * Connects TiYanKeActivity's view fields to the views with matching resource ids under a root
 * view, and sends clicks on six of those views to the activity's OnClick through debouncing
 * listeners. The constructor does every lookup in order and throws as soon as a required id is
 * missing or a view has an unexpected type. Each clicked view is also kept in a field here so that
 * unbind can later detach its listener. unbind then clears every bound field on the activity and
 * may run only once.
 */
package com.veltevik.ui.tiyanke;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.statelayout.StateLayout;

public class TiYanKeActivity_ViewBinding implements Unbinder {
    private TiYanKeActivity target;
    /**
     * Each of these fields holds one view that was given a click listener. They are written only
     * in the constructor and cleared only in unbind.
     */
    private View view7f09008b;
    private View view7f090092;
    private View view7f090296;
    private View view7f0902f2;
    private View view7f0902f3;
    private View view7f0902f4;

    public TiYanKeActivity_ViewBinding(TiYanKeActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set. Otherwise the first required lookup, linear_back, throws.
        this(target, target.getWindow().getDecorView());
    }

    public TiYanKeActivity_ViewBinding(final TiYanKeActivity target, View source) {
        this.target = target;
        // findRequiredView throws if no view with this id exists under source, and the description
        // string names the field and method in that error. The view is fetched untyped first
        // because the same object is needed both for the cast field and for the listener.
        View view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        // castView throws if the view is not a LinearLayout, so a change to this widget's type in
        // the layout must be matched by the activity field's type.
        target.linearBack = (LinearLayout) Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        this.view7f09008b = view;
        // The debouncing listener ignores a click that arrives before the previous debounced click
        // has been handled, so a quick double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                // All six clickable views call this same target.OnClick, each passing the clicked
                // View as the argument.
                target.OnClick(p0);
            }
        });
        // Views bound with findRequiredViewAsType get no listener, so no field here keeps them,
        // and unbind only nulls them on the activity.
        target.tvTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.linearAdd = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
        target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etSearch = (EditText) Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivSearch = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.linear_search, "field 'linearSearch' and method 'OnClick'");
        target.linearSearch = (LinearLayout) Utils.castView(view2, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
        this.view7f090092 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'OnClick'");
        target.tv1 = (TextView) Utils.castView(view3, R.id.tv1, "field 'tv1'", TextView.class);
        this.view7f090296 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'OnClick'");
        target.tv2 = (TextView) Utils.castView(view4, R.id.tv2, "field 'tv2'", TextView.class);
        this.view7f0902f2 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'OnClick'");
        target.tv3 = (TextView) Utils.castView(view5, R.id.tv3, "field 'tv3'", TextView.class);
        this.view7f0902f3 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'OnClick'");
        target.tv4 = (TextView) Utils.castView(view6, R.id.tv4, "field 'tv4'", TextView.class);
        this.view7f0902f4 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = (SwipeRefreshLayout) Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
        target.stateLayout = (StateLayout) Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Copying to a local lets this.target be cleared first while the activity's fields are
        // still reachable for nulling below.
        TiYanKeActivity target = this.target;
        // A second call finds target already null and throws, so each binder must be unbound
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.linearBack = null;
        target.tvTitle = null;
        target.linearAdd = null;
        target.toolbar = null;
        target.etSearch = null;
        target.ivSearch = null;
        target.linearSearch = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.pullLoadMoreRecyclerView = null;
        target.stateLayout = null;
        // The anonymous listeners captured the activity directly, so a view that outlives this
        // binder would keep calling OnClick unless the listener is removed here.
        this.view7f09008b.setOnClickListener(null);
        this.view7f09008b = null;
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
