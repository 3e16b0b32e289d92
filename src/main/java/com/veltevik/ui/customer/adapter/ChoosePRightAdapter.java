/*
 * Renders the right project column, colouring names red when ifExist is true and black otherwise,
 * and reporting taps with the bean. getPositionForSection finds the first row whose letter starts
 * with a given section character, for alphabetical index jumping.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.model.CardBean;

import java.util.List;

public class ChoosePRightAdapter extends RecyclerviewBasicAdapter<CardBean> {
    private OptListener optListener;
    /**
     * Kept for resolving the two text colours through ContextCompat.
     */
    private Context context;
    public ChoosePRightAdapter(Context context, List<CardBean> datas, int layoutId,OptListener optListener) {
        super(context, datas, layoutId);
        this.context=context;
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final CardBean cardBean, int position) {
        TextView tv_project = holder.getView(R.id.tv_project);
        tv_project.setText(cardBean.getProjectName());
        // ifExist is re-checked on every bind, so a changed flag shows after the next refresh.
        if (cardBean.isIfExist()){
            tv_project.setTextColor(ContextCompat.getColor(context,R.color.red_word));
        }else {
            tv_project.setTextColor(ContextCompat.getColor(context,R.color.black_word));
        }
        tv_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,cardBean);
            }
        });

    }
    /**
     * Scans the rows in order and returns the first match, or -1 when none exists. The letter is
     * upper-cased first, so for example "b" matches section 66 ('B'). Each letter must be
     * non-empty and non-null, or charAt or toUpperCase throws.
     */
    public int getPositionForSection(int section) {
        for(int i = 0; i < getDataSource().size(); i++) {
            String sortStr = getDataSource().get(i).getLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if(firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
