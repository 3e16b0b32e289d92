/*
 * Connects the views of the AddZhongJieActivity layout to that activity's fields through
 * ButterKnife, and routes clicks on thirteen of those views to the activity's single OnClick
 * method. The constructor looks up every view and attaches the click listeners. unbind undoes this
 * work: it clears the activity's fields and detaches the listeners. Some views are both fields and
 * click targets, and their View references are also kept here so unbind can reach them. Create
 * this class only after the activity's layout has been inflated, and call unbind at most once.
 */
package com.veltevik.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

/**
 * Implements Unbinder, so the owner keeps this object and later calls unbind to release every
 * reference it set up.
 */
public class AddZhongJieActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null while bindings are live; unbind sets it to null, and a later unbind call relies
   * on that null to detect a second release.
   */
  private AddZhongJieActivity target;

  /**
   * The clickable views are stored as plain View because unbind only needs them to remove their
   * listeners; views with no click handler get no field here.
   */
  private View linearBackView;

  private View linearNextView;

  private View linearSelectTimeView;

  private View linearTodayOneView;

  private View linearTodayTwoView;

  private View linearTodayThreeView;

  private View tvOne1View;

  private View tvOne2View;

  private View tvTwo1View;

  private View tvTwo2View;

  private View tvThree1View;

  private View tvThree2View;

  private View tvThree3View;

  public AddZhongJieActivity_ViewBinding(AddZhongJieActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AddZhongJieActivity_ViewBinding(final AddZhongJieActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // quoted text names the field and method in that error, so a layout missing linear_back fails
    // here rather than later with a null.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    // castView checks the found view's type and throws if it is not a LinearLayout, again naming
    // the field in the message.
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen listeners forward to this same OnClick, so that method must tell the
        // clicked view apart by v, for example by its id.
        target.OnClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; it is used for views
    // that need no listener, so no View reference is kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_next, "field 'linearNext' and method 'OnClick'");
    target.linearNext = Utils.castView(view, R.id.linear_next, "field 'linearNext'", LinearLayout.class);
    linearNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tvDate is bound without a listener; clicks for date selection go to linearSelectTime
    // instead.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_select_time, "field 'linearSelectTime' and method 'OnClick'");
    target.linearSelectTime = Utils.castView(view, R.id.linear_select_time, "field 'linearSelectTime'", LinearLayout.class);
    linearSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvTodayOne = Utils.findRequiredViewAsType(source, R.id.tv_today_one, "field 'tvTodayOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_today_one, "field 'linearTodayOne' and method 'OnClick'");
    target.linearTodayOne = Utils.castView(view, R.id.linear_today_one, "field 'linearTodayOne'", LinearLayout.class);
    linearTodayOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvTodayTwo = Utils.findRequiredViewAsType(source, R.id.tv_today_two, "field 'tvTodayTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_today_two, "field 'linearTodayTwo' and method 'OnClick'");
    target.linearTodayTwo = Utils.castView(view, R.id.linear_today_two, "field 'linearTodayTwo'", LinearLayout.class);
    linearTodayTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvTodayThree = Utils.findRequiredViewAsType(source, R.id.tv_today_three, "field 'tvTodayThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_today_three, "field 'linearTodayThree' and method 'OnClick'");
    target.linearTodayThree = Utils.castView(view, R.id.linear_today_three, "field 'linearTodayThree'", LinearLayout.class);
    linearTodayThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // These TextViews are clickable too, so they use the same two-step lookup as the LinearLayouts
    // and keep a View reference for unbind.
    view = Utils.findRequiredView(source, R.id.tv_one_1, "field 'tvOne1' and method 'OnClick'");
    target.tvOne1 = Utils.castView(view, R.id.tv_one_1, "field 'tvOne1'", TextView.class);
    tvOne1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_2, "field 'tvOne2' and method 'OnClick'");
    target.tvOne2 = Utils.castView(view, R.id.tv_one_2, "field 'tvOne2'", TextView.class);
    tvOne2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Each editable field (etone, ettwo, etthree) is bound right after the clickable TextViews
    // before it, following the order of the views in the layout.
    target.etone = Utils.findRequiredViewAsType(source, R.id.etone, "field 'etone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_two_1, "field 'tvTwo1' and method 'OnClick'");
    target.tvTwo1 = Utils.castView(view, R.id.tv_two_1, "field 'tvTwo1'", TextView.class);
    tvTwo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two_2, "field 'tvTwo2' and method 'OnClick'");
    target.tvTwo2 = Utils.castView(view, R.id.tv_two_2, "field 'tvTwo2'", TextView.class);
    tvTwo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ettwo = Utils.findRequiredViewAsType(source, R.id.ettwo, "field 'ettwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_three_1, "field 'tvThree1' and method 'OnClick'");
    target.tvThree1 = Utils.castView(view, R.id.tv_three_1, "field 'tvThree1'", TextView.class);
    tvThree1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_2, "field 'tvThree2' and method 'OnClick'");
    target.tvThree2 = Utils.castView(view, R.id.tv_three_2, "field 'tvThree2'", TextView.class);
    tvThree2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_3, "field 'tvThree3' and method 'OnClick'");
    target.tvThree3 = Utils.castView(view, R.id.tv_three_3, "field 'tvThree3'", TextView.class);
    tvThree3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.etthree = Utils.findRequiredViewAsType(source, R.id.etthree, "field 'etthree'", EditText.class);
    target.tvTodayWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_today_work_time, "field 'tvTodayWorkTime'", TextView.class);
    target.tvTodayWorkKong = Utils.findRequiredViewAsType(source, R.id.tv_today_work_kong, "field 'tvTodayWorkKong'", TextView.class);
    // et2 and et are the last lookups; any failure in the constructor throws before the object
    // exists, so the activity gets either all fields bound or an exception.
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
  }

  @Override
  public void unbind() {
    AddZhongJieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws even if the rest of this method fails
    // partway.
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbind; code in the activity
    // that touches them afterwards will get a null.
    target.linearBack = null;
    target.tvTitle = null;
    target.linearNext = null;
    target.toolbar = null;
    target.tvDate = null;
    target.linearSelectTime = null;
    target.tvTodayOne = null;
    target.linearTodayOne = null;
    target.tvTodayTwo = null;
    target.linearTodayTwo = null;
    target.tvTodayThree = null;
    target.linearTodayThree = null;
    target.tvOne1 = null;
    target.tvOne2 = null;
    target.etone = null;
    target.tvTwo1 = null;
    target.tvTwo2 = null;
    target.ettwo = null;
    target.tvThree1 = null;
    target.tvThree2 = null;
    target.tvThree3 = null;
    target.etthree = null;
    target.tvTodayWorkTime = null;
    target.tvTodayWorkKong = null;
    target.et2 = null;
    target.et = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity alive; dropping the View reference then releases the view from this object too.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearNextView.setOnClickListener(null);
    linearNextView = null;
    linearSelectTimeView.setOnClickListener(null);
    linearSelectTimeView = null;
    linearTodayOneView.setOnClickListener(null);
    linearTodayOneView = null;
    linearTodayTwoView.setOnClickListener(null);
    linearTodayTwoView = null;
    linearTodayThreeView.setOnClickListener(null);
    linearTodayThreeView = null;
    tvOne1View.setOnClickListener(null);
    tvOne1View = null;
    tvOne2View.setOnClickListener(null);
    tvOne2View = null;
    tvTwo1View.setOnClickListener(null);
    tvTwo1View = null;
    tvTwo2View.setOnClickListener(null);
    tvTwo2View = null;
    tvThree1View.setOnClickListener(null);
    tvThree1View = null;
    tvThree2View.setOnClickListener(null);
    tvThree2View = null;
    tvThree3View.setOnClickListener(null);
    tvThree3View = null;
  }
}
