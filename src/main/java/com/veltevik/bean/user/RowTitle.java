/*
 * Holds one row title: a day, a week string, a makeNum count and a list of CustomerMakes entries.
 * The setter stores the caller's list itself and the getter returns that same list. makeNum is set
 * separately from the list's size, and nothing keeps the two equal.
 */
package com.veltevik.bean.user;

import java.util.List;

public class RowTitle {
    private List<CustomerMakes> customerMakes;
    private String dayTime;
    private int makeNum;
    private String week;

    public List<CustomerMakes> getCustomerMakes() {
        return customerMakes;
    }

    public void setCustomerMakes(List<CustomerMakes> customerMakes) {
        this.customerMakes = customerMakes;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public int getMakeNum() {
        return makeNum;
    }

    public void setMakeNum(int makeNum) {
        this.makeNum = makeNum;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
