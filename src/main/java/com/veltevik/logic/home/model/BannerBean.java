/*
 * Holds one banner's picture path and link, filled from JSON through its setters; both are null
 * until set.
 */
package com.veltevik.logic.home.model;

import java.io.Serializable;

/**
 * A banner picture and the page it opens.
 */
public class BannerBean implements Serializable {
    private String filePath;
    private String url;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
