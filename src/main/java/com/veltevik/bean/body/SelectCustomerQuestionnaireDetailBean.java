/*
 * Holds one questionnaire result for a customer: a create date as a String, an int id that
 * defaults to 0, and a list of BodyJsonArrayBean entries.
 */
package com.veltevik.bean.body;

import java.util.List;

public class SelectCustomerQuestionnaireDetailBean {
    private String createDate;
    private int customerQuestionnaireId;
    /**
     * The list is null until set, and the setter keeps the caller's reference rather than a copy,
     * so later changes to that list show here.
     */
    private List<BodyJsonArrayBean> jsonArray;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getCustomerQuestionnaireId() {
        return customerQuestionnaireId;
    }

    public void setCustomerQuestionnaireId(int customerQuestionnaireId) {
        this.customerQuestionnaireId = customerQuestionnaireId;
    }

    public List<BodyJsonArrayBean> getJsonArray() {
        return jsonArray;
    }

    public void setJsonArray(List<BodyJsonArrayBean> jsonArray) {
        this.jsonArray = jsonArray;
    }
}
