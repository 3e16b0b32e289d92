/*
 * Binds DaKaFragment's views: the constructor finds each required view in the fragment's root view
 * and stores it in the matching fragment field. It also attaches click handling to linearDaka and
 * linearRule. unbind undoes this, clearing every field and detaching both listeners. The
 * constructor must run once the layout is inflated, and unbind may be called only once per
 * binding. Between the two calls, the fragment can use its view fields and receive OnClick calls.
 */
package com.veltevik.ui.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veltevik.R;

public class DaKaFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Its becoming null is how a second unbind call is detected.
     */
    private DaKaFragment target;

    /**
     * Kept only so unbind can detach the click listener from the linearRule view.
     */
    private View view7f08007e;

    /**
     * Kept only so unbind can detach the click listener from the linearDaka view.
     */
    private View view7f080111;

    public DaKaFragment_ViewBinding(final DaKaFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field if the id is absent
        // from source or the view has another type. A layout mismatch therefore fails at bind time
        // rather than later as a null pointer.
        target.myImageView = Utils.findRequiredViewAsType(source, R.id.my_image_view, "field 'myImageView'", RoundedImageView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvGuizhe = Utils.findRequiredViewAsType(source, R.id.tv_guizhe, "field 'tvGuizhe'", TextView.class);
        target.tvTimeDaka = Utils.findRequiredViewAsType(source, R.id.tv_time_daka, "field 'tvTimeDaka'", TextView.class);
        target.ivTimeDakaStatus = Utils.findRequiredViewAsType(source, R.id.iv_time_daka_status, "field 'ivTimeDakaStatus'", ImageView.class);
        target.tvTimeDakaStatus = Utils.findRequiredViewAsType(source, R.id.tv_time_daka_status, "field 'tvTimeDakaStatus'", TextView.class);
        target.tvTimeDaka2 = Utils.findRequiredViewAsType(source, R.id.tv_time_daka2, "field 'tvTimeDaka2'", TextView.class);
        target.ivTimeDakaStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_time_daka_status2, "field 'ivTimeDakaStatus2'", ImageView.class);
        target.tvTimeDakaStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_time_daka_status2, "field 'tvTimeDakaStatus2'", TextView.class);
        // Clickable views are looked up as plain views first. The same reference can then be cast
        // for the field, given a listener and remembered for unbind.
        view = Utils.findRequiredView(source, R.id.linear_daka, "field 'linearDaka' and method 'OnClick'");
        target.linearDaka = Utils.castView(view, R.id.linear_daka, "field 'linearDaka'", LinearLayout.class);
        view7f080111 = view;
        // DebouncingOnClickListener drops a tap that arrives before the main thread has re-enabled
        // clicks after the previous one, so a fast double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivKaoqin = Utils.findRequiredViewAsType(source, R.id.iv_kaoqin, "field 'ivKaoqin'", ImageView.class);
        target.tvKaoqin = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin, "field 'tvKaoqin'", TextView.class);
        target.tvKa = Utils.findRequiredViewAsType(source, R.id.tv_ka, "field 'tvKa'", TextView.class);
        target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_rule, "field 'linearRule' and method 'OnClick'");
        target.linearRule = Utils.castView(view, R.id.linear_rule, "field 'linearRule'", LinearLayout.class);
        view7f08007e = view;
        // Same forwarding as for linearDaka: both rows reach the one target.OnClick method, with
        // the tapped view as its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvBanciName = Utils.findRequiredViewAsType(source, R.id.tv_banci_name, "field 'tvBanciName'", TextView.class);
        target.tvBanciDesc = Utils.findRequiredViewAsType(source, R.id.tv_banci_desc, "field 'tvBanciDesc'", TextView.class);
        target.linearBanci = Utils.findRequiredViewAsType(source, R.id.linear_banci, "field 'linearBanci'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The field is read into a local and cleared before anything else. A repeated unbind then
        // throws IllegalStateException instead of touching the views again.
        DaKaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the fragment outlive its view hierarchy without keeping those
        // views reachable.
        target.myImageView = null;
        target.tvPhone = null;
        target.tvGuizhe = null;
        target.tvTimeDaka = null;
        target.ivTimeDakaStatus = null;
        target.tvTimeDakaStatus = null;
        target.tvTimeDaka2 = null;
        target.ivTimeDakaStatus2 = null;
        target.tvTimeDakaStatus2 = null;
        target.linearDaka = null;
        target.tvAddress = null;
        target.ivKaoqin = null;
        target.tvKaoqin = null;
        target.tvKa = null;
        target.tvCurrentTime = null;
        target.linearRule = null;
        target.tvBanciName = null;
        target.tvBanciDesc = null;
        target.linearBanci = null;

        // Removing the listeners drops each view's reference to an anonymous listener that
        // captures target.
        view7f080111.setOnClickListener(null);
        view7f080111 = null;
        view7f08007e.setOnClickListener(null);
        view7f08007e = null;
    }
}
