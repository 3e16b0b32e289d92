/*
 * Holds one line of a commodity expense detail list: how many were bought, used and left, the
 * prices, the order type with its label, and use time and type codes. Counts and codes are ints,
 * which read 0 when unset, while prices are strings, and nothing here computes one value from
 * another.
 */
package com.veltevik.bean.customer;

public class SelectCommodityExpenseDetailListBean {
    /**
     * buyNum, surplusNum and useNum are separate ints, and no code here checks that surplusNum
     * equals buyNum minus useNum.
     */
    private int buyNum;
    private String createDate;
    private String name;
    /**
     * orderType and orderTypeLabel are set on their own, so keeping the label in step with the
     * code is up to the caller.
     */
    private int orderType;
    private String orderTypeLabel;
    /**
     * Price fields are text, so any sum or comparison needs parsing, and a null or malformed value
     * fails only at that point.
     */
    private String originalPrice;
    private String price;
    private String refundPrice;
    private int surplusNum;
    private int useNum;
    /**
     * useTime is an int here but a String in ProjectDetails and XiaoFeiRecordItem, so copying
     * between them needs a conversion.
     */
    private int useTime;
    private int useType;

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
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

    public String getOrderTypeLabel() {
        return orderTypeLabel;
    }

    public void setOrderTypeLabel(String orderTypeLabel) {
        this.orderTypeLabel = orderTypeLabel;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }
}
