/*
 * Holds one commodity line with its counts, price and two int codes; each accessor reads or writes
 * one field directly.
 */
package com.veltevik.bean;

public class CommodityListModel {
    /**
     * buyNum, surplusNum and useNum are Strings here, unlike the int counts in the customer
     * package's CommodityListBean, so arithmetic on them needs parsing and must handle null.
     */
    private String buyNum;
    private String name;
    /**
     * orderType and useType are bare ints that read 0 when never set; nothing here limits their
     * range.
     */
    private int orderType;
    private String price;
    private String surplusNum;
    private String useNum;
    private int useType;

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getUseNum() {
        return useNum;
    }

    public void setUseNum(String useNum) {
        this.useNum = useNum;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }
}
