/*
 * Binds each message to a row showing its title, creation time and summary. Tapping the row passes
 * that row's message object to the OptListener.
 */
package com.veltevik.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.home.model.MessageBean;

import java.util.List;

public class MessageAdapter extends RecyclerviewBasicAdapter<MessageBean> {

    //列表项点击监听
    private OptListener optListener;


    /**
     * datas is untyped here, but convert receives each element as a MessageBean, so the list must
     * hold only MessageBean objects.
     */
    public MessageAdapter(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(final ViewHolder holder, final MessageBean messageBean, final int position) {
        LinearLayout ll_lay = holder.getView(R.id.ll_lay);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_content = holder.getView(R.id.tv_content);
        tv_title.setText(messageBean.getTitle());
        // The creation time is shown exactly as returned, with no reformatting.
        tv_time.setText(messageBean.getCreateTime());
        tv_content.setText(messageBean.getSummary());

        messageBean.getFilePath();

        ll_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the message captured at bind time rather than a position,
                // so it gets the object itself.
                optListener.onOptClick(v, messageBean);
            }
        });
    }

}
