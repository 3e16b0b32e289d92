/*
 * Holds one entry of a programa's file list: identifiers for the programa, its class and the file,
 * author and display text, a file type code with its label, duration, size, creation time,
 * counters and a selection flag. Every field is reached only through a plain getter and setter
 * pair, with no logic between them. The class implements Serializable, so an instance can be
 * written through Java serialization; every field is a primitive or a String, both of which
 * serialize.
 */
package com.veltevik.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field changes that value, and data serialized before such a change will not deserialize
 * afterwards.
 */
public class ProgramaFileListBean implements Serializable {
    private int programaId;
    private int programaClassId;
    private int programaFileId;
    private String author;
    private String authorIntoroduce;
    private String title;
    private int fileType;
    private String fileTypeLabel;
    /**
     * duration, fileSize and createTime are kept as Strings, so no unit, format or ordering is
     * checked here; comparing two createTime values compares text, not time.
     */
    private String duration;
    private String fileSize;
    private String picPath;
    private String authorPicPath;
    private String renewalRemark;
    private String classRecord;
    private String createTime;
    /**
     * ifFree and ifNewest are ints, not booleans, so any int can be stored; this class attaches no
     * meaning to particular values.
     */
    private int ifFree;
    private int ifNewest;
    private int playNum;
    /**
     * select defaults to false and is read through isSelect, the boolean getter form, rather than
     * getSelect.
     */
    private boolean select;
    /**
     * voiceFileId and videoFileId start at 0 explicitly, the value an int gets anyway, so 0 is
     * what a reader sees for an entry where neither was set.
     */
    private int voiceFileId=0;
    private int videoFileId=0;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getProgramaId() {
        return programaId;
    }

    public void setProgramaId(int programaId) {
        this.programaId = programaId;
    }

    public int getProgramaClassId() {
        return programaClassId;
    }

    public void setProgramaClassId(int programaClassId) {
        this.programaClassId = programaClassId;
    }

    public int getProgramaFileId() {
        return programaFileId;
    }

    public void setProgramaFileId(int programaFileId) {
        this.programaFileId = programaFileId;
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

    public String getAuthorPicPath() {
        return authorPicPath;
    }

    public void setAuthorPicPath(String authorPicPath) {
        this.authorPicPath = authorPicPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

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

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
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

    public int getIfFree() {
        return ifFree;
    }

    public void setIfFree(int ifFree) {
        this.ifFree = ifFree;
    }

    public int getIfNewest() {
        return ifNewest;
    }

    public void setIfNewest(int ifNewest) {
        this.ifNewest = ifNewest;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
