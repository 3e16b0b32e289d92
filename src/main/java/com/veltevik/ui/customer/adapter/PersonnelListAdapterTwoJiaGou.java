/*
 * Shows personnel names for the add-on purchase list in the text view with id tv2, and forwards a
 * tap on a name to the listener with the item's position.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.home.PersonnelList;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

//加购人员名称列表
public class PersonnelListAdapterTwoJiaGou extends RecyclerviewBasicAdapter<PersonnelList> {
    private OptListener optListener1;

    public PersonnelListAdapterTwoJiaGou(Context context, List<PersonnelList> datas, int layoutId, OptListener optListener1) {
        super(context, datas, layoutId);
        this.optListener1 = optListener1;
    }

    @Override
    public void convert(ViewHolder holder, PersonnelList listBean, final int position) {
        // The item layout passed to this adapter must contain a view with id tv2;
        // PersonnelListAdapterTwo looks up tv instead.
        TextView tv = holder.getView(R.id.tv2);
        tv.setText(listBean.getName());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener1.onOptClick(v,position);
            }
        });
    }
}
