/*
 * A tree node: content, a checked int, a questionType int and a list of child nodes of this same
 * type.
 */
package com.veltevik.bean.body;

import java.util.List;

public class BodyAddBeanOne {
    private int checked;
    private String content;
    /**
     * Recursive walks must stop at a null or empty list, and nothing here limits the depth.
     */
    private List<BodyAddBeanOne> list;
    private int questionType;

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<BodyAddBeanOne> getList() {
        return list;
    }

    public void setList(List<BodyAddBeanOne> list) {
        this.list = list;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }
}
