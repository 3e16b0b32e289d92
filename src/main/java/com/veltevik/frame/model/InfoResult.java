package com.veltevik.frame.model;

/**
 * One server reply. state 0 is success, a positive state a refusal with its reason in desc, and a
 * negative state a client-side failure: -1 unknown error, -5 no network (old layer), -1000 no
 * network (new layer). The payload is in t (new requests) or extraObj (old parsers).
 */
public class InfoResult {
    private int state;
    private String desc;
    private Object t;
    private Object extraObj;

    public boolean isSuccess() {
        return state == 0;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateResult() {
        return String.valueOf(state);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Object getT() {
        return t;
    }

    public void setT(Object t) {
        this.t = t;
    }

    public Object getExtraObj() {
        return extraObj;
    }

    public void setExtraObj(Object extraObj) {
        this.extraObj = extraObj;
    }
}
