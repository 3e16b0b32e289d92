/*
 * Connects a CustomerAddEditActivityNew to its views. bind looks up 23 views by resource id, casts
 * each one to the type of the matching activity field and stores it there, and unbind sets the
 * same 23 fields back to null. Eight of these views also get a click listener that forwards to the
 * activity's single OnClick method, which tells them apart by view id: the back and right header
 * areas, the save button, and the avatar, rank, referrer, birthday and location rows. bind must
 * run before the activity reads any of these fields.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.frame.ui.view.editext.MyExpressionEditext;

public class CustomerAddEditActivityNew$$ViewBinder<T extends CustomerAddEditActivityNew> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how each id is looked up in source. findRequiredView fails with an error
   * that quotes the given description when an id is absent, and castView fails when the view does
   * not match the field's type. A layout change that drops or retypes one of these views therefore
   * breaks bind at once instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft'");
    target.mTvLeft = finder.castView(view, R.id.tv_left, "field 'mTvLeft'");
    // For views with a click handler, the description also names 'OnClick', so the error for a
    // missing view reports both the field and the method that would lose their binding.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'mLinearBack' and method 'OnClick'");
    target.mLinearBack = finder.castView(view, R.id.linear_back, "field 'mLinearBack'");
    // DebouncingOnClickListener drops quick repeated taps, so a fast double tap does not reach
    // OnClick twice, for example on save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the clicked view; OnClick picks its branch from p0's id.
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'mSimpleDraweeView'");
    target.mSimpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'mSimpleDraweeView'");
    view = finder.findRequiredView(source, R.id.tv_name_buttom, "field 'mTvNameButtom'");
    target.mTvNameButtom = finder.castView(view, R.id.tv_name_buttom, "field 'mTvNameButtom'");
    view = finder.findRequiredView(source, R.id.tv_fenlei_buttom, "field 'mTvFenleiButtom'");
    target.mTvFenleiButtom = finder.castView(view, R.id.tv_fenlei_buttom, "field 'mTvFenleiButtom'");
    view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tvIntroduction'");
    target.tvIntroduction = finder.castView(view, R.id.tv_introduction, "field 'tvIntroduction'");
    view = finder.findRequiredView(source, R.id.tv_phone_buttom, "field 'mTvPhoneButtom'");
    target.mTvPhoneButtom = finder.castView(view, R.id.tv_phone_buttom, "field 'mTvPhoneButtom'");
    view = finder.findRequiredView(source, R.id.tv_brithday_buttom, "field 'mTvBrithdayButtom'");
    target.mTvBrithdayButtom = finder.castView(view, R.id.tv_brithday_buttom, "field 'mTvBrithdayButtom'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    // mEtRemark, like the name field and the address detail field, is cast to the app's
    // MyExpressionEditext type, so the layout must use that class for these ids.
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mEtRemark = finder.castView(view, R.id.et_remark, "field 'mEtRemark'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'OnClick'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_header, "field 'llChangeHeader' and method 'OnClick'");
    target.llChangeHeader = finder.castView(view, R.id.ll_change_header, "field 'llChangeHeader'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cus_type, "field 'llCusType' and method 'OnClick'");
    target.llCusType = finder.castView(view, R.id.ll_cus_type, "field 'llCusType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_introduce_cus, "field 'llIntroduceCus' and method 'OnClick'");
    target.llIntroduceCus = finder.castView(view, R.id.ll_introduce_cus, "field 'llIntroduceCus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cus_birthday, "field 'llCusBirthday' and method 'OnClick'");
    target.llCusBirthday = finder.castView(view, R.id.ll_cus_birthday, "field 'llCusBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.ll_cus_location, "field 'llCusLocation' and method 'OnClick'");
    target.llCusLocation = finder.castView(view, R.id.ll_cus_location, "field 'llCusLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_location_detail, "field 'etLocationDetail'");
    target.etLocationDetail = finder.castView(view, R.id.et_location_detail, "field 'etLocationDetail'");
    view = finder.findRequiredView(source, R.id.ll_cus_location_detail, "field 'llCusLocationDetail'");
    target.llCusLocationDetail = finder.castView(view, R.id.ll_cus_location_detail, "field 'llCusLocationDetail'");
  }

  /**
   * Only clears the 23 field references; the listeners set in bind are not removed from the views.
   * The activity reaches this through ButterKnife.unbind in onDestroy.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.mTvLeft = null;
    target.mLinearBack = null;
    target.mTvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.mSimpleDraweeView = null;
    target.mTvNameButtom = null;
    target.mTvFenleiButtom = null;
    target.tvIntroduction = null;
    target.mTvPhoneButtom = null;
    target.mTvBrithdayButtom = null;
    target.tvOne = null;
    target.mEtRemark = null;
    target.mBtnSave = null;
    target.llChangeHeader = null;
    target.llCusType = null;
    target.llIntroduceCus = null;
    target.llCusBirthday = null;
    target.tvLocation = null;
    target.llCusLocation = null;
    target.etLocationDetail = null;
    target.llCusLocationDetail = null;
  }
}
