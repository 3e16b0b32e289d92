/*
 * Carries the reputation tallies for one personnel record as four String fields with plain
 * accessors. Nothing here sums or parses them, so totalReputation is whatever was set and need not
 * equal the sum of the other three.
 */
package com.veltevik.logic.user.model;

public class EvaluationCountBean {

    /**
     *  [{"personnelId":"personnel_001","totalReputation":"2","goodReputation":"0","middleReputation":"2","badReputation":"0"}]
     */

    private String goodReputation;
    /**
     * The counts are Strings, so arithmetic needs Integer parsing, which fails on null or
     * non-numeric text.
     */
    private String middleReputation;
    private String badReputation;
    private String totalReputation;


    public String getTotalReputation() {
        return totalReputation;
    }

    public void setTotalReputation(String totalReputation) {
        this.totalReputation = totalReputation;
    }


    public String getGoodReputation() {
        return goodReputation;
    }

    public void setGoodReputation(String goodReputation) {
        this.goodReputation = goodReputation;
    }

    public String getMiddleReputation() {
        return middleReputation;
    }

    public void setMiddleReputation(String middleReputation) {
        this.middleReputation = middleReputation;
    }

    public String getBadReputation() {
        return badReputation;
    }

    public void setBadReputation(String badReputation) {
        this.badReputation = badReputation;
    }

    /**
     * Lists all four fields, printing null for any field that was never set.
     */
    @Override
    public String toString() {
        return "EvaluationCountBean{" +
                "goodReputation='" + goodReputation + '\'' +
                ", middleReputation='" + middleReputation + '\'' +
                ", badReputation='" + badReputation + '\'' +
                ", totalReputation='" + totalReputation + '\'' +
                '}';
    }
}
