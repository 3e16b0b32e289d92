/*
 * Renders a view into a new ARGB_8888 bitmap of a given size.
 */
package com.veltevik.ui.home.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class BitmapUtil {
    /**
     * 将view 转 成bitmap
     */
    public static Bitmap convertViewToBitmap(View v, int bitmapWidth, int bitmapHeight) {
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        // The view draws at its current layout from the top-left corner; anything past the
        // bitmap's size is clipped, and uncovered pixels stay transparent.
        v.draw(new Canvas(bitmap));
        return bitmap;
    }
}
