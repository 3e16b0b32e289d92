/*
 * Holds one customer group for a rank list, with an id, a name and a count, all filled from JSON
 * through its setters.
 */
package com.veltevik.logic.customer.model;

import java.io.Serializable;

/**
 * A customer group (rank) and how many customers it holds.
 */
public class RankBean implements Serializable {
    private String id;
    private String rank;
    /**
     * This is text, not a number. Parse it before doing arithmetic, and expect null when it was
     * never set.
     */
    private String customerCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(String customerCount) {
        this.customerCount = customerCount;
    }
}
