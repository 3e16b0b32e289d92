/*
 * Holds one remark with its author, attached files and counters; every accessor reads or writes a
 * single field, and no counter is updated from another.
 */
package com.veltevik.bean;

import java.util.List;

public class SelectCustomerRemarkBean {
    private String createDate;
    /**
     * Reads 0 when never set.
     */
    private int customerRemarkId;
    /**
     * Each FileListBean carries one filePath; the list is kept by reference and is null until set.
     */
    private List<FileListBean> fileList;
    /**
     * ifCollect and ifLike are ints rather than booleans, so whatever value is set is kept;
     * nothing restricts them to 0 and 1.
     */
    private int ifCollect;
    private int ifLike;
    /**
     * likeNum is not recomputed when setIfLike runs, so a caller that toggles ifLike must adjust
     * likeNum itself to keep the two consistent.
     */
    private int likeNum;
    private String personnelHeader;
    private String personnelName;
    private String remark;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getCustomerRemarkId() {
        return customerRemarkId;
    }

    public void setCustomerRemarkId(int customerRemarkId) {
        this.customerRemarkId = customerRemarkId;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileListBean> fileList) {
        this.fileList = fileList;
    }

    public int getIfCollect() {
        return ifCollect;
    }

    public void setIfCollect(int ifCollect) {
        this.ifCollect = ifCollect;
    }

    public int getIfLike() {
        return ifLike;
    }

    public void setIfLike(int ifLike) {
        this.ifLike = ifLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getPersonnelHeader() {
        return personnelHeader;
    }

    public void setPersonnelHeader(String personnelHeader) {
        this.personnelHeader = personnelHeader;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
