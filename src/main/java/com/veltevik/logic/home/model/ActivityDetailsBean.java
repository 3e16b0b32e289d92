/*
 * Holds one activity and the list of its projects, filled from JSON by fastjson through the
 * setters. The nested ProjectDtosBean items are bound from projectDtos, whose generic element type
 * fastjson reads from the field. Both classes are Serializable, so the whole structure can be
 * serialized at once when the list set here is serializable, such as an ArrayList.
 */
package com.veltevik.logic.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * A marketing activity with its projects.
 */
public class ActivityDetailsBean implements Serializable {
    private String activityName;
    /**
     * The start and end dates are plain strings; nothing here checks their order or format.
     */
    private String activityStartDate;
    private String activityEndDate;
    /**
     * Stays null until it is set, so an activity without projects may give null rather than an
     * empty list.
     */
    private List<ProjectDtosBean> projectDtos;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityStartDate() {
        return activityStartDate;
    }

    public void setActivityStartDate(String activityStartDate) {
        this.activityStartDate = activityStartDate;
    }

    public String getActivityEndDate() {
        return activityEndDate;
    }

    public void setActivityEndDate(String activityEndDate) {
        this.activityEndDate = activityEndDate;
    }

    public List<ProjectDtosBean> getProjectDtos() {
        return projectDtos;
    }

    public void setProjectDtos(List<ProjectDtosBean> projectDtos) {
        this.projectDtos = projectDtos;
    }

    /**
     * A project of the activity, with its usual and its activity prices.
     */
    public static class ProjectDtosBean implements Serializable {
        private String projectName;
        /**
         * This is a string as sent, with nothing here resolving or checking it.
         */
        private String filePath;
        /**
         * Kept as text with no unit attached here. Parse it before doing arithmetic.
         */
        private String duration;
        /**
         * unitPrice and coursePrice hold the normal prices, which sit beside the activity prices
         * below. All four are strings, so compare or subtract them only after parsing.
         */
        private String unitPrice;
        private String coursePrice;
        private String activityUnitPrice;
        private String activityCoursePrice;
        /**
         * Kept as the string received, separate from the activity's own dates.
         */
        private String createDate;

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

        public String getActivityUnitPrice() {
            return activityUnitPrice;
        }

        public void setActivityUnitPrice(String activityUnitPrice) {
            this.activityUnitPrice = activityUnitPrice;
        }

        public String getActivityCoursePrice() {
            return activityCoursePrice;
        }

        public void setActivityCoursePrice(String activityCoursePrice) {
            this.activityCoursePrice = activityCoursePrice;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
