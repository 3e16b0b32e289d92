/*
 * Wires the views of a CustomerActivityDetails screen into its fields and sends clicks on eight of
 * them to its OnClick method, then undoes all of this in unbind. The two-argument constructor
 * looks up every view under a root view and casts it to its declared type, failing at once if a
 * view is absent or of the wrong type. The one-argument form uses the activity's window decor view
 * as that root. Clickable views are also kept in this object's own fields, so unbind can still
 * detach their listeners after the activity's fields are cleared. unbind may be called only once
 * after construction.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.ui.customer.view.RoundTextView;
import com.veltevik.ui.views.CustomViewPager;

public class CustomerActivityDetails_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private CustomerActivityDetails target;

  /**
   * Clickable views are kept here, not read back from the activity, so unbind can still remove
   * their listeners after it has nulled the activity's fields.
   */
  private View linearBackView;
  private View tvOneView;
  private View tvTwoView;
  private View tvThreeView;
  private View tvFourView;
  private View tvSixView;
  private View tvFiveView;
  private View tvSevenView;

  /**
   * Searches the whole window's decor view, so any id in the activity's content can be found; the
   * activity's content must already be set, or the required lookups fail.
   */
  public CustomerActivityDetails_ViewBinding(CustomerActivityDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerActivityDetails_ViewBinding(final CustomerActivityDetails target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first, so the same View can be cast into the activity
    // field and also kept here for listener removal; the description string is used only in the
    // exception message when the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // Every click listener in this constructor forwards to the single target.OnClick, which must
    // tell the views apart by id; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener, so nothing about them
    // is kept in this object.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'OnClick'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'OnClick'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'OnClick'");
    target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TextView.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_four, "field 'tvFour' and method 'OnClick'");
    target.tvFour = Utils.castView(view, R.id.tv_four, "field 'tvFour'", TextView.class);
    tvFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These lookups fail at bind time if the layout puts a plain TextView instead of a
    // RoundTextView under these ids.
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", RoundTextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", RoundTextView.class);
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv33, "field 'tv33'", RoundTextView.class);
    target.tv44 = Utils.findRequiredViewAsType(source, R.id.tv44, "field 'tv44'", RoundTextView.class);
    target.tv55 = Utils.findRequiredViewAsType(source, R.id.tv55, "field 'tv55'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_six, "field 'tvSix' and method 'OnClick'");
    target.tvSix = Utils.castView(view, R.id.tv_six, "field 'tvSix'", TextView.class);
    tvSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tv221 = Utils.findRequiredViewAsType(source, R.id.tv22_1, "field 'tv221'", RoundTextView.class);
    target.tv222 = Utils.findRequiredViewAsType(source, R.id.tv22_2, "field 'tv222'", RoundTextView.class);
    target.tv223 = Utils.findRequiredViewAsType(source, R.id.tv22_3, "field 'tv223'", RoundTextView.class);
    target.tv224 = Utils.findRequiredViewAsType(source, R.id.tv22_4, "field 'tv224'", RoundTextView.class);
    target.tv225 = Utils.findRequiredViewAsType(source, R.id.tv22_5, "field 'tv225'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_five, "field 'tvFive' and method 'OnClick'");
    target.tvFive = Utils.castView(view, R.id.tv_five, "field 'tvFive'", TextView.class);
    tvFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seven, "field 'tvSeven' and method 'OnClick'");
    target.tvSeven = Utils.castView(view, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    tvSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerActivityDetails target = this.target;
    // A second call ends here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a later call still finds the bindings marked as cleared
    // even if a line below throws.
    this.target = null;

    // Nulling every bound field lets the activity drop its view references; any use of these
    // fields after unbind gets a NullPointerException.
    target.linearBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvHead = null;
    target.tvName = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.viewPager = null;
    target.tvFour = null;
    target.tv11 = null;
    target.tv22 = null;
    target.tv33 = null;
    target.tv44 = null;
    target.tv55 = null;
    target.tvSix = null;
    target.tvPhone = null;
    target.tvBirthday = null;
    target.tvMale = null;
    target.tvAddress = null;
    target.tv221 = null;
    target.tv222 = null;
    target.tv223 = null;
    target.tv224 = null;
    target.tv225 = null;
    target.tvFive = null;
    target.tvSeven = null;

    // Listeners are removed through this object's own copies, because the activity's fields were
    // nulled just above; this stops late clicks from reaching a target that is being torn down.
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
    tvFourView.setOnClickListener(null);
    tvFourView = null;
    tvSixView.setOnClickListener(null);
    tvSixView = null;
    tvFiveView.setOnClickListener(null);
    tvFiveView = null;
    tvSevenView.setOnClickListener(null);
    tvSevenView = null;
  }
}
