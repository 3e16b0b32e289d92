/*
 * Mutable record of one customer entry, holding names, phone, image fields, card and project
 * labels, staff name, times, remark, price and referrer data. Every field except recordPrice is a
 * String that stays null until its setter runs. The class does no parsing or checking, so
 * createTime, expenseTime and customerBirthday keep whatever text was stored. Being Serializable
 * with no transient fields, every field is included when an instance goes through standard Java
 * serialization.
 */
package com.veltevik.logic.order.model;

import java.io.Serializable;

public class NewCusBean implements Serializable {

    /**
     * The shop-side pair (shopCustomerName, shopCustomerHeader) and the customer pair
     * (customerName, customerHeader) are separate fields, so setting one never changes the other.
     */
    private String shopCustomerName;
    private String cardTypeName;
    private String cardProjectName;
    /**
     * The only primitive field: it defaults to 0.0 rather than null, so a bean whose price was
     * never set looks the same as one set to zero.
     */
    private double recordPrice;
    private String customerName;
    private String rankName;
    private String recordTypeLabel;
    private String remark;
    private String customerPhone;
    private String customerHeader;
    /**
     * Times are kept as plain strings, so any comparison or sort on them is textual and depends on
     * the format of the stored text.
     */
    private String createTime;
    private String shopCustomerHeader;
    private String personnelName;
    private String expenseTime;
    private String projectName;
    private String id;
    private String customerBirthday;
    /**
     * referrerNum is a String, so its value is never range-checked here, and nothing links it to
     * referrerShopCustomerName.
     */
    private String referrerNum;
    private String referrerShopCustomerName;

    public String getShopCustomerName() {
        return shopCustomerName;
    }

    public void setShopCustomerName(String shopCustomerName) {
        this.shopCustomerName = shopCustomerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getShopCustomerHeader() {
        return shopCustomerHeader;
    }

    public void setShopCustomerHeader(String shopCustomerHeader) {
        this.shopCustomerHeader = shopCustomerHeader;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getCardProjectName() {
        return cardProjectName;
    }

    public void setCardProjectName(String cardProjectName) {
        this.cardProjectName = cardProjectName;
    }

    /**
     * Returns 0.0 when setRecordPrice was never called.
     */
    public double getRecordPrice() {
        return recordPrice;
    }

    public void setRecordPrice(double recordPrice) {
        this.recordPrice = recordPrice;
    }

    public String getRecordTypeLabel() {
        return recordTypeLabel;
    }

    public void setRecordTypeLabel(String recordTypeLabel) {
        this.recordTypeLabel = recordTypeLabel;
    }

    public String getExpenseTime() {
        return expenseTime;
    }

    public void setExpenseTime(String expenseTime) {
        this.expenseTime = expenseTime;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerHeader() {
        return customerHeader;
    }

    public void setCustomerHeader(String customerHeader) {
        this.customerHeader = customerHeader;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerBirthday() {
        return customerBirthday;
    }

    public void setCustomerBirthday(String customerBirthday) {
        this.customerBirthday = customerBirthday;
    }

    public String getReferrerNum() {
        return referrerNum;
    }

    public void setReferrerNum(String referrerNum) {
        this.referrerNum = referrerNum;
    }

    public String getReferrerShopCustomerName() {
        return referrerShopCustomerName;
    }

    public void setReferrerShopCustomerName(String referrerShopCustomerName) {
        this.referrerShopCustomerName = referrerShopCustomerName;
    }
}
