/*
 * Lists customers from a source list, showing each one's name and an optional source-type label,
 * and forwards taps on a row to an OptListener along with the row's position. The constructor also
 * stores the given DataStateListener in the field inherited from the base adapter.
 */
package com.veltevik.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.home.SourceDatasBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 * 新客到店列表页适配器
 */
public class NewCustomerDetailsAdapter extends RecyclerviewBasicAdapter<SourceDatasBean> {

    /**
     * Called on every row tap, so callers pass a non-null listener.
     */
    private OptListener optListener;

    public NewCustomerDetailsAdapter(Context context, List<SourceDatasBean> dataList, int layoutId, OptListener optListener, DataStateListener dataStateListener) {
        super(context, dataList, layoutId);
        this.optListener = optListener;
        this.dataStateListener = dataStateListener;
    }

    @Override
    public void convert(ViewHolder holder, SourceDatasBean bean, final int position) {
        LinearLayout linear_lay = holder.getView(R.id.linear);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_type = holder.getView(R.id.tv_type);

        tv_name.setText(bean.getCustomerName());

        // TextUtils.isEmpty treats null and "" alike, so either hides the label. The text is still
        // set below, so a visible label always shows the current bean's value.
        if (TextUtils.isEmpty(bean.getSourceTypeLabel())){
            tv_type.setVisibility(View.GONE);
        }else{
            tv_type.setVisibility(View.VISIBLE);
        }
        tv_type.setText(bean.getSourceTypeLabel());

        linear_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position reported is the one captured when the row was bound.
                optListener.onOptClick(v,position);
            }
        });
    }

}
