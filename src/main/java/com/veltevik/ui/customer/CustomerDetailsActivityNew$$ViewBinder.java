/*
 * Wires the customer details screen's views into the activity's fields and sends taps on the back
 * area, the right-hand area and the delete text to the activity's single OnClick handler. bind
 * looks up each view by id in the source, casts it to the field's type and stores it on the
 * target. unbind later sets the same fields to null. bind must run before the activity touches any
 * of these fields, and after unbind they all read null.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;

public class CustomerDetailsActivityNew$$ViewBinder<T extends CustomerDetailsActivityNew> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the layout,
    // so every view listed here must exist; the description string only feeds that message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    // castView converts the view to the field's declared type; a layout element of another type
    // fails here with the same description.
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'mLinearBack' and method 'OnClick'");
    target.mLinearBack = finder.castView(view, R.id.linear_back, "field 'mLinearBack'");
    // The debouncing listener drops repeat taps until the main thread re-enables it, so a fast
    // double tap on the back area reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All three listeners call the same method with the tapped view, and OnClick tells them
        // apart by view id.
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'mLinearRight' and method 'OnClick'");
    target.mLinearRight = finder.castView(view, R.id.linear_right, "field 'mLinearRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'mSimpleDraweeView'");
    target.mSimpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'mSimpleDraweeView'");
    view = finder.findRequiredView(source, R.id.tv_name_buttom, "field 'mTvNameButtom'");
    target.mTvNameButtom = finder.castView(view, R.id.tv_name_buttom, "field 'mTvNameButtom'");
    view = finder.findRequiredView(source, R.id.tv_phone_buttom, "field 'mTvPhoneButtom'");
    target.mTvPhoneButtom = finder.castView(view, R.id.tv_phone_buttom, "field 'mTvPhoneButtom'");
    view = finder.findRequiredView(source, R.id.tv_brithday_buttom, "field 'mTvBrithdayButtom'");
    target.mTvBrithdayButtom = finder.castView(view, R.id.tv_brithday_buttom, "field 'mTvBrithdayButtom'");
    view = finder.findRequiredView(source, R.id.tv_fenlei_buttom, "field 'mTvFenleiButtom'");
    target.mTvFenleiButtom = finder.castView(view, R.id.tv_fenlei_buttom, "field 'mTvFenleiButtom'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    view = finder.findRequiredView(source, R.id.ll_fenlei_buttom, "field 'mLlFenleiButtom'");
    target.mLlFenleiButtom = finder.castView(view, R.id.ll_fenlei_buttom, "field 'mLlFenleiButtom'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mEtRemark = finder.castView(view, R.id.et_remark, "field 'mEtRemark'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    view = finder.findRequiredView(source, R.id.ll_buttom, "field 'mLlButtom'");
    target.mLlButtom = finder.castView(view, R.id.ll_buttom, "field 'mLlButtom'");
    // Only the delete text gets a listener; its container llDelete below is bound as a field and
    // nothing more.
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'OnClick'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'");
    target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
  }

  /**
   * Releases the view references so the activity no longer holds the old view tree; the click
   * listeners stay set on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mLinearBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mLinearRight = null;
    target.mSimpleDraweeView = null;
    target.mTvNameButtom = null;
    target.mTvPhoneButtom = null;
    target.mTvBrithdayButtom = null;
    target.mTvFenleiButtom = null;
    target.mIvArrow = null;
    target.mLlFenleiButtom = null;
    target.mEtRemark = null;
    target.mBtnSave = null;
    target.mLlButtom = null;
    target.tvDelete = null;
    target.llDelete = null;
  }
}
