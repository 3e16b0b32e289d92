package com.veltevik.utils;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotateUtils {

    private RotateUtils() {
    }

    /**
     * Turns 0 to 90 degrees when expanding and 90 back to 0 when collapsing, over 200 ms.
     */
    public static void rotateArrow(ImageView iv, boolean isExpanded) {
        // Uses the current size, so a view not yet laid out (width 0) pivots on its top-left
        // corner.
        float pivotX = iv.getWidth() / 2f;
        float pivotY = iv.getHeight() / 2f;
        //Create a Rotation animation
        float fromDegrees = 0f;
        float toDegrees = 90f;
        if (!isExpanded) {
            fromDegrees = 90f;
            toDegrees = 0f;
        }
        RotateAnimation anim = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        anim.setDuration(200);
        // Do not fall to its original state once it has been animated.
        anim.setFillAfter(true);
        // Begin animating the arrow ImageView
        iv.startAnimation(anim);
    }
}
