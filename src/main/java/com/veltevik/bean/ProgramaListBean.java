/*
 * Holds one row of a programa list for display: title, type and set codes with labels, author
 * text, prices, counters, picture path and remarks. Most String fields start as empty strings, so
 * their getters return "" rather than null until a setter stores something else. Here programaType
 * is a String and price and originalPrice are ints, while ProgramaDetailBean keeps programaType as
 * an int and prices as Strings, so values cannot be copied between the two without conversion.
 */
package com.veltevik.bean;

public class ProgramaListBean {
    private String title="";
    private String programaType="";
    private String programaTypeLabel="";
    private int setType;
    private String setTypeLabel="";
    private String author="";
    private String authorIntoroduce="";
    private String programaIntoroduce="";
    /**
     * price and originalPrice have no initializer and start at 0; being int, they hold whole
     * numbers only.
     */
    private int price;
    private int originalPrice;
    private int subscriptionNum;
    private int playNum=0;
    private String picPath="";
    private String renewalRemark="";
    private String classRecord="";
    private int programaId;
    /**
     * ifNewest is an int flag set to 0 explicitly, the same as the Java default.
     */
    private int ifNewest=0;
    private int programaClassId;
    private int programaFileId;
    /**
     * authorPicPath, fileTypeLabel, duration and createTime have no initializer, so they are null
     * in a new instance, unlike the empty-string defaults above.
     */
    private String authorPicPath;
    private String fileTypeLabel;
    private String duration;
    private String createTime;

    public int getIfNewest() {
        return ifNewest;
    }

    public void setIfNewest(int ifNewest) {
        this.ifNewest = ifNewest;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProgramaType() {
        return programaType;
    }

    /**
     * Replaces the empty-string default; passing null makes getProgramaType return null
     * afterwards.
     */
    public void setProgramaType(String programaType) {
        this.programaType = programaType;
    }

    public String getProgramaTypeLabel() {
        return programaTypeLabel;
    }

    public void setProgramaTypeLabel(String programaTypeLabel) {
        this.programaTypeLabel = programaTypeLabel;
    }

    public int getSetType() {
        return setType;
    }

    public void setSetType(int setType) {
        this.setType = setType;
    }

    public String getSetTypeLabel() {
        return setTypeLabel;
    }

    public void setSetTypeLabel(String setTypeLabel) {
        this.setTypeLabel = setTypeLabel;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorIntoroduce() {
        return authorIntoroduce;
    }

    public void setAuthorIntoroduce(String authorIntoroduce) {
        this.authorIntoroduce = authorIntoroduce;
    }

    public String getProgramaIntoroduce() {
        return programaIntoroduce;
    }

    public void setProgramaIntoroduce(String programaIntoroduce) {
        this.programaIntoroduce = programaIntoroduce;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getSubscriptionNum() {
        return subscriptionNum;
    }

    public void setSubscriptionNum(int subscriptionNum) {
        this.subscriptionNum = subscriptionNum;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getRenewalRemark() {
        return renewalRemark;
    }

    public void setRenewalRemark(String renewalRemark) {
        this.renewalRemark = renewalRemark;
    }

    public String getClassRecord() {
        return classRecord;
    }

    public void setClassRecord(String classRecord) {
        this.classRecord = classRecord;
    }

    public int getProgramaId() {
        return programaId;
    }

    public void setProgramaId(int programaId) {
        this.programaId = programaId;
    }
}
