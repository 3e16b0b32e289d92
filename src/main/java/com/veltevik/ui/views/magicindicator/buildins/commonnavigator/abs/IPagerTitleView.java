package com.veltevik.ui.views.magicindicator.buildins.commonnavigator.abs;

/**
 * A title view in the navigator's row; told when its page is selected or left, and where its text
 * sits within its parent.
 */
public interface IPagerTitleView {

    void onSelected();

    void onDeselected();

    int getContentLeft();

    int getContentRight();
}
