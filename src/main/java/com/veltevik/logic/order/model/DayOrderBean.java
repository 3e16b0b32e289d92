/*
 * Plain holder for two string fields, dayTime and orderNum, each null until its setter runs and
 * read back unchanged by its getter.
 */
package com.veltevik.logic.order.model;

public class DayOrderBean {
    private String dayTime;
    private String orderNum;

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }


}
