/*
 * Holds one line of a customer's project data: the commodity, the customer expense it belongs to,
 * a file path, a name, the staff member, a use date and several counts. The counts mix types:
 * count, useNum and useType are ints while totalNum is a string. Comparing useNum with totalNum
 * therefore needs a parse first.
 */
package com.veltevik.bean.home;

public class ScanCustomerProjectList {
    private String commodityId;
    /**
     * A primitive int, so an unset count reads as 0 rather than null. The same holds for useNum
     * and useType.
     */
    private int count;
    private String customerExpenseId;
    private String filePath;
    private String name;
    private String personnelId;
    private String personnelName;
    private String totalNum;
    private int useNum;
    /**
     * Kept as text, with no date format enforced here.
     */
    private String useTimeDate;
    private int useType;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCustomerExpenseId() {
        return customerExpenseId;
    }

    public void setCustomerExpenseId(String customerExpenseId) {
        this.customerExpenseId = customerExpenseId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public String getUseTimeDate() {
        return useTimeDate;
    }

    public void setUseTimeDate(String useTimeDate) {
        this.useTimeDate = useTimeDate;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }
}
