/*
 * Carries an order id together with a QR path as two unchecked strings, each null until its setter
 * runs.
 */
package com.veltevik.bean.home;

public class SubmitBuyOrder {
    private String orderId;
    private String qrPath;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getQrPath() {
        return qrPath;
    }

    public void setQrPath(String qrPath) {
        this.qrPath = qrPath;
    }
}
