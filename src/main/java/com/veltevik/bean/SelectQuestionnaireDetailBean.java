/*
 * Holds one question with its content, answer, type and checked value, plus a list of
 * BodyAddBeanOne entries.
 */
package com.veltevik.bean;

import com.veltevik.bean.body.BodyAddBeanOne;
import java.util.List;

public class SelectQuestionnaireDetailBean {
    private String answer;
    private String content;
    /**
     * Each BodyAddBeanOne may hold its own list, so the entries below can form a tree of any
     * depth.
     */
    private List<BodyAddBeanOne> list;
    private int questionType;
    /**
     * checked is an int that starts at 0; like questionType, its values are not checked here.
     */
    private int checked;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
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

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }
}
