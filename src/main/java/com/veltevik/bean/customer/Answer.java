/*
 * Pairs an answer String with the int questionId it belongs to; an unset questionId reads as 0.
 */
package com.veltevik.bean.customer;

public class Answer {
    private String answer;
    private int questionId;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }
}
