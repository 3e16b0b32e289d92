/*
 * Holds a label and a num, both kept as plain strings with no checks, so callers parse num
 * themselves if they need a number.
 */
package com.veltevik.bean.customer;

public class CustomerTypeListBean {
    private String label;
    private String num;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
