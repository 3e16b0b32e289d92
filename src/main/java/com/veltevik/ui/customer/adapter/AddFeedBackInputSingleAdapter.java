/*
 * Binds each FeedBack of a nested input list to a description text view and an input text view. A
 * tap on the input view reports the view, the outer row index given at construction and this row's
 * position to the OptListenerTwo callback.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.FeedBack;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListenerTwo;

import java.util.List;

public class AddFeedBackInputSingleAdapter extends RecyclerviewBasicAdapter<FeedBack> {

    private OptListenerTwo optListener;
    /**
     * Outer row position. It is passed back unchanged as the second argument of every click, so
     * the listener can tell which outer row a tap came from.
     */
    private int index;

    public AddFeedBackInputSingleAdapter(Context context, int index, List<FeedBack> datas, int layoutId, OptListenerTwo optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.index = index;
    }

    @Override
    public void convert(final ViewHolder holder, final FeedBack o, final int position) {

        TextView descriptTextView = (TextView) holder.getView(R.id.tv_input_desc);
        TextView input_Content_TextView = (TextView) holder.getView(R.id.tv_input_content);

        descriptTextView.setText(o.getContent());
        input_Content_TextView.setText(o.getDescription());

        input_Content_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position is captured from convert, so it matches the row as it was
                // bound.
                optListener.onOptClickTwo(v, index, position);
            }
        });
    }
}
