/*
 * Binds the work-time screen's view fields to its layout and sends their clicks to one handler.
 * bind looks up each view by id in source, casts it to the field's type and stores it on target.
 * For the sixteen clickable views it also attaches a debouncing listener that forwards to
 * target.OnClick, which switches on the clicked view's id. unbind nulls the same twenty-five
 * fields, so it must follow bind, and the views must not be used after it.
 */
package com.veltevik.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

/**
 * Generic in T so that subclasses of WorkTimeActivity bind too. It writes the target's fields
 * directly, so those fields must not be private.
 */
public class WorkTimeActivity$$ViewBinder<T extends com.veltevik.ui.user.WorkTimeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step reuses the local view: it finds the required view, casts it into the field, and only
   * then attaches a listener to that same view. Reordering a pair would put a listener on the
   * wrong view. findRequiredView fails with the quoted field and method names in its message when
   * the layout lacks the id. castView fails the same way when the view's class does not match the
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // linear_back is the first lookup, so if it is missing, bind stops here and none of the later
    // fields are set.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener accepts one click, then ignores clicks on every debounced view
    // until a re-enable it posts to the main thread runs. A quick double tap on back therefore
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These two text views get no listener; taps are handled on linear_back and linear_right.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each day row binds an up view, a down view and a check box, in the same order for days one
    // to seven. Both the up and the down view forward to OnClick, which opens the same picker for
    // that day.
    view = finder.findRequiredView(source, R.id.tv_one_up, "field 'tvOneUp' and method 'OnClick'");
    target.tvOneUp = finder.castView(view, R.id.tv_one_up, "field 'tvOneUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one_down, "field 'tvOneDown' and method 'OnClick'");
    target.tvOneDown = finder.castView(view, R.id.tv_one_down, "field 'tvOneDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The check boxes get no click listener here; the activity registers its own checked-change
    // listeners in init.
    view = finder.findRequiredView(source, R.id.smoothCheckBoxOne, "field 'smoothCheckBoxOne'");
    target.smoothCheckBoxOne = finder.castView(view, R.id.smoothCheckBoxOne, "field 'smoothCheckBoxOne'");
    view = finder.findRequiredView(source, R.id.tv_two_up, "field 'tvTwoUp' and method 'OnClick'");
    target.tvTwoUp = finder.castView(view, R.id.tv_two_up, "field 'tvTwoUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two_down, "field 'tvTwoDown' and method 'OnClick'");
    target.tvTwoDown = finder.castView(view, R.id.tv_two_down, "field 'tvTwoDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.smoothCheckBoxTwo, "field 'smoothCheckBoxTwo'");
    target.smoothCheckBoxTwo = finder.castView(view, R.id.smoothCheckBoxTwo, "field 'smoothCheckBoxTwo'");
    view = finder.findRequiredView(source, R.id.tv_three_up, "field 'tvThreeUp' and method 'OnClick'");
    target.tvThreeUp = finder.castView(view, R.id.tv_three_up, "field 'tvThreeUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_three_down, "field 'tvThreeDown' and method 'OnClick'");
    target.tvThreeDown = finder.castView(view, R.id.tv_three_down, "field 'tvThreeDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.smoothCheckBoxThree, "field 'smoothCheckBoxThree'");
    target.smoothCheckBoxThree = finder.castView(view, R.id.smoothCheckBoxThree, "field 'smoothCheckBoxThree'");
    view = finder.findRequiredView(source, R.id.tv_four_up, "field 'tvFourUp' and method 'OnClick'");
    target.tvFourUp = finder.castView(view, R.id.tv_four_up, "field 'tvFourUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_four_down, "field 'tvFourDown' and method 'OnClick'");
    target.tvFourDown = finder.castView(view, R.id.tv_four_down, "field 'tvFourDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.smoothCheckBoxFour, "field 'smoothCheckBoxFour'");
    target.smoothCheckBoxFour = finder.castView(view, R.id.smoothCheckBoxFour, "field 'smoothCheckBoxFour'");
    view = finder.findRequiredView(source, R.id.tv_five_up, "field 'tvFiveUp' and method 'OnClick'");
    target.tvFiveUp = finder.castView(view, R.id.tv_five_up, "field 'tvFiveUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_five_down, "field 'tvFiveDown' and method 'OnClick'");
    target.tvFiveDown = finder.castView(view, R.id.tv_five_down, "field 'tvFiveDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.smoothCheckBoxFive, "field 'smoothCheckBoxFive'");
    target.smoothCheckBoxFive = finder.castView(view, R.id.smoothCheckBoxFive, "field 'smoothCheckBoxFive'");
    view = finder.findRequiredView(source, R.id.tv_six_up, "field 'tvSixUp' and method 'OnClick'");
    target.tvSixUp = finder.castView(view, R.id.tv_six_up, "field 'tvSixUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_six_down, "field 'tvSixDown' and method 'OnClick'");
    target.tvSixDown = finder.castView(view, R.id.tv_six_down, "field 'tvSixDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.smoothCheckBoxSix, "field 'smoothCheckBoxSix'");
    target.smoothCheckBoxSix = finder.castView(view, R.id.smoothCheckBoxSix, "field 'smoothCheckBoxSix'");
    view = finder.findRequiredView(source, R.id.tv_seven_up, "field 'tvSevenUp' and method 'OnClick'");
    target.tvSevenUp = finder.castView(view, R.id.tv_seven_up, "field 'tvSevenUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_seven_down, "field 'tvSevenDown' and method 'OnClick'");
    target.tvSevenDown = finder.castView(view, R.id.tv_seven_down, "field 'tvSevenDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This is the last binding. A new row would add its three lookups here and its three nulls in
    // unbind.
    view = finder.findRequiredView(source, R.id.smoothCheckBoxSeven, "field 'smoothCheckBoxSeven'");
    target.smoothCheckBoxSeven = finder.castView(view, R.id.smoothCheckBoxSeven, "field 'smoothCheckBoxSeven'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds its views. The click
   * listeners stay on the views themselves and still reference target.
   */
  @Override public void unbind(T target) {
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.tvOneUp = null;
    target.tvOneDown = null;
    target.smoothCheckBoxOne = null;
    target.tvTwoUp = null;
    target.tvTwoDown = null;
    target.smoothCheckBoxTwo = null;
    target.tvThreeUp = null;
    target.tvThreeDown = null;
    target.smoothCheckBoxThree = null;
    target.tvFourUp = null;
    target.tvFourDown = null;
    target.smoothCheckBoxFour = null;
    target.tvFiveUp = null;
    target.tvFiveDown = null;
    target.smoothCheckBoxFive = null;
    target.tvSixUp = null;
    target.tvSixDown = null;
    target.smoothCheckBoxSix = null;
    target.tvSevenUp = null;
    target.tvSevenDown = null;
    target.smoothCheckBoxSeven = null;
  }
}
