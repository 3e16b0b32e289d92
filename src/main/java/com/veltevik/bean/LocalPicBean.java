/*
 * Holds one localPath String, null until setLocalPath stores a value.
 */
package com.veltevik.bean;

public class LocalPicBean {
    private String localPath;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
