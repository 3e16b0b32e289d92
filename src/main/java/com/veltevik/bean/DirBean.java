/*
 * Models a tag node of a catalogue with a tag id, title, course count, play count and expansion
 * state. tagList nests child tags of the same type and courseList holds DirClassDetailsBean
 * entries, so one tree carries both sub-tags and courses.
 */
package com.veltevik.bean;

import java.util.List;

public class DirBean {

    private int tagId;//分类id
    private int courseNum;//课程数量
    private String title;//标题
    /**
     * The field is named isExpanded but its accessors are isExpanded and setExpanded, so under
     * JavaBeans naming the property is called expanded.
     */
    private boolean isExpanded = false;//默认开启收缩布局
    private int palyNum;//学习人数

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public int getPalyNum() {
        return palyNum;
    }

    public void setPalyNum(int palyNum) {
        this.palyNum = palyNum;
    }

    public List<DirBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<DirBean> tagList) {
        this.tagList = tagList;
    }

    public List<DirClassDetailsBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<DirClassDetailsBean> courseList) {
        this.courseList = courseList;
    }

    private List<DirBean> tagList;
    private List<DirClassDetailsBean> courseList;

}
