/*
 * Binds monthly TaskBean rows: content, progress as done/total, points, a fixed 每月 date label and
 * the remark, then sets the row's look from approveStatus. Each of statuses 0 to 3 shows exactly
 * one of the four status labels, and only status 1 shows the delete button; status 2 also hides
 * the progress block, switches the background and greys the texts. Because rows are reused,
 * saveTextColors keeps the original text colours in a view tag before greying and
 * restoreTextColors puts them back for the other statuses. Taps on four views go to the
 * OptListener with the row position.
 */
package com.veltevik.ui.task.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.veltevik.R;
import com.veltevik.bean.task.TaskBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * FileName: TaskMonthChangAdapter
 *
 */
public class TaskMonthChangAdapter extends RecyclerviewBasicAdapter<TaskBean> {

    private OptListener optListener;
    private EventBus eventBus;

    public TaskMonthChangAdapter(Context context, List<TaskBean> list, int resLayoutId, OptListener optListener) {
        super(context, list, resLayoutId);
        this.optListener = optListener;
    }

    public TaskMonthChangAdapter(Context context, List<TaskBean> list, int resLayoutId, DataStateListener stateListener, OptListener optListener) {
        super(context, list, resLayoutId, stateListener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, TaskBean item, int position) {
        LinearLayout linear_shape = holder.getView(R.id.linear_shape);
        LinearLayout linear_progress = holder.getView(R.id.linear_progress);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tv_progress = holder.getView(R.id.tv_progress);
        TextView tv_jifen = holder.getView(R.id.tv_jifen);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_remark = holder.getView(R.id.tv_remark);

        TextView tv_delete = holder.getView(R.id.tv_delete);
        TextView tv_status = holder.getView(R.id.tv_status);
        TextView tv_status2 = holder.getView(R.id.tv_status2);
        TextView tv_status3 = holder.getView(R.id.tv_status3);
        TextView tv_status4 = holder.getView(R.id.tv_status4);

        // 审批状态 0: 待审批 1: 待清除 2: 已完成 3:未通过审核

        if (!TextUtils.isEmpty(item.getContent())) {
            tvName.setText(item.getContent());
        } else {
            tvName.setText("");
        }

        // Shown as done/total, so recordNum 2 and totalNum 5 give 2/5.
        tv_progress.setText(item.getRecordNum() + "/" + item.getTotalNum());

        tv_jifen.setText(item.getIntegral() + "");
        tv_date.setText("每月");

        if (!TextUtils.isEmpty(item.getMissionRecordRemark())){
            tv_remark.setText(item.getMissionRecordRemark());
        }else {
            tv_remark.setText("");
        }


        // Each branch sets every status view's visibility because a reused row may arrive laid out
        // for another status; a value outside 0 to 3 matches no branch and leaves the row as it
        // was last bound.
        int approveStatus = item.getApproveStatus();// 审批状态 0: 待审批 1: 待清除 2: 已完成 3:未通过审核
        if (approveStatus == 0) {
            linear_progress.setVisibility(View.VISIBLE);
            // Undoes any greying a status-2 binding left on this reused row; if no colours were
            // ever saved, nothing changes.
            restoreTextColors(tvName, tv_date, tv_jifen, tv_remark);
            tv_delete.setVisibility(View.GONE);
            tv_status.setVisibility(View.VISIBLE);
            tv_status2.setVisibility(View.GONE);
            tv_status3.setVisibility(View.GONE);
            tv_status4.setVisibility(View.GONE);
            linear_shape.setBackgroundResource(R.drawable.shape81);
        } else if (approveStatus == 1) {
            linear_progress.setVisibility(View.VISIBLE);
            restoreTextColors(tvName, tv_date, tv_jifen, tv_remark);
            tv_delete.setVisibility(View.VISIBLE);
            tv_status.setVisibility(View.GONE);
            tv_status2.setVisibility(View.GONE);
            tv_status3.setVisibility(View.VISIBLE);
            tv_status4.setVisibility(View.GONE);
            linear_shape.setBackgroundResource(R.drawable.shape81);
        } else if (approveStatus == 2) {
            tv_delete.setVisibility(View.GONE);
            tv_status.setVisibility(View.GONE);
            tv_status2.setVisibility(View.VISIBLE);
            tv_status3.setVisibility(View.GONE);
            linear_progress.setVisibility(View.GONE);
            tv_status4.setVisibility(View.GONE);
            linear_shape.setBackgroundResource(R.drawable.shape100);

            // Saving must come before the hint colours are set, or the saved colours would be the
            // grey ones and later restores would keep the row grey.
            saveTextColors(tvName, tv_date, tv_jifen, tv_remark);
            tvName.setTextColor(ContextCompat.getColor(context,R.color.hint));
            tv_date.setTextColor(ContextCompat.getColor(context,R.color.hint));
            tv_jifen.setTextColor(ContextCompat.getColor(context,R.color.hint));
            tv_remark.setTextColor(ContextCompat.getColor(context,R.color.hint));

        } else if (approveStatus == 3) {
            linear_progress.setVisibility(View.VISIBLE);
            restoreTextColors(tvName, tv_date, tv_jifen, tv_remark);
            tv_delete.setVisibility(View.GONE);
            tv_status.setVisibility(View.GONE);
            tv_status2.setVisibility(View.GONE);
            tv_status3.setVisibility(View.GONE);
            tv_status4.setVisibility(View.VISIBLE);
            linear_shape.setBackgroundResource(R.drawable.shape81);
        }


        // Listeners are set on every bind to replace those of a reused row; each reports the
        // clicked view and this binding's position, so the caller tells delete, tv_status,
        // tv_status4 and whole-row taps apart by the view.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });

        tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
        tv_status4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });
        linear_shape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v, position);
            }
        });

    }

    /**
     * Stores each view's current ColorStateList under the R.id.tv_remark tag key only when none is
     * stored yet, so binding status 2 twice in a row keeps the original colours instead of the
     * grey ones.
     */
    private static void saveTextColors(TextView... views) {
        for (TextView v : views) {
            if (v.getTag(R.id.tv_remark) == null) {
                v.setTag(R.id.tv_remark, v.getTextColors());
            }
        }
    }

    /**
     * Puts back colours saved by saveTextColors; a view with no saved tag keeps its current
     * colours. The tag stays set, so later saves are skipped and the same original colours are
     * reused.
     */
    private static void restoreTextColors(TextView... views) {
        for (TextView v : views) {
            Object colors = v.getTag(R.id.tv_remark);
            if (colors instanceof ColorStateList) {
                v.setTextColor((ColorStateList) colors);
            }
        }
    }


}
