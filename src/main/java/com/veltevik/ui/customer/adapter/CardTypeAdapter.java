/*
 * Lists card types by label and reports a tap on a label to the listener, passing the CardBean.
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
 * Description : 卡类型
 *  <html>
 *      <body>
 *          <p> Method List: </p>
 *             -- convert() <br/>
 *
 *      </body>
 *  </html>
 */
public class CardTypeAdapter extends RecyclerviewBasicAdapter<CardBean> {
    /**
     * Stored from the constructor and used for every label tap.
     */
    private OptListener optListener;

    public CardTypeAdapter(Context context, List<CardBean> datas, int layoutId,OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final CardBean cardBean, int position) {
        TextView tv_card = holder.getView(R.id.tv_card);
        tv_card.setText(cardBean.getLabel());
        tv_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound bean itself, so the listener reads the chosen type from its
                // fields rather than from a position.
                optListener.onOptClick(v,cardBean);
            }
        });

    }
}
