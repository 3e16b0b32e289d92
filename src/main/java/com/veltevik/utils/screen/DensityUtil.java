/*
 * Converts dp to pixels with the system display density. One shared instance is reached through
 * getInstance().
 */
package com.veltevik.utils.screen;

import android.content.res.Resources;

public class DensityUtil {
    private static final DensityUtil INSTANCE = new DensityUtil();

    public static DensityUtil getInstance() {
        return INSTANCE;
    }

    public int dpToPx(float dp) {
        // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, which gives 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
