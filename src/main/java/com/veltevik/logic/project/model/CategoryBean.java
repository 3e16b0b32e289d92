/*
 * A category of two levels: the top holds a number, a name and a list of ListEntity children, each
 * with only a number and a name, and nothing nests deeper. position and selected stay 0 and false
 * until code sets them.
 */
package com.veltevik.logic.project.model;

import java.io.Serializable;
import java.util.List;

/**
 * A project category with its sub-categories; position and selected are set by the list that shows it.
 */
public class CategoryBean implements Serializable {
    private String no;
    private String name;
    /**
     * Null rather than empty when the reply has no such key, so test before iterating.
     */
    private List<ListEntity> list;
    private int position;
    private boolean selected;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Bean tools such as fastjson read a boolean through this is-prefixed getter, so the property
     * name stays "selected".
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * A sub-category.
     */
    public static class ListEntity implements Serializable {
        private String no;
        private String name;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
