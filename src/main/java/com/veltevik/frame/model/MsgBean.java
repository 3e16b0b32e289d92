package com.veltevik.frame.model;

/**
 * An EventBus message between screens. New screens flag it with an int (getFlag), old ones with a
 * String (getFlagText); the two flags are kept apart.
 */
public class MsgBean {
    private int flag;
    private String flagText;
    private Object object;
    private Object object2;
    private String objectTwo;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getFlagText() {
        return flagText;
    }

    public void setFlag(String flag) {
        this.flagText = flag;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject2() {
        return object2;
    }

    public void setObject2(Object object2) {
        this.object2 = object2;
    }

    public String getObjectTwo() {
        return objectTwo;
    }

    public void setObjectTwo(String objectTwo) {
        this.objectTwo = objectTwo;
    }
}
