package com.veltevik.ui.customer.adapter;

import android.content.Context;

import com.veltevik.frame.widget.WheelView;
import com.veltevik.logic.customer.model.AreaBean;

import java.util.ArrayList;

/**
 * The names of a list of regions on the address wheels (provinces here; CityTextAdapter and
 * CountyTextAdapter show the cities and counties the same way). The wheel draws its middle item
 * larger than the rest itself, so the item and text sizes the callers pass are not kept.
 */
public class ProvinceTextAdapter extends WheelView.WheelAdapter {

    private final ArrayList<AreaBean> list;

    public ProvinceTextAdapter(Context context, ArrayList<AreaBean> list, int currentItem, int maxTextSize, int minTextSize) {
        this.list = list;
    }

    @Override
    protected int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    protected String getItem(int index) {
        return list.get(index).getName();
    }
}
