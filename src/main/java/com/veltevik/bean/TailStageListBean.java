/*
 * Pairs a commodity name with a stage type, both Strings that start null, behind plain getters and
 * setters.
 */
package com.veltevik.bean;

public class TailStageListBean {
    private String commodityName;
    private String stageType;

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
