// Stand-in for XPopup's PopupAnimator: fades the popup in.
package com.lxj.xpopup.animator;

import android.view.View;

public class PopupAnimator {
    public void animateShow(View target) {
        target.setAlpha(0f);
        target.animate().alpha(1f).setDuration(200);
    }
}
