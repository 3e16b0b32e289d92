/*
 * Holds a customer name, an expense date and the order's CommodityListModel lines.
 */
package com.veltevik.bean;

import java.util.List;

public class SelectCommodityOrderListBean {
    /**
     * The list is stored by reference, so later changes to the caller's list show up here; it is
     * null until set.
     */
    private List<CommodityListModel> commodityList;
    private String customerName;
    /**
     * Kept as a String, so no date format is enforced.
     */
    private String expenseDate;

    public List<CommodityListModel> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<CommodityListModel> commodityList) {
        this.commodityList = commodityList;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }
}
