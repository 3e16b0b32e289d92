/*
 * Pairs one price string and one month-time string with a list of CardBean33 entries, as a plain
 * serializable holder with a getter and setter for each.
 */
package com.veltevik.logic.customer.model;

import java.io.Serializable;
import java.util.List;

public class CardBean22 implements Serializable {
    private String price;
    private String monthTime;
    /**
     * Stays null until setList is called; getList returns this same reference rather than a copy.
     */
    private List<CardBean33> list;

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

    public List<CardBean33> getList() {
        return list;
    }

    public void setList(List<CardBean33> list) {
        this.list = list;
    }
}
