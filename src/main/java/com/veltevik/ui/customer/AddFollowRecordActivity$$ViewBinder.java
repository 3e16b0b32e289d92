/*
 * Connects the AddFollowRecordActivity layout to the activity's view fields. bind finds each
 * required view by id in source, casts it to the field's type and assigns it to target. For the
 * fourteen clickable views it also installs a debouncing listener that forwards the click to
 * target.onClick. unbind later clears the same 23 fields. bind needs the layout to be present
 * already, since every lookup is required, and the activity's onClick tells the views apart only
 * by their ids.
 */
package com.veltevik.ui.customer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

/**
 * The bound T extends AddFollowRecordActivity lets bind assign the activity's fields directly;
 * this works because the class is in the same package and those fields have no access modifier.
 */
public class AddFollowRecordActivity$$ViewBinder<T extends AddFollowRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each castView uses the view found just before it,
    // so a lookup and its cast must stay next to each other.
    View view;
    // findRequiredView throws if the id is missing from source, and the quoted description goes
    // into that error message; castView likewise fails if the view is not of the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread.
    // Its enabled flag is shared, so a quick double tap, even across two different debounced
    // views, reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners call the same target.onClick with the clicked view, so the switch
        // on view id in the activity decides what each click does.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'onClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edittext, "field 'edittext'");
    target.edittext = finder.castView(view, R.id.edittext, "field 'edittext'");
    view = finder.findRequiredView(source, R.id.bt1, "field 'bt1' and method 'onClick'");
    target.bt1 = finder.castView(view, R.id.bt1, "field 'bt1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt2, "field 'bt2' and method 'onClick'");
    target.bt2 = finder.castView(view, R.id.bt2, "field 'bt2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt3, "field 'bt3' and method 'onClick'");
    target.bt3 = finder.castView(view, R.id.bt3, "field 'bt3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt4, "field 'bt4' and method 'onClick'");
    target.bt4 = finder.castView(view, R.id.bt4, "field 'bt4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image1, "field 'image1' and method 'onClick'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image2, "field 'image2' and method 'onClick'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image3, "field 'image3' and method 'onClick'");
    target.image3 = finder.castView(view, R.id.image3, "field 'image3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image4, "field 'image4' and method 'onClick'");
    target.image4 = finder.castView(view, R.id.image4, "field 'image4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete icons get listeners here even though init makes them INVISIBLE. Invisible views
    // receive no touches, so these only fire once setPic has made them visible.
    view = finder.findRequiredView(source, R.id.iv_image_delete1, "field 'ivImageDelete1' and method 'onClick'");
    target.ivImageDelete1 = finder.castView(view, R.id.iv_image_delete1, "field 'ivImageDelete1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rl_image containers get no listener; they are bound so that init can set their height.
    view = finder.findRequiredView(source, R.id.rl_image_one, "field 'rlImageOne'");
    target.rlImageOne = finder.castView(view, R.id.rl_image_one, "field 'rlImageOne'");
    view = finder.findRequiredView(source, R.id.iv_image_delete2, "field 'ivImageDelete2' and method 'onClick'");
    target.ivImageDelete2 = finder.castView(view, R.id.iv_image_delete2, "field 'ivImageDelete2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_image_two, "field 'rlImageTwo'");
    target.rlImageTwo = finder.castView(view, R.id.rl_image_two, "field 'rlImageTwo'");
    view = finder.findRequiredView(source, R.id.iv_image_delete3, "field 'ivImageDelete3' and method 'onClick'");
    target.ivImageDelete3 = finder.castView(view, R.id.iv_image_delete3, "field 'ivImageDelete3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_image_three, "field 'rlImageThree'");
    target.rlImageThree = finder.castView(view, R.id.rl_image_three, "field 'rlImageThree'");
    view = finder.findRequiredView(source, R.id.iv_image_delete4, "field 'ivImageDelete4' and method 'onClick'");
    target.ivImageDelete4 = finder.castView(view, R.id.iv_image_delete4, "field 'ivImageDelete4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_image_four, "field 'rlImageFour'");
    target.rlImageFour = finder.castView(view, R.id.rl_image_four, "field 'rlImageFour'");
  }

  /**
   * Clears exactly the 23 fields bind assigned so target stops holding the views; the click
   * listeners set in bind stay on those views and still reference target.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvLeft = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.edittext = null;
    target.bt1 = null;
    target.bt2 = null;
    target.bt3 = null;
    target.bt4 = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.ivImageDelete1 = null;
    target.rlImageOne = null;
    target.ivImageDelete2 = null;
    target.rlImageTwo = null;
    target.ivImageDelete3 = null;
    target.rlImageThree = null;
    target.ivImageDelete4 = null;
    target.rlImageFour = null;
  }
}
