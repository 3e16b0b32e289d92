/*
 * Holds an item name, a creation date and two int counts, totalNum and useNum.
 */
package com.veltevik.bean.customer;

public class CustomerProjectList {
    private String createDate;
    private String name;
    /**
     * Both counts start at 0 and nothing relates them: with totalNum 3 and useNum 5, totalNum
     * minus useNum gives -2.
     */
    private int totalNum;
    private int useNum;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }
}
