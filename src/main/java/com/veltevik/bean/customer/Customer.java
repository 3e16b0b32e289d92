/*
 * Holds one customer record as plain fields with get/set pairs and no logic, and implements
 * Serializable so instances can go through Java serialization. Setters simply overwrite their
 * field; nothing checks a value or keeps related fields (ids, labels, colors, counts) consistent
 * with each other. Many String fields start as "" so they can be read or shown without a null
 * check, while others, and both lists, start null. Readers therefore need to know which default
 * each field has.
 */
package com.veltevik.bean.customer;

import java.io.Serializable;
import java.util.List;

public class Customer implements Serializable {
    /**
     * Both lists start null, not empty, until a setter is called, so code that iterates them must
     * check for null first.
     */
    private List<NoPayRecordDtosBean> noPayRecordDtos;
    private List<OrderDtosBean> orderDtos;

    /**
     * id is an int defaulting to 0 and is separate from the String customerId below; nothing keeps
     * the two in agreement.
     */
    private int id;
    private String updateDate;
    /**
     * createDate starts as "" while updateDate starts null, so an unset create date reads as empty
     * text and an unset update date reads as null.
     */
    private String createDate="";

    /**
     * These identity and contact fields have no initializer and stay null until set; ids are
     * Strings here, so no numeric checks happen.
     */
    private String customerId;
    private String shopId;
    private String name;
    private String phone;
    private String birthday;
    private String address;
    private String sex;

    private String approveStatus;
    private String customerSource;

    private String personnelId;
    private String personnelName;

    private String referrerCustomerId;
    private String referrerCustomerName;

    /**
     * These two colors start null, unlike menstrualColor, remindColor and birthdayColor, which
     * start as "".
     */
    private String payThirtyDayColor;
    private String expenseSevenDayColor;

    /**
     * Label and color pairs default to "" so they can be shown before any value is assigned.
     */
    private String menstrualLabel="";
    private String menstrualColor="";

    /**
     * experienceNum is an int starting at 0, and experienceNumLabel below is a separate String
     * starting null; neither is derived from the other.
     */
    private int experienceNum=0;
    private String experienceStatus="";

    private String expenseSevenDayLabel="";
    private String payThirtyDayLabel="";

    private String dayExpenseStatus="";

    /**
     * select defaults to false and is exposed through isSelect, the JavaBeans form for a boolean
     * getter.
     */
    private boolean select=false;

    private String path="";
    /**
     * customerStatus starts at 1, not 0, so a new instance reads 1 until set; makeStatus,
     * remindStatus and remindType have no initializer and read 0.
     */
    private int customerStatus=1;

    private int makeStatus;
    private int remindStatus;
    private String birthdayLabel="";

    private int remindType;
    private String remindColor = "";
    private String birthdayColor = "";
    /**
     * hidePhoneStatus is only a stored int defaulting to 0; the phone field itself is returned
     * unchanged whatever this value is.
     */
    private int hidePhoneStatus = 0;
    private String remark = "";
    private String customerTailRecordRemark="";
    /**
     * memberDuration, experienceNumLabel and nameEnglish have no initializer and stay null until
     * set.
     */
    private String memberDuration;
    private String experienceNumLabel;
    /**
     * balance is kept as a String starting at "", with no parsing or arithmetic in this class.
     */
    private String balance="";
    private String nameEnglish;
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getExperienceNumLabel() {
        return experienceNumLabel;
    }

    public void setExperienceNumLabel(String experienceNumLabel) {
        this.experienceNumLabel = experienceNumLabel;
    }

    public String getMemberDuration() {
        return memberDuration;
    }

    public void setMemberDuration(String memberDuration) {
        this.memberDuration = memberDuration;
    }

    public String getCustomerTailRecordRemark() {
        return customerTailRecordRemark;
    }

