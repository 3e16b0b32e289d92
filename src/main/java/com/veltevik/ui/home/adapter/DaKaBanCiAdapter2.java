/*
 * Displays shift entries read-only: each row shows its bean's name, start time and end time, with
 * no selection styling and no tap handling, so the list given to the constructor is the only
 * input.
 */
package com.veltevik.ui.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.SelectWorkdTimeListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

public class DaKaBanCiAdapter2 extends RecyclerviewBasicAdapter<SelectWorkdTimeListBean> {

    public DaKaBanCiAdapter2(Context context, List<SelectWorkdTimeListBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, SelectWorkdTimeListBean bean, final int position) {
        TextView tv_ban_start_time = holder.getView(R.id.tv_ban_start_time);
        TextView tv_ban_end_time = holder.getView(R.id.tv_ban_end_time);
        TextView tv_ban = holder.getView(R.id.tv_ban);

        tv_ban.setText(bean.getName());
        tv_ban_start_time.setText(bean.getStartWorkTime());
        tv_ban_end_time.setText(bean.getEndWorkTime());
    }

}
