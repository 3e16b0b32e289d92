/*
 * Holds one message for the message centre, filled from JSON through its setters. The date and the
 * time are separate strings, and the picture path and link are kept as text.
 */
package com.veltevik.logic.home.model;

import java.io.Serializable;

/**
 * A message of the message centre; messageType tells how it opens.
 */
public class MessageBean implements Serializable {
    private String title;
    private String summary;
    private String filePath;
    private String url;
    private String createDate;
    /**
     * Kept apart from createDate, so a full timestamp has to be built from both strings.
     */
    private String createTime;
    /**
     * An int that defaults to 0 when the reply omits it, so 0 also stands for "not sent". The
     * callers that branch on it decide how it is read.
     */
    private int messageType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
