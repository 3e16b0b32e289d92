/*
 * Describes one expense entry: creation date, order id, order type label and price.
 */
package com.veltevik.bean;

public class SelectCustomerBalanceExpenseListBean {
    private String createDate;
    /**
     * orderId is an int, so an unset id reads as 0.
     */
    private int orderId;
    private String orderTypeLabel;
    /**
     * price stays a String; summing several entries means parsing each value and handling null.
     */
    private String price;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderTypeLabel() {
        return orderTypeLabel;
    }

    public void setOrderTypeLabel(String orderTypeLabel) {
        this.orderTypeLabel = orderTypeLabel;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
