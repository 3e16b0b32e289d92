/*
 * Binds StudyFragment's four views from the given root view and routes clicks on the search row to
 * the fragment's OnClick method through ButterKnife's debouncing listener. unbind() may run only
 * once: it nulls the fragment's fields and then removes the search row's listener.
 */
package com.veltevik.ui.study;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.ui.views.CustomViewPager;
import com.veltevik.ui.views.magicindicator.MagicIndicator;

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  private View linearSearchClickView;

  /**
   * Has no one-argument form; the caller passes the fragment's inflated root, and a missing or
   * mistyped view makes the lookup throw.
   */
  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.linear_search, "field 'linearSearch' and method 'OnClick'");
    target.linearSearch = Utils.castView(view, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
    linearSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.linearSearch = null;
    target.magicIndicator = null;
    target.viewpager = null;

    // The saved view reference lets the listener be cleared even though target.linearSearch was
    // nulled just above.
    linearSearchClickView.setOnClickListener(null);
    linearSearchClickView = null;
  }
}
