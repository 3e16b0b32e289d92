/*
 * Binds the views of a purchase-confirmation layout onto fields of XiaoFeiQueRenActivity using
 * ButterKnife's runtime helpers, and routes clicks on seven of them to the activity's single
 * OnClick method. The constructor must run after the activity's layout is inflated, because every
 * lookup is required and fails if its id is absent. unbind is the counterpart: it clears the
 * activity's view fields and detaches the click listeners, and may be called only once per
 * binding.
 */
package com.veltevik.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

public class XiaoFeiQueRenActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared.
   */
  private XiaoFeiQueRenActivity target;

  /**
   * Only views that receive a click listener are also kept here, so unbind can detach exactly
   * those seven listeners later.
   */
  private View linearBackView;

  private View linearYouhuiView;

  private View btnView;

  private View tvTimeView;

  private View tvTime2View;

  private View linearOneView;

  private View linearTwoView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public XiaoFeiQueRenActivity_ViewBinding(XiaoFeiQueRenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns each target field in turn; if any lookup or cast fails, the exception leaves the
   * fields before it assigned and the rest null.
   */
  public XiaoFeiQueRenActivity_ViewBinding(final XiaoFeiQueRenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description string when
    // R.id.linear_back is missing, and castView throws when the found view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // The debouncing wrapper drops a second click that arrives before the first has been released,
    // so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same OnClick with the clicked view, so the activity has to
        // tell the sources apart, for example by the view's id.
        target.OnClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and type
    // check in one call and is not remembered in a field of this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_youhui, "field 'linear_youhui' and method 'OnClick'");
    target.linear_youhui = Utils.castView(view, R.id.linear_youhui, "field 'linear_youhui'", LinearLayout.class);
    linearYouhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tvOne, "field 'tvOne'", TextView.class);
    target.recyclerOne = Utils.findRequiredViewAsType(source, R.id.recyclerOne, "field 'recyclerOne'", RecyclerView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
    target.recyclerTwo = Utils.findRequiredViewAsType(source, R.id.recyclerTwo, "field 'recyclerTwo'", RecyclerView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.recyclerPay = Utils.findRequiredViewAsType(source, R.id.recycler_pay, "field 'recyclerPay'", RecyclerView.class);
    // The confirm button is cast to Button, so the layout's R.id.btn view must be a Button or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'OnClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'OnClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The two time views are TextViews with click listeners, so tapping either text reaches
    // OnClick like the layout clicks above.
    view = Utils.findRequiredView(source, R.id.tv_time2, "field 'tvTime2' and method 'OnClick'");
    target.tvTime2 = Utils.castView(view, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    tvTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_one, "field 'linearOne' and method 'OnClick'");
    target.linearOne = Utils.castView(view, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
    linearOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_two, "field 'linearTwo' and method 'OnClick'");
    target.linearTwo = Utils.castView(view, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
    linearTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These last lookups have no listeners, so unbind only nulls them on the activity.
    target.recyclerPay2 = Utils.findRequiredViewAsType(source, R.id.recycler_pay2, "field 'recyclerPay2'", RecyclerView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.linearOneOne = Utils.findRequiredViewAsType(source, R.id.linear_one_one, "field 'linearOneOne'", LinearLayout.class);
    target.linearTwoTwo = Utils.findRequiredViewAsType(source, R.id.linear_two_two, "field 'linearTwoTwo'", LinearLayout.class);
    target.tvOneOne = Utils.findRequiredViewAsType(source, R.id.tv_one_one, "field 'tvOneOne'", TextView.class);
    target.tvTwoTwo = Utils.findRequiredViewAsType(source, R.id.tv_two_two, "field 'tvTwoTwo'", TextView.class);
  }

  /**
   * Releases the binding: the activity's fields are nulled first, then each stored view loses its
   * listener.
   */
  @Override
  public void unbind() {
    XiaoFeiQueRenActivity target = this.target;
    // The target is read and cleared before any other work, so a second call hits this check and
    // throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from referencing views after this point, so
    // code running later must not use them.
    target.linearBack = null;
    target.tvTitle = null;
    target.linear_youhui = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.tvOne = null;
    target.recyclerOne = null;
    target.tvTwo = null;
    target.recyclerTwo = null;
    target.tvMoney1 = null;
    target.tvMoney2 = null;
    target.recyclerPay = null;
    target.btn = null;
    target.tvMoney3 = null;
    target.tvTime = null;
    target.tvTime2 = null;
    target.etRemark = null;
    target.linearOne = null;
    target.linearTwo = null;
    target.recyclerPay2 = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.linearOneOne = null;
    target.linearTwoTwo = null;
    target.tvOneOne = null;
    target.tvTwoTwo = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener, which holds target.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    linearYouhuiView.setOnClickListener(null);
    linearYouhuiView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvTime2View.setOnClickListener(null);
    tvTime2View = null;
    linearOneView.setOnClickListener(null);
    linearOneView = null;
    linearTwoView.setOnClickListener(null);
    linearTwoView = null;
  }
}
