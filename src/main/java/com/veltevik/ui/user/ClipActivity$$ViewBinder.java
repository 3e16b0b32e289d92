/*
 * Connects the clip screen's seven view fields to views found by resource id, and releases them
 * again. bind looks up each required view in source, casts it to the field's type and stores it on
 * the target. For the back link and the clip button it also installs a debounced click listener
 * that forwards to the target's OnClick. unbind nulls the same seven fields, so it belongs after
 * bind, and the target must not use those fields afterwards.
 */
package com.veltevik.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;
import com.veltevik.ui.user.clip.ClipImageLayout;

public class ClipActivity$$ViewBinder<T extends ClipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so a
    // layout without linear_back stops binding here.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The listener goes on the found view itself, and DebouncingOnClickListener drops a rapid
    // second tap before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = finder.findRequiredView(source, R.id.id_clipImageLayout, "field 'idClipImageLayout'");
    target.idClipImageLayout = finder.castView(view, R.id.id_clipImageLayout, "field 'idClipImageLayout'");
    view = finder.findRequiredView(source, R.id.id_action_clip, "field 'idActionClip' and method 'OnClick'");
    target.idActionClip = finder.castView(view, R.id.id_action_clip, "field 'idActionClip'");
    // The clip button shares the same OnClick as the back link, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Binding the same field to an id with a different widget type would fail in castView with
    // this description.
    view = finder.findRequiredView(source, R.id.rl_botom, "field 'rlBotom'");
    target.rlBotom = finder.castView(view, R.id.rl_botom, "field 'rlBotom'");
  }

  /**
   * Clears every field set in bind so the activity stops holding its views once it is torn down.
   */
  @Override public void unbind(T target) {
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.idClipImageLayout = null;
    target.idActionClip = null;
    target.rlBotom = null;
  }
}
