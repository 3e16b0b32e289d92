/*
 * Wraps one label string. SelectCustomerMakeBean.CustomerTailRecordDtosBean keeps a list of these.
 */
package com.veltevik.bean.customer;

public class TailLabelListBean {
    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
