/*
 * Connects PerfectUserActivity's view fields to the views in its layout, and wires twelve of those
 * views to its single OnClick handler. bind looks up each id in the source through the finder,
 * casts the view to the field's declared type and stores it on the target. It must therefore run
 * after the layout is set and before any bound field is read. unbind clears the same 29 fields so
 * the target stops holding the views; the click listeners stay attached to the views.
 */
package com.veltevik.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

/**
 * T is bounded to PerfectUserActivity so that the target's package-visible fields can be assigned
 * directly; those fields therefore cannot be private.
 */
public class PerfectUserActivity$$ViewBinder<T extends com.veltevik.ui.user.PerfectUserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView throws an exception that names the quoted field
   * (and method) when the id is missing from the source. A layout without any one of these ids
   * fails here instead of leaving a null field. The single local view is reused for each id, and
   * any listener is attached right after that id's cast.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener ignores every debounced click until a runnable posted after the
    // previous one has run on the main thread, so a quick double tap calls OnClick once. It passes
    // on the clicked view so that OnClick can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    target.simpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    view = finder.findRequiredView(source, R.id.linear_one, "field 'linearOne' and method 'OnClick'");
    target.linearOne = finder.castView(view, R.id.linear_one, "field 'linearOne'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.linear_two, "field 'linearTwo' and method 'OnClick'");
    target.linearTwo = finder.castView(view, R.id.linear_two, "field 'linearTwo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.linear_three, "field 'linearThree' and method 'OnClick'");
    target.linearThree = finder.castView(view, R.id.linear_three, "field 'linearThree'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_four, "field 'ivFour'");
    target.ivFour = finder.castView(view, R.id.iv_four, "field 'ivFour'");
    view = finder.findRequiredView(source, R.id.linear_four, "field 'linearFour' and method 'OnClick'");
    target.linearFour = finder.castView(view, R.id.linear_four, "field 'linearFour'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_five, "field 'tvFive'");
    target.tvFive = finder.castView(view, R.id.tv_five, "field 'tvFive'");
    view = finder.findRequiredView(source, R.id.linear_five, "field 'linearFive' and method 'OnClick'");
    target.linearFive = finder.castView(view, R.id.linear_five, "field 'linearFive'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_six, "field 'tvSix'");
    target.tvSix = finder.castView(view, R.id.tv_six, "field 'tvSix'");
    view = finder.findRequiredView(source, R.id.linear_six, "field 'linearSix' and method 'OnClick'");
    target.linearSix = finder.castView(view, R.id.linear_six, "field 'linearSix'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_seven, "field 'tvSeven'");
    target.tvSeven = finder.castView(view, R.id.tv_seven, "field 'tvSeven'");
    view = finder.findRequiredView(source, R.id.linear_seven, "field 'linearSeven' and method 'OnClick'");
    target.linearSeven = finder.castView(view, R.id.linear_seven, "field 'linearSeven'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    // Here the text view itself takes the click, unlike most other rows, where the surrounding
    // linear layout is the clickable view.
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'OnClick'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'OnClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    // Bound for reference only; no listener is attached, and the same holds for the remaining
    // fields except the two card images.
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
    // view3 is declared as a plain View, so the looked-up view is stored without castView.
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.tv_audit_text, "field 'tvAuditText'");
    target.tvAuditText = finder.castView(view, R.id.tv_audit_text, "field 'tvAuditText'");
    // The two card images get their listeners here. PerfectUserActivity.init can later make them
    // unclickable, and that only holds if it runs after this bind.
    view = finder.findRequiredView(source, R.id.iv_province_card_positive, "field 'ivProvinceCardPositive' and method 'OnClick'");
    target.ivProvinceCardPositive = finder.castView(view, R.id.iv_province_card_positive, "field 'ivProvinceCardPositive'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_province_card_negative, "field 'ivProvinceCardNegative' and method 'OnClick'");
    target.ivProvinceCardNegative = finder.castView(view, R.id.iv_province_card_negative, "field 'ivProvinceCardNegative'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_picture, "field 'llPicture'");
    target.llPicture = finder.castView(view, R.id.ll_picture, "field 'llPicture'");
    view = finder.findRequiredView(source, R.id.iv_name_arrow, "field 'ivNameArrow'");
    target.ivNameArrow = finder.castView(view, R.id.iv_name_arrow, "field 'ivNameArrow'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
  }

  /**
   * Nulls every field that bind set, in the same order. Listeners are left on the views, so a
   * click that reaches a view after this still calls target.OnClick.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.simpleDraweeView = null;
    target.linearOne = null;
    target.tvTwo = null;
    target.linearTwo = null;
    target.tvThree = null;
    target.linearThree = null;
    target.ivFour = null;
    target.linearFour = null;
    target.tvFive = null;
    target.linearFive = null;
    target.tvSix = null;
    target.linearSix = null;
    target.tvSeven = null;
    target.linearSeven = null;
    target.tvIntroduce = null;
    target.btnSubmit = null;
    target.activityMain = null;
    target.view3 = null;
    target.tvAuditText = null;
    target.ivProvinceCardPositive = null;
    target.ivProvinceCardNegative = null;
    target.llPicture = null;
    target.ivNameArrow = null;
    target.ivSex = null;
  }
}
