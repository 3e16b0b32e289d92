/*
 * Holds one task together with its record: the mission and mission-record ids, content, a remark,
 * start and end dates, an approve status, and three figures (integral, recordNum and totalNum).
 * The figures are strings while the ids and the status are ints, so any arithmetic or comparison
 * on the figures needs a parse first.
 */
package com.veltevik.bean.task;

public class TaskBean {
    /**
     * An int with no range check; a new instance reads 0 until setApproveStatus runs.
     */
    private int approveStatus;
    private String content;
    private String endDate;
    private String integral;
    private int missionId;
    /**
     * Set apart from missionId; the two are written independently, and nothing here checks that
     * they match.
     */
    private int missionRecordId;
    private String missionRecordRemark;
    private String recordNum;
    private String startDate;
    private String totalNum;

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public int getMissionId() {
        return missionId;
    }

    public void setMissionId(int missionId) {
        this.missionId = missionId;
    }

    public int getMissionRecordId() {
        return missionRecordId;
    }

    public void setMissionRecordId(int missionRecordId) {
        this.missionRecordId = missionRecordId;
    }

    public String getMissionRecordRemark() {
        return missionRecordRemark;
    }

    public void setMissionRecordRemark(String missionRecordRemark) {
        this.missionRecordRemark = missionRecordRemark;
    }

    public String getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(String recordNum) {
        this.recordNum = recordNum;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
