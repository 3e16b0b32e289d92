/*
 * Holds one consumption or contract entry as plain String fields: card type, time, staff name and
 * header, project names, the amounts recorded and the remaining amounts, an operation and a
 * remark. Each field has its own getter and setter, and nothing is parsed or checked. The class is
 * not Serializable, unlike CardBean.
 */
package com.veltevik.logic.customer.model;

public class CusContBean {
    /**
     * Starts with a capital letter, unlike the separate cardTypeName field below; the two are
     * independent, so setting one leaves the other unchanged.
     */
    private String CardType;
    private String createTime;
    private String personnelName;
    private String projectName;
    private String recordNum;
    private String recordPrice;
    /**
     * recordNum, recordPrice and recordDay hold the amounts this entry records, while the surplus
     * fields hold what remains. No code here derives one group from the other, so a caller must
     * set both.
     */
    private String recordDay;
    private String surplusNum;
    private String surplusDay;
    private String surplusPrice;
    /**
     * The operation and remark fields are free-form Strings with no allowed set of values enforced
     * here.
     */
    private String operation;
    private String cardProjectName;
    private String cardTypeName;
    private String personnelHeader;
    private String remark;

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String cardType) {
        // Assigns the field CardType without this., which works because the parameter cardType
        // differs from it in the case of its first letter.
        CardType = cardType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRecordPrice() {
        return recordPrice;
    }

    public void setRecordPrice(String recordPrice) {
        this.recordPrice = recordPrice;
    }

    public String getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(String recordNum) {
        this.recordNum = recordNum;
    }

    public String getRecordDay() {
        return recordDay;
    }

    public void setRecordDay(String recordDay) {
        this.recordDay = recordDay;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getSurplusDay() {
        return surplusDay;
    }

    public void setSurplusDay(String surplusDay) {
        this.surplusDay = surplusDay;
    }

    public String getSurplusPrice() {
        return surplusPrice;
    }

    public void setSurplusPrice(String surplusPrice) {
        this.surplusPrice = surplusPrice;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getCardProjectName() {
        return cardProjectName;
    }

    public void setCardProjectName(String cardProjectName) {
        this.cardProjectName = cardProjectName;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getPersonnelHeader() {
        return personnelHeader;
    }

    public void setPersonnelHeader(String personnelHeader) {
        this.personnelHeader = personnelHeader;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
