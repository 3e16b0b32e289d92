/*
 * Holds one totalNum value, kept as text, through a plain getter and setter.
 */
package com.veltevik.bean.home;

public class HandworkTotal {
    private String totalNum;

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
