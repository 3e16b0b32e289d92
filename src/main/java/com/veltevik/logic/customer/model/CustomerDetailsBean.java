/*
 * Serializable holder for one customer's full profile: contact data, birthday, rank, pin flag,
 * referrer name, and an address split into province, city and area levels, each held as an id and
 * a name. Every field is a String with a plain getter and setter. Nothing links an id to its name
 * or one level to the next, so whoever fills the bean keeps them consistent.
 */
package com.veltevik.logic.customer.model;

import java.io.Serializable;

/**
 * One customer's profile: rank, referrer and address.
 */
public class CustomerDetailsBean implements Serializable {
    private String id;
    private String customerName;
    private String customerHeader;
    private String customerPhone;
    /**
     * The birthday is a String, and no date format is enforced here.
     */
    private String customerBirthday;
    /**
     * rankId identifies the rank and rankName is its display text; setting one does not update the
     * other.
     */
    private String rankId;
    private String rankName;
    private String remark;
    /**
     * This is a String flag rather than a boolean, and its values are not checked here.
     */
    private String ifTop;
    /**
     * Only the referrer's name is held, with no referrer id.
     */
    private String referrerShopCustomerName;
    /**
     * Each address level keeps an id and a name in separate fields, so callers set both whenever
     * the choice changes.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    /**
     * areaId and areaName sit below cityId and cityName, the lowest of the three levels.
     */
    private String areaId;
    private String areaName;
    /**
     * The free-text address is stored apart from the three level fields.
     */
    private String address;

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

    public String getCustomerBirthday() {
        return customerBirthday;
    }

    public void setCustomerBirthday(String customerBirthday) {
        this.customerBirthday = customerBirthday;
    }

    public String getRankId() {
        return rankId;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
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

    public String getIfTop() {
        return ifTop;
    }

    public void setIfTop(String ifTop) {
        this.ifTop = ifTop;
    }

    public String getReferrerShopCustomerName() {
        return referrerShopCustomerName;
    }

    public void setReferrerShopCustomerName(String referrerShopCustomerName) {
        this.referrerShopCustomerName = referrerShopCustomerName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
