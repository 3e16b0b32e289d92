/*
 * Holds a customer's list fields as strings, plus three index fields, with plain accessors. clone
 * makes a shallow copy through Object.clone. Every field is a String or a boolean, so the two
 * copies share only immutable values and changing a field on one leaves the other alone.
 */
package com.veltevik.logic.customer.model;

import java.io.Serializable;

/**
 * A customer in a list. sortLetters, zmsx and showLetter are set by the screens for the A-Z index.
 */
public class CustomerBeanNew implements Serializable, Cloneable {
    private String id;
    private String customerName;
    private String customerHeader;
    private String customerPhone;
    private String rankName;
    private String remark;
    private String address;
    /**
     * Coordinates are kept as strings and must be parsed before any distance or map arithmetic.
     */
    private String latitude;
    private String longitude;
    /**
     * This is a String flag rather than a boolean, and its values are not checked here.
     */
    private String ifTop;
    private String sortLetters;
    private String zmsx;
    /**
     * It is false on a new bean until a screen sets it.
     */
    private boolean showLetter;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getIfTop() {
        return ifTop;
    }

    public void setIfTop(String ifTop) {
        this.ifTop = ifTop;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getZmsx() {
        return zmsx;
    }

    public void setZmsx(String zmsx) {
        this.zmsx = zmsx;
    }

    public boolean isShowLetter() {
        return showLetter;
    }

    public void setShowLetter(boolean showLetter) {
        this.showLetter = showLetter;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen, because the class implements Cloneable. Wrapping it in
            // AssertionError spares callers a checked exception.
            throw new AssertionError(e);
        }
    }
}
