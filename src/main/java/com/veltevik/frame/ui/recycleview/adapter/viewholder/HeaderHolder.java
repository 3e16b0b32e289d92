/*
 * Holder for the list header row. It inflates a given layout or wraps a view that already exists,
 * and RecyclerviewBasicPageAdapterTwo creates it for the header view type.
 */
package com.veltevik.frame.ui.recycleview.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltevik.frame.ui.recycleview.base.ViewHolder;

public class HeaderHolder extends ViewHolder {

    private View view;

    public HeaderHolder(View view) {
        super(view);
        this.view=view;
    }

    public static HeaderHolder createViewHolder(Context context, ViewGroup parent,int layoutId )
    {
        // Passing false leaves the view unattached, since RecyclerView adds the row to the parent
        // itself.
        View view = LayoutInflater.from(context).inflate(layoutId,parent,false);
        return  new HeaderHolder(view);
    }

    /**
     * 当创建视图直接指定视图
     * @param view
     */
    public static HeaderHolder createViewHolder(View view )
    {
        return  new HeaderHolder(view);
    }

}
