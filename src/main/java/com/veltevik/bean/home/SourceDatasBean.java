/*
 * Pairs a customer name with a source type label as two plain strings, both null until set and
 * returned unchanged by their getters.
 */
package com.veltevik.bean.home;

public class SourceDatasBean {
    private String customerName;
    private String sourceTypeLabel;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getSourceTypeLabel() {
        return sourceTypeLabel;
    }

    public void setSourceTypeLabel(String sourceTypeLabel) {
        this.sourceTypeLabel = sourceTypeLabel;
    }
}
