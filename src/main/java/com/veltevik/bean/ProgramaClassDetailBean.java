/*
 * Carries the detail of one plan class for display and purchase, with these groups of fields: ids
 * for the class, its plan, its file and its audio and video files; title, content, type and
 * set-type values with labels; author text and introductions; prices and counts; newest, free,
 * collected and member flags; a membership price; a picture list; and author status. Because it is
 * Serializable, Java serialization can write it, but only if the runtime value of every
 * non-transient field is also serializable, including the list and its elements. Getters and
 * setters only read and write fields; no value is checked or derived.
 */
package com.veltevik.bean;

import java.io.Serializable;
import java.util.List;

public class ProgramaClassDetailBean implements Serializable {

    private int id;//主键id
    private int voiceFileId;//音频文件id
    private int videoFileId;//视频文件id
    /**
     * Fields initialised to "" return an empty string until set, while programaPrice,
     * fileTypeLabel, duration, authorPicPath, createTime, classIntoroduce, memeberPrice and
     * consociation have no initialiser and return null.
     */
    private String title = "";//课程标题
    private String programaContent = "";
    /**
     * programaType and its label, like setType and setTypeLabel below, are separate fields set
     * independently; nothing here keeps a label in step with its value.
     */
    private String programaType = "";//计划身份(
    private String programaTypeLabel = "";//计划身份标签(
    private int setType;//课程专辑类型(1单课
    private String setTypeLabel = "";//课程专辑类型标签(
    private String author = "";//作者
    private String authorIntoroduce = "";//作者介绍
    private String programaIntoroduce = "";//课程介绍
    /**
     * The plan price is a String while the class prices below are ints, so the two cannot be
     * compared without parsing.
     */
    private String programaPrice;//计划价格
    /**
     * price and originalPrice are independent ints; nothing checks that price stays at or below
     * originalPrice or that either is non-negative.
     */
    private int price;//课程价格（分）
    private int originalPrice;//课程原价（分）
    /**
     * The int default is also 0, so an explicit 0 and a value that was never set look the same to
     * readers.
     */
    private int subscriptionNum;//征订人数(0不展示
    private int playNum = 0;//播放次数(0不展示
    private String picPath = "";//课程图片
    private String renewalRemark = "";//改版备注(空不做展示
    private String classRecord = "";//课程记录
    private int programaId;//计划id
    private int programaClassId;
    private int programaFileId;

    public String getFileTypeLabel() {
        return fileTypeLabel;
    }

