/*
 * Pairs an int approveStatus with a dayTime String; the time stays text and is not parsed here.
 */
package com.veltevik.bean;

public class SelectAttendanceStatisticsListBean {
    /**
     * Defaults to 0, which looks the same as an explicitly set 0.
     */
    private int approveStatus;
    private String dayTime;

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }
}
