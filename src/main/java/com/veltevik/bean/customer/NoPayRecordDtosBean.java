/*
 * Holds one record with an int id, a creation date kept as text and a remark. It implements
 * Serializable, and its three fields are String, int and String, all types Java can serialize.
 */
package com.veltevik.bean.customer;

import java.io.Serializable;

public class NoPayRecordDtosBean implements Serializable {
    private String createDate;
    /**
     * An int, so a record whose id was never set reads as 0.
     */
    private int noPayRecordId;
    private String remark;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getNoPayRecordId() {
        return noPayRecordId;
    }

    public void setNoPayRecordId(int noPayRecordId) {
        this.noPayRecordId = noPayRecordId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
