/*
 * Holds one row of a customer balance list: a numeric id plus commodity name, balance, running
 * total and creation date, all as Strings that start empty rather than null.
 */
package com.veltevik.bean;

public class SelectCustomerBalanceListBean {
    private int customerBalanceId;
    private String commodityName="";
    /**
     * balance and totalBalance are text, so any arithmetic on them needs parsing by the caller;
     * the class never relates one to the other.
     */
    private String balance="";
    private String totalBalance="";
    private String createDate="";

    public int getCustomerBalanceId() {
        return customerBalanceId;
    }

    public void setCustomerBalanceId(int customerBalanceId) {
        this.customerBalanceId = customerBalanceId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
