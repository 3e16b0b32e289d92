/*
 * Wires the views of CustomerDetailFollowRecordActivity for ButterKnife. bind looks up each
 * required view by resource id in source, casts it into the matching target field, and also
 * attaches a click listener to the back row and the phone text that forwards to target.onClick.
 * unbind sets the same fourteen fields back to null. bind must run before the activity reads any
 * of these fields.
 */
package com.veltevik.ui.customer;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;

public class CustomerDetailFollowRecordActivity$$ViewBinder<T extends CustomerDetailFollowRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is needed only long enough to
        // assign its field and possibly attach a listener.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
        // The description names both the field and onClick because this view is stored and also
        // gets a click listener.
        view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
        target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on the back
        // row reaches onClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so that onClick can switch on its id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
        target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
        target.simpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
        target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
        // The phone text is wired the same way as the back row, and its clicks also go to onClick.
        view = finder.findRequiredView(source, R.id.tv_telephone, "field 'tvTelephone' and method 'onClick'");
        target.tvTelephone = finder.castView(view, R.id.tv_telephone, "field 'tvTelephone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
        target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvLeft = null;
        target.linearBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.linearRight = null;
        target.loadingView = null;
        target.simpleDraweeView = null;
        target.tvName = null;
        target.tvRank = null;
        target.tvTelephone = null;
        target.tvBirthday = null;
        target.recyclerView = null;
        target.refresh = null;
    }
}
