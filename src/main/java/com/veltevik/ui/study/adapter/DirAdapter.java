/*
 * Renders the top level of a collapsible course directory, where each DirBean row shows its title,
 * a played/total count and, when expanded, a nested list. The nested list uses DirAdapter2 for
 * sub-tags or DirClassDetailsAdapter for courses, and sub-tags win when both are present. The
 * expanded flag is kept on the bean, so a tap flips it and rebinds the whole list, which builds
 * new child adapters. Child adapters send clicks to this adapter as their OptListener, and it
 * passes on only linear_details clicks to its own listener; the EventBus is only handed down.
 */
package com.veltevik.ui.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.R;
import com.veltevik.bean.DirBean;
import com.veltevik.bean.DirClassDetailsBean;
import com.veltevik.bean.StudyProgressBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DirAdapter extends RecyclerviewBasicAdapter<DirBean> implements OptListener {

    private OptListener optListener;
    private EventBus eventBus;

    /**
     * Here optListener and eventBus stay null. Children then get a null bus, so
     * DirClassDetailsAdapter posts nothing.
     */
    public DirAdapter(Context context, List<DirBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    public DirAdapter(Context context, List<DirBean> data, int layoutId, OptListener optListener) {
        super(context, data, layoutId);
        this.optListener = optListener;
    }

    public DirAdapter(Context context, List<DirBean> data, int layoutId, OptListener optListener, EventBus eventBus) {
        super(context, data, layoutId);
        this.optListener = optListener;
        this.eventBus = eventBus;
    }

    @Override
    public void convert(ViewHolder holder, DirBean item, int pos) {
        holder.setText(R.id.tv_dir_name,item.getTitle());
        convertLeafData(holder, item,pos);
    }

    private void convertLeafData(ViewHolder holder, final DirBean bean, final int position){
        LinearLayout llParent = holder.getView(R.id.llParent);
        TextView tv_dir_count = holder.getView(R.id.tv_dir_count);
        ImageView iv_arrow = holder.getView(R.id.iv_arrow);
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);

        // Shows the played count over the total course count, for example "3/10".
        tv_dir_count.setText(bean.getPalyNum() + "/" + bean.getCourseNum());

        List<DirBean> tagList = bean.getTagList();
        List<DirClassDetailsBean> courseList = bean.getCourseList();
        if (bean.isExpanded()) {
            iv_arrow.setBackgroundResource(R.drawable.hebing);
            recyclerView.setVisibility(View.VISIBLE);
            // Sub-tags are checked first, and the course list is used only when the tag list is
            // null or empty.
            if(tagList != null && tagList.size()>0){
                recyclerView.setVisibility(View.VISIBLE);
                DirAdapter2 dirAdapter2 = new DirAdapter2(context, tagList,R.layout.item_class_dir2,this,eventBus);
                LinearLayoutManager layoutManager =new LinearLayoutManager(context);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(dirAdapter2);
            }else{
                if(courseList != null && courseList.size() >0){
                    recyclerView.setVisibility(View.VISIBLE);
                    DirClassDetailsAdapter dirClassDetailsAdapter = new DirClassDetailsAdapter(context,courseList,R.layout.item_class_dir_details,this,eventBus);
                    LinearLayoutManager layoutManager =new LinearLayoutManager(context);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(dirClassDetailsAdapter);
                }else{
                    // An expanded row with neither tags nor courses shows only its header.
                    recyclerView.setVisibility(View.GONE);
                }
            }
        } else {
            // When collapsed, the nested list is hidden without building a child adapter.
            iv_arrow.setBackgroundResource(R.drawable.xiala);
            recyclerView.setVisibility(View.GONE);
        }

        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the flag lives on the bean, it survives row recycling.
                // notifyDataSetChanged then rebinds every row, not just this one.
                bean.setExpanded(!bean.isExpanded());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onOptClick(View v, Object data) {
        // Clicks come up from nested rows. The cast relies on DirClassDetailsAdapter sending a
        // StudyProgressBean for linear_details, and any other view is ignored.
        if(v.getId() == R.id.linear_details){
            StudyProgressBean studyProgressBean = (StudyProgressBean) data;
            optListener.onOptClick(v, studyProgressBean);
        }
    }
}
