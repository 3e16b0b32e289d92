/*
 * Same label and price String pair as PaymentModeListBean, but Serializable; with no
 * serialVersionUID declared, the runtime derives one from the class shape.
 */
package com.veltevik.bean;

import java.io.Serializable;

public class RefundPaymentModeListBean implements Serializable {
    private String label;
    private String price;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
