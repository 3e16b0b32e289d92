/*
 * Mutable holder for one usage entry of an expense submission, carrying an expense id, commodity
 * id, operator id and usage amount through getters and setters that store values as given.
 */
package com.veltevik.bean.submit;

public class submitExpendOrder {
    /**
     * Empty by default, as is personnelId, so both getters return "" rather than null until set;
     * useNum starts at zero.
     */
    private String customerExpenseId = "";
    private String commodityId;
    private String personnelId = "";  //操作人员
    private int useNum;  //用量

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

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public String getCustomerExpenseId() {
        return customerExpenseId;
    }

    public void setCustomerExpenseId(String customerExpenseId) {
        this.customerExpenseId = customerExpenseId;
    }
}
