/*
 * Feeds month numbers to a WheelView; getItem appends 月 to each Integer, and a null array yields
 * zero items.
 */
package com.veltevik.ui.commen.adapter;

import com.veltevik.frame.widget.WheelView;

public class MonthWheelAdapter extends WheelView.WheelAdapter {

    private Integer[] list;

    public MonthWheelAdapter(Integer[] list){
        this.list = list;
    }
    @Override
    protected int getItemCount() {
        return list==null?0:list.length;
    }

    @Override
    protected String getItem(int index) {
        return list[index]+"月";
    }
}
