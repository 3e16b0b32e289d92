/*
 * Serializable holder for one customer order: its number, times, project, price, staff member and
 * pricing type. The string fields have plain accessors, and only priceType is numeric.
 */
package com.veltevik.logic.customer.model;

import java.io.Serializable;

/**
 * One order of the customer. priceType 0 prices it by visit, 1 by course.
 */
public class CustomerRecordBean implements Serializable {
    private String orderNo;
    /**
     * orderTime, makeTime and createDate are three separate strings, and none is derived from
     * another.
     */
    private String orderTime;
    private String projectName;
    /**
     * The price is a String, so callers parse it before summing orders.
     */
    private String orderPrice;
    private String makeTime;
    /**
     * Only the staff member's name is held, with no id.
     */
    private String personnelName;
    private String createDate;
    /**
     * This is a primitive int, so it reads 0 (by visit) when never set rather than null, and
     * values other than 0 or 1 are not rejected.
     */
    private int priceType;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getMakeTime() {
        return makeTime;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
