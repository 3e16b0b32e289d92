/*
 * Holds one workAddress String, stored as given and null until set.
 */
package com.veltevik.bean;

public class SelectAttendanceSetDetailBean {
    private String workAddress;

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }
}
