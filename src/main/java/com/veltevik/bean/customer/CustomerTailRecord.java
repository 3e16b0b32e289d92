/*
 * Holds one record with its author and shop details, dates, a voice path and an int second,
 * pictures, labels, stages, and like and collect counters. Every accessor reads or writes one
 * field directly, and no field is derived from another, so values that belong together must be set
 * together by the caller.
 */
package com.veltevik.bean.customer;

import java.util.List;

public class CustomerTailRecord {
    private String beddingRemark;
    private String comment;
    private String createDate;
    /**
     * createDate and createTime are two separate Strings; neither setter fills the other, so both
     * must be set when both are read.
     */
    private String createTime;
    /**
     * Reads 0 when never set.
     */
    private int id;
    /**
     * ifCollect and ifLike are ints, not booleans; any value set is kept unchanged.
     */
    private int ifCollect;
    private int ifLike;
    /**
     * likeNum is not changed by setIfLike; a caller that flips ifLike must also adjust likeNum,
     * for example from 4 to 5, to keep them in step.
     */
    private int likeNum;
    private String personnelHeader;
    private String personnelName;
    /**
     * Uses the nested PicListBean below, not the com.veltevik.bean one that
     * CustomerTailRecordDtosBean uses, so moving pictures between the two means copying each
     * filePath.
     */
    private List<PicListBean> picList;
    private String remark;
    /**
     * An int that starts at 0; nothing here ties its value to voicePath.
     */
    private int second;
    /**
     * A bare int, 0 when unset, with no range check.
     */
    private int shareType;
    private String shopHeader;
    private String shopName;
    /**
     * TailLabelListBean and TailStageListBean resolve in this package; each list is held by
     * reference and may be null.
     */
    private List<TailLabelListBean> tailLabelList;
    private List<TailStageListBean> tailStageList;
    private String voicePath;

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public List<PicListBean> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListBean> picList) {
        this.picList = picList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getShopHeader() {
        return shopHeader;
    }

    public void setShopHeader(String shopHeader) {
        this.shopHeader = shopHeader;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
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

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    /**
     * Static nested holder for one filePath String, needing no enclosing record instance.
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
