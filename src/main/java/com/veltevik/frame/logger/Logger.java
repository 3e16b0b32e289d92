package com.veltevik.frame.logger;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs through every adapter added; objects other than text are written as JSON.
 */
public final class Logger {
    private static final List<AndroidLogAdapter> ADAPTERS = new ArrayList<>();

    private Logger() {
    }

    public static void addLogAdapter(AndroidLogAdapter adapter) {
        ADAPTERS.add(adapter);
    }

    public static void d(Object message) {
        log(Log.DEBUG, message instanceof String ? (String) message : JSON.toJSONString(message));
    }

    public static void i(String message) {
        log(Log.INFO, message);
    }

    public static void w(String message) {
        log(Log.WARN, message);
    }

    public static void e(String message) {
        log(Log.ERROR, message);
    }

    /**
     * The JSON text indented, or an error line when it is not valid JSON.
     */
    public static void json(String json) {
        try {
            log(Log.DEBUG, JSON.toJSONString(JSON.parse(json), SerializerFeature.PrettyFormat));
        } catch (RuntimeException e) {
            log(Log.ERROR, "Invalid Json: " + json);
        }
    }

    private static void log(int priority, String message) {
        for (AndroidLogAdapter adapter : ADAPTERS) {
            adapter.log(priority, message);
        }
    }
}
