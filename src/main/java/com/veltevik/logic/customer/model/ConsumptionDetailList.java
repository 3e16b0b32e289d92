/*
 * Carries one consumption record as five Strings, namely price, staff name, count, date and time,
 * with a getter and setter for each.
 */
package com.veltevik.logic.customer.model;

public class ConsumptionDetailList {
    /**
     * The fields have no access modifier, so any class in this package can read or assign them
     * directly and bypass the setters.
     */
    String  recordPrice;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * createTime is declared here, after its accessors above; field order does not matter to
     * method bodies.
     */
    String personnelName;
    String recordNum;
    String  createDate;
    String createTime;

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(String recordNum) {
        this.recordNum = recordNum;
    }

    public String getRecordPrice() {
        return recordPrice;
    }

    public void setRecordPrice(String recordPrice) {
        this.recordPrice = recordPrice;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
