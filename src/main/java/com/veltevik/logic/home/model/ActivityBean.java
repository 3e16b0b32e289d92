/*
 * Holds one marketing activity, filled from JSON through its setters. All values, including the
 * prices, dates and approval status, are the strings as received, so any formatting or arithmetic
 * is left to the caller.
 */
package com.veltevik.logic.home.model;

import java.io.Serializable;

/**
 * A marketing activity in the list.
 */
public class ActivityBean implements Serializable {
    private String id;
    private String activityName;
    private String activityStartDate;
    private String activityEndDate;
    /**
     * The unit price and the course price are two separate text amounts. Parse each one before
     * calculating, and expect null when it was not sent.
     */
    private String activityUnitPrice;
    private String activityCoursePrice;
    /**
     * This is text, so compare it as a string. This class does not define the set of allowed
     * values.
     */
    private String approveStatus;
    /**
     * Kept as sent; it is not parsed into a date here.
     */
    private String createDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityStartDate() {
        return activityStartDate;
    }

    public void setActivityStartDate(String activityStartDate) {
        this.activityStartDate = activityStartDate;
    }

    public String getActivityEndDate() {
        return activityEndDate;
    }

    public void setActivityEndDate(String activityEndDate) {
        this.activityEndDate = activityEndDate;
    }

    public String getActivityUnitPrice() {
        return activityUnitPrice;
    }

    public void setActivityUnitPrice(String activityUnitPrice) {
        this.activityUnitPrice = activityUnitPrice;
    }

    public String getActivityCoursePrice() {
        return activityCoursePrice;
    }

    public void setActivityCoursePrice(String activityCoursePrice) {
        this.activityCoursePrice = activityCoursePrice;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
