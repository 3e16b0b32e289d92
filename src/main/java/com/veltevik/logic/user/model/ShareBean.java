/*
 * One string, url, filled by ShareParser from a reply's "data" object; null if absent.
 */
package com.veltevik.logic.user.model;

import java.io.Serializable;

/**
 * The page to share.
 */
public class ShareBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
