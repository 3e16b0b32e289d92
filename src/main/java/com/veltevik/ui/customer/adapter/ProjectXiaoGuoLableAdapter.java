/*
 * Shows a row of dictionary labels as chips that act as a fill-up-to scale. Tapping a chip marks
 * it submitted and highlights it together with every chip before it. State is kept only in each
 * bean's submit and select flags, and the whole list is redrawn after each tap. Tapping the
 * submitted chip again clears the whole row.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.DataDictionaryBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class ProjectXiaoGuoLableAdapter extends RecyclerviewBasicAdapter<DataDictionaryBean> {

    private OptListener optListener;


    public ProjectXiaoGuoLableAdapter(Context context, List<DataDictionaryBean> list, int layoutId, OptListener optListener) {
        super(context, list, layoutId);
        this.optListener = optListener;

    }

    @Override
    public void convert(ViewHolder holder, final DataDictionaryBean dataDictionaryBean, final int position) {
        TextView tv = holder.getView(R.id.tv_lable2);
        LinearLayout linearLayout = holder.getView(R.id.linear_lable2);
        tv.setText(dataDictionaryBean.getLabel());
        if (dataDictionaryBean.isSubmit()) {
            tv.setTextColor(Color.parseColor("#ffffff"));
            tv.setBackgroundResource(R.drawable.shape8);
        } else {
            tv.setTextColor(Color.parseColor("#212121"));
            tv.setBackgroundResource(R.drawable.shape77);
        }
        // This branch runs last and sets both the text colour and the background, so the drawn
        // style follows the select flag.
        if (dataDictionaryBean.isSelect()) {
            tv.setTextColor(Color.parseColor("#ffffff"));
            tv.setBackgroundResource(R.drawable.shape8);
        } else {
            tv.setTextColor(Color.parseColor("#212121"));
            tv.setBackgroundResource(R.drawable.shape77);
        }

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // First pass: every chip except the tapped one loses both flags, so at most one
                // chip stays submitted afterwards.
                for (int i = 0; i < getDataSource().size(); i++) {
                    if (i == position) {
                    } else {
                        getDataSource().get(i).setSubmit(false);
                        getDataSource().get(i).setSelect(false);
                    }
                }

                // Example with five chips, tapping index 2 while it is not submitted: chip 2
                // becomes submitted and selected, chips 0 and 1 become selected, and chips 3 and 4
                // stay unselected, so the first three chips are highlighted.
                if (!dataDictionaryBean.isSubmit()) {
                    dataDictionaryBean.setSubmit(true);
                    dataDictionaryBean.setSelect(true);
                    for (int i = 0; i < position; i++) {
                        getDataSource().get(i).setSelect(true);
                    }
                    for (int j = position + 1; j < getDataSource().size(); j++) {
                        getDataSource().get(j).setSelect(false);
                    }

                } else {
                    // Tapping the chip that is already submitted clears it. The first pass has
                    // already cleared the others, so no chip stays highlighted.
                    dataDictionaryBean.setSubmit(false);
                    dataDictionaryBean.setSelect(false);
                }
                // A full refresh is needed because the tap changes flags on beans shown in other
                // rows, not only the tapped one.
                notifyDataSetChanged();
            }
        });
    }
}
