/*
 * Popup list like the one for plain strings, but each row shows a ProjectBean's project name. A
 * tap hands the whole bean to the listener, so the receiver gets the project and not just its
 * name.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.project.model.ProjectBean;

import java.util.List;

public class PopupProAdapter extends RecyclerviewBasicAdapter<ProjectBean> {
    private int width;
    private int height;
    private OptListener optListener;

    public PopupProAdapter(Context context, List<ProjectBean> datas, int layoutID, OptListener optListener, int width, int height) {
        super(context, datas, layoutID);
        this.optListener=optListener;
        this.width=width;
        this.height=height;
    }


    @Override
    public void convert(ViewHolder holder, final ProjectBean  bean, int position) {
        TextView textView=holder.getView(R.id.tv_date);
        textView.setText(bean.getProjectName());
        // Assumes tv_date sits in a LinearLayout; the constructor's width is applied to every row
        // so all rows line up.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = width;
        textView.setLayoutParams(layoutParams);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,bean);
            }
        });
    }
}
