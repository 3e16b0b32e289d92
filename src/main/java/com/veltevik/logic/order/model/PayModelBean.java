/*
 * Plain holder for four string fields, paymentMode, modeName, payCode and payOrderType, each with
 * its own getter and setter. Nothing ties the fields together or checks them: a new instance has
 * all four null, and each setter overwrites only its own field.
 */
package com.veltevik.logic.order.model;

public class PayModelBean {

    private String paymentMode;
    private String modeName;
    private String payCode;
    private String payOrderType;

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getPayOrderType() {
        return payOrderType;
    }

    public void setPayOrderType(String payOrderType) {
        this.payOrderType = payOrderType;
    }
}
