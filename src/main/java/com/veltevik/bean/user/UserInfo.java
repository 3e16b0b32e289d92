/*
 * Holds the signed-in staff member's account, shop and session data in one Serializable object,
 * which lets Java serialization write it as a whole. personnelId is reachable under two names:
 * getPersonnelId/setPersonnelId and getId/setId all read or write the same field.
 */
package com.veltevik.bean.user;

import java.io.Serializable;

/**
 * The signed-in staff member, as both generations of the app read it (the older screens know it as
 * logic.user.model.UserInfo): auth 0 under review, 1 approved, 2 rejected, 3 profile incomplete.
 */
public class UserInfo implements Serializable {
    /**
     * Kept as a string, so a status check compares text such as "1", not the int 1.
     */
    private String auth;
    private String header;
    private String level;
    private String name;
    private String orderCount;
    private String password;
    /**
     * An int, so an unset id reads as 0, while shopId is a string that reads as null.
     */
    private int personnelId;
    private String phone;
    private String shopId;
    private String shopHeader;
    private String shopName;
    /**
     * Held like every other field, so serializing the object includes it.
     */
    private String token;

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(int personnelId) {
        this.personnelId = personnelId;
    }

    /**
     * The older screens' name of personnelId.
     */
    public int getId() {
        return personnelId;
    }

    /**
     * Writes personnelId, so setId(7) followed by getPersonnelId() returns 7.
     */
    public void setId(int id) {
        this.personnelId = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopHeader() {
        return shopHeader;
    }

    public void setShopHeader(String shopHeader) {
        this.shopHeader = shopHeader;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
