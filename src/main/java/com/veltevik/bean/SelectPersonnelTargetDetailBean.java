/*
 * Combines summary figures, two price Strings that start empty and three counts that start at 0,
 * with a list of TargetCustomerListBean rows, all behind plain getters and setters.
 */
package com.veltevik.bean;

import java.util.List;

public class SelectPersonnelTargetDetailBean {
    private String experienceOutPrice="";
    private int experienceOutNum=0;
    private String payOutPrice="";
    private int payOutNum=0;
    private int handworkNum=0;
    /**
     * Unlike the other fields it has no initializer, so getTargetCustomerDtos returns null until a
     * list is set and callers iterating it must check for null. The setter keeps the caller's list
     * object itself, and the getter hands back that same object.
     */
    private List<TargetCustomerListBean> targetCustomerDtos;

    public String getExperienceOutPrice() {
        return experienceOutPrice;
    }

    public void setExperienceOutPrice(String experienceOutPrice) {
        this.experienceOutPrice = experienceOutPrice;
    }

    public int getExperienceOutNum() {
        return experienceOutNum;
    }

    public void setExperienceOutNum(int experienceOutNum) {
        this.experienceOutNum = experienceOutNum;
    }

    public String getPayOutPrice() {
        return payOutPrice;
    }

    public void setPayOutPrice(String payOutPrice) {
        this.payOutPrice = payOutPrice;
    }

    public int getPayOutNum() {
        return payOutNum;
    }

    public void setPayOutNum(int payOutNum) {
        this.payOutNum = payOutNum;
    }

    public int getHandworkNum() {
        return handworkNum;
    }

    public void setHandworkNum(int handworkNum) {
        this.handworkNum = handworkNum;
    }

    public List<TargetCustomerListBean> getTargetCustomerDtos() {
        return targetCustomerDtos;
    }

    public void setTargetCustomerDtos(List<TargetCustomerListBean> targetCustomerDtos) {
        this.targetCustomerDtos = targetCustomerDtos;
    }
}
