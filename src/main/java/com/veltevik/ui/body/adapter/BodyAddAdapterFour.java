/*
 * Shows the fourth, deepest level of the questionnaire as checkable options inside a row of
 * BodyAddAdapterThree, which passes itself as listener along with its own row position. A click
 * changes the checked flags in this adapter's data source according to the question type and then
 * reports upward. This adapter never calls a notify method itself, so the visible change depends
 * on an ancestor calling notifyDataSetChanged.
 */
package com.veltevik.ui.body.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.body.BodyAddBeanOne;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

//四级布局（没有子集）
public class BodyAddAdapterFour extends RecyclerviewBasicAdapter<BodyAddBeanOne> {

    /**
     * Only 1 and 2 change state on click; any other value leaves every flag unchanged but still
     * notifies the listener.
     */
    private int questionType = 0;//1：单选 2：多选

    /**
     * Passed as the data of onOptClick so the parent knows which of its rows to re-evaluate.
     */
    private int index = 0;//外界布局position

    private OptListener optListener;

    public BodyAddAdapterFour(Context _context, List<BodyAddBeanOne> dataList, int itemLayout, int questionType,OptListener optListener,int position) {
        super(_context, dataList, itemLayout);
        this.questionType = questionType;
        this.optListener = optListener;
        this.index = position;

    }

    @Override
    public void convert(ViewHolder holder, BodyAddBeanOne dataBean, int position) {
        TextView tv_desc = holder.getView(R.id.tv_desc_two);
        String content = dataBean.getContent();
        ImageView iv_check = holder.getView(R.id.iv_check_two);
        if(dataBean.getChecked() == 0){
            iv_check.setBackgroundResource(R.drawable.check_body_two_normal);
        }else {
            iv_check.setBackgroundResource(R.drawable.check_body_two_press);
        }

        if(!TextUtils.isEmpty(content)){
            tv_desc.setText(content);
        }else {
            tv_desc.setText("");
        }

        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single choice: clicking a checked option clears it, and clicking an unchecked
                // one checks it and clears every sibling. For example, flags [1,0,0] with a click
                // on index 2 become [0,0,1]. Multiple choice only toggles the clicked option.
                if(questionType == 1){
                    //单选
                    if(dataBean.getChecked() == 1){
                        getDataSource().get(position).setChecked(0);
                    }else {
                        getDataSource().get(position).setChecked(1);
                        for (int i = 0; i < getDataSource().size(); i++) {
                            if(i != position){
                                getDataSource().get(i).setChecked(0);
                            }
                        }
                    }
                } else if(questionType == 2){
                    //多选
                    if(dataBean.getChecked() == 1){
                        getDataSource().get(position).setChecked(0);
                    }else {
                        getDataSource().get(position).setChecked(1);
                    }

                }

                // The clicked view carries the iv_check_two id, which is the case the parent's
                // switch matches.
                if(optListener != null){
                    optListener.onOptClick(v,index);
                }
            }
        });

    }
}
