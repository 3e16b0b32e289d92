package com.veltevik.ui.views.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

/**
 * A view drawn over the title row that marks the current page.
 */
public interface IPagerIndicator {

    void setTitles(List<IPagerTitleView> titles);

    void onPageScrolled(int position, float positionOffset);
}
