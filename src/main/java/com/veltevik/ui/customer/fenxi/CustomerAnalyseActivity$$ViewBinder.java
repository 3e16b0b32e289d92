/*
 * Wires the customer analysis screen's layout views into the activity's fields and routes taps to
 * it. bind looks up each of the 17 ids in the given source through ButterKnife's required-view
 * lookup, which fails if an id is absent. It casts each view to its field's type and stores it on
 * the target, and gives five of the containers a debouncing listener that forwards the click to
 * the target's onClick. unbind later nulls the same fields, so it belongs after bind, and the
 * target must not touch those views afterwards.
 */
package com.veltevik.ui.customer.fenxi;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

public class CustomerAnalyseActivity$$ViewBinder<T extends com.veltevik.ui.customer.fenxi.CustomerAnalyseActivity>
    implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup goes through findRequiredView, so the layout in source must contain all these
   * ids; the quoted description strings only feed the error message raised when one is missing.
   * The single local view is reassigned for each id, which is why each setOnClickListener call
   * sits right after the castView of the same id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'mLinearBack' and method 'onClick'");
    target.mLinearBack = finder.castView(view, R.id.linear_back, "field 'mLinearBack'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // being handled, so a quick double tap does not call onClick twice; doClick passes the clicked
    // view so the target can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'mLinearRight' and method 'onClick'");
    target.mLinearRight = finder.castView(view, R.id.linear_right, "field 'mLinearRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_note, "field 'mTvNote'");
    target.mTvNote = finder.castView(view, R.id.tv_note, "field 'mTvNote'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.linear1, "field 'mLinear1' and method 'onClick'");
    target.mLinear1 = finder.castView(view, R.id.linear1, "field 'mLinear1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2'");
    target.mTv2 = finder.castView(view, R.id.tv2, "field 'mTv2'");
    view = finder.findRequiredView(source, R.id.linear2, "field 'mLinear2' and method 'onClick'");
    target.mLinear2 = finder.castView(view, R.id.linear2, "field 'mLinear2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.linear_date, "field 'mLinearDate' and method 'onClick'");
    target.mLinearDate = finder.castView(view, R.id.linear_date, "field 'mLinearDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
    // The three lists get no listener here; the activity sets their layout managers and adapters
    // in its own init.
    view = finder.findRequiredView(source, R.id.recyclerviewPro, "field 'mRecyclerviewPro'");
    target.mRecyclerviewPro = finder.castView(view, R.id.recyclerviewPro, "field 'mRecyclerviewPro'");
    view = finder.findRequiredView(source, R.id.recyclerviewPro2, "field 'mRecyclerviewPro2'");
    target.mRecyclerviewPro2 = finder.castView(view, R.id.recyclerviewPro2, "field 'mRecyclerviewPro2'");
    view = finder.findRequiredView(source, R.id.recyclerviewPro3, "field 'mRecyclerviewPro3'");
    target.mRecyclerviewPro3 = finder.castView(view, R.id.recyclerviewPro3, "field 'mRecyclerviewPro3'");
    view = finder.findRequiredView(source, R.id.iv_date, "field 'ivDate'");
    target.ivDate = finder.castView(view, R.id.iv_date, "field 'ivDate'");
  }

  /**
   * Clears exactly the fields bind assigned but leaves the click listeners attached to the views,
   * so after this any read of these fields on the target yields null.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mLinearBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mLinearRight = null;
    target.mTvNote = null;
    target.mTv1 = null;
    target.mLinear1 = null;
    target.mTv2 = null;
    target.mLinear2 = null;
    target.mTvDate = null;
    target.mLinearDate = null;
    target.mTvNumber = null;
    target.mRecyclerviewPro = null;
    target.mRecyclerviewPro2 = null;
    target.mRecyclerviewPro3 = null;
    target.ivDate = null;
  }
}
