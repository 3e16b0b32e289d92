/*
 * Receives upload write progress and parses a response string, both returning InfoResult.
 */
package com.veltevik.frame.net.listener;

import com.veltevik.frame.model.InfoResult;

public interface UpLoadRequestParserListener {
    InfoResult onRequestProgress(long bytesWritten, long totalSize, boolean done);


    InfoResult doParse(String resultString) throws Exception;
}