    public void setFileTypeLabel(String fileTypeLabel) {
        this.fileTypeLabel = fileTypeLabel;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    private String fileTypeLabel;// 文件类型
    /**
     * A String, unlike the int durations in DirClassDetailsBean, so it holds whatever text form
     * the source supplied.
     */
    private String duration;// 视频/音频总时长



    public int getProgramaFileId() {
        return programaFileId;
    }

    public void setProgramaFileId(int programaFileId) {
        this.programaFileId = programaFileId;
    }


    private String authorPicPath;

    public String getAuthorPicPath() {
        return authorPicPath;
    }

    public void setAuthorPicPath(String authorPicPath) {
        this.authorPicPath = authorPicPath;
    }


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getProgramaClassId() {
        return programaClassId;
    }

    public void setProgramaClassId(int programaClassId) {
        this.programaClassId = programaClassId;
    }

    /**
     * Only stored text; nothing here parses or checks it.
     */
    private String createTime;// 创建时间

    public int getIfNewest() {
        return ifNewest;
    }

    public void setIfNewest(int ifNewest) {
        this.ifNewest = ifNewest;
    }

    /**
     * ifNewest and ifCollect start at 0, and their setters accept any int, so readers expecting
     * only 0 or 1 must handle other values themselves.
     */
    private int ifNewest = 0;//是否最新计划(0否，1是)(显示val=1=最新

    private int ifCollect = 0;// 0否，1是

    /**
     * Null until set; whether serializing this bean with a non-empty list succeeds depends on the
     * list's element type also being serializable.
     */
    private List<RogramaClassPicPPTListBean>  programaClassPicList;

    public List<RogramaClassPicPPTListBean> getProgramaClassPicList() {
        return programaClassPicList;
    }

    public void setProgramaClassPicList(List<RogramaClassPicPPTListBean> programaClassPicList) {
        this.programaClassPicList = programaClassPicList;
    }

    public int getProgramaId() {
        return programaId;
    }

    public void setProgramaId(int programaId) {
        this.programaId = programaId;
    }

    public int getIfCollect() {
        return ifCollect;
    }

    public void setIfCollect(int ifCollect) {
        this.ifCollect = ifCollect;
    }

    public int getVoiceFileId() {
        return voiceFileId;
    }

    public void setVoiceFileId(int voiceFileId) {
        this.voiceFileId = voiceFileId;
    }

    public int getVideoFileId() {
        return videoFileId;
    }

    public void setVideoFileId(int videoFileId) {
        this.videoFileId = videoFileId;
    }

    public String getClassIntoroduce() {
        return classIntoroduce;
    }

    public void setClassIntoroduce(String classIntoroduce) {
        this.classIntoroduce = classIntoroduce;
    }

    private String classIntoroduce;// 计划详情单课详情介绍

    public int getIfFree() {
        return ifFree;
    }

    public void setIfFree(int ifFree) {
        this.ifFree = ifFree;
    }

    private int ifFree = 0;// (0否 1是)



    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    /**
     * memberId reads 0 until set; memeberPrice is a String like programaPrice and ifMember an int
     * flag, each set on its own.
     */
    private int memberId ;
    private String memeberPrice;

    public String getMemeberPrice() {
        return memeberPrice;
    }

    public void setMemeberPrice(String memeberPrice) {
        this.memeberPrice = memeberPrice;
    }

    public int getIfMember() {
        return ifMember;
    }

    public void setIfMember(int ifMember) {
        this.ifMember = ifMember;
    }

    private int ifMember;

    public String getProgramaPrice() {
        return programaPrice;
    }

    public void setProgramaPrice(String programaPrice) {
        this.programaPrice = programaPrice;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProgramaContent() {
        return programaContent;
    }

    public void setProgramaContent(String programaContent) {
        this.programaContent = programaContent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProgramaType() {
        return programaType;
    }

    public void setProgramaType(String programaType) {
        this.programaType = programaType;
    }

    public String getProgramaTypeLabel() {
        return programaTypeLabel;
    }

    public void setProgramaTypeLabel(String programaTypeLabel) {
        this.programaTypeLabel = programaTypeLabel;
    }

    public int getSetType() {
        return setType;
    }

    public void setSetType(int setType) {
        this.setType = setType;
    }

    public String getSetTypeLabel() {
        return setTypeLabel;
    }

    public void setSetTypeLabel(String setTypeLabel) {
        this.setTypeLabel = setTypeLabel;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorIntoroduce() {
        return authorIntoroduce;
    }

    public void setAuthorIntoroduce(String authorIntoroduce) {
        this.authorIntoroduce = authorIntoroduce;
    }

    public String getProgramaIntoroduce() {
        return programaIntoroduce;
    }

    public void setProgramaIntoroduce(String programaIntoroduce) {
        this.programaIntoroduce = programaIntoroduce;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getSubscriptionNum() {
        return subscriptionNum;
    }

    public void setSubscriptionNum(int subscriptionNum) {
        this.subscriptionNum = subscriptionNum;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getRenewalRemark() {
        return renewalRemark;
    }

    public void setRenewalRemark(String renewalRemark) {
        this.renewalRemark = renewalRemark;
    }

    public String getClassRecord() {
        return classRecord;
    }

    public void setClassRecord(String classRecord) {
        this.classRecord = classRecord;
    }

    public int getConsociationStatus() {
        return consociationStatus;
    }

    public void setConsociationStatus(int consociationStatus) {
        this.consociationStatus = consociationStatus;
    }

    private int consociationStatus; // 作者状态（0-无 1-播客 2-CEO）

    public String getConsociation() {
        return consociation;
    }

    public void setConsociation(String consociation) {
        this.consociation = consociation;
    }

    /**
     * Free text alongside the int consociationStatus; setting one does not update the other.
     */
    private String consociation;

}
