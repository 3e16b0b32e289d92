/*
 * Four strings set through the setters, each null when not supplied. TodaySummeryParser fills a
 * DaySummeryPost, not this class, despite the similar names.
 */
package com.veltevik.logic.plan.model;

import java.io.Serializable;

/**
 * One daily summary in the work log.
 */
public class TodaySummeryBean implements Serializable {
    private String id;
    /**
     * Text as received, not a date object, so sorting or comparing days needs parsing first.
     */
    private String day;
    private String dayPerformance;
    private String newExperience;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDayPerformance() {
        return dayPerformance;
    }

    public void setDayPerformance(String dayPerformance) {
        this.dayPerformance = dayPerformance;
    }

    public String getNewExperience() {
        return newExperience;
    }

    public void setNewExperience(String newExperience) {
        this.newExperience = newExperience;
    }
}
