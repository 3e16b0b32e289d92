/*
 * Fills one row of a project consumption record list from a CusContBean: project name, staff name
 * and time go straight into three text views, and the staff avatar is loaded into a
 * SimpleDraweeView. The adapter keeps no state of its own. The base adapter supplies the data list
 * and row layout and calls convert once per row.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.logic.customer.model.CusContBean;
import com.veltevik.util.Constants;

import java.util.List;

/**
 * 功能描述：项目消费记录适配器
 */
public class ProjectXiaoFeiRecordAdapter extends RecyclerviewBasicAdapter<CusContBean> {

    public ProjectXiaoFeiRecordAdapter(Context context, List<CusContBean> dataSource, int layoutId) {
        super(context, dataSource, layoutId);

    }

    @Override
    public void convert(ViewHolder viewHolder, CusContBean bean, int position) {
        TextView tv1 = (TextView) viewHolder.getView(R.id.tv1);//项目名称
        TextView tv2 = (TextView) viewHolder.getView(R.id.tv2);//员工姓名
        TextView tv3 = (TextView) viewHolder.getView(R.id.tv3);//项目时间
        SimpleDraweeView sdv = (SimpleDraweeView) viewHolder.getView(R.id.simpleDraweeView);//员工头像
        TextView tv4 = (TextView) viewHolder.getView(R.id.tv4);

        tv1.setText(bean.getProjectName());
        tv2.setText(bean.getPersonnelName());
        tv3.setText(bean.getCreateTime());

        // A non-empty avatar path is appended to Constants.IP_PORT_DEFAULT_PICTURE to form the
        // image URI. A null or empty path falls back to the bundled default picture, so every row
        // sets some image.
        String personnelHeader = bean.getPersonnelHeader();
        if(!TextUtils.isEmpty(personnelHeader)){
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+personnelHeader);
            sdv.setImageURI(uri);
        }else{
            sdv.setImageResource(R.drawable.default_pic);
        }

    }
}
