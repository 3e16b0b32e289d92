/*
 * Shows project names as selectable chips, with a single checked chip at a time. A chip's
 * background depends on ifExist, and its selected look depends on proChecked. Tapping an
 * unselected chip reports it, checks it, unchecks the previously tapped row, and redraws the list.
 * Tapping a selected chip reports it only when ifExist is true. index and oldIndex remember the
 * last tapped position until initIndex resets them.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.model.CardBean;

import java.util.List;

/**
 * Description : 卡项目列表
 *  <html>
 *      <body>
 *          <p> Method List: </p>
 *             -- initIndex() <br/>
 *
 *      </body>
 *  </html>
 */
public class CardProjectAdapter extends RecyclerviewBasicAdapter<CardBean> {
    private OptListener optListener;
    /**
     * Position of the most recent tap, or -1 before any tap.
     */
    private int index = -1;
    /**
     * Position whose proChecked flag is cleared by the next tap, or -1 for none.
     */
    private int oldIndex = -1;

    public CardProjectAdapter(Context context, List<CardBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final CardBean cardBean, final int position) {
        final TextView tv_pro_name = holder.getView(R.id.tv_pro_name);
        tv_pro_name.setText(cardBean.getProjectName());
        if (cardBean.isIfExist()) {// 是否存在.
            tv_pro_name.setBackgroundResource(R.drawable.activit_add_card_light_pink);
        } else {
            tv_pro_name.setBackgroundResource(R.drawable.activity_add_card);
            tv_pro_name.setSelected(false);
        }
        // proChecked alone decides the final selected state, whatever the background branch did.
        if (cardBean.getProChecked()) {
            tv_pro_name.setSelected(true);
        } else {
            tv_pro_name.setSelected(false);
        }

        tv_pro_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!tv_pro_name.isSelected()) {
                    // The listener is called before the flags change, so it still sees the chip as
                    // unchecked.
                    optListener.onOptClick(v, cardBean);
                    cardBean.setProChecked(true);
                    index = position;
                    if (oldIndex != -1) {
                        // oldIndex is a position into datas. For example, tapping row 2 and then
                        // row 5 unchecks row 2 before row 5 is remembered.
                        datas.get(oldIndex).setProChecked(false);
                    }
                    oldIndex = index;
                    // Redraws every row so both the new and old chip states show.
                    notifyDataSetChanged();
                } else {
                    // A selected chip whose ifExist is false ignores the tap.
                    if (cardBean.isIfExist()) {
                        optListener.onOptClick(v, cardBean);
                    }
                }
            }
        });
    }

    /**
     * Clears both positions, so the next tap unchecks no earlier row.
     */
    public void initIndex() {
        index = -1;
        oldIndex = -1;
    }

}
