/*
 * Holds one course entry of a directory listing: an id, a title, a file time string, a study
 * schedule code, a free flag, a selection flag and two integer durations. Nothing is computed
 * here; any progress figure must be derived by the caller from the stored values.
 */
package com.veltevik.bean;

public class DirClassDetailsBean {

    private int courseId;//课程id
    private String fileTime;
    private int studySchedule = 0;//学习进度(0观看0 2观看
    private String title;//标题
    /**
     * Starts false, and nothing here keeps at most one entry selected across a list.
     */
    private boolean select = false;
    private int ifFree = 0;//(0否 1是)

    public int getFileDuration() {
        return fileDuration;
    }

    public void setFileDuration(int fileDuration) {
        this.fileDuration = fileDuration;
    }

    public int getPlayDuration() {
        return playDuration;
    }

    public void setPlayDuration(int playDuration) {
        this.playDuration = playDuration;
    }

    /**
     * Both start at 0. For example, fileDuration 600 with playDuration 150 gives 0.25, but an
     * unset total of 0 would make that division fail.
     */
    private int fileDuration = 0;//总时长
    private int playDuration = 0;//已播放时长

    public int getIfFree() {
        return ifFree;
    }

    public void setIfFree(int ifFree) {
        this.ifFree = ifFree;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getFileTime() {
        return fileTime;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    public int getStudySchedule() {
        return studySchedule;
    }

    public void setStudySchedule(int studySchedule) {
        this.studySchedule = studySchedule;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
