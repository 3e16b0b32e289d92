/*
 * Groups three money totals, kept as Strings, with two row lists typed as DaySummeryPost's nested
 * ExpendList and PerformanceList, so these rows and a DaySummeryPost's rows share one shape. Every
 * member is a plain accessor with no computation, so allMoney is not derived from the other two
 * totals here.
 */
package com.veltevik.logic.plan.model;

import java.util.List;

public class TodayYeJiInfosBean {
    private String myConsumerMoney;
    private String otherConsumerMoney;
    private String allMoney;

    public List<DaySummeryPost.ExpendList> getAllXiaoHaoInfos() {
        return allXiaoHaoInfos;
    }

    public void setAllXiaoHaoInfos(List<DaySummeryPost.ExpendList> allXiaoHaoInfos) {
        this.allXiaoHaoInfos = allXiaoHaoInfos;
    }

    /**
     * Holds ExpendList rows, while allInfos holds PerformanceList rows. Both getters return the
     * stored reference, which is null until set.
     */
    private List<DaySummeryPost.ExpendList> allXiaoHaoInfos;
    private List<DaySummeryPost.PerformanceList> allInfos;

    public String getMyConsumerMoney() {
        return myConsumerMoney;
    }

    public void setMyConsumerMoney(String myConsumerMoney) {
        this.myConsumerMoney = myConsumerMoney;
    }

    public String getOtherConsumerMoney() {
        return otherConsumerMoney;
    }

    public void setOtherConsumerMoney(String otherConsumerMoney) {
        this.otherConsumerMoney = otherConsumerMoney;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public List<DaySummeryPost.PerformanceList> getAllInfos() {
        return allInfos;
    }

    public void setAllInfos(List<DaySummeryPost.PerformanceList> allInfos) {
        this.allInfos = allInfos;
    }


}
