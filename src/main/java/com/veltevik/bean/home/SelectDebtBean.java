/*
 * Carries a single total debt figure, kept as an unparsed String.
 */
package com.veltevik.bean.home;

public class SelectDebtBean {

    private String totalDebt;

    public String getTotalDebt() {
        return totalDebt;
    }

    public void setTotalDebt(String totalDebt) {
        this.totalDebt = totalDebt;
    }
}
