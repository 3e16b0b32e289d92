/*
 * Mutable entry for one point on a timeline that can describe a booking, a birthday or a reminder.
 * The type field says which case applies, and the label and color fields carry what that case
 * shows. Only mark and type are set explicitly, both to zero, so a new instance counts as a
 * booking with an empty dot; other fields stay null or zero until set. The fields, types and
 * defaults match CustomerMakes one for one.
 */
package com.veltevik.bean.user;

public class Cell {
    private int mark=0; //时间线 上的圆点 （0为空，1为一体，2为半圆）
    private String time; //时间线 tv
    private int makeId; //约课id(点击弹窗)
    private String customerName; //约课会员名
    private int type = 0; //0为约课，1为生日，2为提醒
    /**
     * Kept as a String even though its codes are digits, so comparisons must use strings such as
     * "0", not ints.
     */
    private String remindType; //0培训，1外部活动，2会员跟进，3其他补充标准
    private String dayTime;
    private String remindLabel;
    private String remindColor;
    private String birthdayLabel;
    private String birthdayColor;

    public String getBirthdayColor() {
        return birthdayColor;
    }

    public void setBirthdayColor(String birthdayColor) {
        this.birthdayColor = birthdayColor;
    }

    public String getBirthdayLabel() {
        return birthdayLabel;
    }

    public void setBirthdayLabel(String birthdayLabel) {
        this.birthdayLabel = birthdayLabel;
    }

    public String getRemindType() {
        return remindType;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public String getRemindLabel() {
        return remindLabel;
    }

    public void setRemindLabel(String remindLabel) {
        this.remindLabel = remindLabel;
    }

    public String getRemindColor() {
        return remindColor;
    }

    public void setRemindColor(String remindColor) {
        this.remindColor = remindColor;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public int getType() {
        return type;
    }

    /**
     * No range check: a value outside 0 to 2 is stored as given.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getMakeId() {
        return makeId;
    }

    public void setMakeId(int makeId) {
        this.makeId = makeId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMark() {
        return mark;
    }

    /**
     * Also unchecked, so any int is kept even if it matches none of the three dot shapes.
     */
    public void setMark(int mark) {
        this.mark = mark;
    }
}
