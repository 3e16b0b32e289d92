/*
 * Binds each top-level item of the constitution detail list. The item's content becomes the title,
 * and its child list, if it has one, is shown in a nested vertical list driven by BodyAdapterTwo.
 * Every bind creates a new inner adapter and layout manager for the recycled row, so the nested
 * list reflects the item just bound.
 */
package com.veltevik.ui.body.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.R;
import com.veltevik.bean.body.BodyContentBean;
import com.veltevik.bean.body.BodyJsonArrayBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

//用于体质辨识 详情列表 的子布局
public class BodyAdapterOne extends RecyclerviewBasicAdapter<BodyJsonArrayBean> {

    public BodyAdapterOne(Context _context, List<BodyJsonArrayBean> dataList, int itemLayout) {
        super(_context, dataList, itemLayout);

    }

    @Override
    public void convert(ViewHolder holder, BodyJsonArrayBean dataBean, int position) {
        TextView tv_title = holder.getView(R.id.tv_title);
        RecyclerView rv_list = holder.getView(R.id.recyclerview);

        // Null or empty content is written as an empty string, so a recycled row never keeps the
        // previous item's title.
        String content = dataBean.getContent();
        if(!TextUtils.isEmpty(content)){
            tv_title.setText(content);
        }else {
            tv_title.setText("");
        }

        //子层
        List<BodyContentBean> list_content = dataBean.getList();
        // A null or empty child list hides the nested list, so a recycled row does not keep
        // showing its old children.
        if(list_content != null && list_content.size() > 0){
            rv_list.setVisibility(View.VISIBLE);
            BodyAdapterTwo adapter = new BodyAdapterTwo(context,list_content,R.layout.item_body_two);
            rv_list.setLayoutManager(new LinearLayoutManager(context));
            rv_list.setAdapter(adapter);

        }else {
            rv_list.setVisibility(View.GONE);
        }

    }
}
