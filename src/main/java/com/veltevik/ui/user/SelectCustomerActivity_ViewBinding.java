/*
 * Connects SelectCustomerActivity's annotated fields to views found by id in a source view and
 * routes clicks on the back and submit areas to its OnClick. unbind undoes all of this. Each
 * required lookup throws, quoting the field description, when the id is absent or the view has the
 * wrong type. The two clickable views are kept in their own fields so that unbind can detach their
 * listeners after the activity's fields are nulled.
 */
package com.veltevik.ui.user;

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
import com.veltevik.frame.ui.statelayout.StateLayout;

public class SelectCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private SelectCustomerActivity target;

  private View linearBackView;

  private View linearSubmitView;

  public SelectCustomerActivity_ViewBinding(SelectCustomerActivity target) {
    // The activity form searches the window's decor view, so it only succeeds once the layout with
    // these ids is set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCustomerActivity_ViewBinding(final SelectCustomerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // A debouncing listener ignores clicks that arrive in quick succession, so a double tap on
    // submit does not post the selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_submit, "field 'linearSubmit' and method 'OnClick'");
    target.linearSubmit = Utils.castView(view, R.id.linear_submit, "field 'linearSubmit'", LinearLayout.class);
    linearSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.linearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectCustomerActivity target = this.target;
    // A binding can be released only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearSubmit = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.stateLayout = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.linearSearch = null;

    // Detaching the listeners stops the views from keeping references back to the activity.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearSubmitView.setOnClickListener(null);
    linearSubmitView = null;
  }
}
