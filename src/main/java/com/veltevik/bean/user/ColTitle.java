/*
 * Holds one time string through a plain getter and setter.
 */
package com.veltevik.bean.user;

public class ColTitle {
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
