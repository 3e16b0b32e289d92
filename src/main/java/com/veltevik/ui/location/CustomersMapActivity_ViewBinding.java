/*
 * Binds the views of a customer-map screen to fields of CustomersMapActivity and routes clicks on
 * three of them to its OnClick method. The constructor does all the work, looking each view up by
 * id under a root view, casting it and assigning it to the activity. The three clickable views are
 * also kept here so that unbind can detach their listeners before clearing every field. Unbind may
 * be called only once per binding.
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

import com.baidu.mapapi.map.MapView;
import com.google.android.material.tabs.TabLayout;
import com.veltevik.R;
import com.veltevik.ui.views.ExpandIconView;

public class CustomersMapActivity_ViewBinding implements Unbinder {
    private CustomersMapActivity target;

    /**
     * Kept only so unbind can remove the click listener set on this view; the other two View
     * fields serve the same purpose.
     */
    private View view7f090216;

    private View view7f090215;

    private View view7f09049f;

    public CustomersMapActivity_ViewBinding(CustomersMapActivity target) {
        // Binds against the window's decor view, so the activity's content layout must already be
        // set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public CustomersMapActivity_ViewBinding(final CustomersMapActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws instead of returning null when the id is absent; the
        // description string names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        view7f090216 = view;
        // A debouncing listener drops a click that arrives before the previous one has finished
        // posting, so a quick double tap runs OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same OnClick with the clicked view, so the activity
                // must tell them apart by id.
                target.OnClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.expandIconView = Utils.findRequiredViewAsType(source, R.id.expandIconView, "field 'expandIconView'", ExpandIconView.class);
        view = Utils.findRequiredView(source, R.id.linear_arrow, "field 'linearArrow' and method 'OnClick'");
        target.linearArrow = Utils.castView(view, R.id.linear_arrow, "field 'linearArrow'", LinearLayout.class);
        view7f090215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tlTabLayout, "field 'tlTabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'OnClick'");
        target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
        view7f09049f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.linearAddressSelect = Utils.findRequiredViewAsType(source, R.id.linear_address_select, "field 'linearAddressSelect'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CustomersMapActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.mapview = null;
        target.tvLocation = null;
        target.expandIconView = null;
        target.linearArrow = null;
        target.tlTabLayout = null;
        target.tvSure = null;
        target.recyclerview = null;
        target.linearAddressSelect = null;

        // Removing listeners drops the anonymous classes' reference to the activity held by these
        // views.
        view7f090216.setOnClickListener(null);
        view7f090216 = null;
        view7f090215.setOnClickListener(null);
        view7f090215 = null;
        view7f09049f.setOnClickListener(null);
        view7f09049f = null;
    }
}
