/*
 * Wraps a single filePath String, stored as given with no checks.
 */
package com.veltevik.bean;

public class VoicePathBean {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
