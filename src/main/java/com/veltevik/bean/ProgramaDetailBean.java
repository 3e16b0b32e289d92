/*
 * Carries the detail record of one programa as plain mutable state: each private field has a
 * public getter that returns it and a setter that overwrites it, with no validation, derivation or
 * cross-field checks. Numeric codes and their display labels (programaType with programaTypeLabel,
 * setType with setTypeLabel) sit side by side and are set independently, so a caller that changes
 * a code must also set the matching label. Prices are kept as Strings, and most flags and statuses
 * as ints whose meanings are decided outside this class.
 */
package com.veltevik.bean;

/**
 * No constructor is declared, so the implicit no-argument one builds an instance whose int fields
 * start at 0 and whose Strings start at null, except where an initializer below gives an empty
 * string. The instance is then filled through the setters in any order.
 */
public class ProgramaDetailBean {
    private int id;
    private String title;
    private int programaType;
    private String programaTypeLabel;
    private int setType;
    private String setTypeLabel;
    private String author;
    private String authorIntoroduce;
    private String programaIntoroduce;
    private String content;
    /**
     * Starts as an empty string rather than null, so getPrice on an instance whose price was never
     * set returns "" and can be concatenated or length-tested without a null check.
     */
    private String price="";
    /**
     * originalPrice has no initializer, unlike price, so it stays null until setOriginalPrice is
     * called.
     */
    private String originalPrice;
    /**
     * The explicit 0 matches the Java default for int and only makes the starting count visible.
     */
    private int subscriptionNum=0;
    private int playNum;
    private String picPath;
    private String renewalRemark;
    private String classRecord;
    private int programaId;
    private int ifNewest;
    private String timeLimitPay;
    private int timeLimitPayStatus;
    private int programaPayStatus;
    private int approveStatus;
    private int classNum;
    /**
     * ifMember is an int, not a boolean, so any int can be stored; it starts at 0 explicitly.
     */
    private int ifMember=0;
    /**
     * Like price, memberPrice starts as an empty string instead of null.
     */
    private String memberPrice="";
    private int memberId;
    private int addMemberDay;
    private int seq;
    private int userStatus;
    private int programaClassId;
    private int courseNum;
    /**
     * programaPrice is a third price String next to price and memberPrice, with no initializer, so
     * it is null until set; nothing here keeps the three in step.
     */
    private String programaPrice;
    /**
     * The accessors carry the same spelling, getMemberStauts and setMemberStauts, so a rename must
     * change the field and both accessors together, since the bean property name follows the
     * accessor names.
     */
    private int memberStauts;
    /**
     * commodityType starts at 0 explicitly, the same value an int field gets by default.
     */
    private int commodityType=0;

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public int getMemberStauts() {
        return memberStauts;
    }

    public void setMemberStauts(int memberStauts) {
        this.memberStauts = memberStauts;
    }

    public int getProgramaClassId() {
        return programaClassId;
    }

    public void setProgramaClassId(int programaClassId) {
        this.programaClassId = programaClassId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIfNewest() {
        return ifNewest;
    }

    public void setIfNewest(int ifNewest) {
        this.ifNewest = ifNewest;
    }

    public int getProgramaPayStatus() {
        return programaPayStatus;
    }

    public void setProgramaPayStatus(int programaPayStatus) {
        this.programaPayStatus = programaPayStatus;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public int getTimeLimitPayStatus() {
        return timeLimitPayStatus;
    }

    public void setTimeLimitPayStatus(int timeLimitPayStatus) {
        this.timeLimitPayStatus = timeLimitPayStatus;
    }

    public String getTimeLimitPay() {
        return timeLimitPay;
    }

    public void setTimeLimitPay(String timeLimitPay) {
        this.timeLimitPay = timeLimitPay;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public int getAddMemberDay() {
        return addMemberDay;
    }

    public void setAddMemberDay(int addMemberDay) {
        this.addMemberDay = addMemberDay;
    }

    public int getClassNum() {
        return classNum;
    }

    public void setClassNum(int classNum) {
        this.classNum = classNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getProgramaType() {
        return programaType;
    }

    public void setProgramaType(int programaType) {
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Accepts any String including null, which replaces the empty-string default so later getPrice
     * calls return null.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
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

    public int getIfMember() {
        return ifMember;
    }

    public void setIfMember(int ifMember) {
        this.ifMember = ifMember;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getProgramaPrice() {
        return programaPrice;
    }

    public void setProgramaPrice(String programaPrice) {
        this.programaPrice = programaPrice;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }
}
