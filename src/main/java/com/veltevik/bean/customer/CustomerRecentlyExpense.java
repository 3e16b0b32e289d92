/*
 * Holds a creation date with the list of items in that expense.
 */
package com.veltevik.bean.customer;

import java.util.List;

public class CustomerRecentlyExpense {
    /**
     * CommodityListBean here means the nested class below, which shadows the package's own
     * CommodityListBean, so items carry a String useNum and a time, not int counts.
     */
    private List<CommodityListBean> commodityList;
    private String createDate;

    public List<CommodityListBean> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<CommodityListBean> commodityList) {
        this.commodityList = commodityList;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * A static nested class, so instances need no enclosing CustomerRecentlyExpense; useNum is a
     * String.
     */
    public static class CommodityListBean {
        private String name;
        private String time;
        private String useNum;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUseNum() {
            return useNum;
        }

        public void setUseNum(String useNum) {
            this.useNum = useNum;
        }
    }
}
