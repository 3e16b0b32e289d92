/*
 * Filled by UpdateUserParser from a successful reply's "data" object through the setters. Every
 * field is a string, so an absent key leaves null.
 */
package com.veltevik.logic.user.model;

import java.io.Serializable;

/**
 * The staff member's profile as the server holds it; auth 0 under review, 1 approved, 2 rejected, 3 incomplete.
 */
public class UpdateUserInfo implements Serializable {
    private String name;
    private String phone;
    private String header;
    /**
     * Text, so its values are compared as strings, never as numbers.
     */
    private String sex;
    private String workExperience;
    private String description;
    /**
     * identityFront and identityBack are stored exactly as the reply sends them; this class
     * neither loads nor checks them.
     */
    private String identityFront;
    private String identityBack;
    private String shopName;
    /**
     * A string: test it against "0", "1", "2" or "3" with equals. A missing key gives null, which
     * matches none of the four states.
     */
    private String auth;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIdentityFront() {
        return identityFront;
    }

    public void setIdentityFront(String identityFront) {
        this.identityFront = identityFront;
    }

    public String getIdentityBack() {
        return identityBack;
    }

    public void setIdentityBack(String identityBack) {
        this.identityBack = identityBack;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }
}
