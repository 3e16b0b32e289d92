/*
 * The same two-option picture-source dialog as DialogSelectPicType, built from the same layout,
 * except that every message carries the flag EventConstants.selectPicType2, so a subscriber can
 * tell which dialog produced the choice. A tap on the camera row posts 0 and a tap on the picture
 * row posts 1 through the bus given to setEventBus, and then the popup closes.
 */
package com.veltevik.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.veltevik.R;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.utils.EventConstants;
import com.veltevik.utils.screen.DensityUtil;
import com.veltevik.utils.screen.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

public class DialogSelectPicType2 extends CenterPopupView {


    private EventBus eventBus;

    private LinearLayout linear_camera,linear_pic;

    /**
     * Holds 0 or 1 from the latest tap and is sent as the MsgBean object.
     */
    private int  picType = 0;

    public DialogSelectPicType2(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Looked up after super.onCreate, once the library has inflated the layout.
        linear_camera = findViewById(R.id.linear_camera);
        linear_pic = findViewById(R.id.linear_pic);

        linear_camera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                picType = 0;
                MsgBean msgBean = new MsgBean();
                // This flag is the only difference from DialogSelectPicType's messages.
                msgBean.setFlag(EventConstants.selectPicType2);
                msgBean.setObject(picType);
                eventBus.post(msgBean);
                dismiss();
            }
        });

        linear_pic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                picType = 1;
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.selectPicType2);
                msgBean.setObject(picType);
                eventBus.post(msgBean);
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_pic_type;
    }

    @Override
    protected int getMaxWidth() {
        // Keeps 30 dp of total horizontal margin; if dpToPx(30) gives 90 px, a 720 px screen
        // allows at most 630 px.
        return ScreenUtil.getInstance().getScreenWidth()- DensityUtil.getInstance().dpToPx(30);
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    /**
     * Must be called after construction and before the user taps, because both handlers read this
     * field when a click happens.
     */
    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

}
