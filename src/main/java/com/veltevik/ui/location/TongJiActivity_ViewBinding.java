/*
 * Connects TongJiActivity's annotated fields to the views in its layout and sends clicks on four
 * of those views to its OnClick method. The constructor looks up each view by id under the source
 * view and assigns it to the matching field. unbind reverses this by nulling the fields and
 * removing the click listeners, and it may run only once.
 */
package com.veltevik.ui.location;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veltevik.R;

public class TongJiActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind sees null and throws.
   */
  private TongJiActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View linearBackView;

  private View linearSubmitView;

  private View linearRuleView;

  private View linearOneView;

  public TongJiActivity_ViewBinding(TongJiActivity target) {
    // Binds against the window's decor view, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public TongJiActivity_ViewBinding(final TongJiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, using the description in its message, and
    // castView then checks the view's type. DebouncingOnClickListener ignores a click that comes
    // too soon after another, so a double tap calls OnClick once.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handlers are found and checked for type in a single call.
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
    target.myImageView = Utils.findRequiredViewAsType(source, R.id.my_image_view, "field 'myImageView'", RoundedImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvGuizhe = Utils.findRequiredViewAsType(source, R.id.tv_guizhe, "field 'tvGuizhe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_rule, "field 'linearRule' and method 'OnClick'");
    target.linearRule = Utils.castView(view, R.id.linear_rule, "field 'linearRule'", LinearLayout.class);
    linearRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_one, "field 'linearOne' and method 'OnClick'");
    target.linearOne = Utils.castView(view, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
    linearOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    TongJiActivity target = this.target;
    // target is read into a local first, so the field can be nulled before the views are cleared
    // through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearSubmit = null;
    target.toolbar = null;
    target.myImageView = null;
    target.tvPhone = null;
    target.tvGuizhe = null;
    target.linearRule = null;
    target.linearOne = null;
    target.recyclerview = null;
    target.tvDate = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearSubmitView.setOnClickListener(null);
    linearSubmitView = null;
    linearRuleView.setOnClickListener(null);
    linearRuleView = null;
    linearOneView.setOnClickListener(null);
    linearOneView = null;
  }
}
