/*
 * Connects YuYueActivity to its layout. The constructor finds each required view by id and stores
 * it in the activity's fields. It also puts a debouncing click listener on the back, date and add
 * rows, and each listener forwards the click to target.OnClick. unbind reverses this once: it
 * nulls the activity fields and detaches the three listeners.
 */
package com.veltevik.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.excel.excelpanel.ExcelPanel;

public class YuYueActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private YuYueActivity target;

  /**
   * The three click views are also kept here, so unbind can still remove their listeners after it
   * has nulled the activity's fields.
   */
  private View linearBackClickView;

  private View linearDateClickView;

  private View linearAddClickView;

  public YuYueActivity_ViewBinding(YuYueActivity target) {
    // Searching from the decor view covers the whole window, so both the toolbar ids and the
    // content ids resolve.
    this(target, target.getWindow().getDecorView());
  }

  public YuYueActivity_ViewBinding(final YuYueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in its message, when the id is absent. A
    // layout without linear_back therefore fails at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_date, "field 'linearDate' and method 'OnClick'");
    target.linearDate = Utils.castView(view, R.id.linear_date, "field 'linearDate'", LinearLayout.class);
    linearDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_add, "field 'linearAdd' and method 'OnClick'");
    target.linearAdd = Utils.castView(view, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    linearAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ExcelPanel.class);
  }

  @Override
  public void unbind() {
    YuYueActivity target = this.target;
    // A second call throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.linearDate = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.contentContainer = null;

    linearBackClickView.setOnClickListener(null);
    linearBackClickView = null;
    linearDateClickView.setOnClickListener(null);
    linearDateClickView = null;
    linearAddClickView.setOnClickListener(null);
    linearAddClickView = null;
  }
}
