/*
 * Holds one voucher's data: its id, title, type label, start and end dates, and two price figures,
 * subtractPrice and subtractPriceAfter. Dates and prices are plain strings with no parsing or
 * range check, so nothing here keeps startDate before endDate.
 */
package com.veltevik.bean.home;

public class selectVoucherList {
    private String endDate;
    private String startDate;
    private String subtractPrice;
    private String subtractPriceAfter;
    private String title;
    private String typeLabel;
    /**
     * An int, so an unset voucher id reads as 0, unlike the string fields, which read as null.
     */
    private int voucherId;

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getSubtractPrice() {
        return subtractPrice;
    }

    public void setSubtractPrice(String subtractPrice) {
        this.subtractPrice = subtractPrice;
    }

    public String getSubtractPriceAfter() {
        return subtractPriceAfter;
    }

    public void setSubtractPriceAfter(String subtractPriceAfter) {
        this.subtractPriceAfter = subtractPriceAfter;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public int getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(int voucherId) {
        this.voucherId = voucherId;
    }
}
