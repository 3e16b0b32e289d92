/*
 * Pairs a target id with an approval status code. Both are plain ints that start at zero.
 */
package com.veltevik;

public class SelectPersonnelTargetStatusBean {
    private int targetId = 0;
    private int approveStatus = 0;

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }
}
