/*
 * Holds one record with its content, author, dates, approval status, attached files and a total
 * count.
 */
package com.veltevik.bean;

import java.util.List;

public class SelectMissionRecordListBean {
    /**
     * An int that reads 0 when never set.
     */
    private int approveStatus;
    private String content;
    /**
     * createDate and updateDate are separate Strings; neither setter touches the other or checks
     * their order.
     */
    private String createDate;
    private String personnelName;
    /**
     * Each FilePathBean holds one filePath; the list is kept by reference and may be null.
     */
    private List<FilePathBean> recordFileList;
    /**
     * totalNum is a String here, unlike the int in SelectTailNumBean, so it must be parsed before
     * counting.
     */
    private String totalNum;
    private String updateDate;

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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public List<FilePathBean> getRecordFileList() {
        return recordFileList;
    }

    public void setRecordFileList(List<FilePathBean> recordFileList) {
        this.recordFileList = recordFileList;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
