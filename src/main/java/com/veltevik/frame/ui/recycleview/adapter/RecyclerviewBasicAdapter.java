package com.veltevik.frame.ui.recycleview.adapter;

import android.content.Context;

import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.view.recycleview.adapter.RecyclerviewBasicAdapterNew;
import com.veltevik.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of both families: one layout per row, rows bound by convert.
 */
public abstract class RecyclerviewBasicAdapter<T> extends RecyclerviewBasicAdapterNew<T> {
    public DataStateListener dataStateListener;

    public RecyclerviewBasicAdapter(Context context, List<T> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public RecyclerviewBasicAdapter(Context context, List<T> datas, int layoutId, DataStateListener dataStateListener) {
        super(context, datas, layoutId);
        this.dataStateListener = dataStateListener;
    }

    @Override
    public void setDataSource(List<T> datas) {
        super.setDataSource(datas);
        notifyDataSetChanged();
    }

    /**
     * Shows the rows of a successful result; an empty or failed one keeps the rows shown.
     */
    public void setDataSource(List<T> list, InfoResult result) {
        if (result.isSuccess() && list != null && list.size() > 0) {
            setDataSource(list);
        }
        notifyState(list, result);
    }

    /**
     * Always replaces the rows, with none when the list is null.
     */
    public void setDataSource2(List<T> list, InfoResult result) {
        setDataSource(list != null ? list : new ArrayList<T>());
        notifyState(list, result);
    }

    private void notifyState(List<T> list, InfoResult result) {
        if (dataStateListener == null) {
            return;
        }
        if (result.getState() == Constants.NO_NET_NUMBER) {
            dataStateListener.onDataState(1);
        } else if (!result.isSuccess()) {
            dataStateListener.onDataState(3);
        } else {
            dataStateListener.onDataState(list != null && list.size() > 0 ? 4 : 2);
        }
    }
}
