/*
 * Connects a customer screen's fragment to its inflated layout: the constructor looks up each
 * required view in the source view, stores it in the fragment's fields, and attaches one debounced
 * click listener per clickable view. All of these listeners forward to the fragment's single
 * OnClick method, so that method must tell the sources apart by the clicked view. unbind must be
 * called only once after binding; it clears the fragment's view fields and then detaches every
 * listener.
 */
package com.veltevik.ui.customer;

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
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.statelayout.StateLayout;

public class CustomerFragmentTwo_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it is set to null by unbind, and that null is what marks
   * the bindings as cleared.
   */
  private CustomerFragmentTwo target;

  /**
   * Clickable views are kept here as well as in the fragment, so unbind can still reach them to
   * remove listeners after the fragment's own fields are nulled.
   */
  private View linearSearchView;

  private View tv1View;

  private View tv2View;

  private View tv3View;

  private View tv4View;

  private View tv5View;

  private View tv6View;

  private View tv7View;

  private View tv8View;

  private View scanView;

  private View shixiaoCustomerView;

  private View tiyanCustomerView;

  private View customerMapView;

  public CustomerFragmentTwo_ViewBinding(final CustomerFragmentTwo target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and the quoted description names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // Clickable views are found as a plain View first, so the same reference serves the typed
    // field, the stored copy and the listener.
    view = Utils.findRequiredView(source, R.id.linear_search, "field 'linearSearch' and method 'OnClick'");
    target.linearSearch = Utils.castView(view, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
    linearSearchView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, then
    // passes the clicked view to the fragment's shared OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // tv1 to tv7 follow the same find, cast, store and listen steps, and each reports its click
    // through the same OnClick.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'OnClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'OnClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'OnClick'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'OnClick'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'OnClick'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'OnClick'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'OnClick'");
    target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // List, refresh and state views get no click handler, so they are only looked up and typed.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    // tv8 is bound after the list views. The order only changes which missing id is reported
    // first, because every lookup is required.
    view = Utils.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'OnClick'");
    target.tv8 = Utils.castView(view, R.id.tv8, "field 'tv8'", TextView.class);
    tv8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'OnClick'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", LinearLayout.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The title is display-only and has no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The last three layouts are clickable entries that share OnClick like the others, so the
    // fragment must tell them apart by view.
    view = Utils.findRequiredView(source, R.id.shixiao_customer, "field 'shixiaoCustomer' and method 'OnClick'");
    target.shixiaoCustomer = Utils.castView(view, R.id.shixiao_customer, "field 'shixiaoCustomer'", LinearLayout.class);
    shixiaoCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiyan_customer, "field 'tiyanCustomer' and method 'OnClick'");
    target.tiyanCustomer = Utils.castView(view, R.id.tiyan_customer, "field 'tiyanCustomer'", LinearLayout.class);
    tiyanCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_map, "field 'customerMap' and method 'OnClick'");
    target.customerMap = Utils.castView(view, R.id.customer_map, "field 'customerMap'", LinearLayout.class);
    customerMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerFragmentTwo target = this.target;
    // A second unbind fails fast here instead of dereferencing listener fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other step, so even a partly finished unbind counts as done.
    this.target = null;

    // Nulling the fragment's view references stops the fragment from holding the old view tree
    // once its view is destroyed.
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
    target.scan = null;
    target.tvTitle = null;
    target.shixiaoCustomer = null;
    target.tiyanCustomer = null;
    target.customerMap = null;

    // Each anonymous listener captures the fragment, so removing it breaks the link from the view
    // back to the fragment. The stored fields are then dropped too.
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
    scanView.setOnClickListener(null);
    scanView = null;
    shixiaoCustomerView.setOnClickListener(null);
    shixiaoCustomerView = null;
    tiyanCustomerView.setOnClickListener(null);
    tiyanCustomerView = null;
    customerMapView.setOnClickListener(null);
    customerMapView = null;
  }
}
