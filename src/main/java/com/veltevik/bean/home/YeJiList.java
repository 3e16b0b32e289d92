/*
 * Holds one totalPrice value, kept as text, through a plain getter and setter.
 */
package com.veltevik.bean.home;

public class YeJiList {
    private String totalPrice;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
