/*
 * Connects TodaySummaryDetailsActivity to its layout: bind looks up each of twenty-two required
 * views by id in source through the finder, casts it to its field's type and stores it on the
 * target, and unbind nulls the same fields. Only linear_back and linear_right get click listeners,
 * and both forward to the target's OnClick, which chooses by view id.
 */
package com.veltevik.ui.home.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

public class TodaySummaryDetailsActivity$$ViewBinder<T extends TodaySummaryDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with a message built from the description text, so each id below
    // must exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = (View) finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = (LinearLayout) finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The debouncing listener swallows a click that arrives while a previous one is still being
    // handled, so a double tap on back runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so OnClick can switch on its id.
        target.OnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = (View) finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
    target.linearRight = (LinearLayout) finder.castView(view, R.id.linear_right, "field 'linearRight'");
    // Same forwarding for the right container; OnClick's linear_right case opens the edit screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The four numbered text and row pairs are bound for display only and get no listener.
    view = (View) finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = (TextView) finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = (View) finder.findRequiredView(source, R.id.linear_one, "field 'linearOne'");
    target.linearOne = (LinearLayout) finder.castView(view, R.id.linear_one, "field 'linearOne'");
    view = (View) finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = (TextView) finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = (View) finder.findRequiredView(source, R.id.linear_two, "field 'linearTwo'");
    target.linearTwo = (LinearLayout) finder.castView(view, R.id.linear_two, "field 'linearTwo'");
    view = (View) finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = (TextView) finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view = (View) finder.findRequiredView(source, R.id.linear_three, "field 'linearThree'");
    target.linearThree = (LinearLayout) finder.castView(view, R.id.linear_three, "field 'linearThree'");
    view = (View) finder.findRequiredView(source, R.id.tv_four, "field 'tvFour'");
    target.tvFour = (TextView) finder.castView(view, R.id.tv_four, "field 'tvFour'");
    view = (View) finder.findRequiredView(source, R.id.linear_four, "field 'linearFour'");
    target.linearFour = (LinearLayout) finder.castView(view, R.id.linear_four, "field 'linearFour'");
    // Cast to TextView, which an EditText in the layout would also satisfy since it extends
    // TextView; the activity only sets their text.
    view = (View) finder.findRequiredView(source, R.id.et_one, "field 'etOne'");
    target.etOne = (TextView) finder.castView(view, R.id.et_one, "field 'etOne'");
    view = (View) finder.findRequiredView(source, R.id.et_two, "field 'etTwo'");
    target.etTwo = (TextView) finder.castView(view, R.id.et_two, "field 'etTwo'");
    view = (View) finder.findRequiredView(source, R.id.et_three, "field 'etThree'");
    target.etThree = (TextView) finder.castView(view, R.id.et_three, "field 'etThree'");
    view = (View) finder.findRequiredView(source, R.id.et_four, "field 'etFour'");
    target.etFour = (TextView) finder.castView(view, R.id.et_four, "field 'etFour'");
    view = (View) finder.findRequiredView(source, R.id.et_five, "field 'etFive'");
    target.etFive = (TextView) finder.castView(view, R.id.et_five, "field 'etFive'");
    // The experience and deal pairs end the list; their text views show the new experience and new
    // transaction values.
    view = (View) finder.findRequiredView(source, R.id.tv_experience_num, "field 'tvExperienceNum'");
    target.tvExperienceNum = (TextView) finder.castView(view, R.id.tv_experience_num, "field 'tvExperienceNum'");
    view = (View) finder.findRequiredView(source, R.id.linear_experience, "field 'linearExperience'");
    target.linearExperience = (LinearLayout) finder.castView(view, R.id.linear_experience, "field 'linearExperience'");
    view = (View) finder.findRequiredView(source, R.id.tv_deal, "field 'tvDeal'");
    target.tvDeal = (TextView) finder.castView(view, R.id.tv_deal, "field 'tvDeal'");
    view = (View) finder.findRequiredView(source, R.id.linear_deal, "field 'linearDeal'");
    target.linearDeal = (LinearLayout) finder.castView(view, R.id.linear_deal, "field 'linearDeal'");
  }

  @Override
  public void unbind(T target) {
    // Clears each of the twenty-two fields set in bind, in the same order, so the destroyed
    // activity keeps no view references.
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.tvOne = null;
    target.linearOne = null;
    target.tvTwo = null;
    target.linearTwo = null;
    target.tvThree = null;
    target.linearThree = null;
    target.tvFour = null;
    target.linearFour = null;
    target.etOne = null;
    target.etTwo = null;
    target.etThree = null;
    target.etFour = null;
    target.etFive = null;
    target.tvExperienceNum = null;
    target.linearExperience = null;
    target.tvDeal = null;
    target.linearDeal = null;
  }
}
