/*
 * Plain data holder for one order as the server sends it: fastjson fills it through the setters
 * from a successful reply's "data" object (OrderDetailsParser). Keys the reply leaves out keep the
 * String fields null and approveStatus and createDate at 0. It is Serializable but declares no
 * serialVersionUID, so Java derives one from the fields, and adding, removing or renaming a field
 * makes copies serialized before the change unreadable.
 */
package com.veltevik.logic.order.model;

import java.io.Serializable;

/**
 * An order (appointment) of a customer for one project. priceType 0 prices it by visit, 1 by course;
 * createDate (ms) is the paging cursor.
 */
public class OrderBean implements Serializable {
    private String orderNo;
    private String orderType;
    private String orderTypeLabel;
    /**
     * Kept as text, so compare it with the strings "0" and "1" using equals, not as numbers.
     */
    private String priceType;
    private String projectName;
    private String filePath;
    /**
     * Text as received; unlike ProjectBean, this class has no numeric durationNum beside it.
     */
    private String duration;
    /**
     * All money fields here (unitPrice, coursePrice, orderPrice, discountsPrice) are strings as
     * received, so parse them before any arithmetic and expect null when the reply omits one.
     */
    private String unitPrice;
    private String coursePrice;
    private String courseRemark;
    private String orderPrice;
    private String discountsType;
    private String discountsPrice;
    /**
     * modeName and modeIcon are plain strings; nothing in this class checks or loads them.
     */
    private String modeName;
    private String modeIcon;
    private String customerId;
    private String customerName;
    private String customerHeader;
    private String reserveName;
    private String reservePhone;
    /**
     * makeTime and orderTime stay in whatever text form the server sends; only createDate is a
     * number.
     */
    private String makeTime;
    private String orderTime;
    private String shaColor;
    /**
     * A primitive int, so a reply without this key leaves 0, which cannot be told apart from a
     * sent 0.
     */
    private int approveStatus;
    /**
     * A primitive long in milliseconds: when the key is absent it stays 0, indistinguishable from
     * a real 0 cursor value.
     */
    private long createDate;

    /**
     * Fastjson matches JSON keys to these getter and setter names, so renaming a pair changes
     * which key fills the field.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeLabel() {
        return orderTypeLabel;
    }

    public void setOrderTypeLabel(String orderTypeLabel) {
        this.orderTypeLabel = orderTypeLabel;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getCourseRemark() {
        return courseRemark;
    }

    public void setCourseRemark(String courseRemark) {
        this.courseRemark = courseRemark;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getDiscountsType() {
        return discountsType;
    }

    public void setDiscountsType(String discountsType) {
        this.discountsType = discountsType;
    }

    public String getDiscountsPrice() {
        return discountsPrice;
    }

    public void setDiscountsPrice(String discountsPrice) {
        this.discountsPrice = discountsPrice;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public String getModeIcon() {
        return modeIcon;
    }

    public void setModeIcon(String modeIcon) {
        this.modeIcon = modeIcon;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerHeader() {
        return customerHeader;
    }

    public void setCustomerHeader(String customerHeader) {
        this.customerHeader = customerHeader;
    }

    public String getReserveName() {
        return reserveName;
    }

    public void setReserveName(String reserveName) {
        this.reserveName = reserveName;
    }

    public String getReservePhone() {
        return reservePhone;
    }

    public void setReservePhone(String reservePhone) {
        this.reservePhone = reservePhone;
    }

    public String getMakeTime() {
        return makeTime;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getShaColor() {
        return shaColor;
    }

    public void setShaColor(String shaColor) {
        this.shaColor = shaColor;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
