/*
 * Binds each record entry into one row: personnel name, total count, content, an approval-status
 * label, two dates, and a nested three-column grid of the record's attached files. The base class
 * is handed pMRecyclerView and dataStateListener. The same OptListener is passed down to every
 * nested TaskRecordListPicAdapter, so taps on any thumbnail reach the listener given to this
 * adapter.
 */
package com.veltevik.ui.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.R;
import com.veltevik.bean.FilePathBean;
import com.veltevik.bean.SelectMissionRecordListBean;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.screen.DensityUtil;

import java.util.List;

public class TaskRecordListAdapter extends RecyclerviewBasicPageAdapterTwo<SelectMissionRecordListBean> {
    private OptListener optListener;
    /**
     * Thumbnail height in pixels, computed once from 100dp and given to every nested picture
     * adapter this list creates.
     */
    private int height;

    public TaskRecordListAdapter(Context context, int itemLayoutID, PullLoadMoreRecyclerView pMRecyclerView, OptListener optListener,DataStateListener dataStateListener) {
        super(context, itemLayoutID, pMRecyclerView,dataStateListener);
        this.pMRecyclerView = pMRecyclerView;
        this.dataStateListener = dataStateListener;
        this.optListener = optListener;
        // Converting here rather than in convert avoids repeating the dp-to-pixel lookup for every
        // row bound.
        this.height = DensityUtil.getInstance().dpToPx(100);
    }

    @Override
    public void convert(ViewHolder viewHolder, SelectMissionRecordListBean item, int position) {

        TextView tv_name = viewHolder.getView(R.id.tv_name);
        TextView tv_number = viewHolder.getView(R.id.tv_number);
        TextView tv_remark = viewHolder.getView(R.id.tv_remark);
        TextView tv_result = viewHolder.getView(R.id.tv_result);
        TextView tv_time1 = viewHolder.getView(R.id.tv_time1);
        TextView tv_time2 = viewHolder.getView(R.id.tv_time2);
        RecyclerView recyclerview = viewHolder.getView(R.id.recyclerview);

        List<FilePathBean> recordFileList =item.getRecordFileList();

        // Each bind sets a new picture adapter and layout manager, replacing whatever a recycled
        // row held before; a null or empty list hides the grid instead.
        if (recordFileList != null && recordFileList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            TaskRecordListPicAdapter mImageAdapter = new TaskRecordListPicAdapter(context, recordFileList, R.layout.activity_task_record_list_pic_item,height,optListener);
            // Turning off vertical scrolling keeps the inner grid from scrolling on its own inside
            // the outer list. With three columns, five files fill two rows (3 + 2).
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recyclerview.setLayoutManager(gridLayoutManager);
            recyclerview.setAdapter(mImageAdapter);
        } else {
            recyclerview.setVisibility(View.GONE);
        }


        // Null, the literal text "null", an empty string and a single space all count as no name
        // and clear the field, so a recycled row never keeps a previous person's name.
        String name = item.getPersonnelName();
        if (name != null && !name.equals("null")
                && !name.equals("") && !name.equals(" ")) {
            tv_name.setText(name + "");
        } else {
            tv_name.setText("");
        }
        // Appending "" makes the value text, so setText shows it as characters rather than reading
        // an int as a resource id.
        tv_number.setText(item.getTotalNum()+"");

        if(!TextUtils.isEmpty(item.getContent())) {
            tv_remark.setText(item.getContent()+"");
        }else{
            tv_remark.setText("");
        }


        // Status 1, 2 and 3 each choose one fixed label.
        int status = item.getApproveStatus();
        if (status == 1) {
            tv_result.setText("待审核");
        } else if (status == 2) {
            tv_result.setText("审核通过");
        } else if (status == 3) {
            tv_result.setText("驳回");
        }

        // The update date goes to tv_time1 and the create date to tv_time2; an empty or null value
        // clears the field.
        if(!TextUtils.isEmpty(item.getUpdateDate())) {
            tv_time1.setText(item.getUpdateDate()+"");
        }else{
            tv_time1.setText("");
        }

        if(!TextUtils.isEmpty(item.getCreateDate())) {
            tv_time2.setText(item.getCreateDate()+"");
        }else{
            tv_time2.setText("");
        }

    }

}
