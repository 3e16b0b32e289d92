/*
 * Holds one reminder: the customer's int id and name, a personnel name, a remark, a reminder date
 * kept as text and an int reminder id. There is no logic here, so any ordering or filtering of
 * reminders happens in callers.
 */
package com.veltevik.bean.customer;

public class RemindListBean {
    /**
     * customerId is an int here, while SelectCustomerInfo and SelectCustomerMakeBean keep it as a
     * String, so comparisons across these beans need a conversion.
     */
    private int customerId;
    private String customerName;
    private String personnelName;
    private String remark;
    /**
     * Sorting on this string compares characters, which gives date order only when every value
     * uses the same fixed-width format.
     */
    private String remindDate;
    private int remindId;

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemindDate() {
        return remindDate;
    }

    public void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }

    public int getRemindId() {
        return remindId;
    }

    public void setRemindId(int remindId) {
        this.remindId = remindId;
    }
}
