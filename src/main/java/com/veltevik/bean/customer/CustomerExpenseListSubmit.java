/*
 * Carries a customer expense id with a stage type string; with no initializers the id reads 0 and
 * the stage type null until set.
 */
package com.veltevik.bean.customer;

public class CustomerExpenseListSubmit {
    private int customerExpenseId;
    private String stageType;

    public int getCustomerExpenseId() {
        return customerExpenseId;
    }

    public void setCustomerExpenseId(int customerExpenseId) {
        this.customerExpenseId = customerExpenseId;
    }

    public String getStageType() {
        return stageType;
    }

    public void setStageType(String stageType) {
        this.stageType = stageType;
    }
}
