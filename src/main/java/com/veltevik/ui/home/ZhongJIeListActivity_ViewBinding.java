/*
 * Fills ZhongJIeListActivity's annotated view fields from a root view and installs click handlers,
 * and unbind undoes both. Every lookup is required, so the constructor must run after the
 * activity's layout is in place. The one-argument constructor uses the window's decor view as the
 * root. Clicks on the back, date, edit and add views go to target.OnClick through
 * DebouncingOnClickListener. Those four views are also kept in this object so that unbind can
 * detach their listeners. unbind works only once; a second call throws IllegalStateException.
 */
package com.veltevik.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.R;

public class ZhongJIeListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null in unbind; a null value marks the bindings as already
     * cleared.
     */
    private ZhongJIeListActivity target;

    /**
     * These four references exist only so unbind can remove the listeners after it has cleared the
     * activity's own fields.
     */
    private View linearBackView;
    private View tvDateView;
    private View tvEditView;
    private View tvAddView;

    public ZhongJIeListActivity_ViewBinding(ZhongJIeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZhongJIeListActivity_ViewBinding(final ZhongJIeListActivity target, View source) {
        this.target = target;

        View view;
        // A clickable view is found once and then cast, so the same View fills the field and gets
        // the listener. The message names the field and method in the exception thrown when the id
        // is missing from the layout.
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
        linearBackView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap on the date opens one dialog, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Views without click handling use findRequiredViewAsType, which finds and casts in one
        // call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'OnClick'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        tvDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'OnClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
        target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
        target.tvPlanOne = Utils.findRequiredViewAsType(source, R.id.tv_plan_one, "field 'tvPlanOne'", TextView.class);
        target.tvPlanTwo = Utils.findRequiredViewAsType(source, R.id.tv_plan_two, "field 'tvPlanTwo'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.linearTwo = Utils.findRequiredViewAsType(source, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
        target.tvDateNext = Utils.findRequiredViewAsType(source, R.id.tv_date_next, "field 'tvDateNext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'OnClick'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local before clearing this.target lets the rest of the method reach the
        // activity while this object already reports itself as unbound.
        ZhongJIeListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearBack = null;
        target.tvTitle = null;
        target.tvDate = null;
        target.toolbar = null;
        target.tvEdit = null;
        target.tvTime = null;
        target.tvTime2 = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.tvFour = null;
        target.tvFive = null;
        target.tvPlanOne = null;
        target.tvPlanTwo = null;
        target.recyclerview = null;
        target.linearTwo = null;
        target.tvDateNext = null;
        target.tvAdd = null;

        // Listeners are removed through this object's saved references, because the matching
        // activity fields were set to null above.
        linearBackView.setOnClickListener(null);
        linearBackView = null;
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
