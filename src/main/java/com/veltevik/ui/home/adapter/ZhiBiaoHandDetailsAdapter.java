/*
 * Shows each handwork item of a detail list as its commodity name and a total count after "x". The
 * constructor also stores a DataStateListener in a dataStateListener field that this class does
 * not declare, so that field belongs to the base adapter.
 */
package com.veltevik.ui.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.home.ProjectHandworkListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class ZhiBiaoHandDetailsAdapter extends RecyclerviewBasicAdapter<ProjectHandworkListBean> {
private OptListener optListener;
private Context context;
public ZhiBiaoHandDetailsAdapter(Context context, List<ProjectHandworkListBean> data, int layoutId, OptListener optListener, DataStateListener dataStateListener){
        super(context,data,layoutId);
        this.optListener=optListener;
        this.context=context;
        this.dataStateListener=dataStateListener;
        }

@Override
public void convert(ViewHolder holder, final ProjectHandworkListBean bean, final int position) {

        TextView tv1=(TextView)holder.getView(R.id.tv1);
        TextView tv2=(TextView)holder.getView(R.id.tv2);


       tv1.setText(bean.getCommodityName());
        // Concatenation formats the count; for example, a total of 4 shows "x4".
        tv2.setText("x"+bean.getTotalNum());
        }
}
