/*
 * Holds an int type, its typeLabel and a value; the label is stored apart from the type and is
 * never derived from it.
 */
package com.veltevik.bean;

public class SelectAttendanceCollectBean {
    /**
     * Reads 0 when never set.
     */
    private int type;
    private String typeLabel;
    private String value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
