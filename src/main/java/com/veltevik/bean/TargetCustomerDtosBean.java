/*
 * Pairs a customer id with a price and a remark.
 */
package com.veltevik.bean;

public class TargetCustomerDtosBean {
    /**
     * customerId is an int, so an unset id reads as 0; price is a String and is not parsed here.
     */
    private int customerId;
    private String price;
    private String remark;

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
