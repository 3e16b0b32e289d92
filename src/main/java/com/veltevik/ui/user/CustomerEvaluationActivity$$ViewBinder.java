/*
 * Connects the evaluation screen's twelve view fields to views found by resource id, and clears
 * them on unbind. Every lookup is required, so a layout missing any of these ids fails at bind
 * time, with the field name in the message. Only the back container gets a click handler: a
 * debounced listener that forwards to the target's OnClick. unbind sets the same twelve fields to
 * null, after which the target must not touch them.
 */
package com.veltevik.ui.user;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.frame.ui.view.ratingbar.RatingBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CustomerEvaluationActivity$$ViewBinder<T extends CustomerEvaluationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // iv_back gets no listener of its own; only linear_back is wired to OnClick.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The listener is set on the found view, so OnClick receives the linear_back view and can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    // castView casts to the field's type, so the pager id must belong to a ViewPager in the
    // layout, or binding fails with this description.
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    target.simpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    // The field type is the app's own RatingBar class, so the layout must use that widget rather
    // than the platform one.
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    // The indicator is bound as a plain field; the activity attaches its navigator and links it to
    // the pager itself.
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
  }

  /**
   * Nulls exactly the fields assigned in bind, releasing the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.pager = null;
    target.simpleDraweeView = null;
    target.tvName = null;
    target.ratingbar = null;
    target.tvScore = null;
    target.tvCount = null;
    target.magicIndicator = null;
  }
}
