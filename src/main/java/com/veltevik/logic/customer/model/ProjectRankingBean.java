/*
 * Holds one ranking row made up of a group number, a percentage, a project name and a record
 * count, all as Strings.
 */
package com.veltevik.logic.customer.model;

public class ProjectRankingBean {
    private String groupNo;
    /**
     * percent is kept as given, as a String; nothing here computes it from recordNum or checks its
     * range.
     */
    private String percent;
    private String projectName;
    private String recordNum;

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(String recordNum) {
        this.recordNum = recordNum;
    }
}
