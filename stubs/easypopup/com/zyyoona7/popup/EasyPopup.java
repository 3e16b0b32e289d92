// Stand-in for EasyPopup (com.zyyoona7.popup): the given layout in a PopupWindow placed against an anchor view.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private View content;
    private PopupWindow window;
    private int animationStyle = -1;
    private boolean focusAndOutside;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        content = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public EasyPopup setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutside = enable;
        return this;
    }

    public EasyPopup apply() {
        window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusAndOutside);
        window.setOutsideTouchable(focusAndOutside);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAnimationStyle(animationStyle);
        return this;
    }

    public <T extends View> T findViewById(int id) {
        return content.findViewById(id);
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        // Only vertical gravity 0 or 1 and horizontal gravity 0, 1 or 2 shift the popup here. Any
        // other value, such as the library's align gravities, leaves the given offset unchanged,
        // although the library moves the popup for those as well.
        if (vertGravity == 0) {
            y -= (anchor.getHeight() + h) / 2;
        } else if (vertGravity == 1) {
            y -= anchor.getHeight() + h;
        }
        if (horizGravity == 0) {
            x += (anchor.getWidth() - w) / 2;
        } else if (horizGravity == 1) {
            x -= w;
        } else if (horizGravity == 2) {
            x += anchor.getWidth();
        }
        window.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }

    public void dismiss() {
        window.dismiss();
    }
}
