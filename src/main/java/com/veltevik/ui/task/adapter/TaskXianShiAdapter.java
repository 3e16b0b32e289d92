/*
 * Binds time-limited tasks into rows using the same layout ids and status rules as
 * TaskRiChangAdapter, but shows the task's start-to-end date range in place of a fixed label. It
 * calls TaskRiChangAdapter.restyle for greying, so the original text colours are kept in the same
 * view-tag slot both lists use. Clicks from the delete view, tv_status, tv_status4 and the row
 * background all go to optListener with the bound position.
 */
package com.veltevik.ui.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.veltevik.R;
import com.veltevik.bean.task.TaskBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskXianShiAdapter extends RecyclerviewBasicAdapter<TaskBean> {


    private EventBus eventBus;
    /**
     * Receives every click from a row along with that row's position.
     */
    private OptListener optListener;



    public TaskXianShiAdapter(Context context, List<TaskBean> datas, int itemLayoutID, OptListener optListener) {
        super(context, datas, itemLayoutID);
        this.optListener = optListener;

    }

    /**
     * Same as the other constructor, but it also passes dataStateListener to the base class.
     */
    public TaskXianShiAdapter(Context context, List<TaskBean> datas, int itemLayoutID, DataStateListener dataStateListener, OptListener optListener) {
        super(context, datas, itemLayoutID,dataStateListener);
        this.optListener = optListener;

    }


    @Override
    public void convert(ViewHolder viewHolder, final TaskBean item, final int position) {
        LinearLayout linear_shape = viewHolder.getView(R.id.linear_shape);

        LinearLayout linear_progress = viewHolder.getView(R.id.linear_progress);

        TextView tvName = viewHolder.getView(R.id.tvName);
        TextView tv_progress = viewHolder.getView(R.id.tv_progress);
        TextView tv_jifen = viewHolder.getView(R.id.tv_jifen);
        TextView tv_date = viewHolder.getView(R.id.tv_date);
        TextView tv_remark = viewHolder.getView(R.id.tv_remark);
        TextView tv_delete = viewHolder.getView(R.id.tv_delete);
        TextView tv_status = viewHolder.getView(R.id.tv_status);
        TextView tv_status2 = viewHolder.getView(R.id.tv_status2);
        TextView tv_status3 = viewHolder.getView(R.id.tv_status3);
        TextView tv_status4 = viewHolder.getView(R.id.tv_status4);

        if(!TextUtils.isEmpty(item.getContent())) {
            tvName.setText(item.getContent());
        }else{
            tvName.setText("");
        }

        // A task with 1 recorded out of 3 shows "1/3".
        tv_progress.setText(item.getRecordNum()+"/"+item.getTotalNum());

        tv_jifen.setText(item.getIntegral()+"");

        // The start and end dates are joined by a fixed separator character; a null date shows as
        // the text "null" because plain string concatenation is used.
        tv_date.setText(item.getStartDate()+"至"+item.getEndDate());

        if(!TextUtils.isEmpty(item.getMissionRecordRemark())) {
            tv_remark.setText(item.getMissionRecordRemark());
        }else{
            tv_remark.setText("");
        }

        // Status 0 shows tv_status, 1 shows tv_delete and tv_status3, 2 shows tv_status2, and 3
        // shows tv_status4. Each of these branches resets all five views and the background, so
        // recycled rows don't keep a previous row's state.
        int ApproveStatus = item.getApproveStatus();
        if (ApproveStatus == 0) {
            tv_delete.setVisibility(View.GONE);
            tv_status.setVisibility(View.VISIBLE);
            // The shared restyle restores the colours it saved in each text view's tag the first
            // time, undoing any greying left from an earlier status-2 row.
            TaskRiChangAdapter.restyle(context, false, linear_progress, tvName, tv_date, tv_jifen, tv_remark);
            tv_status2.setVisibility(View.GONE);
            tv_status3.setVisibility(View.GONE);
            tv_status4.setVisibility(View.GONE);
            linear_shape.setBackgroundResource(R.drawable.shape81);
        }else if (ApproveStatus == 1) {
            tv_delete.setVisibility(View.VISIBLE);
            tv_status.setVisibility(View.GONE);
            tv_status2.setVisibility(View.GONE);
            tv_status3.setVisibility(View.VISIBLE);
            TaskRiChangAdapter.restyle(context, false, linear_progress, tvName, tv_date, tv_jifen, tv_remark);
            tv_status4.setVisibility(View.GONE);
            linear_shape.setBackgroundResource(R.drawable.shape81);
        } else if (ApproveStatus == 2) {
            tv_delete.setVisibility(View.GONE);
            tv_status.setVisibility(View.GONE);
            tv_status2.setVisibility(View.VISIBLE);
            tv_status3.setVisibility(View.GONE);
            // Only status 2 greys the texts, hides the progress block and uses the shape100
            // background.
            TaskRiChangAdapter.restyle(context, true, linear_progress, tvName, tv_date, tv_jifen, tv_remark);
            tv_status4.setVisibility(View.GONE);
            linear_shape.setBackgroundResource(R.drawable.shape100);
        } else if (ApproveStatus == 3) {
            tv_delete.setVisibility(View.GONE);
            tv_status.setVisibility(View.GONE);
            tv_status2.setVisibility(View.GONE);
            tv_status3.setVisibility(View.GONE);
            tv_status4.setVisibility(View.VISIBLE);
            TaskRiChangAdapter.restyle(context, false, linear_progress, tvName, tv_date, tv_jifen, tv_remark);
            linear_shape.setBackgroundResource(R.drawable.shape81);
        }

        // Each listener is rebuilt per bind, so it captures the position passed to this bind.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });

        tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });

        tv_status4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });

        // A tap on the row background reports linear_shape as the view, letting the listener tell
        // it apart from the action views.
        linear_shape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });



    }
}
