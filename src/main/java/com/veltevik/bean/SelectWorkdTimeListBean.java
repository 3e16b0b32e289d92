/*
 * Holds a named pair of start and end work times plus a select flag.
 */
package com.veltevik.bean;

public class SelectWorkdTimeListBean {
    private String endWorkTime;
    private String name;
    /**
     * Both times are Strings; nothing checks their format or that the start comes before the end.
     */
    private String startWorkTime;
    /**
     * Starts false and changes only through setSelect.
     */
    private boolean select;

    public String getEndWorkTime() {
        return endWorkTime;
    }

    public void setEndWorkTime(String endWorkTime) {
        this.endWorkTime = endWorkTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartWorkTime() {
        return startWorkTime;
    }

    public void setStartWorkTime(String startWorkTime) {
        this.startWorkTime = startWorkTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
