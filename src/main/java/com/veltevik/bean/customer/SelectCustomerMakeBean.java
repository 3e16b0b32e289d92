/*
 * Describes one appointment: the customer's id, name, birthday and remark, the start and end
 * dates, the assigned personnel, reminder settings and a target price with its remark. It also
 * carries a list of follow-up records. Each record nests its own pictures, labels and stages, so
 * one appointment object holds a whole tree of follow-up data. All dates and prices are plain
 * strings and all codes are ints. No method checks ranges, formats or links between fields, so
 * callers own every rule, and each list getter returns the stored list itself.
 */
package com.veltevik.bean.customer;

import java.util.List;

public class SelectCustomerMakeBean {
    private String birthday;
    /**
     * birthdayColor and remindColor are stored as given. Nothing here derives them from birthday
     * or remindType.
     */
    private String birthdayColor;
    /**
     * customerId is a String in this bean, unlike the int customerId in RemindListBean.
     */
    private String customerId;
    private String customerName;
    private String customerRemark;
    /**
     * Follow-up records for this appointment. The getter returns this same list, so adding or
     * removing through it changes the bean, and the list is null until set.
     */
    private List<CustomerTailRecordDtosBean> customerTailRecordDtos;
    /**
     * makeStartDate and makeEndDate are independent strings, and nothing here checks that the
     * start comes before the end.
     */
    private String makeEndDate;
    /**
     * makeId and personnelId are ints, so an unset id reads as 0.
     */
    private int makeId;
    private String makeStartDate;
    private int personnelId;
    private String personnelName;
    private String remark;
    private String remindColor;
    /**
     * remindType defaults to 0 when never set.
     */
    private int remindType;
    /**
     * targetPrice is text, and targetRemark is a separate free-text note.
     */
    private String targetPrice;
    private String targetRemark;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthdayColor() {
        return birthdayColor;
    }

    public void setBirthdayColor(String birthdayColor) {
        this.birthdayColor = birthdayColor;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerRemark() {
        return customerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }

    public List<CustomerTailRecordDtosBean> getCustomerTailRecordDtos() {
        return customerTailRecordDtos;
    }

    public void setCustomerTailRecordDtos(List<CustomerTailRecordDtosBean> customerTailRecordDtos) {
        this.customerTailRecordDtos = customerTailRecordDtos;
    }

    public String getMakeEndDate() {
        return makeEndDate;
    }

    public void setMakeEndDate(String makeEndDate) {
        this.makeEndDate = makeEndDate;
    }

    public int getMakeId() {
        return makeId;
    }

    public void setMakeId(int makeId) {
        this.makeId = makeId;
    }

    public String getMakeStartDate() {
        return makeStartDate;
    }

    public void setMakeStartDate(String makeStartDate) {
        this.makeStartDate = makeStartDate;
    }

    public int getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(int personnelId) {
        this.personnelId = personnelId;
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

    public String getRemindColor() {
        return remindColor;
    }

    public void setRemindColor(String remindColor) {
        this.remindColor = remindColor;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public String getTargetPrice() {
        return targetPrice;
    }

    public void setTargetPrice(String targetPrice) {
        this.targetPrice = targetPrice;
    }

    public String getTargetRemark() {
        return targetRemark;
    }

    public void setTargetRemark(String targetRemark) {
        this.targetRemark = targetRemark;
    }

    /**
     * One follow-up record inside an appointment. It is static, so it can be created without an
     * enclosing SelectCustomerMakeBean. It holds remarks, a comment, creation date and time, and
     * lists of pictures, labels and stages.
     */
    public static class CustomerTailRecordDtosBean {
        private String beddingRemark;
        private String comment;
        /**
         * createDate and createTime are kept apart as two strings, and nothing here joins or
         * checks them.
         */
        private String createDate;
        private String createTime;
        /**
         * The element type is spelled CustomerTailRecordDtosBean.PicListBean, the picture holder
         * declared inside this class. The getter returns this same list.
         */
        private List<CustomerTailRecordDtosBean.PicListBean> picList;
        private String remark;
        /**
         * Elements are TailLabelListBean from this package, each carrying one label string.
         */
        private List<TailLabelListBean> tailLabelList;
        /**
         * Stage entries. As with the other lists, the stored reference is returned directly and
         * may be null.
         */
        private List<TailStageListBean> tailStageList;

        public String getBeddingRemark() {
            return beddingRemark;
        }

        public void setBeddingRemark(String beddingRemark) {
            this.beddingRemark = beddingRemark;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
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

        public List<CustomerTailRecordDtosBean.PicListBean> getPicList() {
            return picList;
        }

        public void setPicList(List<CustomerTailRecordDtosBean.PicListBean> picList) {
            this.picList = picList;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<TailLabelListBean> getTailLabelList() {
            return tailLabelList;
        }

        public void setTailLabelList(List<TailLabelListBean> tailLabelList) {
            this.tailLabelList = tailLabelList;
        }

        public List<TailStageListBean> getTailStageList() {
            return tailStageList;
        }

        public void setTailStageList(List<TailStageListBean> tailStageList) {
            this.tailStageList = tailStageList;
        }

        /**
         * One picture of a follow-up record, holding only its file path. It is static, so it needs
         * no enclosing record instance.
         */
        public static class PicListBean {
            private String filePath;

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }
        }
    }
}
