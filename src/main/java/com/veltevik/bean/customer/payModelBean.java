/*
 * Holds two strings, a pay code and an open id, both null until set, with plain getters and
 * setters.
 */
package com.veltevik.bean.customer;

public class payModelBean {
    private String payCode;
    private String openId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }
}
