/*
 * Holds a path with an int count of seconds and a long time value. second and time are separate
 * fields, and nothing here derives or checks one against the other.
 */
package com.veltevik.bean.customer;

public class VideoBean {
    private String path;
    private int second;
    private long time;
    private String msg;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
