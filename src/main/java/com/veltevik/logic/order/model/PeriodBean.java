package com.veltevik.logic.order.model;

import java.io.Serializable;

/**
 * A day that can be booked: its date and weekday.
 */
public class PeriodBean implements Serializable {
    private String dateTime;
    private String week;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
