/*
 * Holds one card as listed for a customer: an id, the card type and its name, day, count and price
 * totals with what remains and what was used, and the related project, customer, staff and
 * approval names. The fields match a subset of CardBean's but carry no selection flags or
 * position, and the class is not Serializable. Every value is a String with a plain getter and
 * setter, so nothing is parsed, checked or derived between fields.
 */
package com.veltevik.logic.customer.model;

public class CustomerCardList {

    /**
     * A null id means the value was never set; the class supplies no default and does not check
     * uniqueness.
     */
    private String id;
    private String cardTypeName;
    private String validityDay;
    private String surplusDay;
    /**
     * userDay, userNum and userPrice hold the used parts; no code here keeps used plus surplus
     * equal to the totals.
     */
    private String userDay;
    private String validityTime;
    private String openCardTime;
    private String totalNum;
    private String surplusNum;
    private String userNum;
    private String totalPrice;
    private String surplusPrice;
    private String userPrice;
    /**
     * satisficint and satisficintLabel are stored separately, so updating one does not update the
     * other; a caller that changes the value must also set the label.
     */
    private String satisficint;
    private String satisficintLabel;
    private String projectName;
    private String shopCustomerName;
    private String personnelName;
    /**
     * approveStatus is any String; no set of allowed states is enforced here.
     */
    private String approveStatus;
    private String cardType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getValidityDay() {
        return validityDay;
    }

    public void setValidityDay(String validityDay) {
        this.validityDay = validityDay;
    }

    public String getSurplusDay() {
        return surplusDay;
    }

    public void setSurplusDay(String surplusDay) {
        this.surplusDay = surplusDay;
    }

    public String getUserDay() {
        return userDay;
    }

    public void setUserDay(String userDay) {
        this.userDay = userDay;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }

    public String getOpenCardTime() {
        return openCardTime;
    }

    public void setOpenCardTime(String openCardTime) {
        this.openCardTime = openCardTime;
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

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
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

    public String getUserPrice() {
        return userPrice;
    }

    public void setUserPrice(String userPrice) {
        this.userPrice = userPrice;
    }

    public String getSatisficint() {
        return satisficint;
    }

    public void setSatisficint(String satisficint) {
        this.satisficint = satisficint;
    }

    public String getSatisficintLabel() {
        return satisficintLabel;
    }

    public void setSatisficintLabel(String satisficintLabel) {
        this.satisficintLabel = satisficintLabel;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getShopCustomerName() {
        return shopCustomerName;
    }

    public void setShopCustomerName(String shopCustomerName) {
        this.shopCustomerName = shopCustomerName;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }
}
