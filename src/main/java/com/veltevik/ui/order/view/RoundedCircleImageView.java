/*
 * The oval flag is turned on in the constructor, so every image it shows is clipped to the circle
 * or ellipse that fits the view.
 */
package com.veltevik.ui.order.view;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A customer's picture cut to a circle.
 */
public class RoundedCircleImageView extends RoundedImageView {

    public RoundedCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOval(true);
    }
}
