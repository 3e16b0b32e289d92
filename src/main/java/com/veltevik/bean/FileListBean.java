/*
 * Wraps a single filePath String, null until setFilePath is called.
 */
package com.veltevik.bean;

public class FileListBean {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
