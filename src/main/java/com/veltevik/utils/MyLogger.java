/*
 * Static logger that writes info and error messages to Android's log and, once a Handler has been
 * set, also posts each formatted line to it. The one-argument methods use a fixed default tag, and
 * every public method ends in the private log method.
 */
package com.veltevik.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class MyLogger {
	private static final String TAG = "MyLogger";
	private static final boolean ENABLE = true;
	private static final String ERROR = "ERROR";
	private static final String INFO = "INFO";
	private static Handler handler;
	
	public static void info(String msg) {
		info(TAG, msg);
	}
	
	public static void info(String tag, String msg) {
		MyLogger.log(INFO, tag, msg);
	}
	
	public static void error(String msg) {
		error(TAG, msg);
	}
	
	public static void error(String tag, String msg) {
		MyLogger.log(ERROR, tag, msg);
	}
	
	/**
	 * Held in a shared static field, so the latest call wins for all callers; passing null stops
	 * the forwarding.
	 */
	public static void setHandler(Handler handler) {
		MyLogger.handler = handler;
	}

	private static void log(String level, String tag, String txt) {
		if(!MyLogger.ENABLE) {
			return;
		}
		
		if(level.equals(MyLogger.INFO)) {
			Log.i(tag, txt);
		}else if(level.equals(MyLogger.ERROR)) {
			Log.e(tag, txt);
		}
		
		if(MyLogger.handler != null) {
			// The forwarded text drops the tag, e.g. "[ERROR]boom\n", and the Message comes from
			// the platform's pool rather than a new instance.
			Message message = Message.obtain();
			message.obj = "[" + level + "]" + txt + "\n";
			MyLogger.handler.sendMessage(message);
		}
	}
}
