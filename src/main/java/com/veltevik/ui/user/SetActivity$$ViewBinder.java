/*
 * Binds each view field of the settings activity to its view in the layout and routes the clicks
 * of the back bar, the eight settings rows and the exit button to that activity's OnClick method.
 * The ButterKnife library calls bind with a Finder that looks views up in the given source, and
 * calls unbind to drop the references again. Every lookup is required, so a layout without one of
 * these ids makes bind throw, and later assignments are not made. Field names and method names are
 * written into the description strings, so renaming them in the activity means changing them here
 * too.
 */
package com.veltevik.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

/**
 * The type bound T must be SetActivity or a subclass, because the code writes straight into that
 * class's package-visible fields and calls its OnClick.
 */
public class SetActivity$$ViewBinder<T extends com.veltevik.ui.user.SetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Works through the ids in a fixed order: it finds each view, casts it to the field's declared
   * widget type and stores it on the target. For the ten clickable ids it also attaches a
   * debouncing listener. The description string of each lookup is used only in the error message
   * if the view is missing or has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for every lookup, so each listener must be attached before the
    // next findRequiredView call replaces it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The string names both the field and the method because this view is stored and also gets a
    // click listener. The ids that have listeners match the id list in the activity's OnClick
    // annotation.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = (LinearLayout) finder.castView(view, R.id.linear_back, "field 'linearBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners forward to one method, which tells the rows apart by view id.
        // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself.
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = (LinearLayout) finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'OnClick'");
    target.llOne = (LinearLayout) finder.castView(view, R.id.ll_one, "field 'llOne'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'OnClick'");
    target.llTwo = (LinearLayout) finder.castView(view, R.id.ll_two, "field 'llTwo'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = (TextView) finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'OnClick'");
    target.llThree = (LinearLayout) finder.castView(view, R.id.ll_three, "field 'llThree'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_four, "field 'llFour' and method 'OnClick'");
    target.llFour = (LinearLayout) finder.castView(view, R.id.ll_four, "field 'llFour'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_five, "field 'llFive' and method 'OnClick'");
    target.llFive = (LinearLayout) finder.castView(view, R.id.ll_five, "field 'llFive'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_six, "field 'llSix' and method 'OnClick'");
    target.llSix = (LinearLayout) finder.castView(view, R.id.ll_six, "field 'llSix'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_seven, "field 'llSeven' and method 'OnClick'");
    target.llSeven = (LinearLayout) finder.castView(view, R.id.ll_seven, "field 'llSeven'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_eight, "field 'llEight' and method 'OnClick'");
    target.llEight = (LinearLayout) finder.castView(view, R.id.ll_eight, "field 'llEight'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The exit button is a Button, not a LinearLayout, so the cast type differs here; a layout
    // that uses another widget for this id fails at castView.
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'OnClick'");
    target.btnExit = (Button) finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The outer layout is bound last and gets no click listener.
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = (LinearLayout) finder.castView(view, R.id.layout, "field 'layout'");
  }

  /**
   * Sets back to null all sixteen fields that bind assigned so the activity stops holding its
   * views. The click listeners are left on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.llOne = null;
    target.llTwo = null;
    target.tvThree = null;
    target.llThree = null;
    target.llFour = null;
    target.llFive = null;
    target.llSix = null;
    target.llSeven = null;
    target.llEight = null;
    target.btnExit = null;
    target.layout = null;
  }
}
