/*
 * Binds XiaoFeiPingZhengActivity's view fields to its layout and wires the back area to its
 * OnClick method. The one-argument constructor uses the window's decor view as the search root,
 * and each lookup requires the view to exist with the right type. unbind nulls every field and
 * removes the click listener, so it must run only once.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;

public class XiaoFeiPingZhengActivity_ViewBinding implements Unbinder {
  private XiaoFeiPingZhengActivity target;

  private View linearBackView;

  public XiaoFeiPingZhengActivity_ViewBinding(XiaoFeiPingZhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XiaoFeiPingZhengActivity_ViewBinding(final XiaoFeiPingZhengActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, and the view is kept so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // ButterKnife's debouncing listener drops clicks that arrive while an earlier one is still
    // pending, then calls target.OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
  }

  @Override
  public void unbind() {
    XiaoFeiPingZhengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tv1 = null;
    target.tv2 = null;
    target.recycler = null;
    target.image = null;
    target.image2 = null;

    // Removing the listener stops the view from holding the anonymous listener, which references
    // the activity.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
