/*
 * Binds LocationActivity's toolbar, pager and bottom bar views into its fields. It wires the back
 * row and both bottom bar buttons to the activity's single OnClick method. The constructor locates
 * every view from one root, and unbind later clears the fields and detaches the three listeners.
 * unbind can succeed only once; a second call throws.
 */
package com.veltevik.ui.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;
import com.veltevik.ui.views.CustomViewPager;

public class LocationActivity_ViewBinding implements Unbinder {
    private LocationActivity target;

    /**
     * This field and the two below exist only so unbind can remove the listeners set on those
     * views.
     */
    private View view7f080031;

    private View view7f080161;

    private View view7f080162;

    public LocationActivity_ViewBinding(LocationActivity target) {
        // Uses the window's decor view as the lookup root. This constructor therefore needs the
        // activity's content view to be set already, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public LocationActivity_ViewBinding(final LocationActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type throws IllegalStateException naming the field. The raw
        // view is kept so one reference serves the field cast, the listener and unbind.
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        view7f080031 = view;
        // Debounced: a second tap before the main thread re-enables clicks is dropped. The back
        // row and both bottom buttons all reach target.OnClick with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        target.bottomBarText1 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_text_1, "field 'bottomBarText1'", TextView.class);
        target.bottomBarImage1 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_image_1, "field 'bottomBarImage1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bottom_bar_1_btn, "field 'bottomBar1Btn' and method 'OnClick'");
        target.bottomBar1Btn = Utils.castView(view, R.id.bottom_bar_1_btn, "field 'bottomBar1Btn'", RelativeLayout.class);
        view7f080161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.bottomBarText2 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_text_2, "field 'bottomBarText2'", TextView.class);
        target.bottomBarImage2 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_image_2, "field 'bottomBarImage2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bottom_bar_2_btn, "field 'bottomBar2Btn' and method 'OnClick'");
        target.bottomBar2Btn = Utils.castView(view, R.id.bottom_bar_2_btn, "field 'bottomBar2Btn'", RelativeLayout.class);
        view7f080162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LocationActivity target = this.target;
        // Reading and clearing target first makes a repeated unbind throw rather than null the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.viewPager = null;
        target.bottomBarText1 = null;
        target.bottomBarImage1 = null;
        target.bottomBar1Btn = null;
        target.bottomBarText2 = null;
        target.bottomBarImage2 = null;
        target.bottomBar2Btn = null;

        // Detaching the listeners drops the views' references to the anonymous listeners, each of
        // which captures the activity.
        view7f080031.setOnClickListener(null);
        view7f080031 = null;
        view7f080161.setOnClickListener(null);
        view7f080161 = null;
        view7f080162.setOnClickListener(null);
        view7f080162 = null;
    }
}
