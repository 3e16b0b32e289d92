package com.veltevik.ui.customer.adapter;

import android.content.Context;

import com.veltevik.logic.customer.model.AreaBean;

import java.util.ArrayList;

/**
 * The counties of the chosen city on the address wheel.
 */
public class CountyTextAdapter extends ProvinceTextAdapter {

    public CountyTextAdapter(Context context, ArrayList<AreaBean> list, int currentItem, int maxTextSize, int minTextSize) {
        super(context, list, currentItem, maxTextSize, minTextSize);
    }
}
