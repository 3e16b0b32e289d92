/*
 * Lists projects with their usage counts in two text columns, in the order of the data list the
 * caller supplies.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.logic.customer.model.ProjectRankingBean;

import java.util.List;

/**
 * 描述:项目使用情况排行
 */
public class ProjectRankingAdapter extends RecyclerviewBasicAdapter<ProjectRankingBean> {
    public ProjectRankingAdapter(Context context, List<ProjectRankingBean> datas, int layoutID) {
        super(context, datas, layoutID);
    }

    @Override
    public void convert(ViewHolder holder, ProjectRankingBean  bean, final int position) {

        TextView textView1=holder.getView(R.id.tv_one);
        TextView textView2=holder.getView(R.id.tv_two);
        textView1.setText(bean.getProjectName());
        // A record count of "无" is shown as is; any other value gets the "次" suffix, so "12"
        // becomes "12次".
        if ("无".equals(bean.getRecordNum())){
            textView2.setText(bean.getRecordNum());
        }else {
            textView2.setText(bean.getRecordNum()+"次");
        }
    }
}
