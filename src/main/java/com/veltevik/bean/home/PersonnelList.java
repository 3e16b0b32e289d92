/*
 * Holds one staff entry: an id, a name, a level type label, two level prices kept as text and a
 * selection flag. Both prices are strings, and nothing here checks that either parses or that
 * levelPrice relates to levelOriginalPrice.
 */
package com.veltevik.bean.home;

public class PersonnelList {
    private String levelOriginalPrice;
    private String levelPrice;
    private String levelTypeLabel;
    private String name;
    private String personnelId;
    /**
     * Starts false for a new instance, and only setSelect changes it.
     */
    private boolean select;

    public String getLevelOriginalPrice() {
        return levelOriginalPrice;
    }

    public void setLevelOriginalPrice(String levelOriginalPrice) {
        this.levelOriginalPrice = levelOriginalPrice;
    }

    public String getLevelPrice() {
        return levelPrice;
    }

    public void setLevelPrice(String levelPrice) {
        this.levelPrice = levelPrice;
    }

    public String getLevelTypeLabel() {
        return levelTypeLabel;
    }

    public void setLevelTypeLabel(String levelTypeLabel) {
        this.levelTypeLabel = levelTypeLabel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
