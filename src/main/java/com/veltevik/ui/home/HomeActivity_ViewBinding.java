/*
 * Binds HomeActivity's layout views to the activity's fields and sends clicks on nine of them to
 * the activity's single OnClick(View) method, using ButterKnife's Unbinder contract. The
 * constructor looks up each id in turn and assigns it to the matching field on the target.
 * Clickable views also get a DebouncingOnClickListener, and the binding keeps its own reference to
 * each of those views. unbind() reverses this: it nulls the target's fields, then detaches every
 * listener. It must be called at most once.
 */
package com.veltevik.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.ui.views.CustomViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind(), and a null value
   * here is how a second unbind() is detected.
   */
  private HomeActivity target;

  /**
   * These *ViewRef fields hold the clickable views separately from the target's fields. unbind()
   * nulls the target's fields first, so it needs these references to remove the listeners
   * afterwards.
   */
  private View bottomBar1BtnViewRef;

  private View bottomBar2BtnViewRef;

  private View bottomBar3BtnViewRef;

  private View scanViewRef;

  private View scanTwoViewRef;

  private View shixiaoCustomerViewRef;

  private View tiyanCustomerViewRef;

  private View bottomBar4BtnViewRef;

  private View bottomBar5BtnViewRef;

  /**
   * Uses the window's decor view as the search root, so every id below is found anywhere in the
   * activity's window. The content view must already be set, or the first required lookup throws.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs top to bottom. If a lookup fails partway through, the fields and listeners bound
   * before it stay set on the target.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is of
    // another type. The quoted description is used only to build that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.bottomBarText1 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_text_1, "field 'bottomBarText1'", TextView.class);
    target.bottomBarImage1 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_image_1, "field 'bottomBarImage1'", ImageView.class);
    // The lookup and the cast are done as two steps because the same untyped View is needed three
    // times: for the cast field, for the stored reference and for the listener.
    view = Utils.findRequiredView(source, R.id.bottom_bar_1_btn, "field 'bottomBar1Btn' and method 'OnClick'");
    target.bottomBar1Btn = Utils.castView(view, R.id.bottom_bar_1_btn, "field 'bottomBar1Btn'", RelativeLayout.class);
    bottomBar1BtnViewRef = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // activity reachable. unbind() removes it for that reason. DebouncingOnClickListener drops a
    // click that arrives before the previous one has finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to the same handler. The clicked view passed in is the only thing
        // that tells the sources apart there.
        target.OnClick(v);
      }
    });
    target.bottomBarText2 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_text_2, "field 'bottomBarText2'", TextView.class);
    target.bottomBarImage2 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_image_2, "field 'bottomBarImage2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bottom_bar_2_btn, "field 'bottomBar2Btn' and method 'OnClick'");
    target.bottomBar2Btn = Utils.castView(view, R.id.bottom_bar_2_btn, "field 'bottomBar2Btn'", RelativeLayout.class);
    bottomBar2BtnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.bottomBarText3 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_text_3, "field 'bottomBarText3'", TextView.class);
    target.bottomBarImage3 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_image_3, "field 'bottomBarImage3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bottom_bar_3_btn, "field 'bottomBar3Btn' and method 'OnClick'");
    target.bottomBar3Btn = Utils.castView(view, R.id.bottom_bar_3_btn, "field 'bottomBar3Btn'", RelativeLayout.class);
    bottomBar3BtnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'OnClick'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", LinearLayout.class);
    scanViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanTwo, "field 'scanTwo' and method 'OnClick'");
    target.scanTwo = Utils.castView(view, R.id.scanTwo, "field 'scanTwo'", LinearLayout.class);
    scanTwoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shixiao_customer, "field 'shixiaoCustomer' and method 'OnClick'");
    target.shixiaoCustomer = Utils.castView(view, R.id.shixiao_customer, "field 'shixiaoCustomer'", LinearLayout.class);
    shixiaoCustomerViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiyan_customer, "field 'tiyanCustomer' and method 'OnClick'");
    target.tiyanCustomer = Utils.castView(view, R.id.tiyan_customer, "field 'tiyanCustomer'", LinearLayout.class);
    tiyanCustomerViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.bottomBarText4 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_text_4, "field 'bottomBarText4'", TextView.class);
    target.bottomBarImage4 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_image_4, "field 'bottomBarImage4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bottom_bar_4_btn, "field 'bottomBar4Btn' and method 'OnClick'");
    target.bottomBar4Btn = Utils.castView(view, R.id.bottom_bar_4_btn, "field 'bottomBar4Btn'", RelativeLayout.class);
    bottomBar4BtnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.bottomBarText5 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_text_5, "field 'bottomBarText5'", TextView.class);
    target.bottomBarImage5 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_image_5, "field 'bottomBarImage5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bottom_bar_5_btn, "field 'bottomBar5Btn' and method 'OnClick'");
    target.bottomBar5Btn = Utils.castView(view, R.id.bottom_bar_5_btn, "field 'bottomBar5Btn'", RelativeLayout.class);
    bottomBar5BtnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Releases the binding. This is not idempotent: a second call throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a re-entrant or later call sees null and fails
    // fast.
    this.target = null;

    // Nulling the activity's view fields means any later code that reads them after unbind gets
    // null, so it must check before use.
    target.viewPager = null;
    target.bottomBarText1 = null;
    target.bottomBarImage1 = null;
    target.bottomBar1Btn = null;
    target.bottomBarText2 = null;
    target.bottomBarImage2 = null;
    target.bottomBar2Btn = null;
    target.bottomBarText3 = null;
    target.bottomBarImage3 = null;
    target.bottomBar3Btn = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.scan = null;
    target.scanTwo = null;
    target.shixiaoCustomer = null;
    target.tiyanCustomer = null;
    target.bottomBarText4 = null;
    target.bottomBarImage4 = null;
    target.bottomBar4Btn = null;
    target.bottomBarText5 = null;
    target.bottomBarImage5 = null;
    target.bottomBar5Btn = null;

    // Detaching the listeners stops clicks that arrive after unbind from calling OnClick on an
    // activity whose fields are now null. The order matches the order of binding, but nothing
    // depends on it.
    bottomBar1BtnViewRef.setOnClickListener(null);
    bottomBar1BtnViewRef = null;
    bottomBar2BtnViewRef.setOnClickListener(null);
    bottomBar2BtnViewRef = null;
    bottomBar3BtnViewRef.setOnClickListener(null);
    bottomBar3BtnViewRef = null;
    scanViewRef.setOnClickListener(null);
    scanViewRef = null;
    scanTwoViewRef.setOnClickListener(null);
    scanTwoViewRef = null;
    shixiaoCustomerViewRef.setOnClickListener(null);
    shixiaoCustomerViewRef = null;
    tiyanCustomerViewRef.setOnClickListener(null);
    tiyanCustomerViewRef = null;
    bottomBar4BtnViewRef.setOnClickListener(null);
    bottomBar4BtnViewRef = null;
    bottomBar5BtnViewRef.setOnClickListener(null);
    bottomBar5BtnViewRef = null;
  }
}
