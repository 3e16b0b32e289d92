/*
 * Second level of the questionnaire form. Each item shows a title and, if it has children, a
 * two-column grid of BodyAddAdapterThree rows that carry the item's question type. It sits in the
 * middle of the upward chain: changes reported by the third level update this item's checked flag
 * and are passed on to BodyAddAdapterOne with the first-level position. This list is not refreshed
 * here.
 */
package com.veltevik.ui.body.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.R;
import com.veltevik.bean.body.BodyAddBeanOne;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

//用来提交人体体质 是二级布局
public class BodyAddAdapterTwo extends RecyclerviewBasicAdapter<BodyAddBeanOne> implements OptListener {

    private OptListener optListener;

    /**
     * Sent as data to the parent listener, so BodyAddAdapterOne re-evaluates the right first-level
     * item.
     */
    private int index_position_one = 0;//一级布局position

    public BodyAddAdapterTwo(Context _context, List<BodyAddBeanOne> dataList, int itemLayout, OptListener optListener,int position) {
        super(_context, dataList, itemLayout);

        this.optListener = optListener;
        this.index_position_one = position;
    }

    @Override
    public void convert(ViewHolder holder, BodyAddBeanOne dataBean, int position) {
        TextView tv_title = holder.getView(R.id.tv_title);
        RecyclerView rv_list = holder.getView(R.id.recyclerview);

        String content = dataBean.getContent();
        if(!TextUtils.isEmpty(content)){
            tv_title.setText(content);
        }else {
            tv_title.setText("");
        }

        //三级  具体问题
        List<BodyAddBeanOne> list_leaf = dataBean.getList();
        if(list_leaf != null && list_leaf.size() > 0){
            rv_list.setVisibility(View.VISIBLE);
            // Built new on each bind with this adapter as listener and this row's position, so its
            // reports name the row to recompute.
            BodyAddAdapterThree adapterThree = new BodyAddAdapterThree(context,list_leaf,R.layout.item_add_body_three,dataBean.getQuestionType(),this,position);
            rv_list.setLayoutManager(new GridLayoutManager(context,2));
            rv_list.setAdapter(adapterThree);

        }else {
            rv_list.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOptClick(View view, Object data) {
        // Accepts clicks from the third-level checkbox (iv_check) and from forwarded leaf
        // checkboxes (iv_check_two); other ids are ignored and nothing is forwarded.
        switch (view.getId()){
            case R.id.iv_check:
            case R.id.iv_check_two:
                //多选 选中情况
                int pos = (int) data;

                List<BodyAddBeanOne> list_one = getDataSource().get(pos).getList();

                // Any checked child sets the flag to 1; no checked child, or an empty list, leaves
                // it at 0.
                int checked_status = 0;
                for (int i = 0; i < list_one.size(); i++) {
                    if(list_one.get(i).getChecked() == 1 ){
                        checked_status = 1;
                        break;
                    }
                }

                getDataSource().get(pos).setChecked(checked_status);

                if(optListener != null){
                    optListener.onOptClick(view,index_position_one);
                }

                break;
        }
    }
}
