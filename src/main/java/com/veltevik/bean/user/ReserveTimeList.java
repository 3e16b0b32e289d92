/*
 * Mutable entry for one time slot in a reservation list: a time string plus three flags for ended,
 * reserved and selected state.
 */
package com.veltevik.bean.user;

public class ReserveTimeList {
    private String time;  //时间
    /**
     * All three flags start false, so a new slot reads as open, unbooked and unselected until a
     * setter changes it.
     */
    private boolean ifEnd=false;
    private boolean ifReserve = false;
    private boolean select = false;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Boolean getters use the is prefix in front of the field name, giving names such as isIfEnd.
     */
    public boolean isIfEnd() {
        return ifEnd;
    }

    public void setIfEnd(boolean ifEnd) {
        this.ifEnd = ifEnd;
    }

    public boolean isIfReserve() {
        return ifReserve;
    }

    public void setIfReserve(boolean ifReserve) {
        this.ifReserve = ifReserve;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
