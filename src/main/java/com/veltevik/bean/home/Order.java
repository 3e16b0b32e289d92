/*
 * Holds one order record: shop, personnel and customer ids, two prices, an order type with its
 * label, a voucher path, a creation date and an approval status. Every field has a getter and
 * setter with no checks, so the bean accepts any value, including null for its String fields.
 */
package com.veltevik.bean.home;

public class Order {

    private int shopId;
    private int personnelId;
    private int customerId;
    /**
     * Both prices are Strings, so amounts keep exactly the text supplied. Any arithmetic needs
     * parsing first, e.g. "12.50" to a number.
     */
    private String totalPrice;
    private String voucherPrice;
    /**
     * The type and its label are stored separately; nothing here keeps the label in step with the
     * type.
     */
    private String orderType;
    private String orderTypeLabel;
    private String voucherPath;
    /**
     * createDate is free text with no date parsing or format check.
     */
    private String createDate;
    /**
     * approveStatus defaults to 0 until set. This class gives no meaning to any value.
     */
    private int approveStatus;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(int personnelId) {
        this.personnelId = personnelId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getVoucherPrice() {
        return voucherPrice;
    }

    public void setVoucherPrice(String voucherPrice) {
        this.voucherPrice = voucherPrice;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeLabel() {
        return orderTypeLabel;
    }

    public void setOrderTypeLabel(String orderTypeLabel) {
        this.orderTypeLabel = orderTypeLabel;
    }

    public String getVoucherPath() {
        return voucherPath;
    }

    public void setVoucherPath(String voucherPath) {
        this.voucherPath = voucherPath;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }
}
