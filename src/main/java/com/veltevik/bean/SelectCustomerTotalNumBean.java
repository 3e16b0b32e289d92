/*
 * Holds a totalNum count as a String, which callers parse before arithmetic.
 */
package com.veltevik.bean;

public class SelectCustomerTotalNumBean {
    private String totalNum;

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
