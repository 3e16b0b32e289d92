package com.veltevik.frame.logger;

import android.util.Log;

/**
 * Writes Logger's lines to the Android log in the given format.
 */
public class AndroidLogAdapter {
    private final PrettyFormatStrategy formatStrategy;

    public AndroidLogAdapter(PrettyFormatStrategy formatStrategy) {
        this.formatStrategy = formatStrategy;
    }

    void log(int priority, String message) {
        Log.println(priority, formatStrategy.tag, formatStrategy.format(message));
    }
}
