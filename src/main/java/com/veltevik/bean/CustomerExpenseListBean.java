/*
 * Describes one line of a customer's usage list: a commodity name, a use count and a use time,
 * each of count and time paired with a colour string.
 */
package com.veltevik.bean;

public class CustomerExpenseListBean {

    /**
     * Fields start as empty strings and 0, so a freshly built bean returns no nulls; only a setter
     * passed null can introduce one.
     */
    private String commodityName = "";//商品名称
    private int useNum = 0;//使用次数
    private String useNumColor = "";//使用次数颜色
    private String useTime = "";//使用时间
    private String useTimeColor = "";//使用时间颜色

    public CustomerExpenseListBean() {
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public String getUseNumColor() {
        return useNumColor;
    }

    public void setUseNumColor(String useNumColor) {
        this.useNumColor = useNumColor;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getUseTimeColor() {
        return useTimeColor;
    }

    public void setUseTimeColor(String useTimeColor) {
        this.useTimeColor = useTimeColor;
    }
}
