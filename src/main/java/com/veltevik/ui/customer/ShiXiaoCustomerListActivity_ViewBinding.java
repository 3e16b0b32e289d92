/*
 * Connects a customer-list activity to its inflated layout using ButterKnife helpers: the
 * constructor looks up each required view by id, stores it in the activity's fields, and attaches
 * click listeners to ten of them. unbind reverses this by clearing the activity's view fields and
 * removing those listeners. The constructor must run after the layout is set, and unbind may run
 * only once per binding.
 */
package com.veltevik.ui.customer;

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

/**
 * Holds the bound activity plus a second reference to every clickable view, so unbind can detach
 * listeners even after the activity's own fields have been nulled.
 */
public class ShiXiaoCustomerListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and later uses that as its guard against a
     * second call.
     */
    private ShiXiaoCustomerListActivity target;

    /**
     * Kept only so unbind can remove this view's listener; the other nine click-view fields below
     * follow the same rule.
     */
    private View linearBackView;
    private View linearSearchView;
    private View tv1View;
    private View tv2View;
    private View tv3View;
    private View tv4View;
    private View tv5View;
    private View tv6View;
    private View tv7View;
    private View tv8View;

    /**
     * Uses the window's decor view as the search root, so every id anywhere in the activity's
     * window can be found; call it after the content view is set or the required lookups fail.
     */
    public ShiXiaoCustomerListActivity_ViewBinding(ShiXiaoCustomerListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required, so one id missing from the layout stops binding partway, leaving
     * earlier fields set and later ones unset.
     */
    public ShiXiaoCustomerListActivity_ViewBinding(final ShiXiaoCustomerListActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the error message when the id is absent or has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        linearBackView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so rapid
        // taps trigger OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same OnClick, so the activity must tell them
                // apart by the id of v.
                target.OnClick(v);
            }
        });
        // Views without a click handler are found and cast in one call and need no extra field
        // here, since there is no listener to remove later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_search, "field 'linearSearch' and method 'OnClick'");
        target.linearSearch = Utils.castView(view, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
        linearSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // tv1 through tv7 use the same find, cast, store and listen steps as the back and search
        // views, each forwarding to OnClick.
        view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'OnClick'");
        target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
        tv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'OnClick'");
        target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
        tv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'OnClick'");
        target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
        tv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'OnClick'");
        target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
        tv4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'OnClick'");
        target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
        tv5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'OnClick'");
        target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
        tv6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'OnClick'");
        target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
        tv7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The list, refresh, load-more and state views only get assigned; the activity sets up
        // their behaviour itself.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        // tv8 is bound after the list views, but lookups do not depend on each other, so this
        // order has no effect on the result.
        view = Utils.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'OnClick'");
        target.tv8 = Utils.castView(view, R.id.tv8, "field 'tv8'", TextView.class);
        tv8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing the field first makes any second unbind throw instead of
        // clearing fields twice.
        ShiXiaoCustomerListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the views, so the view tree
        // is no longer reachable through the activity.
        target.linearBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.etSearch = null;
        target.ivSearch = null;
        target.linearSearch = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv7 = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.pullLoadMoreRecyclerView = null;
        target.stateLayout = null;
        target.tv8 = null;

        // Each listener captures target, so removing listeners breaks the path from the views back
        // to the activity; a call before binding finished would fail here on a null field.
        linearBackView.setOnClickListener(null);
        linearBackView = null;
        linearSearchView.setOnClickListener(null);
        linearSearchView = null;
        tv1View.setOnClickListener(null);
        tv1View = null;
        tv2View.setOnClickListener(null);
        tv2View = null;
        tv3View.setOnClickListener(null);
        tv3View = null;
        tv4View.setOnClickListener(null);
        tv4View = null;
        tv5View.setOnClickListener(null);
        tv5View = null;
        tv6View.setOnClickListener(null);
        tv6View = null;
        tv7View.setOnClickListener(null);
        tv7View = null;
        tv8View.setOnClickListener(null);
        tv8View = null;
    }
}
