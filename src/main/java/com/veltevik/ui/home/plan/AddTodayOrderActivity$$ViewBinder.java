/*
 * Connects the views in AddTodayOrderActivity's layout to that activity's fields, and sends three
 * of them to its click handler. bind looks up each of twenty ids in source, casts each view to the
 * field's declared type and stores it on target. The back area, the project picker and the submit
 * button also get a debounced listener that passes the clicked view to target.OnClick. unbind
 * later sets the same twenty fields back to null. The activity starts that from onDestroy through
 * ButterKnife.unbind.
 */
package com.veltevik.ui.home.plan;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;
import com.veltevik.frame.ui.view.checkbox.SmoothCheckBox;

public class AddTodayOrderActivity$$ViewBinder<T extends com.veltevik.ui.home.plan.AddTodayOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. A layout that lacks any of these ids makes binding fail at that id
   * rather than leave a field null, and the quoted text names the field in that failure. Binding
   * stops at the first missing id, so fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The description names both the field and OnClick because this view is stored and also
    // clickable. The listener below is attached to this same view object.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener drops quick repeat taps, so one tap runs OnClick once. OnClick
    // chooses its action by the view's id, and for this id it finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = finder.findRequiredView(source, R.id.et_customer_name, "field 'etCustomerName'");
    target.etCustomerName = finder.castView(view, R.id.et_customer_name, "field 'etCustomerName'");
    view = finder.findRequiredView(source, R.id.et_customer_phone, "field 'etCustomerPhone'");
    target.etCustomerPhone = finder.castView(view, R.id.et_customer_phone, "field 'etCustomerPhone'");
    view = finder.findRequiredView(source, R.id.roundcircleimageview, "field 'roundcircleimageview'");
    target.roundcircleimageview = finder.castView(view, R.id.roundcircleimageview, "field 'roundcircleimageview'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_price_one, "field 'tvPriceOne'");
    target.tvPriceOne = finder.castView(view, R.id.tv_price_one, "field 'tvPriceOne'");
    view = finder.findRequiredView(source, R.id.tv_price_two, "field 'tvPriceTwo'");
    target.tvPriceTwo = finder.castView(view, R.id.tv_price_two, "field 'tvPriceTwo'");
    view = finder.findRequiredView(source, R.id.ll_pro_lay, "field 'llProLay'");
    target.llProLay = finder.castView(view, R.id.ll_pro_lay, "field 'llProLay'");
    view = finder.findRequiredView(source, R.id.smoothCheckBoxOne, "field 'smoothCheckBoxOne'");
    target.smoothCheckBoxOne = finder.castView(view, R.id.smoothCheckBoxOne, "field 'smoothCheckBoxOne'");
    view = finder.findRequiredView(source, R.id.smoothCheckBoxTwo, "field 'smoothCheckBoxTwo'");
    target.smoothCheckBoxTwo = finder.castView(view, R.id.smoothCheckBoxTwo, "field 'smoothCheckBoxTwo'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.recyclerviewTime, "field 'recyclerviewTime'");
    target.recyclerviewTime = finder.castView(view, R.id.recyclerviewTime, "field 'recyclerviewTime'");
    view = finder.findRequiredView(source, R.id.ll_time_buttom, "field 'llTimeButtom'");
    target.llTimeButtom = finder.castView(view, R.id.ll_time_buttom, "field 'llTimeButtom'");
    // Tapping the project row goes through the same OnClick switch, which opens project selection.
    view = finder.findRequiredView(source, R.id.ll_select_pro, "field 'llSelectPro' and method 'OnClick'");
    target.llSelectPro = finder.castView(view, R.id.ll_select_pro, "field 'llSelectPro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Submit also goes to OnClick, which checks the form before it shows the confirmation dialog.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'OnClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views. Any
   * later read of these fields on target sees null, so code that runs after onDestroy must not
   * touch them.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.etCustomerName = null;
    target.etCustomerPhone = null;
    target.roundcircleimageview = null;
    target.tvShopName = null;
    target.tvTime = null;
    target.tvPriceOne = null;
    target.tvPriceTwo = null;
    target.llProLay = null;
    target.smoothCheckBoxOne = null;
    target.smoothCheckBoxTwo = null;
    target.recyclerview = null;
    target.recyclerviewTime = null;
    target.llTimeButtom = null;
    target.llSelectPro = null;
    target.btnSubmit = null;
  }
}
