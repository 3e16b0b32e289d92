/*
 * Holds a label and value entry plus a customer name, a count and two flags; all state sits in the
 * fields and changes only through the setters.
 */
package com.veltevik.bean;

public class DataDictionaryBean {
    private String customerName;
    private String label;
    /**
     * An int that starts at 0; nothing bounds it or ties it to the other fields.
     */
    private int num;
    private String value;
    /**
     * select and submit both start false and are independent, so setting one never changes the
     * other.
     */
    private boolean select;
    private boolean submit;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSubmit() {
        return submit;
    }

    public void setSubmit(boolean submit) {
        this.submit = submit;
    }
}
