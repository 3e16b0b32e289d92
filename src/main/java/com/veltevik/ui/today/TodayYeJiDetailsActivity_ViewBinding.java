package com.veltevik.ui.today;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

/**
 * Connects a TodayYeJiDetailsActivity to its layout. The back view, title, add view, toolbar and
 * both RecyclerViews are looked up by id, cast and stored in the activity's fields. The back
 * view's clicks are sent to the activity's OnClick. unbind nulls those fields and removes the
 * listener, and it may be called only once.
 */
public class TodayYeJiDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; cleared first in unbind so repeated calls are detected.
   */
  private TodayYeJiDetailsActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field is nulled.
   */
  private View linearBackView;

  @UiThread
  public TodayYeJiDetailsActivity_ViewBinding(TodayYeJiDetailsActivity target) {
    // Searches from the window's decor view, which requires the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayYeJiDetailsActivity_ViewBinding(final TodayYeJiDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout; the text names the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // Repeated rapid clicks are debounced, so a quick double tap runs OnClick and thus finish only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayYeJiDetailsActivity target = this.target;
    // Calling unbind a second time throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.recycler1 = null;
    target.recycler2 = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
