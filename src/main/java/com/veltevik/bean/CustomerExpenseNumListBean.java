/*
 * Pairs a month string with a use count for a per-month usage list; monthTime starts null while
 * useNum starts at 0.
 */
package com.veltevik.bean;

public class CustomerExpenseNumListBean {

    private String monthTime;//月份时间
    private int useNum = 0;//使用次数

    public CustomerExpenseNumListBean() {
    }

    public String getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(String monthTime) {
        this.monthTime = monthTime;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }
}
