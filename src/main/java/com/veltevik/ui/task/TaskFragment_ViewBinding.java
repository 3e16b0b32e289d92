/*
 * Connects TaskFragment's five view fields to views found by id in the inflated layout, and clears
 * them again in unbind. The constructor fills the fields, and unbind may be called at most once
 * afterwards.
 */
package com.veltevik.ui.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.ui.views.CustomViewPager;
import com.veltevik.ui.views.magicindicator.MagicIndicator;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    // Each lookup is required: a layout without the id makes ButterKnife throw with the field
    // named in the message, and the typed form also checks the view's class.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.linearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above; nulling the fields drops the
    // fragment's references to views of the destroyed layout.
    this.target = null;

    target.view = null;
    target.linearSearch = null;
    target.magicIndicator = null;
    target.viewpager = null;
    target.tvJifen = null;
  }
}
