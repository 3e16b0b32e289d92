/*
 * Binds FragmentFenXi's view fields to views found by id in the inflated layout and routes taps on
 * the three click areas to its OnClick. The constructor fills every field and keeps each clickable
 * view so unbind can later remove its listener. unbind nulls all fields and detaches the
 * listeners; because it clears target first, a second call throws.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

public class FragmentFenXi_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private FragmentFenXi target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View linearYearClickView;
  private View linearYear3ClickView;
  private View linearBodyClickView;

  public FragmentFenXi_ViewBinding(final FragmentFenXi target, View source) {
    this.target = target;

    // The quoted text names the field in the error ButterKnife raises when the view is missing or
    // has the wrong type.
    target.tvTotalYuan = Utils.findRequiredViewAsType(source, R.id.tv_total_yuan, "field 'tvTotalYuan'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.linear_year, "field 'linearYear' and method 'OnClick'");
    target.linearYear = Utils.castView(view, R.id.linear_year, "field 'linearYear'", LinearLayout.class);
    linearYearClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvZhuanjieshao = Utils.findRequiredViewAsType(source, R.id.tv_zhuanjieshao, "field 'tvZhuanjieshao'", TextView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.recycler3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recycler3'", RecyclerView.class);
    target.tvYear3 = Utils.findRequiredViewAsType(source, R.id.tv_year3, "field 'tvYear3'", TextView.class);
    // Same pattern as the first month area: the field, the saved view and a listener calling
    // OnClick.
    view = Utils.findRequiredView(source, R.id.linear_year3, "field 'linearYear3' and method 'OnClick'");
    target.linearYear3 = Utils.castView(view, R.id.linear_year3, "field 'linearYear3'", LinearLayout.class);
    linearYear3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The body area also reaches OnClick, which tells the three apart by view id.
    view = Utils.findRequiredView(source, R.id.linear_body, "field 'linearBody' and method 'OnClick'");
    target.linearBody = Utils.castView(view, R.id.linear_body, "field 'linearBody'", LinearLayout.class);
    linearBodyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentFenXi target = this.target;
    // Guards against a second call, since target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalYuan = null;
    target.tvYear = null;
    target.linearYear = null;
    target.tvCount = null;
    target.recycler = null;
    target.tvZhuanjieshao = null;
    target.recycler2 = null;
    target.recycler3 = null;
    target.tvYear3 = null;
    target.linearYear3 = null;
    target.linearBody = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    linearYearClickView.setOnClickListener(null);
    linearYearClickView = null;
    linearYear3ClickView.setOnClickListener(null);
    linearYear3ClickView = null;
    linearBodyClickView.setOnClickListener(null);
    linearBodyClickView = null;
  }
}
