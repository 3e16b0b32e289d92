/*
 * Holds one label string through a plain getter and setter.
 */
package com.veltevik.bean.home;

public class ExpenseRecodeypeBean {
    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
