/*
 * Gives the screen width and height in pixels from the system display metrics. One shared instance
 * is reached through getInstance().
 */
package com.veltevik.utils.screen;

import android.content.res.Resources;

public class ScreenUtil {
    private static final ScreenUtil INSTANCE = new ScreenUtil();

    public static ScreenUtil getInstance() {
        return INSTANCE;
    }

    public int getScreenWidth() {
        // Resources.getSystem() needs no Context, so this works before any Activity exists.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
