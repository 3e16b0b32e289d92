/*
 * Pairs a staff name with a record count, both kept as Strings behind plain accessors.
 */
package com.veltevik.logic.customer.model;

public class PersonnelNumBean {
    private String personnelName;
    private String recordNum;

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(String recordNum) {
        this.recordNum = recordNum;
    }
}
