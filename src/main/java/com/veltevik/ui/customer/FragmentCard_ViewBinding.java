/*
 * Assigns FragmentCard's four view fields from views found by id under the given source view.
 * Lookup fails if any view is missing or of the wrong type. No click listeners are set, and unbind
 * only nulls the fields.
 */
package com.veltevik.ui.customer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.statelayout.StateLayout;

public class FragmentCard_ViewBinding implements Unbinder {
    private FragmentCard target;

    public FragmentCard_ViewBinding(FragmentCard target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        FragmentCard target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes a second unbind throw above instead of
        // running again.
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.pullLoadMoreRecyclerView = null;
        target.stateLayout = null;
    }
}
