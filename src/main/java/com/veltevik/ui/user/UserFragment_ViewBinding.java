/*
 * Connects a UserFragment to the views of its inflated layout. The constructor looks up each
 * required view by id and stores it in the matching fragment field. For the clickable views it
 * also installs a listener that forwards to the fragment's one OnClick(View) method, so that
 * method must tell the views apart by id. Each clickable view is kept in a private field here so
 * unbind can later remove its listener. The constructor runs once on an existing layout, and
 * unbind may run at most once after it, because a second call throws.
 */
package com.veltevik.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veltevik.R;

public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment while the bindings are live; unbind sets it to null, and that null is the
     * marker that the bindings have been cleared.
     */
    private UserFragment target;

    /**
     * One field per view that received a click listener, fourteen in all. They exist only so
     * unbind can detach those listeners after the fragment's own fields have been nulled.
     */
    private View view7f090269;
    private View view7f090231;
    private View view7f0904da;
    private View view7f090249;
    private View view7f090271;
    private View view7f0902f0;
    private View view7f09026a;
    private View view7f090214;
    private View view7f09058e;
    private View view7f090588;
    private View view7f090221;
    private View view7f090248;
    private View view7f090235;
    private View view7f090230;

    /**
     * source is the root of the inflated layout, and every lookup below is required. A layout
     * lacking any listed id, or holding a view of another type under it, fails here with an
     * exception that quotes the field and method text given in each call, instead of leaving a
     * null field.
     */
    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view. The view is fetched untyped first so
        // the same reference can be cast into the fragment field, saved for unbind and given a
        // listener.
        View view;
        // Display-only views are looked up and cast in one call and get no listener.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_update, "field 'linearUpdate' and method 'OnClick'");
        target.linearUpdate = Utils.castView(view, R.id.linear_update, "field 'linearUpdate'", LinearLayout.class);
        view7f090269 = view;
        // DebouncingOnClickListener ignores a rapid second tap, on this or any other debounced
        // view, until the main thread re-enables clicks. A double tap therefore does not run
        // OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view to the same method, so the fragment must
                // switch on the view's id to choose the action.
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_help, "field 'linearHelp' and method 'OnClick'");
        target.linearHelp = Utils.castView(view, R.id.linear_help, "field 'linearHelp'", LinearLayout.class);
        view7f090231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // tvExit is a TextView, yet it is bound for clicks exactly like the LinearLayout rows.
        view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'OnClick'");
        target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
        view7f0904da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_password, "field 'linearPassword' and method 'OnClick'");
        target.linearPassword = Utils.castView(view, R.id.linear_password, "field 'linearPassword'", LinearLayout.class);
        view7f090249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_yuyue, "field 'linearYuyue' and method 'OnClick'");
        target.linearYuyue = Utils.castView(view, R.id.linear_yuyue, "field 'linearYuyue'", LinearLayout.class);
        view7f090271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
        // The cast to RoundedImageView means the layout must declare that widget type under this
        // id, or binding fails.
        view = Utils.findRequiredView(source, R.id.my_image_view, "field 'myImageView' and method 'OnClick'");
        target.myImageView = Utils.castView(view, R.id.my_image_view, "field 'myImageView'", RoundedImageView.class);
        view7f0902f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_version, "field 'linearVersion' and method 'OnClick'");
        target.linearVersion = Utils.castView(view, R.id.linear_version, "field 'linearVersion'", LinearLayout.class);
        view7f09026a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_advice, "field 'linearAdvice' and method 'OnClick'");
        target.linearAdvice = Utils.castView(view, R.id.linear_advice, "field 'linearAdvice'", LinearLayout.class);
        view7f090214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'OnClick'");
        target.tvYinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
        view7f09058e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'OnClick'");
        target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        view7f090588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // llProtocol is bound as a field only, so no click on it is forwarded to OnClick from
        // here.
        target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.linear_class, "field 'linearClass' and method 'OnClick'");
        target.linearClass = Utils.castView(view, R.id.linear_class, "field 'linearClass'", LinearLayout.class);
        view7f090221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_out, "field 'linearOut' and method 'OnClick'");
        target.linearOut = Utils.castView(view, R.id.linear_out, "field 'linearOut'", LinearLayout.class);
        view7f090248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_keqing_collect, "field 'linearKeqingCollect' and method 'OnClick'");
        target.linearKeqingCollect = Utils.castView(view, R.id.linear_keqing_collect, "field 'linearKeqingCollect'", LinearLayout.class);
        view7f090235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_genjin_collect, "field 'linearGenjinCollect' and method 'OnClick'");
        target.linearGenjinCollect = Utils.castView(view, R.id.linear_genjin_collect, "field 'linearGenjinCollect'", LinearLayout.class);
        view7f090230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Undoes everything the constructor set, in two passes: first the fragment's view fields, then
     * the saved listener views.
     */
    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any nulling. A second
        // call therefore sees null and throws rather than touching the views again.
        UserFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these nineteen fields drops the fragment's references to the view tree. The
        // fragment must not use them until a new binding is made.
        target.tvPhone = null;
        target.tvVersionCode = null;
        target.linearUpdate = null;
        target.linearHelp = null;
        target.tvExit = null;
        target.linearPassword = null;
        target.linearYuyue = null;
        target.tvShop = null;
        target.myImageView = null;
        target.tvVersion = null;
        target.linearVersion = null;
        target.linearAdvice = null;
        target.tvYinsi = null;
        target.tvXieyi = null;
        target.llProtocol = null;
        target.linearClass = null;
        target.linearOut = null;
        target.linearKeqingCollect = null;
        target.linearGenjinCollect = null;

        // Listeners are removed through this binder's own saved references because the fragment
        // fields above are already null. Clearing each listener also drops its captured reference
        // to the fragment.
        view7f090269.setOnClickListener(null);
        view7f090269 = null;
        view7f090231.setOnClickListener(null);
        view7f090231 = null;
        view7f0904da.setOnClickListener(null);
        view7f0904da = null;
        view7f090249.setOnClickListener(null);
        view7f090249 = null;
        view7f090271.setOnClickListener(null);
        view7f090271 = null;
        view7f0902f0.setOnClickListener(null);
        view7f0902f0 = null;
        view7f09026a.setOnClickListener(null);
        view7f09026a = null;
        view7f090214.setOnClickListener(null);
        view7f090214 = null;
        view7f09058e.setOnClickListener(null);
        view7f09058e = null;
        view7f090588.setOnClickListener(null);
        view7f090588 = null;
        view7f090221.setOnClickListener(null);
        view7f090221 = null;
        view7f090248.setOnClickListener(null);
        view7f090248 = null;
        view7f090235.setOnClickListener(null);
        view7f090235 = null;
        view7f090230.setOnClickListener(null);
        view7f090230 = null;
    }

}
