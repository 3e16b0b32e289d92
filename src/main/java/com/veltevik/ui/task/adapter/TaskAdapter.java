/*
 * Paged list adapter for TaskBean rows, built on RecyclerviewBasicPageAdapterTwo; the longer
 * constructor also wires in a pull-to-load-more view, a data-state listener and an OptListener.
 */
package com.veltevik.ui.task.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.task.TaskBean;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

/**
 * FileName: TaskAdapter
 */
public class TaskAdapter extends RecyclerviewBasicPageAdapterTwo<TaskBean> {

    private OptListener optListener;

    /**
     * This constructor leaves optListener null.
     */
    public TaskAdapter(Context context, int resLayoutId) {
        super(context, resLayoutId);
    }

    public TaskAdapter(Context context, int resLayoutId, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, DataStateListener stateListener, OptListener optListener) {
        super(context, resLayoutId, pullLoadMoreRecyclerView, stateListener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, TaskBean item, int position) {
        TextView tv_status = holder.getView(R.id.tv_status);



    }


}
