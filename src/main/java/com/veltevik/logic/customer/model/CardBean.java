/*
 * Holds one customer card record as String fields plus a few selection flags, each read and
 * written only through its own getter and setter. All day, count, price and time values are stored
 * as Strings, so nothing here parses or computes them, and each comes back exactly as it was set.
 * No method reads one field to fill in another, so related values such as totals and remainders
 * are only as consistent as the caller makes them. Implementing Serializable allows standard Java
 * serialization, which works here because every field is a String, a Boolean or a primitive.
 */
package com.veltevik.logic.customer.model;

import java.io.Serializable;

public class CardBean implements Serializable {
    /**
     * A primitive boolean, so it starts as false and can never be null; its getter uses the
     * is-prefix form isIfExist.
     */
    private boolean ifExist;
    private String projectId;
    private String projectName;
    /**
     * The only field that starts with a capital letter; its accessors still expose it as
     * getCardTypeName and setCardTypeName.
     */
    private String CardTypeName;
    private String validityDay;
    private String surplusDay;
    private String userDay;
    private String validityTime;
    private String openCardTime;
    /**
     * totalNum, surplusNum and userNum are independent Strings; no code here checks that surplus
     * plus used matches the total, and the same holds for the Day and Price groups.
     */
    private String totalNum;
    private String surplusNum;
    private String userNum;
    private String totalPrice;
    private String surplusPrice;
    private String userPrice;
    private String satisficint;
    private String approveStatus;
    private String shopCustomerName;
    private String letter;
    private String cardType;
    private String personnelName;
    private String satisficintLabel;
    private String label;
    private String value;
    private String id;
    /**
     * A Boolean wrapper set to false, so a new bean reads as unchecked; setChecked(null) is
     * accepted, and getChecked then returns null, which throws NullPointerException if unboxed to
     * boolean.
     */
    private Boolean isChecked = false;

    /**
     * Reads the int field declared further down, which is legal inside a method body; a bean whose
     * position was never set returns 0.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private int position;

    /**
     * A second selection flag, kept apart from isChecked but with the same false default and null
     * behaviour; its accessors drop the is prefix and become getProChecked and setProChecked.
     */
    private Boolean isProChecked = false;

    public Boolean getProChecked() {
        return isProChecked;
    }

    public void setProChecked(Boolean proChecked) {
        isProChecked = proChecked;
    }


    /**
     * Named getChecked rather than isChecked because the return type is Boolean, not boolean, so
     * it follows the plain get prefix.
     */
    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }



    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIfExist() {
        return ifExist;
    }

    public void setIfExist(boolean ifExist) {
        this.ifExist = ifExist;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCardTypeName() {
        return CardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        // No this. prefix is needed because the parameter cardTypeName and the field CardTypeName
        // differ in the case of their first letter, so the left-hand name resolves to the field.
        CardTypeName = cardTypeName;
    }

    public String getValidityDay() {
        return validityDay;
    }

    public void setValidityDay(String validityDay) {
        this.validityDay = validityDay;
    }

    public String getSurplusDay() {
        return surplusDay;
    }

    public void setSurplusDay(String surplusDay) {
        this.surplusDay = surplusDay;
    }

    public String getUserDay() {
        return userDay;
    }

    public void setUserDay(String userDay) {
        this.userDay = userDay;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }

    public String getOpenCardTime() {
        return openCardTime;
    }

    public void setOpenCardTime(String openCardTime) {
        this.openCardTime = openCardTime;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSurplusPrice() {
        return surplusPrice;
    }

    public void setSurplusPrice(String surplusPrice) {
        this.surplusPrice = surplusPrice;
    }

    public String getUserPrice() {
        return userPrice;
    }

    public void setUserPrice(String userPrice) {
        this.userPrice = userPrice;
    }

    public String getSatisficint() {
        return satisficint;
    }

    public void setSatisficint(String satisficint) {
        this.satisficint = satisficint;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getShopCustomerName() {
        return shopCustomerName;
    }

    public void setShopCustomerName(String shopCustomerName) {
        this.shopCustomerName = shopCustomerName;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getSatisficintLabel() {
        return satisficintLabel;
    }

    public void setSatisficintLabel(String satisficintLabel) {
        this.satisficintLabel = satisficintLabel;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
