/*
 * Six strings filled by ShopDetailParser through the setters from a successful reply's "data"
 * object; any key the reply leaves out stays null.
 */
package com.veltevik.logic.user.model;

import java.io.Serializable;

/**
 * The staff member's shop.
 */
public class ShopDetailBean implements Serializable {
    private String id;
    private String shopName;
    /**
     * Kept beside shopName; nothing here derives one from the other.
     */
    private String shortName;
    private String description;
    /**
     * address and phone are plain text as sent, with no parsing or checking here.
     */
    private String address;
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
