/*
 * Carries the fields of one payment submission as Strings, read and written only through paired
 * accessors with no checks or conversions; each value starts as null until its setter runs.
 */
package com.veltevik.bean;

public class AppSubmitPayBean {
    private String alipayResult;
    private String appid;
    private String noncestr;
    /**
     * Spelled packAge in the field and in both accessors, so any mapping by field or property name
     * sees that exact spelling.
     */
    private String packAge;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * Kept as a String, so its digits pass through unchanged; a caller that needs a number must
     * parse it.
     */
    private String timestamp;

    public String getAlipayResult() {
        return alipayResult;
    }

    public void setAlipayResult(String alipayResult) {
        this.alipayResult = alipayResult;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPackAge() {
        return packAge;
    }

    public void setPackAge(String packAge) {
        this.packAge = packAge;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
