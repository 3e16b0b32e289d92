/*
 * Holds a customer's id, name and balance, all as strings. The balance text is not parsed or
 * checked here, and customerId is a String, although RemindListBean keeps it as an int.
 */
package com.veltevik.bean.customer;

public class SelectCustomerInfo {
    private String balance;
    private String customerId;
    private String name;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
