/*
 * Connects each widget field of CustomerDetailsActivityNew2 to its view in the inflated layout,
 * and later clears those fields. bind looks up every id through the supplied Finder and casts the
 * found view into the matching target field. For ten of the views it also installs a debouncing
 * click listener that hands the clicked view to target.OnClick, where a switch on the view id
 * picks the action. unbind nulls the same 27 fields so the activity no longer holds its views; it
 * leaves the click listeners in place.
 */
package com.veltevik.ui.customer;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.frame.ui.view.loadingview.LoadingView;

public class CustomerDetailsActivityNew2$$ViewBinder<T extends CustomerDetailsActivityNew2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each castView and setOnClickListener call
        // applies to the view found on the line just before it; reordering a pair would bind the
        // wrong view.
        View view;
        // findRequiredView is the required form of lookup. The last argument names the field, and
        // the method where there is one, for the error raised when the id is absent from the
        // layout.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
        target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
        // DebouncingOnClickListener routes clicks to doClick. After it accepts a click it ignores
        // further clicks until its posted re-enable runs, so a fast double tap reaches OnClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten listeners call the same OnClick, which tells them apart by p0.getId(). A
                // new clickable view therefore needs both a listener here and a case in that
                // switch.
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
        target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
        target.simpleDraweeView = finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
        view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
        target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
        view = finder.findRequiredView(source, R.id.tv_fenlei_buttom, "field 'tvFenleiButtom'");
        target.tvFenleiButtom = finder.castView(view, R.id.tv_fenlei_buttom, "field 'tvFenleiButtom'");
        view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tvIntroduction'");
        target.tvIntroduction = finder.castView(view, R.id.tv_introduction, "field 'tvIntroduction'");
        view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'OnClick'");
        target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The phone number text, the call icon and the phone row bound further down all lead to
        // the same call branch in OnClick.
        view = finder.findRequiredView(source, R.id.tv_telephone_num, "field 'tvTelephoneNum' and method 'OnClick'");
        target.tvTelephoneNum = finder.castView(view, R.id.tv_telephone_num, "field 'tvTelephoneNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_birthday, "field 'ivBirthday'");
        target.ivBirthday = finder.castView(view, R.id.iv_birthday, "field 'ivBirthday'");
        view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
        target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
        view = finder.findRequiredView(source, R.id.rl_date, "field 'rlDate'");
        target.rlDate = finder.castView(view, R.id.rl_date, "field 'rlDate'");
        view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
        target.llOne = finder.castView(view, R.id.ll_one, "field 'llOne'");
        view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
        target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
        view = finder.findRequiredView(source, R.id.tv_customer_analysis, "field 'tvCustomerAnalysis' and method 'OnClick'");
        target.tvCustomerAnalysis = finder.castView(view, R.id.tv_customer_analysis, "field 'tvCustomerAnalysis'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_card, "field 'tvCard'");
        target.tvCard = finder.castView(view, R.id.tv_card, "field 'tvCard'");
        view = finder.findRequiredView(source, R.id.tv_add_card, "field 'tvAddCard' and method 'OnClick'");
        target.tvAddCard = finder.castView(view, R.id.tv_add_card, "field 'tvAddCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_one, "field 'rlOne'");
        target.rlOne = finder.castView(view, R.id.rl_one, "field 'rlOne'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.ll_view_expired_card, "field 'llViewExpiredCard' and method 'OnClick'");
        target.llViewExpiredCard = finder.castView(view, R.id.ll_view_expired_card, "field 'llViewExpiredCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The cast depends on the layout declaring a LoadingView at this id. Any other view type
        // makes castView fail with the field named in the message.
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'OnClick'");
        target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_telephone, "field 'rlTelephone' and method 'OnClick'");
        target.rlTelephone = finder.castView(view, R.id.rl_telephone, "field 'rlTelephone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // A tap on the star text toggles the star state locally before the server request; OnClick
        // holds that logic.
        view = finder.findRequiredView(source, R.id.tv_star_mark, "field 'tvStarMark' and method 'OnClick'");
        target.tvStarMark = finder.castView(view, R.id.tv_star_mark, "field 'tvStarMark'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Must null exactly the fields that bind assigned. The activity calls ButterKnife.unbind(this)
     * from onDestroy, and after that any read of these fields yields null.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.linearBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.linearRight = null;
        target.simpleDraweeView = null;
        target.tvCustomerName = null;
        target.tvFenleiButtom = null;
        target.tvIntroduction = null;
        target.ivCall = null;
        target.tvTelephoneNum = null;
        target.ivBirthday = null;
        target.tvBirthday = null;
        target.rlDate = null;
        target.llOne = null;
        target.tvOne = null;
        target.tvRemark = null;
        target.tvCustomerAnalysis = null;
        target.tvCard = null;
        target.tvAddCard = null;
        target.rlOne = null;
        target.recyclerView = null;
        target.llViewExpiredCard = null;
        target.loadingView = null;
        target.tvFollow = null;
        target.rlTelephone = null;
        target.tvStarMark = null;
    }
}
