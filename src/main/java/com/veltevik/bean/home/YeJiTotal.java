/*
 * Wraps a single total price string, null until set and never parsed.
 */
package com.veltevik.bean.home;

public class YeJiTotal {
    private String totalPrice;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
