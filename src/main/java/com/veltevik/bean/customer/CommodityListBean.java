/*
 * Holds a named item with int buyNum and useNum counts; it is Serializable with no
 * serialVersionUID, so the runtime derives one from its fields.
 */
package com.veltevik.bean.customer;

import java.io.Serializable;

public class CommodityListBean implements Serializable {
    private int buyNum;
    private String name;
    private int useNum;

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }
}
