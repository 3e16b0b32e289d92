/*
 * Binds the order-details screen's views into the fields of an OrderDetailsActivity and connects
 * its clickable views to that activity's OnClick method. bind walks the layout in a fixed
 * sequence. For each id it finds the view in source through the Finder, casts it to the field's
 * type and stores it on target. For four of those ids it also attaches a listener that forwards
 * the click to target.OnClick. unbind later clears the same fields so the activity no longer holds
 * its views.
 */
package com.veltevik.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

/**
 * The bound on T limits this binder to OrderDetailsActivity and its subclasses, which is what lets
 * bind write the package-private view fields and call OnClick directly.
 */
public class OrderDetailsActivity$$ViewBinder<T extends com.veltevik.ui.order.OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, so each setOnClickListener below attaches to whichever view
    // was looked up immediately before it; moving a listener block away from its lookup would put
    // the listener on the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap on back reaches OnClick once; OnClick then switches on
    // the view's id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.tv_pro_name, "field 'tvProName'");
    target.tvProName = finder.castView(view, R.id.tv_pro_name, "field 'tvProName'");
    view = finder.findRequiredView(source, R.id.tv_pro_price, "field 'tvProPrice'");
    target.tvProPrice = finder.castView(view, R.id.tv_pro_price, "field 'tvProPrice'");
    view = finder.findRequiredView(source, R.id.tv_pro, "field 'tvPro'");
    target.tvPro = finder.castView(view, R.id.tv_pro, "field 'tvPro'");
    view = finder.findRequiredView(source, R.id.tv_pro_count, "field 'tvProCount'");
    target.tvProCount = finder.castView(view, R.id.tv_pro_count, "field 'tvProCount'");
    view = finder.findRequiredView(source, R.id.tv_xiaofei, "field 'tvXiaofei'");
    target.tvXiaofei = finder.castView(view, R.id.tv_xiaofei, "field 'tvXiaofei'");
    view = finder.findRequiredView(source, R.id.tv_shiji_price, "field 'tvShijiPrice'");
    target.tvShijiPrice = finder.castView(view, R.id.tv_shiji_price, "field 'tvShijiPrice'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople'");
    target.tvPeople = finder.castView(view, R.id.tv_people, "field 'tvPeople'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'");
    target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'");
    // Same forwarding for the phone row; the description names both the field and the method so a
    // missing id reports both uses.
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'OnClick'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yueyeu_time, "field 'tvYueyeuTime'");
    target.tvYueyeuTime = finder.castView(view, R.id.tv_yueyeu_time, "field 'tvYueyeuTime'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_xiadan_time, "field 'tvXiadanTime'");
    target.tvXiadanTime = finder.castView(view, R.id.tv_xiadan_time, "field 'tvXiadanTime'");
    view = finder.findRequiredView(source, R.id.iv_pay, "field 'ivPay'");
    target.ivPay = finder.castView(view, R.id.iv_pay, "field 'ivPay'");
    view = finder.findRequiredView(source, R.id.tv_pay_mode, "field 'tvPayMode'");
    target.tvPayMode = finder.castView(view, R.id.tv_pay_mode, "field 'tvPayMode'");
    // btnAccept and btnQuxiao below share the single OnClick entry point, which tells them apart
    // only by id, so changing an id here also means changing the matching case there.
    view = finder.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'OnClick'");
    target.btnAccept = finder.castView(view, R.id.btn_accept, "field 'btnAccept'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_quxiao, "field 'btnQuxiao' and method 'OnClick'");
    target.btnQuxiao = finder.castView(view, R.id.btn_quxiao, "field 'btnQuxiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_quxiao, "field 'llQuxiao'");
    target.llQuxiao = finder.castView(view, R.id.ll_quxiao, "field 'llQuxiao'");
    view = finder.findRequiredView(source, R.id.ll_buttom, "field 'llButtom'");
    target.llButtom = finder.castView(view, R.id.ll_buttom, "field 'llButtom'");
    view = finder.findRequiredView(source, R.id.ll_order_belong, "field 'llOrderBelong'");
    target.llOrderBelong = finder.castView(view, R.id.ll_order_belong, "field 'llOrderBelong'");
    view = finder.findRequiredView(source, R.id.tv_preference_type, "field 'tvPreferenceType'");
    target.tvPreferenceType = finder.castView(view, R.id.tv_preference_type, "field 'tvPreferenceType'");
    view = finder.findRequiredView(source, R.id.tv_red_packet, "field 'tvRedPacket'");
    target.tvRedPacket = finder.castView(view, R.id.tv_red_packet, "field 'tvRedPacket'");
    view = finder.findRequiredView(source, R.id.ll_red_packet, "field 'llRedPacket'");
    target.llRedPacket = finder.castView(view, R.id.ll_red_packet, "field 'llRedPacket'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.imageview = null;
    target.tvProName = null;
    target.tvProPrice = null;
    target.tvPro = null;
    target.tvProCount = null;
    target.tvXiaofei = null;
    target.tvShijiPrice = null;
    target.tvPeople = null;
    target.tvPhone = null;
    target.ivCall = null;
    target.llPhone = null;
    target.tvYueyeuTime = null;
    target.tvOrderNum = null;
    target.tvXiadanTime = null;
    target.ivPay = null;
    target.tvPayMode = null;
    target.btnAccept = null;
    target.btnQuxiao = null;
    target.llQuxiao = null;
    target.llButtom = null;
    target.llOrderBelong = null;
    target.tvPreferenceType = null;
    target.tvRedPacket = null;
    target.llRedPacket = null;
  }
}
