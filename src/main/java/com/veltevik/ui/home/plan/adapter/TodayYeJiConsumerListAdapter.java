/*
 * Binds ConsumerBean rows for a customer list grouped by sort letter. Each row shows a type label
 * fixed for the whole adapter, the planned performance, rank, avatar and name. Rows flagged by
 * isShowLetter show their sort letter as a group header, and getPositionForSection finds the first
 * row for a given letter. Two click targets reach the same OptListener with different payloads:
 * the performance figure sends the row position, and the row sends the shop customer id.
 */
package com.veltevik.ui.home.plan.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.plan.model.ConsumerBean;
import com.veltevik.util.Constants;

import java.util.List;

public class TodayYeJiConsumerListAdapter extends RecyclerviewBasicAdapter<ConsumerBean> {
    private OptListener optListener;
    /**
     * Fixed at construction: 0 labels every row "消费" and 1 labels it "消耗"; any other value leaves
     * the label untouched.
     */
    private int type;

    public TodayYeJiConsumerListAdapter(Context context, List datas, int layoutId, OptListener optListener, int type) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, final ConsumerBean consumerBean, final int position) {
        LinearLayout ll_lay = holder.getView(R.id.ll_lay);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_catagory = holder.getView(R.id.tv_catagory);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_grade = holder.getView(R.id.tv_grade);
        TextView et_people = holder.getView(R.id.et_people);
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);

        if (type == 0) {
            tv_type.setText("消费");
        } else if (type == 1) {
            tv_type.setText("消耗");
        }

        // Unlike PlanConsumerListAdapter, there is no fallback here: the planned performance is
        // shown exactly as returned.
        et_people.setText(consumerBean.getPlanPerformance());

        if (TextUtils.isEmpty(consumerBean.getRankName())) {
            tv_grade.setText("暂无分类");
        } else {
            tv_grade.setText(consumerBean.getRankName());
        }

        // The header letter appears only where the bean's flag says so; this adapter never sets
        // that flag itself.
        boolean showLetter = consumerBean.isShowLetter();
        if (showLetter) {
            tv_catagory.setVisibility(View.VISIBLE);
            tv_catagory.setText(consumerBean.getSortLetters());
        } else {
            tv_catagory.setVisibility(View.GONE);
        }

        String path = consumerBean.getCustomerHeader();
        if (!TextUtils.isEmpty(path)) {
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            simpleDraweeView.setImageURI("");
        }

        tv_name.setText(consumerBean.getCustomerName());

        et_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The payload is the int position captured when this row was bound.
                optListener.onOptClick(view, position);
            }
        });

        ll_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This sends the shop customer id, not getCustomerId, so the handler receives a
                // different key than in PlanConsumerListAdapter.
                optListener.onOptClick(v, consumerBean.getShopCustomerId());

            }
        });
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans from the first item and returns the index of the first item whose sort letters,
        // uppercased, start with the character whose code equals section. With section 66 ('B')
        // and sort letters "a", "b", "B", it returns 1 because "b" uppercases to 'B'. Every item's
        // sort letters must be non-empty, or charAt(0) throws.
        for (int i = 0; i < getDataSource().size(); i++) {
            String sortStr = getDataSource().get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        // Returned when no item matches, including for an empty list.
        return -1;
    }
}
