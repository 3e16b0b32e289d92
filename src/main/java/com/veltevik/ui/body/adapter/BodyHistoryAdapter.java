/*
 * Lists past questionnaire records, showing the creation date, customer name and questionnaire
 * name in each row. A tap on the row's layout is reported to the supplied listener together with
 * the row position.
 */
package com.veltevik.ui.body.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.body.SelectCustomerQuestionnaireListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class BodyHistoryAdapter extends RecyclerviewBasicAdapter<SelectCustomerQuestionnaireListBean> {

    /**
     * May be null, in which case row taps are ignored.
     */
    private OptListener optListener;

    public BodyHistoryAdapter(Context _context, List<SelectCustomerQuestionnaireListBean> dataList, int itemLayout,OptListener optListener) {
        super(_context, dataList, itemLayout);
        this.optListener = optListener;

    }

    @Override
    public void convert(ViewHolder holder, SelectCustomerQuestionnaireListBean dataBean, int position) {
        LinearLayout layout = holder.getView(R.id.linear);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_name2 = holder.getView(R.id.tv_name2);


        // Each field falls back to an empty string when it is null or empty, so recycled rows
        // never show the previous record's values.
        String createDate = dataBean.getCreateDate();
        if(!TextUtils.isEmpty(createDate)){
            tv_time.setText(createDate);
        }else {
            tv_time.setText("");
        }

        String customerName = dataBean.getCustomerName();
        if(!TextUtils.isEmpty(customerName)){
            tv_name.setText(customerName);
        }else {
            tv_name.setText("");
        }

        String questionnaireName = dataBean.getQuestionnaireName();
        if(!TextUtils.isEmpty(questionnaireName)){
            tv_name2.setText(questionnaireName);
        }else {
            tv_name2.setText("");
        }


        // The position is captured at bind time. The listener receives it as the data argument
        // together with the tapped layout view.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(optListener != null){
                    optListener.onOptClick(v,position);
                }
            }
        });


    }
}
