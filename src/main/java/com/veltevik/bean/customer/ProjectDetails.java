/*
 * Holds one project entry: an int approval status, commodity and expense ids, a name, total and
 * used counts, use time fields and an int use type. Counts and times are kept as strings and codes
 * as ints, and no method here computes or checks anything, so each value is exactly what was last
 * set.
 */
package com.veltevik.bean.customer;

public class ProjectDetails {
    /**
     * The int fields default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int approveStatus;
    private int commodityId;
    private String createDate;
    private int customerExpenseId;
    private String name;
    /**
     * totalNum and useNum are text, not numbers. Any arithmetic on them, such as a remaining
     * count, means parsing first, and a null or non-numeric string is left for the caller to
     * handle.
     */
    private String totalNum;
    private String useNum;
    /**
     * useTime and useTimeDate are two separate strings, and nothing here derives one from the
     * other.
     */
    private String useTime;
    private String useTimeDate;
    private int useType;

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getCustomerExpenseId() {
        return customerExpenseId;
    }

    public void setCustomerExpenseId(int customerExpenseId) {
        this.customerExpenseId = customerExpenseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getUseNum() {
        return useNum;
    }

    public void setUseNum(String useNum) {
        this.useNum = useNum;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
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
