/*
 * Ties a course's id and free flag to the Android TextView and ViewHolder that show it and to its
 * DirClassDetailsBean, so code holding one instance can reach both the course data and the views
 * to update.
 */
package com.veltevik.bean;

import android.widget.TextView;

import com.veltevik.frame.ui.recycleview.base.ViewHolder;

public class StudyProgressBean {
    private int ifFree;
    private int courseId;
    /**
     * The view references are stored as given, so an instance keeps that TextView and ViewHolder
     * reachable for as long as the instance itself is held.
     */
    private TextView textView;
    private ViewHolder viewHolder;
    private DirClassDetailsBean dirClassDetailsBean;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    public void setViewHolder(ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public DirClassDetailsBean getDirClassDetailsBean() {
        return dirClassDetailsBean;
    }

    public void setDirClassDetailsBean(DirClassDetailsBean dirClassDetailsBean) {
        this.dirClassDetailsBean = dirClassDetailsBean;
    }

    public int getIfFree() {
        return ifFree;
    }

    public void setIfFree(int ifFree) {
        this.ifFree = ifFree;
    }
}
