/*
 * Connects BodyActivity's eleven view fields to its layout and sends taps on five of them (back,
 * history, edit, delete and add) to its OnClick method. The constructor finds each required view
 * under the given root. It keeps the clickable ones in its own fields and attaches a debouncing
 * click listener to each. unbind nulls the activity's view fields and detaches those listeners,
 * and may run only once.
 */
package com.veltevik.ui.body;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

public class BodyActivity_ViewBinding implements Unbinder {
  private BodyActivity target;

  /**
   * References to the five clickable views, kept so unbind can remove their listeners.
   */
  private View linearBackClick;
  private View linearHistoryClick;
  private View tvEditClick;
  private View tvDeleteClick;
  private View tvAddClick;

  public BodyActivity_ViewBinding(BodyActivity target) {
    // Takes the window's decor view as the search root, so the content view must be set before
    // construction.
    this(target, target.getWindow().getDecorView());
  }

  public BodyActivity_ViewBinding(final BodyActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout lacks the id; the binding needs every listed view
    // to exist.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackClick = view;
    // Each listener forwards to the same OnClick, which dispatches on the clicked view's id. The
    // debouncing base drops repeated taps that arrive too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_history, "field 'linearHistory' and method 'OnClick'");
    target.linearHistory = Utils.castView(view, R.id.linear_history, "field 'linearHistory'", LinearLayout.class);
    linearHistoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'OnClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'OnClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The two panels BodyActivity toggles between, depending on whether a load returns a record.
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    target.linearData = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linearData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'OnClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BodyActivity target = this.target;
    // Clearing target marks the binding as released, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvTime = null;
    target.linearHistory = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.linearEmpty = null;
    target.linearData = null;
    target.tvAdd = null;
    target.recyclerview = null;

    // Detaching the listeners drops their reference to the activity, so the views no longer call
    // into it.
    linearBackClick.setOnClickListener(null);
    linearBackClick = null;
    linearHistoryClick.setOnClickListener(null);
    linearHistoryClick = null;
    tvEditClick.setOnClickListener(null);
    tvEditClick = null;
    tvDeleteClick.setOnClickListener(null);
    tvDeleteClick = null;
    tvAddClick.setOnClickListener(null);
    tvAddClick = null;
  }
}
