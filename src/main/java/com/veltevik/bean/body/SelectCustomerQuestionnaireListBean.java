/*
 * Holds one row of a customer questionnaire listing, pairing customer and questionnaire ids with
 * their names and a create date. Each getter returns the field as last set.
 */
package com.veltevik.bean.body;

public class SelectCustomerQuestionnaireListBean {
    /**
     * Both ids are ints defaulting to 0, so an id that was never set reads the same as a real id
     * of 0.
     */
    private int customerId;
    private int customerQuestionnaireId;
    private String questionnaireName;
    private String customerName;
    /**
     * createDate is kept as a String, null until set, and no date format is checked here.
     */
    private String createDate;

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getCustomerQuestionnaireId() {
        return customerQuestionnaireId;
    }

    public void setCustomerQuestionnaireId(int customerQuestionnaireId) {
        this.customerQuestionnaireId = customerQuestionnaireId;
    }

    public String getQuestionnaireName() {
        return questionnaireName;
    }

    public void setQuestionnaireName(String questionnaireName) {
        this.questionnaireName = questionnaireName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }


    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }


}
