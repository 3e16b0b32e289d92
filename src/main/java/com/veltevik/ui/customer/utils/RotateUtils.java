/*
 * Animates an arrow ImageView turning between 0 and 90 degrees about its centre in 200 ms.
 * setFillAfter keeps the end angle in place after the animation.
 */
package com.veltevik.ui.customer.utils;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotateUtils {
    private RotateUtils(){}

    public static void rotateArrow(ImageView arrow,boolean flag){

        // The pivot comes from the view's current size. Before layout, width and height are 0, so
        // the arrow would turn about its top-left corner.
        float pvalueX=arrow.getWidth()/2.0f;
        float pvalueY=arrow.getHeight()/2.0f;
        float fromDgree=0.0f;
        float toDgree=0.0f;
        // true turns from 0 to 90 degrees, clockwise on screen; false turns back from 90 to 0.
        if(flag){
            fromDgree=0.0f;
            toDgree=90.0f;
        }else{
            fromDgree=90.0f;
            toDgree=0.0f;
        }

        RotateAnimation animation=new RotateAnimation(fromDgree,toDgree
                ,pvalueX,pvalueY);
        animation.setDuration(200);
        animation.setFillAfter(true);
        arrow.startAnimation(animation);

    }
}
