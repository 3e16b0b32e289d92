/*
 * Looks up the views that AddCustomerTailRecordTwo needs in its inflated layout, stores each one
 * in the matching field of that screen, and routes clicks on seven of them to the screen's single
 * OnClick method. Binding happens once, in the constructor; unbind reverses it by clearing the
 * screen's fields and removing the click listeners. A missing view or a view of the wrong type
 * stops binding with an exception that names the field. Calling unbind a second time throws.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

public class AddCustomerTailRecordTwo_ViewBinding implements Unbinder {
  /**
   * Screen being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private AddCustomerTailRecordTwo target;

  /**
   * Kept only so unbind can remove the click listeners again; views bound without a click handler
   * get no field here.
   */
  private View linearBackView;
  private View linearAddView;
  private View tvPhoneView;
  private View tvWeixinView;
  private View tvMessageView;
  private View tvHelloView;
  private View btnVoiceView;

  public AddCustomerTailRecordTwo_ViewBinding(AddCustomerTailRecordTwo target) {
    // Searches from the window's decor view, so the screen's content view must already be set, or
    // the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AddCustomerTailRecordTwo_ViewBinding(final AddCustomerTailRecordTwo target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and OnClick if the layout has no view with
    // this id; castView then throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // The debouncing listener drops further clicks, on any debounced view, until its posted
    // re-enable runs on the main thread. This keeps a double tap from calling OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls the same OnClick, so the screen must tell them apart by the
        // id of the clicked view.
        target.OnClick(clickedView);
      }
    });
    // Views with no click handler are fetched and cast in one call and are not remembered by the
    // binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_add, "field 'linearAdd' and method 'OnClick'");
    target.linearAdd = Utils.castView(view, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    linearAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'OnClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin' and method 'OnClick'");
    target.tvWeixin = Utils.castView(view, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    tvWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'OnClick'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hello, "field 'tvHello' and method 'OnClick'");
    target.tvHello = Utils.castView(view, R.id.tv_hello, "field 'tvHello'", TextView.class);
    tvHelloView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.edittext2 = Utils.findRequiredViewAsType(source, R.id.edittext2, "field 'edittext2'", EditText.class);
    target.recyclerLable = Utils.findRequiredViewAsType(source, R.id.recycler_lable, "field 'recyclerLable'", RecyclerView.class);
    target.recyclerXiaoguo = Utils.findRequiredViewAsType(source, R.id.recycler_xiaoguo, "field 'recyclerXiaoguo'", RecyclerView.class);
    target.tvLable1 = Utils.findRequiredViewAsType(source, R.id.tv_lable1, "field 'tvLable1'", TextView.class);
    target.tvLable2 = Utils.findRequiredViewAsType(source, R.id.tv_lable2, "field 'tvLable2'", TextView.class);
    target.edittextPudian = Utils.findRequiredViewAsType(source, R.id.edittext_pudian, "field 'edittextPudian'", EditText.class);
    // The voice button is the last clickable view and the last lookup, so a layout error in any
    // earlier view throws before this listener is set.
    view = Utils.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'OnClick'");
    target.btnVoice = Utils.castView(view, R.id.btn_voice, "field 'btnVoice'", Button.class);
    btnVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddCustomerTailRecordTwo target = this.target;
    // Guards against unbinding twice, or unbinding after a failed bind left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binding no longer holds the screen even though
    // the click listeners created above still capture it.
    this.target = null;

    // Nulling the screen's fields drops its references to the views once the screen is done with
    // them.
    target.linearBack = null;
    target.tvTitle = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.edittext = null;
    target.tvPhone = null;
    target.tvWeixin = null;
    target.tvMessage = null;
    target.tvHello = null;
    target.recycler = null;
    target.edittext2 = null;
    target.recyclerLable = null;
    target.recyclerXiaoguo = null;
    target.tvLable1 = null;
    target.tvLable2 = null;
    target.edittextPudian = null;
    target.btnVoice = null;

    // Removing each listener breaks the view-to-screen reference made by the captured target. Each
    // saved view must be non-null here, which holds only after the constructor completed.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearAddView.setOnClickListener(null);
    linearAddView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvWeixinView.setOnClickListener(null);
    tvWeixinView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvHelloView.setOnClickListener(null);
    tvHelloView = null;
    btnVoiceView.setOnClickListener(null);
    btnVoiceView = null;
  }
}
