/*
 * Logs each message at error level through Android's Log and also forwards it to one optional,
 * replaceable listener.
 */
package com.veltevik.utils;

import android.util.Log;

/**
 * 将控制台输出的信息，重定向到APP内
 */

public class ELogger {

    private static LoggerListener loggerListener;

    public static void setLoggerListener(LoggerListener listener) {
        loggerListener = listener;
    }

    public static void log(String TAG, String content) {
        // Appending "" turns a null content into the text "null".
        Log.e(TAG, content + "");
        if (loggerListener != null) {
            loggerListener.onLog(TAG, content + "");
        }
    }

}
