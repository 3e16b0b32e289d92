/*
 * Connects ProjectDetailsActivity's view fields to the views in its layout and detaches them
 * again. bind looks up each view by resource id in source, casts it to the field's type and stores
 * it on target. It also gives the back and right containers a click listener that forwards to
 * target.OnClick. unbind later clears the same fields, so bind must run after the layout exists
 * and unbind at teardown, after which the fields are null.
 */
package com.veltevik.ui.project;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;
import com.veltevik.frame.ui.view.convenientbanner.ConvenientBanner;

public class ProjectDetailsActivity$$ViewBinder<T extends ProjectDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One view local is reused for every lookup. The quoted string names the field, and the method
   * where one is wired, so a missing view or a wrong type fails with a message pointing at it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The container is fetched once, then stored and given a listener, so the field and the click
    // source are the same view.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    // This uses the same routing as the back container. OnClick tells the two apart only by view
    // id, so these ids must match the cases in its switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The banner must sit in a FrameLayout in this layout, because the activity casts its layout
    // params to FrameLayout.LayoutParams after binding.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    view = finder.findRequiredView(source, R.id.tv_pro_name, "field 'tvProName'");
    target.tvProName = finder.castView(view, R.id.tv_pro_name, "field 'tvProName'");
    view = finder.findRequiredView(source, R.id.tv_price_one, "field 'tvPriceOne'");
    target.tvPriceOne = finder.castView(view, R.id.tv_price_one, "field 'tvPriceOne'");
    view = finder.findRequiredView(source, R.id.tv_price_two, "field 'tvPriceTwo'");
    target.tvPriceTwo = finder.castView(view, R.id.tv_price_two, "field 'tvPriceTwo'");
    view = finder.findRequiredView(source, R.id.tv_pro_time, "field 'tvProTime'");
    target.tvProTime = finder.castView(view, R.id.tv_pro_time, "field 'tvProTime'");
    view = finder.findRequiredView(source, R.id.tv_price_liaocheng_one, "field 'tvPriceLiaochengOne'");
    target.tvPriceLiaochengOne = finder.castView(view, R.id.tv_price_liaocheng_one, "field 'tvPriceLiaochengOne'");
    view = finder.findRequiredView(source, R.id.tv_price_liaocheng_two, "field 'tvPriceLiaochengTwo'");
    target.tvPriceLiaochengTwo = finder.castView(view, R.id.tv_price_liaocheng_two, "field 'tvPriceLiaochengTwo'");
    view = finder.findRequiredView(source, R.id.tv_pro_liaocheng, "field 'tvProLiaocheng'");
    target.tvProLiaocheng = finder.castView(view, R.id.tv_pro_liaocheng, "field 'tvProLiaocheng'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'");
    target.tvBrand = finder.castView(view, R.id.tv_brand, "field 'tvBrand'");
    view = finder.findRequiredView(source, R.id.tv_service_step, "field 'tvServiceStep'");
    target.tvServiceStep = finder.castView(view, R.id.tv_service_step, "field 'tvServiceStep'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.tv_applyPerson, "field 'tvApplyPerson'");
    target.tvApplyPerson = finder.castView(view, R.id.tv_applyPerson, "field 'tvApplyPerson'");
  }

  /**
   * This clears exactly the fields bind set. Any later use of them throws NullPointerException, so
   * this call must follow the last UI access.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.convenientBanner = null;
    target.framelayout = null;
    target.tvProName = null;
    target.tvPriceOne = null;
    target.tvPriceTwo = null;
    target.tvProTime = null;
    target.tvPriceLiaochengOne = null;
    target.tvPriceLiaochengTwo = null;
    target.tvProLiaocheng = null;
    target.tvBrand = null;
    target.tvServiceStep = null;
    target.tvNotice = null;
    target.tvApplyPerson = null;
  }
}
