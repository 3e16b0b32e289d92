/*
 * Three strings read by InvitationReceivedParser from a successful reply's "data" object; absent
 * keys stay null.
 */
package com.veltevik.logic.user.model;

import java.io.Serializable;

/**
 * A shop's invitation waiting for this staff member.
 */
public class InvitationReceivedBean implements Serializable {
    private String shopId;
    private String businessId;
    /**
     * Kept as text, so leading zeros or symbols survive as sent.
     */
    private String shopPhone;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }
}
