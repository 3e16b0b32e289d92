/*
 * Holds one month label and its total as two Strings, with plain getters and setters and no
 * parsing or validation.
 */
package com.veltevik.bean.home;

public class HandworkList {

    private String month;
    private String totalNum;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
