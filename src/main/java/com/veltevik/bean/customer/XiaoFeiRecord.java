/*
 * Describes one consumption record: a list of item lines, creation and expense dates, an int order
 * id and type, a list of payment modes, a remark, shop name and address, a total price and a
 * voucher path. It is a plain holder. totalPrice is stored as text and is not computed from the
 * item lines, and neither list is copied or checked, so the two lists and the other fields stay
 * consistent only if whoever fills this object keeps them so.
 */
package com.veltevik.bean.customer;

import com.veltevik.bean.PaymentModeListBean;
import java.util.List;

public class XiaoFeiRecord {
    /**
     * Each element is an XiaoFeiRecordItem from this package, and the getter returns this same
     * list object.
     */
    private List<XiaoFeiRecordItem> commodityList;
    /**
     * createDate and expenseDate are two separate strings, and nothing here ties them together.
     */
    private String createDate;
    private String expenseDate;
    /**
     * orderId and orderType are ints that read 0 when never set.
     */
    private int orderId;
    private int orderType;
    /**
     * The element type comes from the com.veltevik.bean package. The list is returned as stored
     * and may be null.
     */
    private List<PaymentModeListBean> paymentModeList;
    private String remark;
    private String shopAddress;
    private String shopName;
    /**
     * totalPrice is text, not a sum computed here. A caller that checks it against the item prices
     * must parse both.
     */
    private String totalPrice;
    private String voucherPath;

    public List<XiaoFeiRecordItem> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<XiaoFeiRecordItem> commodityList) {
        this.commodityList = commodityList;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public List<PaymentModeListBean> getPaymentModeList() {
        return paymentModeList;
    }

    public void setPaymentModeList(List<PaymentModeListBean> paymentModeList) {
        this.paymentModeList = paymentModeList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getVoucherPath() {
        return voucherPath;
    }

    public void setVoucherPath(String voucherPath) {
        this.voucherPath = voucherPath;
    }
}
