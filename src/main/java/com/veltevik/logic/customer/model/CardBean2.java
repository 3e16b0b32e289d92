/*
 * Pairs one price string and one month-time string with a list of CardBean3 entries, as a plain
 * serializable holder with a getter and setter for each.
 */
package com.veltevik.logic.customer.model;

import java.io.Serializable;
import java.util.List;

public class CardBean2 implements Serializable {
    private String price;
    private String monthTime;
    /**
     * Stays null until setShopCustomerCardDtos is called; the getter returns this same list
     * reference, so changes made through it show up in the bean.
     */
    private List<CardBean3> shopCustomerCardDtos;

    public String getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(String monthTime) {
        this.monthTime = monthTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<CardBean3> getShopCustomerCardDtos() {
        return shopCustomerCardDtos;
    }

    public void setShopCustomerCardDtos(List<CardBean3> shopCustomerCardDtos) {
        this.shopCustomerCardDtos = shopCustomerCardDtos;
    }
}
