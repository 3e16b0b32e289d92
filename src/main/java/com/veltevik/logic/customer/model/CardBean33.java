/*
 * Serializable holder for one consumption: its time, status label, card type, project, price and
 * staff member. Every field is a String with a plain getter and setter, and nothing is parsed or
 * validated.
 */
package com.veltevik.logic.customer.model;

import java.io.Serializable;

/**
 * One consumption in one month of the customer's yearly record (CardBean22).
 */
public class CardBean33 implements Serializable {
    private String expenseTime;
    /**
     * The status is stored as label text as given, and this class maps no codes.
     */
    private String recordStatusLabel;
    private String cardTypeName;
    private String projectName;
    /**
     * The price is a String, so "10" sorts before "9" unless the caller parses it first.
     */
    private String recordPrice;
    private String personnelName;
    /**
     * Paired with personnelName, as in CardBean3.
     */
    private String personnelHeader;

    public String getExpenseTime() {
        return expenseTime;
    }

    public void setExpenseTime(String expenseTime) {
        this.expenseTime = expenseTime;
    }

    public String getRecordStatusLabel() {
        return recordStatusLabel;
    }

    public void setRecordStatusLabel(String recordStatusLabel) {
        this.recordStatusLabel = recordStatusLabel;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRecordPrice() {
        return recordPrice;
    }

    public void setRecordPrice(String recordPrice) {
        this.recordPrice = recordPrice;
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
