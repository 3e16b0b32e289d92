/*
 * Holds one payment mode's data as text fields (an icon, id, label, value and two prices) plus two
 * independent selection flags. The prices are strings, so a caller parses them before any
 * arithmetic. Nothing here ties select to zhifuSelect, and each keeps its own value.
 */
package com.veltevik.bean.home;

public class PayMode {
    private String icon;
    private String id;
    private String inputPrice;
    private String label;
    private String surplusPrice;
    private String value;
    /**
     * Starts false for a new instance, as does zhifuSelect, until its setter runs.
     */
    private boolean select;
    private boolean zhifuSelect;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInputPrice() {
        return inputPrice;
    }

    public void setInputPrice(String inputPrice) {
        this.inputPrice = inputPrice;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSurplusPrice() {
        return surplusPrice;
    }

    public void setSurplusPrice(String surplusPrice) {
        this.surplusPrice = surplusPrice;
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

    public boolean isZhifuSelect() {
        return zhifuSelect;
    }

    public void setZhifuSelect(boolean zhifuSelect) {
        this.zhifuSelect = zhifuSelect;
    }
}
