/*
 * Holds one employee's day and month figures as a flat set of text values, each read and written
 * through a plain getter and setter pair. Nothing is calculated here: every field starts as null,
 * and each getter returns exactly the string last passed to its setter. The day group has a value
 * and a percent for each of three measures. The month group also keeps an explicit target for each
 * measure, so only the month percents have their inputs in the same object.
 */
package com.veltevik.bean.home;

public class SelectPersonnelTarget {
    private String dayPrice;//员工当天业绩
    /**
     * The percent for the day figure above. No day target field exists, so this value cannot be
     * rebuilt from this object and must be supplied whole.
     */
    private String dayPriceTargetPercent;
    /**
     * A day count paired with the percent below it. Like every field here it is a String, so its
     * number format is whatever the caller stores.
     */
    private String dayHandworkNum;
    private String dayHandworkNumTargetPercent;
    private String dayExperienceChangeNum;
    private String dayExperienceChangeNumTargetPercent;
    private String monthPrice;//员工当月业绩
    /**
     * The target sits between the monthly value and its percent. The class does not check that
     * monthPriceTargetPercent agrees with monthPrice over this target, and it does not guard
     * against an empty or zero target.
     */
    private String monthPriceTarget;//员工当月业绩目标
    private String monthPriceTargetPercent;
    private String monthHandworkNum;//员工当月交手数
    private String monthHandworkNumTarget;//员工当月交手数目标
    private String monthHandworkNumTargetPercent;
    /**
     * The third monthly measure follows the same value, target and percent triple as the two above
     * it.
     */
    private String monthExperienceChangeNum;
    private String monthExperienceChangeNumTarget;
    private String monthExperienceChangeNumTargetPercent;

    /**
     * Getters return the stored reference unchanged, so a figure that was never set comes back as
     * null rather than "0".
     */
    public String getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(String dayPrice) {
        this.dayPrice = dayPrice;
    }

    public String getDayPriceTargetPercent() {
        return dayPriceTargetPercent;
    }

    public void setDayPriceTargetPercent(String dayPriceTargetPercent) {
        this.dayPriceTargetPercent = dayPriceTargetPercent;
    }

    public String getDayHandworkNum() {
        return dayHandworkNum;
    }

    public void setDayHandworkNum(String dayHandworkNum) {
        this.dayHandworkNum = dayHandworkNum;
    }

    public String getDayHandworkNumTargetPercent() {
        return dayHandworkNumTargetPercent;
    }

    public void setDayHandworkNumTargetPercent(String dayHandworkNumTargetPercent) {
        this.dayHandworkNumTargetPercent = dayHandworkNumTargetPercent;
    }

    public String getDayExperienceChangeNum() {
        return dayExperienceChangeNum;
    }

    public void setDayExperienceChangeNum(String dayExperienceChangeNum) {
        this.dayExperienceChangeNum = dayExperienceChangeNum;
    }

    public String getDayExperienceChangeNumTargetPercent() {
        return dayExperienceChangeNumTargetPercent;
    }

    public void setDayExperienceChangeNumTargetPercent(String dayExperienceChangeNumTargetPercent) {
        this.dayExperienceChangeNumTargetPercent = dayExperienceChangeNumTargetPercent;
    }

    public String getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(String monthPrice) {
        this.monthPrice = monthPrice;
    }

    public String getMonthPriceTarget() {
        return monthPriceTarget;
    }

    public void setMonthPriceTarget(String monthPriceTarget) {
        this.monthPriceTarget = monthPriceTarget;
    }

    public String getMonthPriceTargetPercent() {
        return monthPriceTargetPercent;
    }

    public void setMonthPriceTargetPercent(String monthPriceTargetPercent) {
        this.monthPriceTargetPercent = monthPriceTargetPercent;
    }

    public String getMonthHandworkNum() {
        return monthHandworkNum;
    }

    public void setMonthHandworkNum(String monthHandworkNum) {
        this.monthHandworkNum = monthHandworkNum;
    }

    public String getMonthHandworkNumTarget() {
        return monthHandworkNumTarget;
    }

    public void setMonthHandworkNumTarget(String monthHandworkNumTarget) {
        this.monthHandworkNumTarget = monthHandworkNumTarget;
    }

    public String getMonthHandworkNumTargetPercent() {
        return monthHandworkNumTargetPercent;
    }

    public void setMonthHandworkNumTargetPercent(String monthHandworkNumTargetPercent) {
        this.monthHandworkNumTargetPercent = monthHandworkNumTargetPercent;
    }

    public String getMonthExperienceChangeNum() {
        return monthExperienceChangeNum;
    }

    public void setMonthExperienceChangeNum(String monthExperienceChangeNum) {
        this.monthExperienceChangeNum = monthExperienceChangeNum;
    }

    public String getMonthExperienceChangeNumTarget() {
        return monthExperienceChangeNumTarget;
    }

    public void setMonthExperienceChangeNumTarget(String monthExperienceChangeNumTarget) {
        this.monthExperienceChangeNumTarget = monthExperienceChangeNumTarget;
    }

    public String getMonthExperienceChangeNumTargetPercent() {
        return monthExperienceChangeNumTargetPercent;
    }

    /**
     * Like all the other setters, this one stores its argument without parsing, so null or
     * non-numeric text is accepted as is.
     */
    public void setMonthExperienceChangeNumTargetPercent(String monthExperienceChangeNumTargetPercent) {
        this.monthExperienceChangeNumTargetPercent = monthExperienceChangeNumTargetPercent;
    }
}
