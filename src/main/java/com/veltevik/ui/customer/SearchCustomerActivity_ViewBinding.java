/*
 * Connects the search screen's layout views to the activity's bound fields and routes taps on the
 * confirm and back views to its OnClick method through debouncing listeners. The view that carries
 * a click is kept so unbind can detach its listener. Calling unbind nulls every bound field and
 * the stored views; calling it a second time throws.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.EditText;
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

public class SearchCustomerActivity_ViewBinding implements Unbinder {
  private SearchCustomerActivity target;

  private View tvSureClickView;

  private View linearBackClickView;

  /**
   * Uses the window's decor view as the root, so views are looked up across the whole activity
   * layout.
   */
  public SearchCustomerActivity_ViewBinding(SearchCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchCustomerActivity_ViewBinding(final SearchCustomerActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the view has the wrong type, naming the
    // field in the message.
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'OnClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClickView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap runs one
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchCustomerActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittext = null;
    target.tvSure = null;
    target.tbToolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.stateLayout = null;
    target.linearBack = null;

    // Removing the listeners stops the retained views from keeping a reference to the activity
    // through their click callbacks.
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
    linearBackClickView.setOnClickListener(null);
    linearBackClickView = null;
  }
}
