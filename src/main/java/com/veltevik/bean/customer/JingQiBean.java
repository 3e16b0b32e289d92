/*
 * Carries a single label string through a plain getter and setter.
 */
package com.veltevik.bean.customer;

public class JingQiBean {
    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
