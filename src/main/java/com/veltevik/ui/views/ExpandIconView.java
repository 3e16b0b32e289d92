/*
 * Draws a two-stroke chevron and turns it by rotating the whole view instead of redrawing: onDraw
 * always paints the downward shape, and switchState flips the expanded flag and animates the
 * view's rotation to 180 or 0 degrees over 200 ms.
 */
package com.veltevik.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A chevron that points down while collapsed; switchState turns it to point up, and back.
 */
public class ExpandIconView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean expanded;

    public ExpandIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 2 dp, scaled by the screen density.
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void switchState() {
        expanded = !expanded;
        animate().rotation(expanded ? 180 : 0).setDuration(200).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // s is a quarter of the smaller side, so on a 40 by 40 view the chevron runs from x 10 to
        // 30 and y 15 to 25, which is 20 px wide, 10 px tall and centred.
        float w = getWidth(), h = getHeight(), s = Math.min(w, h) / 4;
        canvas.drawLine(w / 2 - s, h / 2 - s / 2, w / 2, h / 2 + s / 2, paint);
        canvas.drawLine(w / 2, h / 2 + s / 2, w / 2 + s, h / 2 - s / 2, paint);
    }
}
