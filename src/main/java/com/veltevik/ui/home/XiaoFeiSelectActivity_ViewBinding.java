/*
 * Binds the views of a selection screen onto XiaoFeiSelectActivity and sends clicks on three of
 * them to the activity's OnClick. It follows the same ButterKnife pattern as the confirmation
 * screen: required lookups in the constructor, and a one-time unbind that nulls fields and removes
 * listeners.
 */
package com.veltevik.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.ui.home.view.FloatButton;

public class XiaoFeiSelectActivity_ViewBinding implements Unbinder {
  private XiaoFeiSelectActivity target;

  /**
   * Only the back area, the confirm text and the floating button get listeners, so only these
   * three views are stored for unbind.
   */
  private View linearBackView;

  private View tvSureView;

  private View btnView;

  /**
   * Searches from the window's decor view, which exists only once the activity's layout is set.
   */
  public XiaoFeiSelectActivity_ViewBinding(XiaoFeiSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XiaoFeiSelectActivity_ViewBinding(final XiaoFeiSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A missing R.id.tv_sure makes findRequiredView throw, naming both the field and the OnClick
    // method in the message.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'OnClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'OnClick'");
    // castView checks the found view against the app's FloatButton class and throws if the layout
    // puts another view type at R.id.btn.
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", FloatButton.class);
    btnView = view;
    // Debounced like the other two, so repeated quick taps reach OnClick once, and the activity
    // must branch on the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tvOne, "field 'tvOne'", TextView.class);
    target.recyclerOne = Utils.findRequiredViewAsType(source, R.id.recyclerOne, "field 'recyclerOne'", RecyclerView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
    target.recyclerTwo = Utils.findRequiredViewAsType(source, R.id.recyclerTwo, "field 'recyclerTwo'", RecyclerView.class);
  }

  /**
   * A second call throws IllegalStateException because target is cleared on the first call.
   */
  @Override
  public void unbind() {
    XiaoFeiSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.tvSure = null;
    target.btn = null;
    target.tvOne = null;
    target.recyclerOne = null;
    target.tvTwo = null;
    target.recyclerTwo = null;

    // The listeners hold the activity through their closure, so clearing them lets the activity be
    // released while the views remain.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
