/*
 * Serializable holder for one project a customer has had done: its name, file path, per-visit and
 * course prices, duration and creation date. Every field is a String with a plain getter and
 * setter, and none is parsed here.
 */
package com.veltevik.logic.customer.model;

import java.io.Serializable;

/**
 * A project the customer has had done.
 */
public class CustomerProjectBean implements Serializable {
    private String projectName;
    /**
     * The path is stored as given, and nothing here loads or checks it.
     */
    private String filePath;
    /**
     * unitPrice and coursePrice sit side by side; CustomerRecordBean.priceType says which pricing
     * an order used, 0 by visit and 1 by course.
     */
    private String unitPrice;
    private String coursePrice;
    /**
     * The duration is a String with no unit fixed by this class.
     */
    private String duration;
    /**
     * The creation date is stored as text, unparsed.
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

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
