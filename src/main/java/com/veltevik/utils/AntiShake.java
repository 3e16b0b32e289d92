package com.veltevik.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells a repeated tap: check is true when the same view (or id) was checked less than a second
 * before.
 */
public class AntiShake {
    private static final Map<Object, Long> LAST_CHECK = new HashMap<>();

    public static boolean check(Object target) {
        Object key = target instanceof View ? ((View) target).getId() : target;
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CHECK.put(key, now);
        return last != null && now - last < 1000;
    }
}
