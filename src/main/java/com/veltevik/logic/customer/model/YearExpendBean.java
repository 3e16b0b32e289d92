/*
 * Wraps a single recordPrice String with a getter and setter.
 */
package com.veltevik.logic.customer.model;

public class YearExpendBean {

    private String recordPrice;

    public String getRecordPrice() {
        return recordPrice;
    }

    public void setRecordPrice(String recordPrice) {
        this.recordPrice = recordPrice;
    }
}
