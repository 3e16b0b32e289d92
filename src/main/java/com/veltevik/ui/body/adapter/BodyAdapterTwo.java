/*
 * Binds the innermost rows of the detail list, putting each child's content into one description
 * text; BodyAdapterOne creates it for each parent item.
 */
package com.veltevik.ui.body.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.body.BodyContentBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;

import java.util.List;

public class BodyAdapterTwo extends RecyclerviewBasicAdapter<BodyContentBean> {

    public BodyAdapterTwo(Context _context, List<BodyContentBean> dataList, int itemLayout) {
        super(_context, dataList, itemLayout);

    }

    @Override
    public void convert(ViewHolder holder, BodyContentBean dataBean, int position) {
        TextView tv_desc = holder.getView(R.id.tv_desc);

        // Empty or null content clears the text, so a reused row does not show stale content.
        String content = dataBean.getContent();
        if(!TextUtils.isEmpty(content)){
            tv_desc.setText(content);
        }else {
            tv_desc.setText("");
        }

    }
}
