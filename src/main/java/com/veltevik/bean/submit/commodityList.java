/*
 * Mutable holder for one line of a submitted commodity order: commodity id, price kept as text,
 * usage amount, operator id and purchase quantity. It is read and written only through plain
 * getters and setters, with no checks.
 */
package com.veltevik.bean.submit;

public class commodityList {
    private String commodityId;  //商品id
    private String price;  //项目对应的买入卖出价格
    private int useNum;   // 用量
    /**
     * Starts as an empty string rather than null, so the getter returns "" until the setter is
     * called.
     */
    private String personnelId = "" ;  // 操作人员 id
    /**
     * Defaults to one, so an instance whose setter is never called reports a quantity of 1.
     */
    private int buyNum= 1 ;  // 购买数量

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public String getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }
}
