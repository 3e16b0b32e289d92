/*
 * Pairs a commodity name with an integer total. totalNum starts at 0, so an instance whose count
 * is never set reports zero.
 */
package com.veltevik.bean.home;

public class ProjectHandworkListBean {

    private String commodityName;
    private int totalNum = 0;

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
