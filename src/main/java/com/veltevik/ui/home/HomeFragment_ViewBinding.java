/*
 * Binds the home fragment's views to its fields and routes clicks on thirteen of them to the
 * fragment's single OnClick(View) method, following ButterKnife's Unbinder contract. The views
 * include TextViews, ProgressBars, two MPAndroidChart BarCharts and a SwipeRefreshLayout. The
 * constructor looks up each id under the given root view and casts it to the field's type. For
 * clickable views, it also stores its own reference and attaches a DebouncingOnClickListener.
 * unbind() nulls every target field, then detaches each listener through the stored references. It
 * throws if called twice.
 */
package com.veltevik.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.veltevik.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null between construction and unbind(), and null
   * afterwards, which the second-call check relies on.
   */
  private HomeFragment target;

  /**
   * One reference is kept per clickable view. The target's matching fields are nulled before the
   * listeners are removed, so unbind() reaches the views through these instead.
   */
  private View scanViewRef;

  private View linearAddMetricViewRef;

  private View tvYear4ViewRef;

  private View linear2ViewRef;

  private View linear1ViewRef;

  private View linear3ViewRef;

  private View tvDetailsViewRef;

  private View linearAddViewRef;

  private View linearTimeMoreViewRef;

  private View tvYearViewRef;

  private View tvYear2ViewRef;

  private View locationViewRef;

  private View linearTodayGenjinViewRef;

  /**
   * There is only one constructor. The caller must pass a root view whose subtree holds every id
   * below, since each lookup is required and throws IllegalStateException naming the field when it
   * is missing. If a later id fails, the earlier fields and listeners stay set.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Plain lookup for a display-only view. The quoted text appears only in the error thrown on a
    // missing id or a wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A clickable view is found as an untyped View first. That same object is cast into the field,
    // kept in scanViewRef and given the listener.
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'OnClick'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", LinearLayout.class);
    scanViewRef = view;
    // The listener captures the final target parameter, so it holds the fragment for as long as it
    // stays on the view. DebouncingOnClickListener ignores a click that comes before the previous
    // one has finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen listeners call the same method and pass the clicked view, which is what
        // that method has to go on to tell the sources apart.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_add_metric, "field 'linearAddMetric' and method 'OnClick'");
    target.linearAddMetric = Utils.castView(view, R.id.linear_add_metric, "field 'linearAddMetric'", LinearLayout.class);
    linearAddMetricViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Click targets are not only layouts. This TextView, and tvDetails, tvYear and tvYear2 further
    // down, are cast to TextView and wired to OnClick the same way.
    view = Utils.findRequiredView(source, R.id.tv_year4, "field 'tvYear4' and method 'OnClick'");
    target.tvYear4 = Utils.castView(view, R.id.tv_year4, "field 'tvYear4'", TextView.class);
    tvYear4ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvTwoOne = Utils.findRequiredViewAsType(source, R.id.tv_two_one, "field 'tvTwoOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear2, "field 'linear2' and method 'OnClick'");
    target.linear2 = Utils.castView(view, R.id.linear2, "field 'linear2'", LinearLayout.class);
    linear2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvTodayYeji = Utils.findRequiredViewAsType(source, R.id.tv_today_yeji, "field 'tvTodayYeji'", TextView.class);
    target.tvTwoTwo = Utils.findRequiredViewAsType(source, R.id.tv_two_two, "field 'tvTwoTwo'", TextView.class);
    target.tvTwoThree = Utils.findRequiredViewAsType(source, R.id.tv_two_three, "field 'tvTwoThree'", TextView.class);
    // ProgressBars are bound read-only, with no listener. Only the fields are assigned, so
    // unbind() only has to null them.
    target.pbTwo = Utils.findRequiredViewAsType(source, R.id.pb_two, "field 'pbTwo'", ProgressBar.class);
    target.pbTwoToday = Utils.findRequiredViewAsType(source, R.id.pb_two_today, "field 'pbTwoToday'", ProgressBar.class);
    target.tvOneOne = Utils.findRequiredViewAsType(source, R.id.tv_one_one, "field 'tvOneOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear1, "field 'linear1' and method 'OnClick'");
    target.linear1 = Utils.castView(view, R.id.linear1, "field 'linear1'", LinearLayout.class);
    linear1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvTodayNewCustomer = Utils.findRequiredViewAsType(source, R.id.tv_today_new_customer, "field 'tvTodayNewCustomer'", TextView.class);
    target.tvOneTwo = Utils.findRequiredViewAsType(source, R.id.tv_one_two, "field 'tvOneTwo'", TextView.class);
    target.tvOneThree = Utils.findRequiredViewAsType(source, R.id.tv_one_three, "field 'tvOneThree'", TextView.class);
    target.pbOne = Utils.findRequiredViewAsType(source, R.id.pb_one, "field 'pbOne'", ProgressBar.class);
    target.pbOneToday = Utils.findRequiredViewAsType(source, R.id.pb_one_today, "field 'pbOneToday'", ProgressBar.class);
    target.tvThreeOne = Utils.findRequiredViewAsType(source, R.id.tv_three_one, "field 'tvThreeOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear3, "field 'linear3' and method 'OnClick'");
    target.linear3 = Utils.castView(view, R.id.linear3, "field 'linear3'", LinearLayout.class);
    linear3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvTodayHand = Utils.findRequiredViewAsType(source, R.id.tv_today_hand, "field 'tvTodayHand'", TextView.class);
    target.tvThreeTwo = Utils.findRequiredViewAsType(source, R.id.tv_three_two, "field 'tvThreeTwo'", TextView.class);
    target.tvThreeThree = Utils.findRequiredViewAsType(source, R.id.tv_three_three, "field 'tvThreeThree'", TextView.class);
    target.pbThree = Utils.findRequiredViewAsType(source, R.id.pb_three, "field 'pbThree'", ProgressBar.class);
    target.pbThreeToday = Utils.findRequiredViewAsType(source, R.id.pb_three_today, "field 'pbThreeToday'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_details, "field 'tvDetails' and method 'OnClick'");
    target.tvDetails = Utils.castView(view, R.id.tv_details, "field 'tvDetails'", TextView.class);
    tvDetailsViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_add, "field 'linearAdd' and method 'OnClick'");
    target.linearAdd = Utils.castView(view, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    linearAddViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvKongTime = Utils.findRequiredViewAsType(source, R.id.tv_kong_time, "field 'tvKongTime'", TextView.class);
    target.tvCaozuoTime = Utils.findRequiredViewAsType(source, R.id.tv_caozuo_time, "field 'tvCaozuoTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_time_more, "field 'linearTimeMore' and method 'OnClick'");
    target.linearTimeMore = Utils.castView(view, R.id.linear_time_more, "field 'linearTimeMore'", LinearLayout.class);
    linearTimeMoreViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvTodayGenjin = Utils.findRequiredViewAsType(source, R.id.tv_today_genjin, "field 'tvTodayGenjin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'OnClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvTotalYeji = Utils.findRequiredViewAsType(source, R.id.tv_total_yeji, "field 'tvTotalYeji'", TextView.class);
    // A BarChart from MPAndroidChart, bound like any other view. The cast fails at bind time if
    // the layout uses a different widget class for this id.
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.tv_year2, "field 'tvYear2' and method 'OnClick'");
    target.tvYear2 = Utils.castView(view, R.id.tv_year2, "field 'tvYear2'", TextView.class);
    tvYear2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvTotalHand = Utils.findRequiredViewAsType(source, R.id.tv_total_hand, "field 'tvTotalHand'", TextView.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", BarChart.class);
    // The SwipeRefreshLayout is bound as a field only. This binding attaches no refresh listener
    // to it.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'OnClick'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", LinearLayout.class);
    locationViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Bound without a listener, unlike the views around it, so no ViewRef is kept for it and
    // unbind() only nulls the field.
    target.linearRight = Utils.findRequiredViewAsType(source, R.id.linear_right, "field 'linearRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_today_genjin, "field 'linearTodayGenjin' and method 'OnClick'");
    target.linearTodayGenjin = Utils.castView(view, R.id.linear_today_genjin, "field 'linearTodayGenjin'", LinearLayout.class);
    linearTodayGenjinViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Releases every view reference and listener held through this binding. The fragment's view
   * fields stay null until a new binding is made.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A repeated unbind() throws here instead of returning quietly, because target was already
    // cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, code in the fragment that touches these fields after unbind sees null.
    target.tvTitle = null;
    target.scan = null;
    target.linearAddMetric = null;
    target.tvYear4 = null;
    target.tvTwoOne = null;
    target.linear2 = null;
    target.tvTodayYeji = null;
    target.tvTwoTwo = null;
    target.tvTwoThree = null;
    target.pbTwo = null;
    target.pbTwoToday = null;
    target.tvOneOne = null;
    target.linear1 = null;
    target.tvTodayNewCustomer = null;
    target.tvOneTwo = null;
    target.tvOneThree = null;
    target.pbOne = null;
    target.pbOneToday = null;
    target.tvThreeOne = null;
    target.linear3 = null;
    target.tvTodayHand = null;
    target.tvThreeTwo = null;
    target.tvThreeThree = null;
    target.pbThree = null;
    target.pbThreeToday = null;
    target.tvDetails = null;
    target.linearAdd = null;
    target.tvTime = null;
    target.tvKongTime = null;
    target.tvCaozuoTime = null;
    target.linearTimeMore = null;
    target.tvTodayGenjin = null;
    target.tvYear = null;
    target.tvTotalYeji = null;
    target.chart1 = null;
    target.tvYear2 = null;
    target.tvTotalHand = null;
    target.chart2 = null;
    target.swipeRefreshLayout = null;
    target.location = null;
    target.linearRight = null;
    target.linearTodayGenjin = null;

    // Removing each listener stops late clicks from calling OnClick with nulled fields, and
    // releases the fragment captured by the listener. Each ViewRef is then nulled so the binding
    // no longer holds the views either.
    scanViewRef.setOnClickListener(null);
    scanViewRef = null;
    linearAddMetricViewRef.setOnClickListener(null);
    linearAddMetricViewRef = null;
    tvYear4ViewRef.setOnClickListener(null);
    tvYear4ViewRef = null;
    linear2ViewRef.setOnClickListener(null);
    linear2ViewRef = null;
    linear1ViewRef.setOnClickListener(null);
    linear1ViewRef = null;
    linear3ViewRef.setOnClickListener(null);
    linear3ViewRef = null;
    tvDetailsViewRef.setOnClickListener(null);
    tvDetailsViewRef = null;
    linearAddViewRef.setOnClickListener(null);
    linearAddViewRef = null;
    linearTimeMoreViewRef.setOnClickListener(null);
    linearTimeMoreViewRef = null;
    tvYearViewRef.setOnClickListener(null);
    tvYearViewRef = null;
    tvYear2ViewRef.setOnClickListener(null);
    tvYear2ViewRef = null;
    locationViewRef.setOnClickListener(null);
    locationViewRef = null;
    linearTodayGenjinViewRef.setOnClickListener(null);
    linearTodayGenjinViewRef = null;
  }
}
