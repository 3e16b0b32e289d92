/*
 * Holds one customer entry as plain mutable properties, each read and written through a getter and
 * setter pair. ConsumerBeanListParser fills a list of these from the "data" array of a response.
 * Every property is a String except the showLetter flag, so values that look numeric stay text and
 * any arithmetic is left to callers.
 */
package com.veltevik.logic.plan.model;

public class ConsumerBean {
    private String planIntroduce;//计划介绍
    private String planPerformance;//计划业绩
    private String customerId;//顾客id
    private String customerName;//顾客名字
    /**
     * Initialized to an empty String rather than null, so getCustomerHeader returns "" for a
     * customer whose header was never set.
     */
    private String customerHeader="";//顾客头像
    private String rankName;//等级
    private String zmsx;//是否自名顾客
    private String shopCustomerId;
    private String sortLetters;//顾客排序
    /**
     * Defaults to false. Like sortLetters, it is only read and written through its accessors here,
     * so whatever code sets it decides when it is true.
     */
    private boolean showLetter=false;

    public boolean isShowLetter() {
        return showLetter;
    }

    public void setShowLetter(boolean showLetter) {
        this.showLetter = showLetter;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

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

    public String getPlanIntroduce() {
        return planIntroduce;
    }

    public void setPlanIntroduce(String planIntroduce) {
        this.planIntroduce = planIntroduce;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerHeader() {
        return customerHeader;
    }

    public void setCustomerHeader(String customerHeader) {
        this.customerHeader = customerHeader;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getZmsx() {
        return zmsx;
    }

    public void setZmsx(String zmsx) {
        this.zmsx = zmsx;
    }

    /**
     * Declared apart from the other fields but behaves the same: it stays null until setId is
     * called or a deserializer fills it.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
