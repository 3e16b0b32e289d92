/*
 * Butter Knife binding for the task details screen: it finds seven required views under the given
 * root, stores them in the activity's fields, and routes clicks on the back area to the activity's
 * OnClick. unbind undoes this by clearing every field and removing the click listener, and it may
 * be called only once.
 */
package com.veltevik.ui.task;

import android.view.View;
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

public class TaskDetailsActivity_ViewBinding implements Unbinder {
	private TaskDetailsActivity target;

	private View linearBackView;

	public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target) {
		// The activity form uses the window's decor view as the root, so any id in the activity's
		// layout can be found.
		this(target, target.getWindow().getDecorView());
	}

	public TaskDetailsActivity_ViewBinding(final TaskDetailsActivity target, View source) {
		this.target = target;

		View view;
		// The description names both the field and the method, so an error for a missing view
		// reports every binding that needed it.
		view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
		target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
		// The view is kept separately so that unbind can remove its listener after the field has
		// been cleared.
		linearBackView = view;
		// Butter Knife's debouncing listener ignores further clicks in the same frame as one it
		// has accepted, so a quick double tap calls OnClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.OnClick(clicked);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
		target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
		target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
	}

	@Override
	public void unbind() {
		TaskDetailsActivity target = this.target;
		// A second call throws, because the first call clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.linearBack = null;
		target.tvTitle = null;
		target.toolbar = null;
		target.recyclerView = null;
		target.swipeRefreshLayout = null;
		target.pullLoadMoreRecyclerView = null;
		target.stateLayout = null;

		// Removing the listener also drops the anonymous listener's captured reference to the
		// activity.
		linearBackView.setOnClickListener(null);
		linearBackView = null;
	}
}
