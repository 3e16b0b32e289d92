/*
 * Describes one item line of a consumption record: bought and left counts, price, use counts and
 * times, a type with its label, and matching refund fields with a list of refund payment modes. It
 * implements Serializable. Numbers are a mix of strings and ints, and no code here keeps bought,
 * used, left and refunded values consistent, so each field holds exactly what was last set.
 */
package com.veltevik.bean.customer;

import com.veltevik.bean.RefundPaymentModeListBean;
import java.io.Serializable;
import java.util.List;

public class XiaoFeiRecordItem implements Serializable {
    /**
     * buyNum and surplusNum are strings while useNum is an int, so any arithmetic across them
     * needs a conversion first.
     */
    private String buyNum;
    private String expenseDate;
    private String filePath;
    private String name;
    private String personnelName;
    private String price;
    /**
     * The refund fields mirror the bought and use fields (count, price, use count, use time), but
     * each is set on its own and nothing here checks it against its counterpart.
     */
    private String refundBuyNum;
    /**
     * An int, so it reads 0 when no refund id was set.
     */
    private int refundOrderCommodityId;
    /**
     * Serializing this item also writes this list, so each element must be serializable at runtime
     * or writeObject throws NotSerializableException. The getter returns this same list object.
     */
    private List<RefundPaymentModeListBean> refundPaymentModeList;
    private String refundPrice;
    private String refundUseNum;
    private String refundUseTime;
    private String remark;
    private String surplusNum;
    /**
     * type and typeLabel are set separately, and nothing keeps the label in step with the code.
     */
    private int type;
    private String typeLabel;
    private int useNum;
    /**
     * useTime and useTimeDate are both text, and neither is parsed or derived here.
     */
    private String useTime;
    private String useTimeDate;
    private int useType;

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRefundBuyNum() {
        return refundBuyNum;
    }

    public void setRefundBuyNum(String refundBuyNum) {
        this.refundBuyNum = refundBuyNum;
    }

    public int getRefundOrderCommodityId() {
        return refundOrderCommodityId;
    }

    public void setRefundOrderCommodityId(int refundOrderCommodityId) {
        this.refundOrderCommodityId = refundOrderCommodityId;
    }

    public List<RefundPaymentModeListBean> getRefundPaymentModeList() {
        return refundPaymentModeList;
    }

    public void setRefundPaymentModeList(List<RefundPaymentModeListBean> refundPaymentModeList) {
        this.refundPaymentModeList = refundPaymentModeList;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getRefundUseNum() {
        return refundUseNum;
    }

    public void setRefundUseNum(String refundUseNum) {
        this.refundUseNum = refundUseNum;
    }

    public String getRefundUseTime() {
        return refundUseTime;
    }

    public void setRefundUseTime(String refundUseTime) {
        this.refundUseTime = refundUseTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getUseTimeDate() {
        return useTimeDate;
    }

    public void setUseTimeDate(String useTimeDate) {
        this.useTimeDate = useTimeDate;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }
}
