/*
 * Third level of the questionnaire form, shown in a two-column grid by BodyAddAdapterTwo. Each row
 * is a checkable answer that may have a horizontal row of leaf options handled by
 * BodyAddAdapterFour. It handles clicks on its own checkboxes and also receives leaf clicks,
 * setting a row's flag to whether any of its leaves is checked. It forwards every change to its
 * parent with the second-level position so the ancestors can update in turn.
 */
package com.veltevik.ui.body.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.R;
import com.veltevik.bean.body.BodyAddBeanOne;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

//三级布局 提交人体体质
public class BodyAddAdapterThree extends RecyclerviewBasicAdapter<BodyAddBeanOne> implements OptListener {

    /**
     * Taken from the second-level item and applied to clicks on this level's checkboxes; leaf
     * clicks instead follow each row's own question type, which is passed to BodyAddAdapterFour.
     */
    private int questionType = 0;//当前问题 1 单选  2 多选

    private int index_position = 0;//二级布局position

    private OptListener optListener;

    public BodyAddAdapterThree(Context _context, List<BodyAddBeanOne> dataList, int itemLayout, int questionType, OptListener optListener,int position) {
        super(_context, dataList, itemLayout);
        this.questionType = questionType;
        this.index_position = position;
        this.optListener = optListener;

    }

    @Override
    public void convert(ViewHolder holder, BodyAddBeanOne dataBean, int position) {
        TextView tv_desc = holder.getView(R.id.tv_desc);
        RecyclerView rv_list_leaf = holder.getView(R.id.recyclerview_leaf);
        ImageView iv_check = holder.getView(R.id.iv_check);
        if(dataBean.getChecked() == 0){
            iv_check.setBackgroundResource(R.drawable.check_body_normal);
        }else {
            iv_check.setBackgroundResource(R.drawable.check_body_press);
        }

        String content = dataBean.getContent();
        if(!TextUtils.isEmpty(content)){
            tv_desc.setText(content);
        }else {
            tv_desc.setText("");
        }

        List<BodyAddBeanOne> list_leaf = dataBean.getList();
        if(list_leaf != null && list_leaf.size() > 0){
            rv_list_leaf.setVisibility(View.VISIBLE);

            // Leaves are laid out horizontally. A new adapter is built on each bind with this
            // adapter as listener and this row's position, so leaf clicks come back to onOptClick
            // below.
            rv_list_leaf.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            BodyAddAdapterFour adapter_four = new BodyAddAdapterFour(context,list_leaf,R.layout.item_add_body_four,dataBean.getQuestionType(),this,position);
            rv_list_leaf.setAdapter(adapter_four);

        }else {
            rv_list_leaf.setVisibility(View.GONE);
        }

        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single choice checks the clicked row and clears all siblings, or clears the row
                // if it was already checked; multiple choice only toggles the clicked row. Any
                // other type changes nothing, but the parent is still notified.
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

                if(optListener != null){
                    // The clicked view carries the iv_check id, which the parent's switch matches.
                    optListener.onOptClick(v,index_position);
                }
            }
        });


    }

    @Override
    public void onOptClick(View view, Object data) {
        // Only leaf clicks, whose view id is iv_check_two, are handled; data is this adapter's row
        // position as given to BodyAddAdapterFour. The row becomes checked if any of its leaves is
        // checked: leaves [0,0,1] give 1 and [0,0,0] give 0.
        switch (view.getId()){
            case R.id.iv_check_two:
                //叶层选中复选框
                int pos = (int) data;
                List<BodyAddBeanOne> list_leaf = getDataSource().get(pos).getList();

                int checked_status = 0;

                for (int i = 0; i < list_leaf.size(); i++) {
                    if(list_leaf.get(i).getChecked() == 1 ){
                        checked_status = 1;
                        break;
                    }
                }

                getDataSource().get(pos).setChecked(checked_status);

                // Forwarding with the same view keeps the iv_check_two id, so every ancestor's
                // switch also matches it.
                if(optListener != null){
                    optListener.onOptClick(view,index_position);
                }

                break;

        }

    }
}
