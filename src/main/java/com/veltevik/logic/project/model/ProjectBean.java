/*
 * Plain data holder for one project: fastjson fills it through the setters from a successful
 * reply's "data" object (ProjectDetailsParser), nested picList included. Strings the reply omits
 * stay null, durationNum stays 0 and select stays false. No serialVersionUID is declared, so any
 * change to the fields changes the one Java derives and breaks older serialized copies.
 */
package com.veltevik.logic.project.model;

import java.io.Serializable;
import java.util.List;

/**
 * A project (service) of the catalogue or of the staff member; select is set by the lists that pick projects.
 */
public class ProjectBean implements Serializable {
    private String id;
    private String projectName;
    private String filePath;
    /**
     * duration is text as received; durationNum holds a number separately, and nothing here keeps
     * the two in step.
     */
    private String duration;
    /**
     * Prices stay strings; parse them before arithmetic and expect null when absent.
     */
    private String unitPrice;
    private String coursePrice;
    private String courseRemark;
    private String description;
    private String noticeMatters;
    private String applyPerson;
    private String brand;
    /**
     * A string here, whereas OrderBean keeps its createDate as a long in milliseconds.
     */
    private String createDate;
    private int durationNum;
    /**
     * Being an ordinary field, it travels in any serialized copy, so a project passed on keeps its
     * picked state.
     */
    private boolean select;
    /**
     * Null rather than empty when the reply has no pictures.
     */
    private List<PicListEntity> picList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getCourseRemark() {
        return courseRemark;
    }

    public void setCourseRemark(String courseRemark) {
        this.courseRemark = courseRemark;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNoticeMatters() {
        return noticeMatters;
    }

    public void setNoticeMatters(String noticeMatters) {
        this.noticeMatters = noticeMatters;
    }

    public String getApplyPerson() {
        return applyPerson;
    }

    public void setApplyPerson(String applyPerson) {
        this.applyPerson = applyPerson;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getDurationNum() {
        return durationNum;
    }

    public void setDurationNum(int durationNum) {
        this.durationNum = durationNum;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<PicListEntity> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListEntity> picList) {
        this.picList = picList;
    }

    /**
     * A picture of the project.
     */
    public static class PicListEntity implements Serializable {
        /**
         * Each picture is only a path string, separate from the project's own filePath.
         */
        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
