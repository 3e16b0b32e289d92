/*
 * Holds one time entry with two integer flags and two boolean states; time starts null and both
 * int flags start at 0 until set.
 */
package com.veltevik.logic.order.model;

public class ReserveTimeBean {

    private String time;
    private int ifEnd;
    private int ifReserve;

    /**
     * A new entry starts clickable (isClick true) and unselected (isSelectNow false) until the
     * setters change these states.
     */
    private boolean isClick = true;
    private boolean isSelectNow = false;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIfEnd() {
        return ifEnd;
    }

    public void setIfEnd(int ifEnd) {
        this.ifEnd = ifEnd;
    }

    public int getIfReserve() {
        return ifReserve;
    }

    public void setIfReserve(int ifReserve) {
        this.ifReserve = ifReserve;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public boolean isSelectNow() {
        return isSelectNow;
    }

    public void setSelectNow(boolean selectNow) {
        isSelectNow = selectNow;
    }
}
