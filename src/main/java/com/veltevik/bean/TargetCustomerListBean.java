/*
 * Holds one target customer row: a selection flag, target and customer ids, referral and handwork
 * counts, a conclusion status, label and colour pairs for shop visits and consumption, price and
 * remark text, and a list of expense entries. Every scalar field is given an explicit starting
 * value of false, 0 or an empty string, so the getters of a fresh instance never return null,
 * except getCustomerExpenseList.
 */
package com.veltevik.bean;

import java.util.List;

public class TargetCustomerListBean {
    /**
     * select defaults to false and is read through isSelect, the boolean getter form.
     */
    private boolean select=false;
    private int targetId=0;
    private int customerId=0;
    private int referralNum=0;
    private int beforeHandworkNum=0;
    private String customerName="";
    private int targetConcludeStatus=0;
    /**
     * Each label comes with a colour String beside it, intoShopLabel with intoShopColor and
     * consumeLabel with consumeColor; they are set separately, so changing one leaves the other as
     * it was.
     */
    private String intoShopLabel="";
    private String intoShopColor="";
    private int upMonthIntoShopNum=0;
    private String consumeLabel="";
    private String consumeColor="";
    /**
     * price is text here, not a number, so sorting or summing rows by price needs the caller to
     * parse it first.
     */
    private String price="";
    private String remark="";

    /**
     * customerExpenseList has no initializer and stays null until set; the setter keeps the list
     * object it is given and the getter returns that same object, so edits through either side are
     * shared.
     */
    private List<CustomerExpenseListBean> customerExpenseList;

    public int getReferralNum() {
        return referralNum;
    }

    public void setReferralNum(int referralNum) {
        this.referralNum = referralNum;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getBeforeHandworkNum() {
        return beforeHandworkNum;
    }

    public void setBeforeHandworkNum(int beforeHandworkNum) {
        this.beforeHandworkNum = beforeHandworkNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getTargetConcludeStatus() {
        return targetConcludeStatus;
    }

    public void setTargetConcludeStatus(int targetConcludeStatus) {
        this.targetConcludeStatus = targetConcludeStatus;
    }

    public String getIntoShopLabel() {
        return intoShopLabel;
    }

    public void setIntoShopLabel(String intoShopLabel) {
        this.intoShopLabel = intoShopLabel;
    }

    public String getIntoShopColor() {
        return intoShopColor;
    }

    public void setIntoShopColor(String intoShopColor) {
        this.intoShopColor = intoShopColor;
    }

    public int getUpMonthIntoShopNum() {
        return upMonthIntoShopNum;
    }

    public void setUpMonthIntoShopNum(int upMonthIntoShopNum) {
        this.upMonthIntoShopNum = upMonthIntoShopNum;
    }

    public String getConsumeLabel() {
        return consumeLabel;
    }

    public void setConsumeLabel(String consumeLabel) {
        this.consumeLabel = consumeLabel;
    }

    public String getConsumeColor() {
        return consumeColor;
    }

    public void setConsumeColor(String consumeColor) {
        this.consumeColor = consumeColor;
    }

    public List<CustomerExpenseListBean> getCustomerExpenseList() {
        return customerExpenseList;
    }

    public void setCustomerExpenseList(List<CustomerExpenseListBean> customerExpenseList) {
        this.customerExpenseList = customerExpenseList;
    }
}
