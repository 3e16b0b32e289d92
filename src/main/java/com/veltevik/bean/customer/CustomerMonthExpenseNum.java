/*
 * Holds a single totalNum count as a String, null until set.
 */
package com.veltevik.bean.customer;

public class CustomerMonthExpenseNum {
    private String totalNum;

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
