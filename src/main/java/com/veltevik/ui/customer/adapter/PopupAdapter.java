/*
 * Shows plain strings as tappable popup rows, each with the width given to the constructor, and
 * reports the tapped string to the listener.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class PopupAdapter extends RecyclerviewBasicAdapter<String> {
    private int width;
    private int height;
    private OptListener optListener;

    public PopupAdapter(Context context, List<String> datas, int layoutID, OptListener optListener,int width,int height) {
        super(context, datas, layoutID);
        this.optListener=optListener;
        // Pixel width that convert gives to every row's text view.
        this.width=width;
        this.height=height;
    }


    @Override
    public void convert(ViewHolder holder, final String   bean, int position) {
        TextView textView=holder.getView(R.id.tv_date);
        textView.setText(bean);
        //动态设置item的宽度

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = width;
        textView.setLayoutParams(layoutParams);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the string itself rather than its position.
                optListener.onOptClick(v,bean);
            }
        });
    }
}
