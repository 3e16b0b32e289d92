package com.veltevik.ui.customer.adapter;

import android.content.Context;

import com.veltevik.logic.customer.model.AreaBean;

import java.util.ArrayList;

/**
 * The cities of the chosen province on the address wheel.
 */
public class CityTextAdapter extends ProvinceTextAdapter {

    public CityTextAdapter(Context context, ArrayList<AreaBean> list, int currentItem, int maxTextSize, int minTextSize) {
        super(context, list, currentItem, maxTextSize, minTextSize);
    }
}
