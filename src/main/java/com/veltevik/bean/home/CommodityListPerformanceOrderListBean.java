/*
 * Holds an expense time, a name and a price, all as strings. The price is not parsed here, unlike
 * CommodityListBean, whose price is an int.
 */
package com.veltevik.bean.home;

public class CommodityListPerformanceOrderListBean {
    private String expenseTime;
    private String name;
    private String price;

    public String getExpenseTime() {
        return expenseTime;
    }

    public void setExpenseTime(String expenseTime) {
        this.expenseTime = expenseTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
