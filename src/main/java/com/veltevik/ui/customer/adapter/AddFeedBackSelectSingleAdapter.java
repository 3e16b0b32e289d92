/*
 * Shows the answer options of one question, each with a selected or unselected icon, and toggles
 * an option's select flag when its row area is tapped. In mode 1 a tap also clears every other
 * option, so at most one stays selected. In mode 2 options toggle independently. The state lives
 * in the FeedBack objects of the data list, and the whole list is redrawn after each tap.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.FeedBack;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListenerTwo;

import java.util.List;

public class AddFeedBackSelectSingleAdapter extends RecyclerviewBasicAdapter<FeedBack> {

    private OptListenerTwo optListener;
    /**
     * Any value other than 1 or 2 makes taps do nothing.
     */
    private int selectMode = 1; //1 单选  2 多选

    public AddFeedBackSelectSingleAdapter(Context context, int selectMode, List<FeedBack> datas, int layoutId, OptListenerTwo onOptListener) {
        super(context, datas, layoutId);
        this.optListener = onOptListener;
        this.selectMode = selectMode;
    }

    @Override
    public void convert(ViewHolder holder, final FeedBack feedBack, final int position) {

        TextView questionTextView = (TextView) holder.getView(R.id.tv_question_desc_item);
        LinearLayout ll_select_state = (LinearLayout) holder.getView(R.id.ll_state_select);
        ImageView iv_select = (ImageView) holder.getView(R.id.iv_select);

        questionTextView.setText(feedBack.getContent());

        // The icon is set from the flag on every bind, so a recycled row never keeps another
        // option's icon.
        if (feedBack.isSelect()){
            iv_select.setImageResource(R.drawable.select_yes);
        }else{
            iv_select.setImageResource(R.drawable.select_no);
        }

        ll_select_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectMode == 1) {// 单选

                    if (feedBack.isSelect()) {
                        feedBack.setSelect(false);
                    } else {
                        feedBack.setSelect(true);
                    }

                    // Example: options A, B, C with A selected. Tapping C sets C true, then clears
                    // A and B, leaving only C. Tapping the selected A clears it, leaving none
                    // selected.
                    for (int i = 0; i < getDataSource().size(); i++) {
                        if (i != position) {
                            getDataSource().get(i).setSelect(false);
                        }
                    }

                    // Full refresh, because the tapped row and every cleared row need new icons.
                    notifyDataSetChanged();

                }else if (selectMode == 2) { //多选

                    if (feedBack.isSelect()) {
                        feedBack.setSelect(false);
                    } else {
                        feedBack.setSelect(true);
                    }

                    notifyDataSetChanged();

                }

            }
        });
    }
}
