/*
 * Describes one attendance record with a start punch and an end punch, each kept as a numeric
 * type, a display label, a time and an address, plus a shift id and name. Counts and durations
 * have defaults, so an empty record reads as zero punches and a "0" duration instead of null. The
 * class links none of its fields: setting a type does not update its label, and the duration is
 * not worked out from the start and end times.
 */
package com.veltevik.bean.location;

public class SelectAttendanceDetailBean {
    /**
     * The id is a String here, while approveStatus, startType and endType are ints that default to
     * 0.
     */
    private String id;
    private int approveStatus;
    private int startType;
    private int endType;
    /**
     * Because this starts at 0, a record with no punches reports zero without any setter call.
     */
    private int recordNum=0;//打卡数量
    /**
     * The default is the text "0", not a number, so callers that compare or sum durations must
     * parse it.
     */
    private String duration="0";//打卡时长
    /**
     * startWorkTime and startTime are independent strings, and neither is derived from the other.
     */
    private String startWorkTime;//上班打卡时间
    private String startTime;//上班打卡时间
    private String startTypeLabel;//上班打卡类型
    private String startAddress;//上班打卡地址
    private String endWorkTime;//下班打卡时间
    private String endTime;//下班打卡时间
    private String endTypeLabel;//下班打卡类型
    private String endAddress;//下班打卡地址
    /**
     * The shift id is a String rather than an int, so it stays null when no shift is attached.
     */
    private String workTimeId;//班次ID
    private String workTimeName;//班次名称

    public String getWorkTimeId() {
        return workTimeId;
    }

    public void setWorkTimeId(String workTimeId) {
        this.workTimeId = workTimeId;
    }

    public String getWorkTimeName() {
        return workTimeName;
    }

    public void setWorkTimeName(String workTimeName) {
        this.workTimeName = workTimeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public int getEndType() {
        return endType;
    }

    public void setEndType(int endType) {
        this.endType = endType;
    }

    public int getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStartWorkTime() {
        return startWorkTime;
    }

    public void setStartWorkTime(String startWorkTime) {
        this.startWorkTime = startWorkTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTypeLabel() {
        return startTypeLabel;
    }

    public void setStartTypeLabel(String startTypeLabel) {
        this.startTypeLabel = startTypeLabel;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndWorkTime() {
        return endWorkTime;
    }

    public void setEndWorkTime(String endWorkTime) {
        this.endWorkTime = endWorkTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTypeLabel() {
        return endTypeLabel;
    }

    public void setEndTypeLabel(String endTypeLabel) {
        this.endTypeLabel = endTypeLabel;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        // Like the rest, this last setter stores its value without checks.
        this.endAddress = endAddress;
    }
}
