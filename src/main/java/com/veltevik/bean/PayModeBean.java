/*
 * Describes one selectable entry with icon, label and value Strings and a select flag.
 */
package com.veltevik.bean;

public class PayModeBean {
    private String icon;
    private String label;
    private String value;
    /**
     * Starts false; setSelect changes only this instance, so keeping a single selected entry among
     * several is left to the caller.
     */
    private boolean select;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
