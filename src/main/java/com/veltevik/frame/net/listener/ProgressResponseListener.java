/*
 * Callback receiving bytes read, total content length and a completion flag.
 */
package com.veltevik.frame.net.listener;

public interface ProgressResponseListener {
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
