/*
 * Holds new-customer targets and monthly counts as twelve int counters plus a list of
 * SourceDatasBean entries. The counters fall into experience and pay groups, each with out,
 * introduce and online variants. Every counter has a plain getter and setter. Nothing here totals
 * the counters or compares a monthly count with its target.
 */
package com.veltevik.bean.home;

import java.util.List;

public class NewCustomerDetailBean {

    /**
     * An int field can never be null, so each target reads 0 until its setter is called.
     */
    private int experienceOutNumTarget = 0;
    private int experienceIntroduceNumTarget = 0;
    private int experienceOnlineNumTarget = 0;
    private int payOutNumTarget = 0;
    private int payIntroduceNumTarget = 0;
    private int payOnlineNumTarget = 0;
    /**
     * Each monthly counter pairs by name with one target above; for example, monthPayOnlineNum
     * goes with payOnlineNumTarget. A progress figure such as 3 of 10 has to be worked out by
     * whoever reads both getters.
     */
    private int monthExperienceOutNum = 0;
    private int monthExperienceIntroduceNum = 0;
    private int monthExperienceOnlineNum = 0;
    private int monthPayOutNum = 0;
    private int monthPayIntroduceNum = 0;
    private int monthPayOnlineNum = 0;
    /**
     * sourceDatas has no initializer, so it stays null until setSourceDatas is called. Code that
     * iterates it must handle null.
     */
    private List<SourceDatasBean> sourceDatas;

    public int getExperienceOutNumTarget() {
        return experienceOutNumTarget;
    }

    public void setExperienceOutNumTarget(int experienceOutNumTarget) {
        this.experienceOutNumTarget = experienceOutNumTarget;
    }

    public int getExperienceIntroduceNumTarget() {
        return experienceIntroduceNumTarget;
    }

    public void setExperienceIntroduceNumTarget(int experienceIntroduceNumTarget) {
        this.experienceIntroduceNumTarget = experienceIntroduceNumTarget;
    }

    public int getExperienceOnlineNumTarget() {
        return experienceOnlineNumTarget;
    }

    public void setExperienceOnlineNumTarget(int experienceOnlineNumTarget) {
        this.experienceOnlineNumTarget = experienceOnlineNumTarget;
    }

    public int getPayOutNumTarget() {
        return payOutNumTarget;
    }

    public void setPayOutNumTarget(int payOutNumTarget) {
        this.payOutNumTarget = payOutNumTarget;
    }

    public int getPayIntroduceNumTarget() {
        return payIntroduceNumTarget;
    }

    public void setPayIntroduceNumTarget(int payIntroduceNumTarget) {
        this.payIntroduceNumTarget = payIntroduceNumTarget;
    }

    public int getPayOnlineNumTarget() {
        return payOnlineNumTarget;
    }

    public void setPayOnlineNumTarget(int payOnlineNumTarget) {
        this.payOnlineNumTarget = payOnlineNumTarget;
    }

    public int getMonthExperienceOutNum() {
        return monthExperienceOutNum;
    }

    public void setMonthExperienceOutNum(int monthExperienceOutNum) {
        this.monthExperienceOutNum = monthExperienceOutNum;
    }

    public int getMonthExperienceIntroduceNum() {
        return monthExperienceIntroduceNum;
    }

    public void setMonthExperienceIntroduceNum(int monthExperienceIntroduceNum) {
        this.monthExperienceIntroduceNum = monthExperienceIntroduceNum;
    }

    public int getMonthExperienceOnlineNum() {
        return monthExperienceOnlineNum;
    }

    public void setMonthExperienceOnlineNum(int monthExperienceOnlineNum) {
        this.monthExperienceOnlineNum = monthExperienceOnlineNum;
    }

    public int getMonthPayOutNum() {
        return monthPayOutNum;
    }

    public void setMonthPayOutNum(int monthPayOutNum) {
        this.monthPayOutNum = monthPayOutNum;
    }

    public int getMonthPayIntroduceNum() {
        return monthPayIntroduceNum;
    }

    public void setMonthPayIntroduceNum(int monthPayIntroduceNum) {
        this.monthPayIntroduceNum = monthPayIntroduceNum;
    }

    public int getMonthPayOnlineNum() {
        return monthPayOnlineNum;
    }

    public void setMonthPayOnlineNum(int monthPayOnlineNum) {
        this.monthPayOnlineNum = monthPayOnlineNum;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this bean.
     */
    public List<SourceDatasBean> getSourceDatas() {
        return sourceDatas;
    }

    public void setSourceDatas(List<SourceDatasBean> sourceDatas) {
        // Stores the caller's list reference as given, null included; later changes the caller
        // makes to that list are visible here.
        this.sourceDatas = sourceDatas;
    }

}
