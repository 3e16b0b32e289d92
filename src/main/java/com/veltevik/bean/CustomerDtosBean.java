/*
 * Groups one customer's header picture, name and monthly-target flag with two nested lists, tail
 * records and orders, as a plain mutable holder with no logic.
 */
package com.veltevik.bean;

import com.veltevik.bean.customer.OrderDtosBean;
import java.util.List;

public class CustomerDtosBean {

    private String personnelHeader;// 客户头像

    public String getPersonnelHeader() {
        return personnelHeader;
    }

    public void setPersonnelHeader(String personnelHeader) {
        this.personnelHeader = personnelHeader;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getIfMonthTarget() {
        return ifMonthTarget;
    }

    public void setIfMonthTarget(int ifMonthTarget) {
        this.ifMonthTarget = ifMonthTarget;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list are
     * seen by every holder of this bean; the same holds for getOrderDtos.
     */
    public List<CustomerTailRecordDtosBean> getCustomerTailRecordDtos() {
        return customerTailRecordDtos;
    }

    public void setCustomerTailRecordDtos(List<CustomerTailRecordDtosBean> customerTailRecordDtos) {
        this.customerTailRecordDtos = customerTailRecordDtos;
    }

    public List<OrderDtosBean> getOrderDtos() {
        return orderDtos;
    }

    public void setOrderDtos(List<OrderDtosBean> orderDtos) {
        this.orderDtos = orderDtos;
    }

    private String customerName;
    private int ifMonthTarget;//是否有月度目标(0没有

    /**
     * Both lists stay null until their setters run.
     */
    private List<CustomerTailRecordDtosBean> customerTailRecordDtos;
    private List<OrderDtosBean> orderDtos;

}
