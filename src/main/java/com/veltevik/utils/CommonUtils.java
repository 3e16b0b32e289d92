package com.veltevik.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class CommonUtils {

    /**
     * Width of a voice bubble: 60dp for a short clip, growing to half the screen at 60 seconds.
     */
    public static int getVoiceLineWight2(Context context, int seconds) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int min = (int) (60 * metrics.density), max = Math.max(min, metrics.widthPixels / 2);
        return min + (max - min) * Math.min(seconds, 60) / 60;
    }
}
