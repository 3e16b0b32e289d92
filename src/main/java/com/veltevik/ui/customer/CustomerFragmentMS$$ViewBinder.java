/*
 * Binds the customer fragment's loading view, tab indicator and view pager from the inflated
 * layout onto the fragment's fields, and sets them back to null on unbind. Each lookup fails with
 * an error naming the field when its id is missing from the layout, and a view of the wrong type
 * fails the cast.
 */
package com.veltevik.ui.customer;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.veltevik.R;
import com.veltevik.frame.ui.view.loadingview.LoadingView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CustomerFragmentMS$$ViewBinder<T extends CustomerFragmentMS> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingView, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mLoadingView = null;
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
