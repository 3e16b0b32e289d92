/*
 * Groups four int counts, for customers, tails, comments and makes, with a list of
 * CustomerDtosBean entries, all reached through plain getters and setters; the counts start at 0.
 */
package com.veltevik.bean;

import java.util.List;

public class SelectPersonnelCustomerTailListBean {
    private int customerNum;
    private int tailNum;
    private int commentNum;
    private int makeNum;
    /**
     * The list is stored and returned by reference, so changes made through the caller's list show
     * up here too; it is null until setCustomerDtos is called.
     */
    private List<CustomerDtosBean> customerDtos;

    public int getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(int customerNum) {
        this.customerNum = customerNum;
    }

    public int getTailNum() {
        return tailNum;
    }

    public void setTailNum(int tailNum) {
        this.tailNum = tailNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getMakeNum() {
        return makeNum;
    }

    public void setMakeNum(int makeNum) {
        this.makeNum = makeNum;
    }

    public List<CustomerDtosBean> getCustomerDtos() {
        return customerDtos;
    }

    public void setCustomerDtos(List<CustomerDtosBean> customerDtos) {
        this.customerDtos = customerDtos;
    }
}
