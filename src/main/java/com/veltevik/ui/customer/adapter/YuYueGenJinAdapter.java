/*
 * Binds follow-up records. Each row shows a remark, two time fields, a comment, a BeddingRemark
 * text and up to three nested lists: pictures, labels and stages. Each nested list is rebuilt on
 * every bind from the record's own bean list, and its container is hidden when that list is null
 * or empty. The picture tile height is computed once from the screen width and shared by the
 * picture adapters of every row, which also receive this adapter's OptListener.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.R;
import com.veltevik.bean.customer.SelectCustomerMakeBean;
import com.veltevik.bean.customer.TailLabelListBean;
import com.veltevik.bean.customer.TailStageListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.decoration.DividerGridItemDecoration;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.screen.DensityUtil;
import com.veltevik.utils.screen.ScreenUtil;

import java.util.List;

public class YuYueGenJinAdapter extends RecyclerviewBasicAdapter<SelectCustomerMakeBean.CustomerTailRecordDtosBean> {

    private OptListener optListener;
    /**
     * Side of a picture tile in pixels: the screen width minus 60 dp of spacing, split over three
     * columns. Example: a 1080 px screen at 3x density gives (1080 - 180) / 3 = 300.
     */
    private int height;
    /**
     * Held for building the nested adapters and layout managers during binds.
     */
    private Context context;

    public YuYueGenJinAdapter(Context context, List<SelectCustomerMakeBean.CustomerTailRecordDtosBean> list, int layoutId, OptListener optListener) {
        super(context, list, layoutId);
        this.optListener = optListener;
        this.context = context;
        height = (ScreenUtil.getInstance().getScreenWidth() - DensityUtil.getInstance().dpToPx(20 * 3)) / 3;
    }

    @Override
    public void convert(ViewHolder holder, SelectCustomerMakeBean.CustomerTailRecordDtosBean s, int position) {
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_genjin_time = holder.getView(R.id.tv_genjin_time);
        TextView tv_dianp_time = holder.getView(R.id.tv_dianp_time);
        TextView tv_dianp = holder.getView(R.id.tv_dianp);
        TextView tv_pudian = holder.getView(R.id.tv_pudian);

        // Null, the literal "null", empty and a single space all count as missing here. A missing
        // value clears the field.
        if (s.getCreateDate() != null && !s.getCreateDate().equals("null") && !s.getCreateDate().equals("") && !s.getCreateDate().equals(" ")) {
            tv_genjin_time.setText(s.getCreateDate());
        } else {
            tv_genjin_time.setText("");
        }
        if (s.getCreateTime() != null && !s.getCreateTime().equals("null") && !s.getCreateTime().equals("") && !s.getCreateTime().equals(" ")) {
            tv_dianp_time.setText(s.getCreateTime());
        } else {
            tv_dianp_time.setText("");
        }

        // A missing comment shows placeholder text instead of a blank, and so does a missing
        // BeddingRemark below.
        if (s.getComment() != null && !s.getComment().equals("null") && !s.getComment().equals("") && !s.getComment().equals(" ")) {
            tv_dianp.setText(s.getComment());
        } else {
            tv_dianp.setText("暂无点评");
        }

        if (s.getBeddingRemark() != null && !s.getBeddingRemark().equals("null") && !s.getBeddingRemark().equals("") && !s.getBeddingRemark().equals(" ")) {
            tv_pudian.setText(s.getBeddingRemark());
        } else {
            tv_pudian.setText("暂无铺垫");
        }
        RecyclerView recycler_leaf = holder.getView(R.id.recycler_leaf);

        tv_content.setText(s.getRemark());
        List<SelectCustomerMakeBean.CustomerTailRecordDtosBean.PicListBean> beanList = s.getPicList();

        // The picture grid is shown only when the record has pictures; the picture adapter gets
        // the shared tile height and listener.
        if (beanList != null && beanList.size() > 0) {
            recycler_leaf.setVisibility(View.VISIBLE);
            YuYueGenJinListPicAdapter adapter = new YuYueGenJinListPicAdapter(context, beanList, R.layout.activity_customer_record_list_pic_item, height, optListener);
            // Vertical scrolling is turned off, so the outer list alone scrolls and the grid does
            // not take the gesture.
            recycler_leaf.setLayoutManager(new GridLayoutManager(context,
                    3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // The divider is added only once per RecyclerView; since views are reused, adding it
            // on every bind would stack the spacing.
            if (recycler_leaf.getItemDecorationCount() == 0) {
                recycler_leaf.addItemDecoration(new DividerGridItemDecoration(context));
            }
            recycler_leaf.setAdapter(adapter);
        } else {
            recycler_leaf.setVisibility(View.GONE);
        }

        LinearLayout linear_lable = holder.getView(R.id.linear_lable);
        RecyclerView recycler_lable = holder.getView(R.id.recycler_lable);

        LinearLayout linear_lable2 = holder.getView(R.id.linear_lable2);
        RecyclerView recycler_lable2 = holder.getView(R.id.recycler_xiaoguo);

        List<TailLabelListBean> beanList2 = s.getTailLabelList();
        // Labels use a four-column grid and are shown only when the record has at least one label.
        if (beanList2 != null && beanList2.size() > 0) {
            linear_lable.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            LableProjectAdapter2 adapter2 = new LableProjectAdapter2(context, beanList2, R.layout.item_lable_item);
            recycler_lable.setLayoutManager(gridLayoutManager);
            recycler_lable.setAdapter(adapter2);
        } else {
            linear_lable.setVisibility(View.GONE);
        }
        List<TailStageListBean> beanList3 = s.getTailStageList();
        if (beanList3 != null && beanList3.size() > 0) {
            linear_lable2.setVisibility(View.VISIBLE);

            // Stages are stacked one per line in a vertical list.
            LinearLayoutManager gridLayoutManager2 = new LinearLayoutManager(context);
            LableProjectAdapter3 adapter3 = new LableProjectAdapter3(context, beanList3, R.layout.item_lable_item3);
            recycler_lable2.setLayoutManager(gridLayoutManager2);
            recycler_lable2.setAdapter(adapter3);
        } else {
            linear_lable2.setVisibility(View.GONE);
        }
    }
}
