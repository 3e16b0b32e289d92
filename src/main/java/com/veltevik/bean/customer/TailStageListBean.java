/*
 * Holds a commodity name paired with a stage type string, with getters that return the fields as
 * stored.
 */
package com.veltevik.bean.customer;

public class TailStageListBean {
    /**
     * stageType starts as "" while commodityName starts null.
     */
    private String stageType="";
    private String commodityName;

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getStageType() {
        return stageType;
    }

    public void setStageType(String stageType) {
        this.stageType = stageType;
    }
}
