/*
 * Holds one id, price and value, each as a string, with plain getters and setters; price is not
 * parsed or checked here.
 */
package com.veltevik.bean.submit;

public class paymentModeList {
    private String id;
    private String price;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
