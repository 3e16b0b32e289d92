/*
 * Groups a list of commodity entries with an int order type, its text label and an expense date.
 * It implements Serializable, and nothing here keeps orderType and orderTypeLabel consistent.
 */
package com.veltevik.bean.customer;

import java.io.Serializable;
import java.util.List;

public class OrderDtosBean implements Serializable {
    /**
     * The unqualified CommodityListBean resolves within this package, because no import names the
     * com.veltevik.bean.home class. The getter returns this same list object.
     */
    private List<CommodityListBean> commodityList;
    private int orderType;
    private String expenseDate;
    private String orderTypeLabel;

    public List<CommodityListBean> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<CommodityListBean> commodityList) {
        this.commodityList = commodityList;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    public String getOrderTypeLabel() {
        return orderTypeLabel;
    }

    public void setOrderTypeLabel(String orderTypeLabel) {
        this.orderTypeLabel = orderTypeLabel;
    }
}
