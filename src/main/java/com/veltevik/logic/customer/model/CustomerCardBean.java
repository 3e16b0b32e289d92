/*
 * Serializable holder for one customer card: its id and name, card type, approval status, total
 * and remaining counts, total and remaining amounts, and validity time. Every field is a String
 * with a plain getter and setter, so no arithmetic or consistency check between the totals and
 * what is left happens here.
 */
package com.veltevik.logic.customer.model;

import java.io.Serializable;

/**
 * One card of a customer (次卡, 年卡 or 储值卡) with what is left on it.
 */
public class CustomerCardBean implements Serializable {
    private String id;
    private String name;
    private String cardTypeName;
    /**
     * The approval status is stored as a String, and this class interprets no values.
     */
    private String approveStatus;
    /**
     * Counts are strings, so comparing "10" and "3" as text puts "10" first; parse them before
     * comparing or subtracting.
     */
    private String totalNum;
    private String surplusNum;
    /**
     * Amounts are strings too, and nothing here ensures that surplusPrice does not exceed
     * totalPrice.
     */
    private String totalPrice;
    private String surplusPrice;
    /**
     * The validity time is stored as text, unparsed.
     */
    private String validityTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSurplusPrice() {
        return surplusPrice;
    }

    public void setSurplusPrice(String surplusPrice) {
        this.surplusPrice = surplusPrice;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }
}
