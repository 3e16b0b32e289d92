/*
 * Holds a single order number, filled through its setter; a reply lacking that key leaves it null.
 */
package com.veltevik.logic.order.model;

import java.io.Serializable;

/**
 * The order saved by hand.
 */
public class OrderHandBean implements Serializable {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
