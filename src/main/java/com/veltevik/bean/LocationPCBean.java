/*
 * Builds a tree of names: each node holds a list of child nodes of this same type.
 */
package com.veltevik.bean;

import java.util.List;

public class LocationPCBean {
    /**
     * A leaf may hold null or an empty list, and walks must handle both.
     */
    private List<LocationPCBean> list;
    private String name;

    public List<LocationPCBean> getList() {
        return list;
    }

    public void setList(List<LocationPCBean> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
