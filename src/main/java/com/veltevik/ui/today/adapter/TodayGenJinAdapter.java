/*
 * Binds each follow-up record: remark and comment text with placeholder fallbacks, then three
 * nested lists. Labels and pictures appear in four-column grids and stages in a vertical list,
 * each shown only when its list is non-empty. The adapter also serves as the listener of the
 * nested picture adapter and forwards picture taps to its own listener. New nested adapters and
 * layout managers are built on every bind.
 */
package com.veltevik.ui.today.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.R;
import com.veltevik.bean.CustomerTailRecordDtosBean;
import com.veltevik.bean.PicListBean;
import com.veltevik.bean.customer.TailLabelListBean;
import com.veltevik.bean.TailStageListBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 * 跟进记录列表
 */
public class TodayGenJinAdapter extends RecyclerviewBasicAdapter<CustomerTailRecordDtosBean> implements OptListener {
    /**
     * Outer receiver of picture taps forwarded from onOptClick; it may be null, and it is checked
     * there.
     */
    private OptListener optListener;

    public TodayGenJinAdapter(Context context, List<CustomerTailRecordDtosBean> data, int layoutID, OptListener optListener) {
        super(context, data, layoutID);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, CustomerTailRecordDtosBean bean, int position) {

        RecyclerView recyclerView = holder.getView(R.id.recyclerview_label);
        TextView tv1 = holder.getView(R.id.tv1);
        TextView tv2 = holder.getView(R.id.tv2);
        RecyclerView recyclerView2 = holder.getView(R.id.recyclerview_pic);
        RecyclerView recyclerView3 = holder.getView(R.id.recyclerview_project);

        tv1.setText(bean.getRemark());
        // TextUtils.isEmpty treats null and "" alike, so either shows the placeholder; the comment
        // field below follows the same rule.
        if (!TextUtils.isEmpty(bean.getRemark())){
            tv1.setText(bean.getRemark());
        }else {
            tv1.setText("暂无内容");
        }
        if (!TextUtils.isEmpty(bean.getComment())){
            tv2.setText(bean.getComment());
        }else {
            tv2.setText("暂无点评");
        }

        /***
         * 标签
         */
        List<TailLabelListBean> tailLabelList = bean.getTailLabelList();
        // Rows are recycled, so visibility is set in both branches. Otherwise a row with no labels
        // could keep the grid shown by the previous record bound to that view.
        if (tailLabelList!=null&&tailLabelList.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            // Disabling vertical scrolling keeps the nested grid from scrolling on its own inside
            // the row, leaving scrolling to the outer list.
            recyclerView.setLayoutManager(new GridLayoutManager(context,4){
                @Override
                public boolean canScrollVertically() {
                    //可滑动的类型为false
                    return false;
                }
            });
            recyclerView.setAdapter(new LabelGenJinAdapter(context, tailLabelList,R.layout.item_today_genjin_label));
        }else {
            recyclerView.setVisibility(View.GONE);
        }

        /***
         * 图片
         */
        List<PicListBean> picList = bean.getPicList();
        if (picList!=null && picList.size()>0){
            recyclerView2.setVisibility(View.VISIBLE);
            // Passing this adapter as the listener routes every picture tap into onOptClick below
            // rather than straight to the outer listener.
            TodayGenJInListPicAdapter todayGenJInListPicAdapter = new TodayGenJInListPicAdapter(context, picList,R.layout.item_today_genjin_pic,this);
            recyclerView2.setLayoutManager(new GridLayoutManager(context,4){
                @Override
                public boolean canScrollVertically() {
                    //可滑动的类型为false
                    return false;
                }
            });
            recyclerView2.setAdapter(todayGenJInListPicAdapter);
        }else {
            recyclerView2.setVisibility(View.GONE);
        }

        /***
         * 阶段
         */
        List<TailStageListBean> tailStageList = bean.getTailStageList();
        // As with labels and pictures, a null or empty stage list hides the list with GONE so it
        // takes no space.
        if (tailStageList!=null&&tailStageList.size()>0){
            recyclerView3.setVisibility(View.VISIBLE);
            GenJinAdapter100 adapter = new GenJinAdapter100(context,tailStageList,R.layout.item_lable_item100);
            recyclerView3.setLayoutManager(new LinearLayoutManager(context){
                @Override
                public boolean canScrollVertically() {
                    //可滑动的类型为false
                    return false;
                }
            });
            recyclerView3.setAdapter(adapter);
        }else {
            recyclerView3.setVisibility(View.GONE);
        }


    }

    @Override
    public void onOptClick(View view, Object data) {
        // Only taps from the picture view id iv are forwarded, and the cast to String matches the
        // URL that TodayGenJInListPicAdapter passes. Taps from any other view are ignored.
        if (view.getId() == R.id.iv){
            String imagePath = ((String) data);
            if (optListener!=null){
                optListener.onOptClick(view, imagePath);
            }
        }
    }
}
