/*
 * Holds totalNum as an int, which reads 0 when never set.
 */
package com.veltevik.bean;

public class SelectTailNumBean {
    private int totalNum;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
