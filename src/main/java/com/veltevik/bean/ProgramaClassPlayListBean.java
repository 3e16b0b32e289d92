/*
 * Records one entry of a user's play list: a play id, user id, plan and class ids, a class title,
 * an author picture path, a schedule value and two class counts. Values are stored as given;
 * nothing ties schedule to a duration or checks classNum against classTotalNum.
 */
package com.veltevik.bean;

public class ProgramaClassPlayListBean {

    private int playId;//id
    private int userId;//用户id
    /**
     * An explicit 0 equals the int default, so this field behaves the same as playId, userId and
     * programaClassId, which start at 0 implicitly.
     */
    private int programaId = 0;
    private int programaClassId;//课程id
    private String programaClassTitle;//课程title
    private String authorPicPath;//作者头像
    private int schedule = 0;//播放进度时间//课程进度
    /**
     * Both counts start at 0, so a caller showing a fraction such as 3 of 10 must check for an
     * unset total of 0 before dividing.
     */
    private int classNum = 0;//课程数量
    private int classTotalNum = 0;//课程数量

    public int getProgramaId() {
        return programaId;
    }

    public void setProgramaId(int programaId) {
        this.programaId = programaId;
    }

    public int getPlayId() {
        return playId;
    }

    public void setPlayId(int playId) {
        this.playId = playId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getProgramaClassId() {
        return programaClassId;
    }

    public void setProgramaClassId(int programaClassId) {
        this.programaClassId = programaClassId;
    }

    public String getProgramaClassTitle() {
        return programaClassTitle;
    }

    public void setProgramaClassTitle(String programaClassTitle) {
        this.programaClassTitle = programaClassTitle;
    }

    public String getAuthorPicPath() {
        return authorPicPath;
    }

    public void setAuthorPicPath(String authorPicPath) {
        this.authorPicPath = authorPicPath;
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public int getClassNum() {
        return classNum;
    }

    public void setClassNum(int classNum) {
        this.classNum = classNum;
    }

    public int getClassTotalNum() {
        return classTotalNum;
    }

    public void setClassTotalNum(int classTotalNum) {
        this.classTotalNum = classTotalNum;
    }
}
