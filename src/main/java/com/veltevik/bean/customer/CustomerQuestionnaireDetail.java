/*
 * Holds one questionnaire node with id, content, description, answer, type codes, an icon and a
 * list of child nodes of the same class, so entries can nest to any depth.
 */
package com.veltevik.bean.customer;

import java.util.List;

public class CustomerQuestionnaireDetail {
    private String answer;
    /**
     * checkedStatus, questionType and resourceType are plain ints that start at 0; their allowed
     * values are not checked here.
     */
    private int checkedStatus;
    private String content;
    private String description;
    /**
     * Reads 0 when never set, so 0 cannot be told apart from a missing id.
     */
    private int id;
    /**
     * A walk over child nodes must stop at a null or empty list.
     */
    private List<CustomerQuestionnaireDetail> list;
    private int questionType;
    /**
     * Stored as given, independent of resourceType.
     */
    private String resourceIcon;
    private int resourceType;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getCheckedStatus() {
        return checkedStatus;
    }

    public void setCheckedStatus(int checkedStatus) {
        this.checkedStatus = checkedStatus;
    }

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

    public List<CustomerQuestionnaireDetail> getList() {
        return list;
    }

    public void setList(List<CustomerQuestionnaireDetail> list) {
        this.list = list;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getResourceIcon() {
        return resourceIcon;
    }

    public void setResourceIcon(String resourceIcon) {
        this.resourceIcon = resourceIcon;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }
}
