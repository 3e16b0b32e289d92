/*
 * Holds one questionnaire entry: a creation date, a questionnaire id and the questionnaire name,
 * all as strings with no checks.
 */
package com.veltevik.bean.customer;

public class ZhenDuanFanKui {
    private String createDate;
    /**
     * The id is kept as a String, so comparing it with a numeric id means parsing it first.
     */
    private String customerQuestionnaireId;
    private String questionnaireName;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCustomerQuestionnaireId() {
        return customerQuestionnaireId;
    }

    public void setCustomerQuestionnaireId(String customerQuestionnaireId) {
        this.customerQuestionnaireId = customerQuestionnaireId;
    }

    public String getQuestionnaireName() {
        return questionnaireName;
    }

    public void setQuestionnaireName(String questionnaireName) {
        this.questionnaireName = questionnaireName;
    }
}
