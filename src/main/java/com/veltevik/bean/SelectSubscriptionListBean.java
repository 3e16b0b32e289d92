/*
 * Holds one subscribed programa as shown in a list: its id, title, picture path, play count and
 * course count, with no defaults beyond Java's own, so Strings start null and counts start at 0.
 */
package com.veltevik.bean;

public class SelectSubscriptionListBean {
    private int programaId;
    private String programaTitle;
    private String picPath;
    private int playNum;
    /**
     * courseNum is stored as given; nothing here checks it against playNum or keeps it
     * non-negative.
     */
    private int courseNum;

    public int getProgramaId() {
        return programaId;
    }

    public void setProgramaId(int programaId) {
        this.programaId = programaId;
    }

    public String getProgramaTitle() {
        return programaTitle;
    }

    public void setProgramaTitle(String programaTitle) {
        this.programaTitle = programaTitle;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }
}
