/*
 * Feeds day numbers to a WheelView: each Integer becomes one item labelled with the number plus 日,
 * and a null array gives zero items.
 */
package com.veltevik.ui.commen.adapter;

import com.veltevik.frame.widget.WheelView;

public class DayWheelAdapter extends WheelView.WheelAdapter {

    private Integer[] list;

    public DayWheelAdapter(Integer[] list){
        this.list = list;
    }
    @Override
    protected int getItemCount() {
        return list==null?0:list.length;
    }

    @Override
    protected String getItem(int index) {
        return list[index]+"日";
    }

    public void setList(Integer[] list){
        this.list = list;
    }
}
