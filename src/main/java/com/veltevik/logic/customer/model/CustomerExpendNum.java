/*
 * Wraps a single recordNum String with a getter and setter.
 */
package com.veltevik.logic.customer.model;

public class CustomerExpendNum {

    private String recordNum;

    public String getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(String recordNum) {
        this.recordNum = recordNum;
    }
}
