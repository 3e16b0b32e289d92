/*
 * Binds each SelectMakeListBean to a row: the customer name in tv1 and, in tv2, one line built
 * from the month target and the deal project.
 */
package com.veltevik.ui.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.SelectMakeListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 * FileName: ItemOneAdapter
 */
public class ItemOneAdapter extends RecyclerviewBasicAdapter<SelectMakeListBean> {


    private OptListener optListener;

    public ItemOneAdapter(Context context, List<SelectMakeListBean> list, int resLayoutId) {
        super(context, list, resLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, SelectMakeListBean makeListBean, int position) {
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        tv1.setText(makeListBean.getCustomerName());

        // Each part is added only when non-empty, with no separator between them: target 5000 and
        // project X give 本月目标:5000成交项目:X, and both empty leave tv2 blank.
        StringBuffer sb=new StringBuffer();
        if (!TextUtils.isEmpty(makeListBean.getTargetPrice())){


            sb.append("本月目标:"+makeListBean.getTargetPrice());
        }

        if (!TextUtils.isEmpty(makeListBean.getPayProject())){
            sb.append("成交项目:"+makeListBean.getPayProject());
        }
        tv2.setText(sb.toString());

    }


}
