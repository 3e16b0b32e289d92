/*
 * Holds three Strings for one list row, a customer name, a target price and a pay project, each
 * null until its setter runs, behind plain getters and setters with no logic.
 */
package com.veltevik.bean;

public class SelectMakeListBean {
    private String customerName;
    private String targetPrice;
    private String payProject;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getTargetPrice() {
        return targetPrice;
    }

    public void setTargetPrice(String targetPrice) {
        this.targetPrice = targetPrice;
    }

    public String getPayProject() {
        return payProject;
    }

    public void setPayProject(String payProject) {
        this.payProject = payProject;
    }
}
