/*
 * Callback contract for receiving one log entry as a tag and message.
 */
package com.veltevik.utils;

public interface LoggerListener {
	void onLog(String tag, String msg);
}
