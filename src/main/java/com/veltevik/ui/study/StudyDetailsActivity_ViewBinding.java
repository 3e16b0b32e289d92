/*
 * Binds StudyDetailsActivity's views by ID into its fields and wires nine of them to the
 * activity's single OnClick(View) method through ButterKnife's debouncing click listener. The
 * constructor looks up every view under a root view. If an ID is missing or a view has the wrong
 * type, the lookup fails with ButterKnife's required-view error. Each clickable view is also kept
 * in a private field here. unbind() may run only once: it nulls every bound field on the activity,
 * then removes and forgets each listener it set.
 */
package com.veltevik.ui.study;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.ui.views.CustomJzvd.MyJzvdStd;
import com.veltevik.ui.views.CustomRoundAngleImageView;
import com.youth.banner.Banner;

public class StudyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets this to null, and that null is how a second
   * unbind() call is detected.
   */
  private StudyDetailsActivity target;

  /**
   * Each *ClickView field holds the same view object that got a listener. This lets unbind() clear
   * that listener even after the activity's own field for the view has been nulled.
   */
  private View linearBackClickView;

  private View linearLookVideoClickView;

  private View linearDetailClassClickView;

  private View linearDetailDirClickView;

  private View ivBofangClickView;

  private View linearSpeedClickView;

  private View linearHoutuiClickView;

  private View linearQianjinClickView;

  private View tvDingyueClickView;

  /**
   * Uses the window's decor view as the search root, so this form only finds views once the
   * activity's content view has been set; before that, the required lookups throw.
   */
  public StudyDetailsActivity_ViewBinding(StudyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in this order and stop at the first missing or mistyped view, which leaves earlier
   * fields assigned and later ones null.
   */
  public StudyDetailsActivity_ViewBinding(final StudyDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each clickable view is found once, cast to the field's type, saved for unbind() and then
    // given a listener. The description names both the field and the method, so a failed lookup
    // reports which binding broke.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    linearBackClickView = view;
    // All nine clickable views forward to the same target.OnClick, so the activity must tell them
    // apart by view ID. The debouncing base class drops clicks that follow one another in rapid
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.linearVideo = Utils.findRequiredViewAsType(source, R.id.linear_video, "field 'linearVideo'", LinearLayout.class);
    // Typed lookups cast to the declared class, here the app's rounded-corner image view, and fail
    // if the layout holds a view of another type under that ID.
    target.ivLecturer = Utils.findRequiredViewAsType(source, R.id.iv_lecturer, "field 'ivLecturer'", CustomRoundAngleImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.progressSb = Utils.findRequiredViewAsType(source, R.id.progressSb, "field 'progressSb'", SeekBar.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
    target.linearVoice = Utils.findRequiredViewAsType(source, R.id.linear_voice, "field 'linearVoice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_look_video, "field 'linearLookVideo' and method 'OnClick'");
    target.linearLookVideo = Utils.castView(view, R.id.linear_look_video, "field 'linearLookVideo'", LinearLayout.class);
    linearLookVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvDetailClass = Utils.findRequiredViewAsType(source, R.id.tv_detail_class, "field 'tvDetailClass'", TextView.class);
    target.ivDetailClass = Utils.findRequiredViewAsType(source, R.id.iv_detail_class, "field 'ivDetailClass'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_detail_class, "field 'linearDetailClass' and method 'OnClick'");
    target.linearDetailClass = Utils.castView(view, R.id.linear_detail_class, "field 'linearDetailClass'", LinearLayout.class);
    linearDetailClassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvDetailDir = Utils.findRequiredViewAsType(source, R.id.tv_detail_dir, "field 'tvDetailDir'", TextView.class);
    target.ivDetailDir = Utils.findRequiredViewAsType(source, R.id.iv_detail_dir, "field 'ivDetailDir'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_detail_dir, "field 'linearDetailDir' and method 'OnClick'");
    target.linearDetailDir = Utils.castView(view, R.id.linear_detail_dir, "field 'linearDetailDir'", LinearLayout.class);
    linearDetailDirClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Banner comes from an external carousel library; the typed lookup succeeds only if the view
    // under R.id.banner is that class or a subclass.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.linearClassJinhua = Utils.findRequiredViewAsType(source, R.id.linear_class_jinhua, "field 'linearClassJinhua'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.linearClassContent = Utils.findRequiredViewAsType(source, R.id.linear_class_content, "field 'linearClassContent'", LinearLayout.class);
    target.linearOne = Utils.findRequiredViewAsType(source, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.linearTwo = Utils.findRequiredViewAsType(source, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
    // The play control is an ImageView, not a LinearLayout like most other clickable views, so
    // castView checks it against ImageView.
    view = Utils.findRequiredView(source, R.id.iv_bofang, "field 'ivBofang' and method 'OnClick'");
    target.ivBofang = Utils.castView(view, R.id.iv_bofang, "field 'ivBofang'", ImageView.class);
    ivBofangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_speed, "field 'linearSpeed' and method 'OnClick'");
    target.linearSpeed = Utils.castView(view, R.id.linear_speed, "field 'linearSpeed'", LinearLayout.class);
    linearSpeedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivShipBofang = Utils.findRequiredViewAsType(source, R.id.iv_ship_bofang, "field 'ivShipBofang'", ImageView.class);
    target.tvShipBofang = Utils.findRequiredViewAsType(source, R.id.tv_ship_bofang, "field 'tvShipBofang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_houtui, "field 'linearHoutui' and method 'OnClick'");
    target.linearHoutui = Utils.castView(view, R.id.linear_houtui, "field 'linearHoutui'", LinearLayout.class);
    linearHoutuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_qianjin, "field 'linearQianjin' and method 'OnClick'");
    target.linearQianjin = Utils.castView(view, R.id.linear_qianjin, "field 'linearQianjin'", LinearLayout.class);
    linearQianjinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'tvNumbers'", TextView.class);
    target.linearLayDingyue = Utils.findRequiredViewAsType(source, R.id.linear_lay_dingyue, "field 'linearLayDingyue'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // tvDingyue is the only TextView among the clickable views; its listener is set on the same
    // object stored in tvDingyueClickView.
    view = Utils.findRequiredView(source, R.id.tv_dingyue, "field 'tvDingyue' and method 'OnClick'");
    target.tvDingyue = Utils.castView(view, R.id.tv_dingyue, "field 'tvDingyue'", TextView.class);
    tvDingyueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvMianfei = Utils.findRequiredViewAsType(source, R.id.tv_mianfei, "field 'tvMianfei'", TextView.class);
    // The custom video player is looked up last and gets no click binding, so unbind() only clears
    // its field.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
  }

  /**
   * The steps run in a fixed order. First the target reference is read and cleared, so a repeat
   * call throws instead of touching already-nulled fields. Then the activity's fields are nulled,
   * and finally each saved click view drops its listener.
   */
  @Override
  public void unbind() {
    StudyDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.linearBack = null;
    target.linearTop = null;
    target.linearVideo = null;
    target.ivLecturer = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.tvName = null;
    target.progressSb = null;
    target.durationTv = null;
    target.progressTv = null;
    target.linearVoice = null;
    target.linearLookVideo = null;
    target.tvDetailClass = null;
    target.ivDetailClass = null;
    target.linearDetailClass = null;
    target.tvDetailDir = null;
    target.ivDetailDir = null;
    target.linearDetailDir = null;
    target.banner = null;
    target.relativeLayout = null;
    target.linearClassJinhua = null;
    target.webView = null;
    target.linearClassContent = null;
    target.linearOne = null;
    target.recyclerView = null;
    target.linearTwo = null;
    target.ivBofang = null;
    target.tvSpeed = null;
    target.linearSpeed = null;
    target.ivShipBofang = null;
    target.tvShipBofang = null;
    target.linearHoutui = null;
    target.linearQianjin = null;
    target.tvNumbers = null;
    target.linearLayDingyue = null;
    target.tvPrice = null;
    target.tvDingyue = null;
    target.tvMianfei = null;
    target.jzVideo = null;

    // Clearing the listener breaks the link from the view to the anonymous listener. That listener
    // captured the final target parameter, and through it the activity.
    linearBackClickView.setOnClickListener(null);
    linearBackClickView = null;
    linearLookVideoClickView.setOnClickListener(null);
    linearLookVideoClickView = null;
    linearDetailClassClickView.setOnClickListener(null);
    linearDetailClassClickView = null;
    linearDetailDirClickView.setOnClickListener(null);
    linearDetailDirClickView = null;
    ivBofangClickView.setOnClickListener(null);
    ivBofangClickView = null;
    linearSpeedClickView.setOnClickListener(null);
    linearSpeedClickView = null;
    linearHoutuiClickView.setOnClickListener(null);
    linearHoutuiClickView = null;
    linearQianjinClickView.setOnClickListener(null);
    linearQianjinClickView = null;
    tvDingyueClickView.setOnClickListener(null);
    tvDingyueClickView = null;
  }
}
