/*
 * Holds one content String; BodyJsonArrayBean keeps a list of these.
 */
package com.veltevik.bean.body;

public class BodyContentBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
