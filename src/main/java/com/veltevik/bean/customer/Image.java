/*
 * Pairs a path string with a boolean file flag, read through isFile; neither value is checked or
 * tied to the other.
 */
package com.veltevik.bean.customer;

public class Image {
    private String path;
    private boolean file;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isFile() {
        return file;
    }

    public void setFile(boolean file) {
        this.file = file;
    }
}
