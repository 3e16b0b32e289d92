/*
 * Connects a TongJiFragment to its inflated layout. The constructor looks up each bound view by
 * id, stores it in the fragment's field, and attaches a debounced click listener to linear_details
 * that calls the fragment's OnClick. unbind undoes this by clearing every field and the listener,
 * and may run only once per binding.
 */
package com.veltevik.ui.location;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.veltevik.R;

public class TongJiFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private TongJiFragment target;

  /**
   * Holds the clickable view so that unbind can remove its listener after the fragment's field has
   * been cleared.
   */
  private View view7f09022b;

  public TongJiFragment_ViewBinding(final TongJiFragment target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.linearLay = Utils.findRequiredViewAsType(source, R.id.linear_lay, "field 'linearLay'", LinearLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvOne1 = Utils.findRequiredViewAsType(source, R.id.tv_one_1, "field 'tvOne1'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvTwo2 = Utils.findRequiredViewAsType(source, R.id.tv_two_2, "field 'tvTwo2'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvThree1 = Utils.findRequiredViewAsType(source, R.id.tv_three_1, "field 'tvThree1'", TextView.class);
    target.tvRule2 = Utils.findRequiredViewAsType(source, R.id.tv_rule2, "field 'tvRule2'", TextView.class);
    target.tvRule3 = Utils.findRequiredViewAsType(source, R.id.tv_rule3, "field 'tvRule3'", TextView.class);
    target.tvTimeOne = Utils.findRequiredViewAsType(source, R.id.tv_time_one, "field 'tvTimeOne'", TextView.class);
    target.tvTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tvTimeTwo'", TextView.class);
    target.tvTimeOneLabel = Utils.findRequiredViewAsType(source, R.id.tv_time_one_label, "field 'tvTimeOneLabel'", TextView.class);
    target.tvTimeTwoLabel = Utils.findRequiredViewAsType(source, R.id.tv_time_two_label, "field 'tvTimeTwoLabel'", TextView.class);
    // Looked up once as a plain View so that the same object both fills linearDetails and receives
    // the click listener; the description string names the field and method in the error raised
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.linear_details, "field 'linearDetails' and method 'OnClick'");
    target.linearDetails = Utils.castView(view, R.id.linear_details, "field 'linearDetails'", LinearLayout.class);
    view7f09022b = view;
    // DebouncingOnClickListener filters repeated clicks in quick succession before forwarding to
    // the fragment's OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    TongJiFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.calendarView = null;
    target.calendarLayout = null;
    target.linearLay = null;
    target.tvMonth = null;
    target.tvOne = null;
    target.tvOne1 = null;
    target.tvTwo = null;
    target.tvTwo2 = null;
    target.tvThree = null;
    target.tvThree1 = null;
    target.tvRule2 = null;
    target.tvRule3 = null;
    target.tvTimeOne = null;
    target.tvTimeTwo = null;
    target.tvTimeOneLabel = null;
    target.tvTimeTwoLabel = null;
    target.linearDetails = null;
    target.tvAddressStart = null;
    target.tvAddressEnd = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which it holds
    // through the captured final target parameter.
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
  }
}
