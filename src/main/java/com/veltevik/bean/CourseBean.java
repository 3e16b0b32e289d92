/*
 * Holds one course record as plain mutable properties: course, plan and tag ids, display text,
 * picture path, free and newest flags, counts, author details, card status, plan title and
 * pricing, and three date strings. Each getter returns its field and each setter overwrites it,
 * with no validation, derivation or link between fields. Values therefore pass through exactly as
 * supplied. Unset int fields read 0 and unset String fields read null.
 */
package com.veltevik.bean;

public class CourseBean {

    private int courseId;//课程id
    private int programaId;//计划id
    private int tagId;//标签id
    private String title;//标题
    private String intoroduce;//介绍
    private String picPath;//图片路径
    /**
     * Kept as an int rather than a boolean, so the setter accepts any value; readers must decide
     * how to treat values outside their convention.
     */
    private int ifFree;//课程状态(0收费
    private int ifNewest;//是否最新计划(0否，1是)
    private int courseNum;//课程节数
    private int playNum;//学习人数
    private String programaContent;//计划课程列表类型

    private String authorName;
    private String authorIntoroduce;
    private String authorHeader;

    /**
     * Has no initialiser, so a bean whose card status was never set reports 0, which looks the
     * same as an explicit 0.
     */
    private int memberStauts;// 会员卡状态

    public int getMemberStauts() {
        return memberStauts;
    }

    public void setMemberStauts(int memberStauts) {
        this.memberStauts = memberStauts;
    }

    /**
     * Dates are plain Strings that nothing here parses or formats, so ordering beans by date means
     * parsing them in a known format first.
     */
    private String updateDate;
    private String createDate;
    public String getProgramaTitle() {
        return programaTitle;
    }

    public void setProgramaTitle(String programaTitle) {
        this.programaTitle = programaTitle;
    }

    public String getProgramaPrice() {
        return programaPrice;
    }

    public void setProgramaPrice(String programaPrice) {
        this.programaPrice = programaPrice;
    }

    public String getProgramaOriginalPrice() {
        return programaOriginalPrice;
    }

    public void setProgramaOriginalPrice(String programaOriginalPrice) {
        this.programaOriginalPrice = programaOriginalPrice;
    }

    public int getProgramaSubscriptionNum() {
        return programaSubscriptionNum;
    }

    public void setProgramaSubscriptionNum(int programaSubscriptionNum) {
        this.programaSubscriptionNum = programaSubscriptionNum;
    }
    /**
     * These fields are declared after the accessors that use them; field placement in a Java class
     * does not affect those methods.
     */
    private String programaTitle;
    /**
     * Prices are Strings, unlike the int counters, so arithmetic or comparison on them needs
     * parsing and handling of null or non-numeric text.
     */
    private String programaPrice;
    private String programaOriginalPrice;
    private int programaSubscriptionNum;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getProgramaId() {
        return programaId;
    }

    public void setProgramaId(int programaId) {
        this.programaId = programaId;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntoroduce() {
        return intoroduce;
    }

    public void setIntoroduce(String intoroduce) {
        this.intoroduce = intoroduce;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getIfFree() {
        return ifFree;
    }

    public void setIfFree(int ifFree) {
        this.ifFree = ifFree;
    }

    public int getIfNewest() {
        return ifNewest;
    }

    public void setIfNewest(int ifNewest) {
        this.ifNewest = ifNewest;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public String getProgramaContent() {
        return programaContent;
    }

    public void setProgramaContent(String programaContent) {
        this.programaContent = programaContent;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorIntoroduce() {
        return authorIntoroduce;
    }

    public void setAuthorIntoroduce(String authorIntoroduce) {
        this.authorIntoroduce = authorIntoroduce;
    }

    public String getAuthorHeader() {
        return authorHeader;
    }

    public void setAuthorHeader(String authorHeader) {
        this.authorHeader = authorHeader;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * createTime is separate from createDate above; setting one leaves the other untouched, so
     * callers must fill the one their reader expects.
     */
    private String createTime;
}
