/*
 * Holds one plan summary row as String properties with getter and setter pairs, and PlanBean
 * implements Serializable. PlanListParser builds lists of these from a response's "data" array.
 * Because every field is a String, the planned and finished totals must be parsed before they can
 * be compared or summed, for example to work out how much of a plan is done.
 */
package com.veltevik.logic.plan.model;

import java.io.Serializable;

public class PlanBean implements Serializable{
   private String id;//计划id
   private String month;//月份
   private String planTotalPerformance;//计划总业绩
   private String planTotalIntroduce;//计划总介绍
   private String finishTotalPerformance;//完成总业绩
   private String finishTotalIntroduce;//完成总介绍

    /**
     * Stored as the text that was received; this class does not check it against any set of
     * allowed status values.
     */
    private String approveStatus;//审核状态

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getPlanTotalPerformance() {
        return planTotalPerformance;
    }

    public void setPlanTotalPerformance(String planTotalPerformance) {
        this.planTotalPerformance = planTotalPerformance;
    }

    public String getPlanTotalIntroduce() {
        return planTotalIntroduce;
    }

    public void setPlanTotalIntroduce(String planTotalIntroduce) {
        this.planTotalIntroduce = planTotalIntroduce;
    }

    public String getFinishTotalPerformance() {
        return finishTotalPerformance;
    }

    public void setFinishTotalPerformance(String finishTotalPerformance) {
        this.finishTotalPerformance = finishTotalPerformance;
    }

    public String getFinishTotalIntroduce() {
        return finishTotalIntroduce;
    }

    public void setFinishTotalIntroduce(String finishTotalIntroduce) {
        this.finishTotalIntroduce = finishTotalIntroduce;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
