/*
 * Connects SelectJiaGouProjectActivity's annotated fields to views by id and routes clicks on the
 * back, search and confirm views to its OnClick method. The constructor does all lookups, and
 * unbind reverses them by nulling the fields and detaching the listeners.
 */
package com.veltevik.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

/**
 * Holds the target plus the three clickable views so unbind can detach exactly the listeners it
 * attached.
 */
public class SelectJiaGouProjectActivity_ViewBinding implements Unbinder {
  private SelectJiaGouProjectActivity target;

  private View view7f090216;

  private View view7f0901dd;

  private View view7f09054b;

  public SelectJiaGouProjectActivity_ViewBinding(SelectJiaGouProjectActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectJiaGouProjectActivity_ViewBinding(final SelectJiaGouProjectActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing from the layout, instead of leaving a null field;
    // the text names the field and method for that message.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f090216 = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Views with no click binding are only found and cast to their field types.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'OnClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f0901dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'OnClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f09054b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectJiaGouProjectActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.recyclerView = null;
    target.tvSure = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
    view7f09054b.setOnClickListener(null);
    view7f09054b = null;
  }
}
