/*
 * Binds DataDictionaryBean items to a single TextView per row, showing the label with an optional
 * head count, and colors the row by its selected flag. Clicks are passed to the OptListener given
 * at construction, together with the row position.
 */
package com.veltevik.ui.tiyanke.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.DataDictionaryBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class DataDictionnaryAdapter extends RecyclerviewBasicAdapter<DataDictionaryBean> {
    private OptListener optListener;

    public DataDictionnaryAdapter(Context context, List<DataDictionaryBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }


    @Override // com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter
    public void convert(ViewHolder holder, DataDictionaryBean item, final int position) {
        TextView textView = holder.getView(R.id.tv);
        // A num of -1 means no count suffix. Any other value, e.g. 3, gives "(3人)", so a label "X"
        // shows as "X(3人)".
        int num = item.getNum();
        String label = "";
        if (num != -1) {
            label = "(" + String.valueOf(num) + "人)";
        }
        String data = item.getLabel();
        // getLabel must not return null, since equals is called on it. For "转介绍" when selected and
        // with a usable customer name, e.g. "A", the text becomes "A(转)" and the count is not
        // shown.
        if (data.equals("转介绍")) {
            if (item.isSelect()) {
                if (item.getCustomerName() != null && !item.getCustomerName().equals("null") && !item.getCustomerName().equals("") && !item.getCustomerName().equals(" ")) {
                    textView.setText(item.getCustomerName() + "(转)");
                } else {
                    textView.setText(data + label);
                }
            } else {
                textView.setText(data + label);
            }
        } else {
            textView.setText(data + label);
        }
        // The listener is replaced on every bind, so the position passed is the one this holder
        // was last bound with.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View p0) {
                DataDictionnaryAdapter.this.optListener.onOptClick(p0, position);
            }
        });
        // Both branches set text and background colors, because a reused holder would otherwise
        // keep the previous item's selected look. The return keeps the unselected colors from
        // overwriting these.
        if (item.isSelect()) {
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setBackgroundColor(Color.parseColor("#C2242B"));
            return;
        }
        textView.setTextColor(Color.parseColor("#181818"));
        textView.setBackgroundColor(Color.parseColor("#D9D7D7"));
    }
}
