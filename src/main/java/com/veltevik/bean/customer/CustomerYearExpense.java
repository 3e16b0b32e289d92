/*
 * Wraps a single total price held as a String, null until set, with no numeric parsing.
 */
package com.veltevik.bean.customer;

public class CustomerYearExpense {
    private String totalPrice;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
