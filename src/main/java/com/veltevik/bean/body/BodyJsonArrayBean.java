/*
 * Pairs a content String with a list of BodyContentBean items, each holding its own content text.
 */
package com.veltevik.bean.body;

import java.util.List;

public class BodyJsonArrayBean {
    private String content;
    /**
     * Stored by reference and null until set.
     */
    private List<BodyContentBean> list;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<BodyContentBean> getList() {
        return list;
    }

    public void setList(List<BodyContentBean> list) {
        this.list = list;
    }
}
