/*
 * Serializable holder for one opened card: its type, opening time, total price, and the staff
 * member's name and header. Every field is a String with a plain getter and setter.
 */
package com.veltevik.logic.customer.model;

import java.io.Serializable;

/**
 * A card opened in one month of the customer's consumption (CardBean2).
 */
public class CardBean3 implements Serializable {
    private String cardTypeName;
    /**
     * The time is held as a String and is not parsed or checked here.
     */
    private String openCardTime;
    /**
     * The price is a String, so any arithmetic or numeric comparison needs parsing by the caller.
     */
    private String totalPrice;
    private String personnelName;
    /**
     * Paired with personnelName; CardBean33 holds the same pair.
     */
    private String personnelHeader;

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getOpenCardTime() {
        return openCardTime;
    }

    public void setOpenCardTime(String openCardTime) {
        this.openCardTime = openCardTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getPersonnelHeader() {
        return personnelHeader;
    }

    public void setPersonnelHeader(String personnelHeader) {
        this.personnelHeader = personnelHeader;
    }
}
