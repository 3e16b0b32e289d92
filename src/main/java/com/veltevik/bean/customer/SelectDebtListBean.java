/*
 * Holds one debt row: commodity name, customer name, debt amount, expense date, personnel name and
 * price. Every field is a string, and no method here computes the debt from the price or checks
 * either amount.
 */
package com.veltevik.bean.customer;

public class SelectDebtListBean {
    private String commodityName;
    private String customerName;
    /**
     * debt and price are both text, so a caller comparing or summing them must parse each one and
     * deal with null or bad input itself.
     */
    private String debt;
    private String expenseDate;
    private String personnelName;
    private String price;

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDebt() {
        return debt;
    }

    public void setDebt(String debt) {
        this.debt = debt;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
