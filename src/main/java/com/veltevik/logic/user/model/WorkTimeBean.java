/*
 * Models a personnel work schedule as an id, a personnel id and a list of per-day entries, each
 * giving start and end times, a work flag and a day name. Both classes are plain mutable holders
 * filled through setters. Nothing checks the list length, its ordering, or that end follows start.
 */
package com.veltevik.logic.user.model;

import java.util.List;

public class WorkTimeBean {

    /**
     * data : {"id":"personnel_001","personnelId":"personnel_001","timeList":[{"start":"09:00","end":"18:15","ifWork":1,"weekName":"星期一"},{"start":"09:00","end":"18:15","ifWork":1,"weekName":"星期二"},{"start":"09:00","end":"18:15","ifWork":1,"weekName":"星期三"},{"start":"09:00","end":"18:15","ifWork":1,"weekName":"星期四"},{"start":"09:00","end":"18:15","ifWork":1,"weekName":"星期五"},{"start":"09:00","end":"18:15","ifWork":0,"weekName":"星期六"},{"start":"09:00","end":"18:15","ifWork":0,"weekName":"星期日"}]}
     */

    private String id;

    private String personnelId;
    /**
     * The list is stored and returned as the same reference, so edits made through getTimeList
     * change this bean.
     */
    private List<TimeListEntity> timeList;


    public void setId(String id) {
        this.id = id;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }


    public String getId() {
        return id;
    }

    public String getPersonnelId() {
        return personnelId;
    }


    public void setTimeList(List<TimeListEntity> timeList) {
        this.timeList = timeList;
    }

    public List<TimeListEntity> getTimeList() {
        return timeList;
    }

    /**
     * One schedule day. Start and end are kept as text, so comparing times needs parsing. ifWork
     * is an int that reads 0 when unset, which is the same value the sample gives non-working
     * days.
     */
    public static class TimeListEntity {
        /**
         * start : 09:00
         * end : 18:15
         * ifWork : 1
         * weekName : 星期一
         */

        private String start;
        private String end;
        private int ifWork;
        private String weekName;

        public void setStart(String start) {
            this.start = start;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setIfWork(int ifWork) {
            this.ifWork = ifWork;
        }

        public void setWeekName(String weekName) {
            this.weekName = weekName;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public int getIfWork() {
            return ifWork;
        }

        public String getWeekName() {
            return weekName;
        }


    }
}