    public void setCustomerTailRecordRemark(String customerTailRecordRemark) {
        this.customerTailRecordRemark = customerTailRecordRemark;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getHidePhoneStatus() {
        return hidePhoneStatus;
    }

    public void setHidePhoneStatus(int hidePhoneStatus) {
        this.hidePhoneStatus = hidePhoneStatus;
    }

    public String getBirthdayColor() {
        return birthdayColor;
    }

    public void setBirthdayColor(String birthdayColor) {
        this.birthdayColor = birthdayColor;
    }

    public String getRemindColor() {
        return remindColor;
    }

    public void setRemindColor(String remindColor) {
        this.remindColor = remindColor;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this customer; the setter
     * likewise stores the given reference.
     */
    public List<OrderDtosBean> getOrderDtos() {
        return orderDtos;
    }

    public void setOrderDtos(List<OrderDtosBean> orderDtos) {
        this.orderDtos = orderDtos;
    }

    /**
     * Returns null if setNoPayRecordDtos was never called, since the field has no initializer.
     */
    public List<NoPayRecordDtosBean> getNoPayRecordDtos() {
        return noPayRecordDtos;
    }

    public void setNoPayRecordDtos(List<NoPayRecordDtosBean> noPayRecordDtos) {
        this.noPayRecordDtos = noPayRecordDtos;
    }

    public int getExperienceNum() {
        return experienceNum;
    }

    public void setExperienceNum(int experienceNum) {
        this.experienceNum = experienceNum;
    }

    public String getPayThirtyDayColor() {
        return payThirtyDayColor;
    }

    public void setPayThirtyDayColor(String payThirtyDayColor) {
        this.payThirtyDayColor = payThirtyDayColor;
    }

    public String getDayExpenseStatus() {
        return dayExpenseStatus;
    }

    public void setDayExpenseStatus(String dayExpenseStatus) {
        this.dayExpenseStatus = dayExpenseStatus;
    }

    public String getPayThirtyDayLabel() {
        return payThirtyDayLabel;
    }

    public void setPayThirtyDayLabel(String payThirtyDayLabel) {
        this.payThirtyDayLabel = payThirtyDayLabel;
    }

    public String getExpenseSevenDayLabel() {
        return expenseSevenDayLabel;
    }

    public void setExpenseSevenDayLabel(String expenseSevenDayLabel) {
        this.expenseSevenDayLabel = expenseSevenDayLabel;
    }

    public String getExperienceStatus() {
        return experienceStatus;
    }

    public void setExperienceStatus(String experienceStatus) {
        this.experienceStatus = experienceStatus;
    }

    public String getMenstrualLabel() {
        return menstrualLabel;
    }

    public void setMenstrualLabel(String menstrualLabel) {
        this.menstrualLabel = menstrualLabel;
    }

    public String getMenstrualColor() {
        return menstrualColor;
    }

    public void setMenstrualColor(String menstrualColor) {
        this.menstrualColor = menstrualColor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }


    public String getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getReferrerCustomerId() {
        return referrerCustomerId;
    }

    public void setReferrerCustomerId(String referrerCustomerId) {
        this.referrerCustomerId = referrerCustomerId;
    }

    public String getReferrerCustomerName() {
        return referrerCustomerName;
    }

    public void setReferrerCustomerName(String referrerCustomerName) {
        this.referrerCustomerName = referrerCustomerName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }

    /**
     * Returns the flag as last set, false for a new instance.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns 1 for a new instance because of the field's initializer.
     */
    public int getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(int customerStatus) {
        this.customerStatus = customerStatus;
    }

    public int getMakeStatus() {
        return makeStatus;
    }

    public void setMakeStatus(int makeStatus) {
        this.makeStatus = makeStatus;
    }

    public int getRemindStatus() {
        return remindStatus;
    }

    public void setRemindStatus(int remindStatus) {
        this.remindStatus = remindStatus;
    }

    public String getBirthdayLabel() {
        return birthdayLabel;
    }

    public void setBirthdayLabel(String birthdayLabel) {
        this.birthdayLabel = birthdayLabel;
    }

    public String getExpenseSevenDayColor() {
        return expenseSevenDayColor;
    }

    public void setExpenseSevenDayColor(String expenseSevenDayColor) {
        this.expenseSevenDayColor = expenseSevenDayColor;
    }

    public String getNameEnglish() {
        return nameEnglish;
    }

    public void setNameEnglish(String nameEnglish) {
        this.nameEnglish = nameEnglish;
    }
}
