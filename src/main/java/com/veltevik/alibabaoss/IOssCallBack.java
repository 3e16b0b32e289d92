/*
 * Declares progress, success and failure callbacks that an operation reports through.
 */
package com.veltevik.alibabaoss;

public interface IOssCallBack {
    /*进度回调*/
    void progress(int progress);

    void success();

    void failure();

}
