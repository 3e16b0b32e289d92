/*
 * Holds three independent string fields, canceling, stay and finish, each null until set; the
 * values stay as text, so any numeric use needs parsing by the caller.
 */
package com.veltevik.logic.order.model;

public class OrderGroupNumBean {

    private String canceling;
    private String stay;
    private String finish;

    public String getCanceling() {
        return canceling;
    }

    public void setCanceling(String canceling) {
        this.canceling = canceling;
    }

    public String getStay() {
        return stay;
    }

    public void setStay(String stay) {
        this.stay = stay;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }
}
