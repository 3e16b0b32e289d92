/*
 * Butter Knife binding that, when constructed, finds four views under the given root and stores
 * them in the fragment's fields, and clears those fields again on unbind. Each lookup throws if
 * its id is missing or belongs to a view of another type.
 */
package com.veltevik.ui.task;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.frame.ui.statelayout.StateLayout;

public class RiChangTaskFragment_ViewBinding implements Unbinder {
	private RiChangTaskFragment target;

	public RiChangTaskFragment_ViewBinding(RiChangTaskFragment target, View source) {
		this.target = target;

		target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
	}

	@Override
	public void unbind() {
		RiChangTaskFragment target = this.target;
		// A second unbind throws, because the first call clears the target reference.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvNums = null;
		target.recyclerView = null;
		target.stateLayout = null;
		target.swipeRefreshLayout = null;
	}
}
