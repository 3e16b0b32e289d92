/*
 * Holds one custom error code used when an upload file cannot be found.
 */
package com.veltevik.utils;

public class EMError {

    /**
     * 未找到上传文件
     */
    public static final int FILE_INVALID = 401;
}
