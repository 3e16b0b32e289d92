/*
 * Describes one feedback item with content text, a description, an int id, two int type codes and
 * a selected flag. Its list field holds further FeedBack objects, so items can nest to any depth
 * and form a tree. Nothing here walks, limits or checks that nesting, so callers recurse through
 * getList() themselves and must handle a null list at each level.
 */
package com.veltevik.bean.customer;

import java.util.List;

public class FeedBack {
    private String content;
    private String description;
    private int id;
    /**
     * Child items of the same type. getList returns this same list object, not a copy, so changes
     * made through it show up in this bean. The list stays null until set.
     */
    private List<FeedBack> list;
    private int questionType;
    private int resourceType;
    /**
     * A boolean property, so the JavaBean getter is named isSelect rather than getSelect.
     */
    private boolean select;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<FeedBack> getList() {
        return list;
    }

    public void setList(List<FeedBack> list) {
        this.list = list;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
