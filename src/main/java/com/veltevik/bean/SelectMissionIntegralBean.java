/*
 * Wraps a single int, integral, behind a getter and setter; it reads 0 until set.
 */
package com.veltevik.bean;

public class SelectMissionIntegralBean {
    private int integral;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
