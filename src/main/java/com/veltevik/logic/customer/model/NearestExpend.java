/*
 * Holds one consumption entry as five Strings, namely the time, the card type name, the card
 * project name, the staff name and the price, each with a plain getter and setter.
 */
package com.veltevik.logic.customer.model;

public class NearestExpend {

    private String createTime;
    private String cardTypeName;
    private String cardProjectName;
    private String personnelName;
    /**
     * The price is kept as a String, so any arithmetic needs the caller to parse it, and a null or
     * non-numeric value is passed through unchanged.
     */
    private String recordPrice;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getRecordPrice() {
        return recordPrice;
    }

    public void setRecordPrice(String recordPrice) {
        this.recordPrice = recordPrice;
    }
}
