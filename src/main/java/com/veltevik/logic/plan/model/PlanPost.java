/*
 * Carries a plan submission: id, month, personnelId and sign as Strings, plus a list of detail
 * rows. Unlike PlanBean, the nested rows use primitives, so a row built without calling its
 * setters reads 0 in each field rather than null. The detail list is held by reference, with no
 * copy or null check.
 */
package com.veltevik.logic.plan.model;

import java.util.List;

public class PlanPost {
    private String id;
    private String month;
    private String personnelId;//员工id
    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }

    /**
     * Returns the same list object that was passed to the setter, so any edit made through it
     * changes this post's details.
     */
    public List<PersonnelPlanDetailDtosBean> getPersonnelPlanDetailDtos() {
        return personnelPlanDetailDtos;
    }

    public void setPersonnelPlanDetailDtos(List<PersonnelPlanDetailDtosBean> personnelPlanDetailDtos) {
        this.personnelPlanDetailDtos = personnelPlanDetailDtos;
    }

    private List<PersonnelPlanDetailDtosBean> personnelPlanDetailDtos;

    /**
     * A static nested class, so it can be built on its own without a PlanPost instance.
     * planPerformance is a double and keeps fractions such as 1500.5, while planIntroduce is an
     * int and holds whole counts only.
     */
    public static class PersonnelPlanDetailDtosBean {
        private int customerRankId;
        private double planPerformance;
        private int planIntroduce;

        public int getCustomerRankId() {
            return customerRankId;
        }

        public void setCustomerRankId(int customerRankId) {
            this.customerRankId = customerRankId;
        }

        public double getPlanPerformance() {
            return planPerformance;
        }

        public void setPlanPerformance(double planPerformance) {
            this.planPerformance = planPerformance;
        }

        public int getPlanIntroduce() {
            return planIntroduce;
        }

        public void setPlanIntroduce(int planIntroduce) {
            this.planIntroduce = planIntroduce;
        }
    }
}
