/*
 * Holds one follow-up record as fastjson fills it through its no-argument constructor and setters,
 * matching JSON keys to property names. The record carries the customer's details, the staff
 * member's name and header, the remark, the time it was written, and a list of PicBean pictures.
 * Every value except the picture list is kept as the text received, so dates, the birthday and the
 * phone number are never parsed or checked here.
 */
package com.veltevik.logic.customer.model;

import java.io.Serializable;
import java.util.List;

/**
 * One follow-up record: the customer, the staff member who wrote it, the remark and its pictures.
 */
public class FollowRecordBean implements Serializable {
    /**
     * Identifies the customer the record belongs to. It is text, and nothing here checks its form.
     */
    private String shopCustomerId;
    private String shopCustomerName;
    private String shopCustomerHeader;
    private String shopCustomerPhone;
    /**
     * Kept as the string sent; convert it before comparing or sorting by date.
     */
    private String shopCustomerBirthday;
    private String rankName;
    private String personnelName;
    private String personnelHeader;
    private String remark;
    /**
     * The date and the time come as two separate strings. A full timestamp has to be built from
     * both.
     */
    private String createDate;
    private String createTime;
    /**
     * Stays null until it is set, so a record without pictures may give null rather than an empty
     * list. fastjson reads the PicBean element type from this field's generic declaration.
     */
    private List<PicBean> tailRecordFiles;

    public String getShopCustomerId() {
        return shopCustomerId;
    }

    public void setShopCustomerId(String shopCustomerId) {
        this.shopCustomerId = shopCustomerId;
    }

    public String getShopCustomerName() {
        return shopCustomerName;
    }

    public void setShopCustomerName(String shopCustomerName) {
        this.shopCustomerName = shopCustomerName;
    }

    public String getShopCustomerHeader() {
        return shopCustomerHeader;
    }

    public void setShopCustomerHeader(String shopCustomerHeader) {
        this.shopCustomerHeader = shopCustomerHeader;
    }

    public String getShopCustomerPhone() {
        return shopCustomerPhone;
    }

    public void setShopCustomerPhone(String shopCustomerPhone) {
        this.shopCustomerPhone = shopCustomerPhone;
    }

    public String getShopCustomerBirthday() {
        return shopCustomerBirthday;
    }

    public void setShopCustomerBirthday(String shopCustomerBirthday) {
        this.shopCustomerBirthday = shopCustomerBirthday;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getPersonnelHeader() {
        return personnelHeader;
    }

    public void setPersonnelHeader(String personnelHeader) {
        this.personnelHeader = personnelHeader;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<PicBean> getTailRecordFiles() {
        return tailRecordFiles;
    }

    public void setTailRecordFiles(List<PicBean> tailRecordFiles) {
        this.tailRecordFiles = tailRecordFiles;
    }

    /**
     * A picture of the record; the positions are set by the list that shows it.
     */
    public static class PicBean implements Serializable {
        private String filePath;
        /**
         * Both positions are ints that default to 0, so a picture that was never given a position
         * reads as position zero.
         */
        private int mainPosition;
        private int detailPosition;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public int getMainPosition() {
            return mainPosition;
        }

        public void setMainPosition(int mainPosition) {
            this.mainPosition = mainPosition;
        }

        public int getDetailPosition() {
            return detailPosition;
        }

        public void setDetailPosition(int detailPosition) {
            this.detailPosition = detailPosition;
        }
    }
}
