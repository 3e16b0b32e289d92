/*
 * Holds one evaluation record as a mutable bean whose fields are filled through its setters, as
 * EvaluationListParser does when fastjson turns each element of the response's data array into an
 * instance. No field is validated or derived, and each getter returns exactly what was last set,
 * or null (0 for createDate) if nothing was.
 */
package com.veltevik.logic.user.model;

public class EvaluationBean {

    /**
     * [{"approveStatus":"1","commentLevel":"非常满意","commentTime":"10","content":"a","createDate":1559018819000,
     * "personnelId":"personnel_001","updateDate":1559018819000}]
     */

    private String approveStatus;
    private String commentLevel;
    private String commentTime;
    private String content;
    /**
     * This is a primitive long, so it reads 0 rather than null when the source carries no value,
     * unlike updateDate, which is kept as a String.
     */
    private long createDate;
    private String createUser;
    private String customerHeader;
    private String customerId;
    private String customerName;
    private String id;
    private String personnelId;
    private String updateDate;
    private String updateUser;
    /**
     * This is stored separately from commentLevel; the two are set and read independently, and
     * nothing here keeps them in step.
     */
    private String level;


    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * This takes a String while setCreateDate takes a long, so comparing the two dates needs a
     * conversion by the caller.
     */
    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCommentLevel(String commentLevel) {
        this.commentLevel = commentLevel;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerHeader(String customerHeader) {
        this.customerHeader = customerHeader;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    /**
     * The status is held as text, so any check against it is a string comparison.
     */
    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getId() {
        return id;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getPersonnelId() {
        return personnelId;
    }

    public String getContent() {
        return content;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerHeader() {
        return customerHeader;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getApproveStatus() {
        return approveStatus;
    }
}
