/*
 * Carries one day's summary as mutable String properties plus two lists of per-customer rows,
 * ExpendList and PerformanceList, each exposed through a getter and setter pair. The two nested
 * row classes have the same three properties and are static, so they can be created without an
 * enclosing DaySummeryPost. TodayYeJiInfosBean reuses both row types. The outer class implements
 * Serializable, and its fields are declared in scattered places, but each one starts as null
 * wherever it sits.
 */
package com.veltevik.logic.plan.model;

import java.io.Serializable;
import java.util.List;

public class DaySummeryPost implements Serializable{
    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Like sign above, it is stored exactly as given, with no check for null or empty input.
     */
    private String personnelId;

    public String getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }
    private String id;
    private String planId;
    private String shopId;
    /**
     * Counts such as this one, and amounts such as dayPerformance and dayExpend, are held as
     * String. A value like "3" or "1200.5" must therefore be parsed by the caller before it can be
     * summed or compared.
     */
    private String newExperience;//新体验


    private String newTransaction;//新成交
    /**
     * Kept as text in whatever format the caller supplies, because no date parsing or validation
     * happens in this class.
     */
    private String day;//日期

    private String dayPerformance;//业绩
    private String dayExpend;//消耗

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getNewExperience() {
        return newExperience;
    }

    public void setNewExperience(String newExperience) {
        this.newExperience = newExperience;
    }

    public String getNewTransaction() {
        return newTransaction;
    }

    public void setNewTransaction(String newTransaction) {
        this.newTransaction = newTransaction;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDayPerformance() {
        return dayPerformance;
    }

    public void setDayPerformance(String dayPerformance) {
        this.dayPerformance = dayPerformance;
    }

    public String getDayExpend() {
        return dayExpend;
    }

    public void setDayExpend(String dayExpend) {
        this.dayExpend = dayExpend;
    }

    public String getDayOrder() {
        return dayOrder;
    }

    public void setDayOrder(String dayOrder) {
        this.dayOrder = dayOrder;
    }

    /**
     * Declared after its accessors, which is fine in Java: getDayOrder simply returns null until
     * setDayOrder is called.
     */
    private String dayOrder;//开单


    private String newExperienceIntroduce;//新体验介绍
    private String newExperienceDevelop;//新体验发展

    public String getNewExperienceIntroduce() {
        return newExperienceIntroduce;
    }

    public void setNewExperienceIntroduce(String newExperienceIntroduce) {
        this.newExperienceIntroduce = newExperienceIntroduce;
    }

    public String getNewExperienceDevelop() {
        return newExperienceDevelop;
    }

    public void setNewExperienceDevelop(String newExperienceDevelop) {
        this.newExperienceDevelop = newExperienceDevelop;
    }

    public String getNewTransactionIntroduce() {
        return newTransactionIntroduce;
    }

    public void setNewTransactionIntroduce(String newTransactionIntroduce) {
        this.newTransactionIntroduce = newTransactionIntroduce;
    }

    public String getNewTransactionDevelop() {
        return newTransactionDevelop;
    }

    public void setNewTransactionDevelop(String newTransactionDevelop) {
        this.newTransactionDevelop = newTransactionDevelop;
    }

    private String newTransactionIntroduce;//新成交介绍
    private String newTransactionDevelop;//新成交发展


    /**
     * Free text stored as given, with no length or content limit enforced here.
     */
    private String summary;//小结

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Returns the stored list reference itself, so any change a caller makes to the returned list
     * also shows up in this object.
     */
    public List<PerformanceList> getPerformanceList() {
        return performanceList;
    }

    /**
     * Stores the given reference without copying it. Passing null makes getPerformanceList return
     * null rather than an empty list.
     */
    public void setPerformanceList(List<PerformanceList> performanceList) {
        this.performanceList = performanceList;
    }

    public List<ExpendList> getExpendList() {
        return expendList;
    }

    public void setExpendList(List<ExpendList> expendList) {
        this.expendList = expendList;
    }

    /**
     * Both lists start as null until a setter or deserializer assigns them, so readers must handle
     * the null case.
     */
    private List<PerformanceList> performanceList;
    private List<ExpendList> expendList;

    /**
     * Row type for expendList. It has the same three String properties as PerformanceList but is a
     * separate class, so the compiler keeps the two lists from being mixed.
     */
    public static class ExpendList {
        private String planPerformance;
        private String customerType;
        private String shopCustomerId;

        public String getShopCustomerId() {
            return shopCustomerId;
        }

        public void setShopCustomerId(String shopCustomerId) {
            this.shopCustomerId = shopCustomerId;
        }

        public String getPlanPerformance() {
            return planPerformance;
        }

        public void setPlanPerformance(String planPerformance) {
            this.planPerformance = planPerformance;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }
    }

    /**
     * Row type for performanceList, with the same shape as ExpendList. Each row is tied to a
     * customer only through its shopCustomerId string.
     */
    public static class PerformanceList {
        private String planPerformance;
        private String customerType;
        private String shopCustomerId;

        public String getShopCustomerId() {
            return shopCustomerId;
        }

        public void setShopCustomerId(String shopCustomerId) {
            this.shopCustomerId = shopCustomerId;
        }

        public String getPlanPerformance() {
            return planPerformance;
        }

        public void setPlanPerformance(String planPerformance) {
            this.planPerformance = planPerformance;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }
    }
}
