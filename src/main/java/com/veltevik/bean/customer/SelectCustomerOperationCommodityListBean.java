/*
 * Describes one commodity entry for a customer expense: the expense id, the commodity name, a
 * stage type and a list of DataDictionaryBean entries.
 */
package com.veltevik.bean.customer;

import com.veltevik.bean.DataDictionaryBean;

import java.util.List;

public class SelectCustomerOperationCommodityListBean {
    private int customerExpenseId;
    private String commodityName;
    /**
     * stageType starts as "" rather than null, so it can be compared or shown before any setter
     * call.
     */
    private String stageType = "";
    /**
     * The dictionary list is null until set, and the setter keeps the caller's list reference
     * rather than a copy.
     */
    private List<DataDictionaryBean> dataDictionaryBeans;

    public int getCustomerExpenseId() {
        return customerExpenseId;
    }

    public void setCustomerExpenseId(int customerExpenseId) {
        this.customerExpenseId = customerExpenseId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getStageType() {
        return stageType;
    }

    public void setStageType(String stageType) {
        this.stageType = stageType;
    }

    public List<DataDictionaryBean> getDataDictionaryBeans() {
        return dataDictionaryBeans;
    }

    public void setDataDictionaryBeans(List<DataDictionaryBean> dataDictionaryBeans) {
        this.dataDictionaryBeans = dataDictionaryBeans;
    }


}
