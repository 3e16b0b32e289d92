/*
 * Draws an image view clipped to a rectangle with rounded corners of radius 5 px. onLayout stores
 * the view's size in width and height. onDraw builds the outline from those values and clips the
 * canvas before the image is drawn, so the clipping only takes effect once a layout pass has run.
 */
package com.veltevik.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomRoundAngleImageView extends AppCompatImageView {

    /**
     * Size from the most recent layout, in pixels; both stay 0 until onLayout first runs.
     */
    float width,height;

    public CustomRoundAngleImageView(Context context) {
        this(context,null);
        init(context,null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        init(context,attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){

        // Below API 15 the view is drawn in a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 5;
        // The outline is built only when the view is bigger than the radius; before the first
        // layout both values are 0, so the image draws unclipped.
        if(width >= 5 && height > 5){
            // For a 100 by 60 view, the path runs along the top from (5,0) to (95,0), then curves
            // through control point (100,0) to (100,5), and repeats this pattern at each corner.
            Path path1 = new Path();
            path1.moveTo(0 + radius, 0);
            path1.lineTo(0 + width - radius, 0);
            path1.quadTo(0 + width, 0, 0 + width, 0 + radius);
            path1.lineTo(0 + width, 0 + height - radius);
            path1.quadTo(0 + width, 0 + height, 0 + width - radius, 0 + height);
            path1.lineTo(0 + radius, 0 + height);
            path1.quadTo(0, 0 + height, 0, 0 + height - radius);
            path1.lineTo(0, 0 + radius);
            path1.quadTo(0, 0, 0 + radius, 0);
            // The clip is set before super.onDraw so the image itself is cut to the rounded
            // outline.
            canvas.clipPath(path1);
        }
        super.onDraw(canvas);
    }
}
