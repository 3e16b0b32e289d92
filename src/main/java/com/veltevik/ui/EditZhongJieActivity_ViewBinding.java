/*
 * Binds the views of an EditZhongJieActivity into its fields and sends clicks on the back, add and
 * time rows and on the option labels to its OnClick method. The constructor looks each view up by
 * id under a source view and casts it to the field's type. For each clickable view it also keeps
 * the view in a private field, so that unbind can detach its listener later. Binding must happen
 * after the activity's layout is set, and unbind may run only once: it nulls the activity's
 * fields, then strips the listeners.
 */
package com.veltevik.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

public class EditZhongJieActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value here is how a repeated
   * unbind is detected.
   */
  private EditZhongJieActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove the listener that captures
   * the activity; display-only views need no such field.
   */
  private View view7f080350;

  private View view7f080597;

  private View view7f0802a4;

  private View view7f0802ed;

  private View view7f080562;

  private View view7f080637;

  private View view7f080159;

  private View view7f080636;

  private View view7f0803d6;

  private View view7f080612;

  private View view7f08023d;

  private View view7f08047d;

  @UiThread
  public EditZhongJieActivity_ViewBinding(EditZhongJieActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content is
    // reachable; if called before the layout is set, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditZhongJieActivity_ViewBinding(final EditZhongJieActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is absent, and castView throws when the view is not a LinearLayout, so a layout missing any
    // bound id fails at bind time instead of later with a null field.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view7f080350 = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until its re-enable
    // runnable runs on the main thread, so a quick double tap calls OnClick once; the raw view is
    // passed on so OnClick can tell the clicked view apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_add, "field 'linearAdd' and method 'OnClick'");
    target.linearAdd = Utils.castView(view, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    view7f080597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.linearSelectTime = Utils.findRequiredViewAsType(source, R.id.linear_select_time, "field 'linearSelectTime'", LinearLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_time, "field 'linearTime' and method 'OnClick'");
    target.linearTime = Utils.castView(view, R.id.linear_time, "field 'linearTime'", LinearLayout.class);
    view7f0802a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The numbered option labels all route to the same OnClick as the toolbar rows, and the
    // clicked view is the only argument passed to it.
    view = Utils.findRequiredView(source, R.id.tv_one1, "field 'tvOne1' and method 'OnClick'");
    target.tvOne1 = Utils.castView(view, R.id.tv_one1, "field 'tvOne1'", TextView.class);
    view7f0802ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one2, "field 'tvOne2' and method 'OnClick'");
    target.tvOne2 = Utils.castView(view, R.id.tv_one2, "field 'tvOne2'", TextView.class);
    view7f080562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etOne = Utils.findRequiredViewAsType(source, R.id.etOne, "field 'etOne'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_two1, "field 'tvTwo1' and method 'OnClick'");
    target.tvTwo1 = Utils.castView(view, R.id.tv_two1, "field 'tvTwo1'", TextView.class);
    view7f080637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two2, "field 'tvTwo2' and method 'OnClick'");
    target.tvTwo2 = Utils.castView(view, R.id.tv_two2, "field 'tvTwo2'", TextView.class);
    view7f080159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etTwo = Utils.findRequiredViewAsType(source, R.id.etTwo, "field 'etTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_three1, "field 'tvThree1' and method 'OnClick'");
    target.tvThree1 = Utils.castView(view, R.id.tv_three1, "field 'tvThree1'", TextView.class);
    view7f080636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three2, "field 'tvThree2' and method 'OnClick'");
    target.tvThree2 = Utils.castView(view, R.id.tv_three2, "field 'tvThree2'", TextView.class);
    view7f0803d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etThree = Utils.findRequiredViewAsType(source, R.id.etThree, "field 'etThree'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_four1, "field 'tvFour1' and method 'OnClick'");
    target.tvFour1 = Utils.castView(view, R.id.tv_four1, "field 'tvFour1'", TextView.class);
    view7f080612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four2, "field 'tvFour2' and method 'OnClick'");
    target.tvFour2 = Utils.castView(view, R.id.tv_four2, "field 'tvFour2'", TextView.class);
    view7f08023d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_four3 brings the clickable total to twelve, matching the twelve view fields that unbind
    // clears.
    view = Utils.findRequiredView(source, R.id.tv_four3, "field 'tvFour3' and method 'OnClick'");
    target.tvFour3 = Utils.castView(view, R.id.tv_four3, "field 'tvFour3'", TextView.class);
    view7f08047d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etfour = Utils.findRequiredViewAsType(source, R.id.etfour, "field 'etfour'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and nulling the field first means a second call throws
    // IllegalStateException right away instead of touching views already released.
    EditZhongJieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views after unbind; code that
    // reads these fields afterwards gets null.
    target.linearBack = null;
    target.tvTitle = null;
    target.linearAdd = null;
    target.toolbar = null;
    target.tvDate = null;
    target.linearSelectTime = null;
    target.et = null;
    target.tvTime = null;
    target.linearTime = null;
    target.tvOne1 = null;
    target.tvOne2 = null;
    target.etOne = null;
    target.tvTwo1 = null;
    target.tvTwo2 = null;
    target.etTwo = null;
    target.tvThree1 = null;
    target.tvThree2 = null;
    target.etThree = null;
    target.tvFour1 = null;
    target.tvFour2 = null;
    target.tvFour3 = null;
    target.etfour = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which captures the
    // activity, so the views no longer reference it; these fields are set whenever the constructor
    // returns, because every lookup either succeeds or throws.
    view7f080350.setOnClickListener(null);
    view7f080350 = null;
    view7f080597.setOnClickListener(null);
    view7f080597 = null;
    view7f0802a4.setOnClickListener(null);
    view7f0802a4 = null;
    view7f0802ed.setOnClickListener(null);
    view7f0802ed = null;
    view7f080562.setOnClickListener(null);
    view7f080562 = null;
    view7f080637.setOnClickListener(null);
    view7f080637 = null;
    view7f080159.setOnClickListener(null);
    view7f080159 = null;
    view7f080636.setOnClickListener(null);
    view7f080636 = null;
    view7f0803d6.setOnClickListener(null);
    view7f0803d6 = null;
    view7f080612.setOnClickListener(null);
    view7f080612 = null;
    view7f08023d.setOnClickListener(null);
    view7f08023d = null;
    view7f08047d.setOnClickListener(null);
    view7f08047d = null;
  }
}
