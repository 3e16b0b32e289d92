/*
 * Binds reminder records, each with a date, a staff name and a note, plus edit and delete icons.
 * Both icons report a tap with the row position to the OptListener, which tells them apart by view
 * id. Each text field treats null, empty and the literal string null alike and shows nothing for
 * them.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.RemindListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class TipsRecordAdapter extends RecyclerviewBasicAdapter<RemindListBean> {

    private OptListener optListener;

    public TipsRecordAdapter(Context context, List<RemindListBean> list, int layoutId, OptListener optListener) {
        super(context, list, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, RemindListBean remindListBean, final int position) {
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_staff_name = holder.getView(R.id.tv_staff_name);
        TextView tv_content = holder.getView(R.id.tv_content);
        ImageView iv_edit = holder.getView(R.id.iv_edit);
        ImageView iv_delete = holder.getView(R.id.iv_delete);

        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });

        String remindDate = remindListBean.getRemindDate();
        String personnelName = remindListBean.getPersonnelName();
        String remark = remindListBean.getRemark();
        // The literal text null is checked as well as a real null, so a missing value that arrives
        // as text also shows blank. Each else clears the view, so a reused row does not keep the
        // previous record's text.
        if (remindDate != null && !remindDate.equals("") && !remindDate.equals("null")) {
            // Only a 00:00:00 time part is removed, leaving the date and the space before it; any
            // other time is shown unchanged.
            tv_date.setText(remindDate.replace("00:00:00",""));
        } else {
            tv_date.setText("");
        }
        if (personnelName != null && !personnelName.equals("") && !personnelName.equals("null")){
            tv_staff_name.setText(personnelName);
        }else {
            tv_staff_name.setText("");
        }
        if (remark != null && !remark.equals("") && !remark.equals("null")){
            tv_content.setText(remark);
        }else {
            tv_content.setText("");
        }

    }
}
