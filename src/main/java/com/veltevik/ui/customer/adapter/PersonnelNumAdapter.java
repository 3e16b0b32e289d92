/*
 * Binds each staff member's name and follow-up count into two text columns.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.logic.customer.model.PersonnelNumBean;

import java.util.List;

/**
 * 描述:工作人员对应的跟进次数
 */
public class PersonnelNumAdapter extends RecyclerviewBasicAdapter<PersonnelNumBean> {

    public PersonnelNumAdapter(Context context, List<PersonnelNumBean> datas, int layoutID) {
        super(context, datas, layoutID);
    }

    @Override
    public void convert(ViewHolder holder, PersonnelNumBean  bean, final int position) {
        TextView textView1=holder.getView(R.id.tv_one);
        TextView textView2=holder.getView(R.id.tv_two);
        textView1.setText(bean.getPersonnelName());

        // The placeholder "无" is shown unchanged; any other value gets the "次" suffix, so "5"
        // shows as "5次".
        if ("无".equals(bean.getRecordNum())){
            textView2.setText(bean.getRecordNum());
        }else {
            textView2.setText(bean.getRecordNum()+"次");
        }
    }
}
