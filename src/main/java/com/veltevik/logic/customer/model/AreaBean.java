package com.veltevik.logic.customer.model;

import java.io.Serializable;
import java.util.List;

/**
 * A region of the zoning tree: a province holds its cities, a city its districts.
 */
public class AreaBean implements Serializable {
    private String code;
    private String name;
    private List<AreaBean> list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaBean> getList() {
        return list;
    }

    public void setList(List<AreaBean> list) {
        this.list = list;
    }
}
