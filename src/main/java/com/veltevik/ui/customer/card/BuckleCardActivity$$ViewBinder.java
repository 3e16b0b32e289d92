/*
 * Connects BuckleCardActivity's annotated view fields to the views in its layout, and wires three
 * of those views to the activity's single click handler. bind runs first. It assigns each field
 * from the source through a required lookup followed by a cast. unbind later clears the same
 * thirteen fields so the activity no longer holds those views.
 */
package com.veltevik.ui.customer.card;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltevik.R;

public class BuckleCardActivity$$ViewBinder<T extends BuckleCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener call attaches to the
        // view that was looked up just before it.
        View view;
        // findRequiredView fails the bind when the id is missing from the source, and the quoted
        // text names the field in that error; castView then converts the view to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
        view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
        target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
        // The debouncing listener ignores rapid repeat clicks, so a double tap on back doesn't run
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'onClick'");
        target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
        // This forwards the same way as for linearBack; onClick tells its three sources apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
        target.tvProjectName = finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
        view = finder.findRequiredView(source, R.id.et_project_name, "field 'etProjectName'");
        target.etProjectName = finder.castView(view, R.id.et_project_name, "field 'etProjectName'");
        view = finder.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime'");
        target.tvSelectTime = finder.castView(view, R.id.tv_select_time, "field 'tvSelectTime'");
        view = finder.findRequiredView(source, R.id.ll_select_time, "field 'llSelectTime' and method 'onClick'");
        target.llSelectTime = finder.castView(view, R.id.ll_select_time, "field 'llSelectTime'");
        // Tapping the date row also reaches onClick, which opens the date picker dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_effect_record, "field 'etEffectRecord'");
        target.etEffectRecord = finder.castView(view, R.id.et_effect_record, "field 'etEffectRecord'");
        view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
        target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
        // llBuckleChn gets no listener; the activity only toggles its visibility by card type.
        view = finder.findRequiredView(source, R.id.ll_buckle_chn, "field 'llBuckleChn'");
        target.llBuckleChn = finder.castView(view, R.id.ll_buckle_chn, "field 'llBuckleChn'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvLeft = null;
        target.linearBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.linearRight = null;
        target.tvProjectName = null;
        target.etProjectName = null;
        target.tvSelectTime = null;
        target.llSelectTime = null;
        target.etEffectRecord = null;
        target.etPrice = null;
        target.llBuckleChn = null;
    }
}
