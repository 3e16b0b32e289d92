/*
 * Shows the options of one questionnaire question, each with a selected or unselected icon, and
 * toggles them on tap. In mode 1 a tap toggles the tapped option and clears every other one, so at
 * most one stays checked. In mode 2 each option toggles on its own. The checked state is stored on
 * the data items themselves, and every change redraws the whole list from them.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.CustomerQuestionnaireDetail;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListenerTwo;

import java.util.List;

/**
 * 简介: 列表适配器
 */
public class EditFeedBackSelectSingleAdapter extends RecyclerviewBasicAdapter<CustomerQuestionnaireDetail> {

    private OptListenerTwo optListener;
    /**
     * The mode is set by the constructor; with any value other than 1 or 2, taps change nothing.
     */
    private int selectMode = 1;  //组件模式 1:单选模式 2:多选模式


    public EditFeedBackSelectSingleAdapter(Context context, int selectMode, List<CustomerQuestionnaireDetail> dataSource, int layoutId, OptListenerTwo optListener) {
        super(context, dataSource, layoutId);

        this.optListener = optListener;
        this.selectMode = selectMode;
    }

    @Override
    public void convert(ViewHolder holder, final CustomerQuestionnaireDetail customerQuestionnaireDetail, final int position) {
        TextView tv_question_desc_item = holder.getView(R.id.tv_question_desc_item);
        LinearLayout ll_state_select = holder.getView(R.id.ll_state_select);

        ImageView iv_select = holder.getView(R.id.iv_select);


        tv_question_desc_item.setText(customerQuestionnaireDetail.getContent());

        // Only status 1 counts as checked; any other value shows the unselected icon.
        if(customerQuestionnaireDetail.getCheckedStatus() == 1 ){
            iv_select.setImageResource(R.drawable.select_yes);

        }else {
            iv_select.setImageResource(R.drawable.select_no);

        }

        ll_state_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: with states [0,1,0], tapping index 2 gives [0,0,1]. Tapping index 1 of
                // [0,1,0] gives [0,0,0], so the one checked option can still be cleared.
                if(selectMode == 1){  // 单选模式
                    if(customerQuestionnaireDetail.getCheckedStatus()==1){
                        customerQuestionnaireDetail.setCheckedStatus(0);

                    }else {
                        customerQuestionnaireDetail.setCheckedStatus(1);
                    }
                    // 消除其他选项
                    for(int i=0;i< getDataSource().size();i++){
                        if(i!= position){
                            getDataSource().get(i).setCheckedStatus(0);
                        }
                    }
                    // A full redraw is needed because the icons of other rows may have changed.
                    notifyDataSetChanged();
                }else if(selectMode == 2){   // 多选模式
                    if(customerQuestionnaireDetail.getCheckedStatus()==1){
                        customerQuestionnaireDetail.setCheckedStatus(0);
                    }else {
                        customerQuestionnaireDetail.setCheckedStatus(1);
                    }
                    // Only the tapped item changes here, yet the whole list is redrawn.
                    notifyDataSetChanged();
                }
            }
        });
    }
}
