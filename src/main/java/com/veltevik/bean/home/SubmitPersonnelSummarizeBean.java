/*
 * Gathers one employee's daily summary for a shop: identifiers, approval state, day figures and
 * durations, plus a set of int status scores with text remarks. It implements Serializable and
 * holds only int and String fields, so the whole object can go through standard Java
 * serialization. Several status fields start with non-zero defaults, so a new object already
 * carries scores even if no setter is ever called. Every getter simply returns the field and every
 * setter overwrites it, with no cross-field checks.
 */
package com.veltevik.bean.home;

import java.io.Serializable;

public class SubmitPersonnelSummarizeBean implements Serializable{
    /**
     * These identifiers are ints, so an unset id reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int summarizeId;
    private int shopId;
    private int personnelId;
    private String personnelName;
    /**
     * The day is stored as free text, and no date format is enforced here.
     */
    private String dayTime;
    /**
     * This field has no initializer, so it starts at 0 until setApproveStatus is called.
     */
    private int approveStatus;//审批结果
    private String summary;//备注
    /**
     * Day figures and durations are Strings, unlike the int status fields, so they stay null until
     * set.
     */
    private String dayPrice;//当天业绩
    private String dayExperienceChangeNum;//当天体验交换数
    private String dayHandworkNum;//当天交手数
    private String leisureDuration;//休闲时长
    private String validDuration;//有效时长
    private String workDuration;//工作时长
    /**
     * These defaults matter: a new instance reports operationStatus 1, questionStatus 1,
     * workStatus 2 and questionSolveStatus 1 without any setter call. Changing these initializers
     * changes what an unfilled summary reports.
     */
    private int operationStatus = 1;//运营达成率
    private int questionStatus = 1;//出现问题回复率
    private int workStatus = 2;//工作量评估
    private int questionSolveStatus = 1;//问题完成率
    /**
     * Both target-completion fields start at 0, unlike the status scores above them, which start
     * at 1 or 2.
     */
    private int talkTarget = 0;//聊天目标完成率
    private int performanceTarget = 0;//业绩目标完成率
    /**
     * The remark fields start as empty strings rather than null, so a reader gets "" when nothing
     * was written. The comment field below has no initializer and stays null.
     */
    private String operationRemark = "";//运营达成率详情
    private String leisureRemark = "";//休闲时长详情
    /**
     * This field has no initializer, so it starts at 0, unlike the neighbouring status fields that
     * default to 1 or 2.
     */
    private int leisureStatus ;//休闲时长是否合格
    private String questionRemark = "";//问题回复率详情
    private String comment;//评论

    public int getTalkTarget() {
        return talkTarget;
    }

    public void setTalkTarget(int talkTarget) {
        this.talkTarget = talkTarget;
    }

    public int getPerformanceTarget() {
        return performanceTarget;
    }

    public void setPerformanceTarget(int performanceTarget) {
        this.performanceTarget = performanceTarget;
    }

    public int getQuestionSolveStatus() {
        return questionSolveStatus;
    }

    public void setQuestionSolveStatus(int questionSolveStatus) {
        this.questionSolveStatus = questionSolveStatus;
    }

    public String getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(String dayPrice) {
        this.dayPrice = dayPrice;
    }

    public String getDayExperienceChangeNum() {
        return dayExperienceChangeNum;
    }

    public void setDayExperienceChangeNum(String dayExperienceChangeNum) {
        this.dayExperienceChangeNum = dayExperienceChangeNum;
    }

    public String getDayHandworkNum() {
        return dayHandworkNum;
    }

    public void setDayHandworkNum(String dayHandworkNum) {
        this.dayHandworkNum = dayHandworkNum;
    }

    public String getLeisureDuration() {
        return leisureDuration;
    }

    public void setLeisureDuration(String leisureDuration) {
        this.leisureDuration = leisureDuration;
    }

    public String getOperationRemark() {
        return operationRemark;
    }

    public void setOperationRemark(String operationRemark) {
        this.operationRemark = operationRemark;
    }

    public String getLeisureRemark() {
        return leisureRemark;
    }

    public void setLeisureRemark(String leisureRemark) {
        this.leisureRemark = leisureRemark;
    }

    public String getQuestionRemark() {
        return questionRemark;
    }

    public void setQuestionRemark(String questionRemark) {
        this.questionRemark = questionRemark;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public int getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(int operationStatus) {
        this.operationStatus = operationStatus;
    }

    public int getLeisureStatus() {
        return leisureStatus;
    }

    public void setLeisureStatus(int leisureStatus) {
        this.leisureStatus = leisureStatus;
    }

    public int getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(int questionStatus) {
        this.questionStatus = questionStatus;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public String getValidDuration() {
        return validDuration;
    }

    public void setValidDuration(String validDuration) {
        this.validDuration = validDuration;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getWorkDuration() {
        return workDuration;
    }

    public void setWorkDuration(String workDuration) {
        this.workDuration = workDuration;
    }

    public int getSummarizeId() {
        return summarizeId;
    }

    public void setSummarizeId(int summarizeId) {
        this.summarizeId = summarizeId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(int personnelId) {
        this.personnelId = personnelId;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * The summary and comment fields are separate Strings, and setting one never touches the
     * other.
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }
}
