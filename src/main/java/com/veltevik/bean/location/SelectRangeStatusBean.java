/*
 * Carries one int approval status, which reads 0 until setApproveStatus is called.
 */
package com.veltevik.bean.location;

public class SelectRangeStatusBean {
    private int approveStatus;//员工审批状态

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }
}
