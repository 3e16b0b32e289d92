/*
 * Binds one unpaid-record row inside a customer row. It shows the record's creation date followed
 * by ":" and its remark, and shows "暂无" when the remark is null, empty or the text "null".
 */
package com.veltevik.ui.tiyanke.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.NoPayRecordDtosBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class TiYanKeCustomerLeafAdapter extends RecyclerviewBasicAdapter<NoPayRecordDtosBean> {
    private OptListener optListener;
    private Context context;

    public TiYanKeCustomerLeafAdapter(Context context, List<NoPayRecordDtosBean> modls, int layoutId, OptListener optListener) {
        super(context, modls, layoutId);
        this.optListener = optListener;
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, NoPayRecordDtosBean bean, int position) {
        TextView tv_tiyan_time = (TextView) holder.getView(R.id.tv_tiyan_time);
        TextView tv_tiyan_content = (TextView) holder.getView(R.id.tv_tiyan_content);
        // The date gets a trailing colon, e.g. D becomes "D:", so it reads as a prefix to the
        // remark. A missing date blanks the view so a recycled row keeps no old text.
        if (bean.getCreateDate() != null && !bean.getCreateDate().equals("null") && !bean.getCreateDate().equals("")&&!bean.getCreateDate().equals("")) {
            tv_tiyan_time.setText(bean.getCreateDate() +":" );
        }else{
            tv_tiyan_time.setText("");
        }

        if(bean.getRemark() != null && !bean.getRemark().equals("null") && !bean.getRemark().equals("")&&!bean.getRemark().equals("")){
            tv_tiyan_content.setText(bean.getRemark());
        }else{
            tv_tiyan_content.setText("暂无");
        }
    }
}
