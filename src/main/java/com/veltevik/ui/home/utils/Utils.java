/*
 * Static screen helpers that cache their answers in static fields shared by every caller: the
 * largest screen size seen so far, and the status bar height once a positive value is found.
 */
package com.veltevik.ui.home.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

public class Utils {

    /**
     * One shared Point, starting at 0x0, is returned by reference, so callers see later updates.
     */
    private static final Point screenSize = new Point();
    private static int statusBarHeight;

    public static Point getScreenSize(Activity activity) {
        // A null activity returns the cached size, which may still be 0x0.
        if (null == activity) return screenSize;

        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (null != windowManager) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            Display display = windowManager.getDefaultDisplay();
            if (null != display) {
                display.getMetrics(outMetrics);
                int width = outMetrics.widthPixels;
                int height = outMetrics.heightPixels;

                // Zero sizes are skipped, and the size is replaced only when a dimension is
                // larger. Stored 1080x1920 with a new 1080x1800 stays unchanged; a new 1920x1080
                // replaces it because the width is larger.
                if (width * height > 0 && (width > screenSize.x || height > screenSize.y)) {
                    screenSize.set(width, height);
                }
            }
        }
        return screenSize;
    }

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight <= 0) {
            Rect rectangle = new Rect();
            // The context must be an Activity because of this cast.
            Window window = ((Activity) context).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            statusBarHeight = rectangle.top;
        }
        // The fallback reads the internal status_bar_height dimen id by reflection and converts it
        // to pixels. On failure the trace is printed and 0 is returned, so the next call tries
        // again.
        if (statusBarHeight <= 0) {
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(height);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return statusBarHeight;
    }
}
