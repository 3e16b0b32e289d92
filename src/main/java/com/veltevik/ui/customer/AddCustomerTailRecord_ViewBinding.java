/*
 * Connects the AddCustomerTailRecord screen to its layout by finding each required view, casting
 * it, and assigning it to the screen's field. It sends clicks on the four contact-channel text
 * views and the submit text view to the screen's single OnClick method. The constructor does all
 * the binding. Unbind clears the fields and listeners and throws if it is called again.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.ui.views.VoiceRecorderView;

public class AddCustomerTailRecord_ViewBinding implements Unbinder {
  /**
   * Reset to null by unbind; a null value here means the bindings have already been cleared.
   */
  private AddCustomerTailRecord target;

  /**
   * The five clickable views are saved so their listeners can be removed in unbind. The image
   * views, recyclers and recorder view are not saved.
   */
  private View tvPhoneView;
  private View tvWeixinView;
  private View tvMessageView;
  private View tvHelloView;
  private View tvSubmitView;

  public AddCustomerTailRecord_ViewBinding(AddCustomerTailRecord target) {
    // Uses the window's decor view as the search root, so the layout must be inflated into the
    // window before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddCustomerTailRecord_ViewBinding(final AddCustomerTailRecord target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming the field; a wrong view class makes the
    // cast throw.
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'OnClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    // Debounced, so repeated taps that arrive before the main thread re-enables clicks do not
    // reach OnClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Each click handler forwards to the same OnClick, and the screen tells the five sources
        // apart by the clicked view.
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
    // The icons beside the four text views are bound as plain fields and get no click listener.
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivHello = Utils.findRequiredViewAsType(source, R.id.iv_hello, "field 'ivHello'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'OnClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.recyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recycler_view_video, "field 'recyclerViewVideo'", RecyclerView.class);
    target.tvTouchRecorder = Utils.findRequiredViewAsType(source, R.id.tv_touch_recorder, "field 'tvTouchRecorder'", TextView.class);
    // The lookup casts to the app's own VoiceRecorderView class, so the layout must declare that
    // custom view under this id.
    target.voiceRecorder = Utils.findRequiredViewAsType(source, R.id.voice_recorder, "field 'voiceRecorder'", VoiceRecorderView.class);
  }

  @Override
  public void unbind() {
    AddCustomerTailRecord target = this.target;
    // A second unbind call fails fast here instead of acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittext = null;
    target.tvPhone = null;
    target.tvWeixin = null;
    target.tvMessage = null;
    target.tvHello = null;
    target.ivPhone = null;
    target.ivWeixin = null;
    target.ivMessage = null;
    target.ivHello = null;
    target.recycler = null;
    target.tvSubmit = null;
    target.recyclerViewVideo = null;
    target.tvTouchRecorder = null;
    target.voiceRecorder = null;

    // Detaching each listener releases the screen that the listener holds. These saved views are
    // non-null only if the constructor finished binding.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvWeixinView.setOnClickListener(null);
    tvWeixinView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvHelloView.setOnClickListener(null);
    tvHelloView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
