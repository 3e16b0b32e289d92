/*
 * Holds one customer's performance entry: name, expense time, a target flag, target and finished
 * prices as Strings, and a list of commodity entries. All fields have plain getters and setters
 * with no checks.
 */
package com.veltevik.bean.home;

import java.util.List;

public class PerformanceOrderListBean {
    private String customerName;
    private String expenseTime;
    /**
     * ifTarget is an int flag that reads 0 until set; this class defines no other values.
     */
    private int ifTarget = 0;
    /**
     * Prices are Strings, so comparing finishPrice with targetPrice needs parsing first.
     */
    private String targetPrice;
    private String finishPrice;
    /**
     * commodityList stays null until set, so code iterating it must handle null.
     */
    private List<CommodityListPerformanceOrderListBean> commodityList;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getExpenseTime() {
        return expenseTime;
    }

    public void setExpenseTime(String expenseTime) {
        this.expenseTime = expenseTime;
    }

    public int getIfTarget() {
        return ifTarget;
    }

    public void setIfTarget(int ifTarget) {
        this.ifTarget = ifTarget;
    }

    public String getTargetPrice() {
        return targetPrice;
    }

    public void setTargetPrice(String targetPrice) {
        this.targetPrice = targetPrice;
    }

    public String getFinishPrice() {
        return finishPrice;
    }

    public void setFinishPrice(String finishPrice) {
        this.finishPrice = finishPrice;
    }

    public List<CommodityListPerformanceOrderListBean> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<CommodityListPerformanceOrderListBean> commodityList) {
        this.commodityList = commodityList;
    }
}
