/*
 * Binds ProjectDetails into a paged list and picks the row's content from the use type. Type 1
 * shows an unlimited-use row with an expiry. Any other type shows a counted row with used and
 * remaining numbers. The approval status sets the row background, and tapping the row area reports
 * the position to OptListener.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.ProjectDetails;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

public class CustomerProjectDetailsAdapter extends RecyclerviewBasicPageAdapterTwo<ProjectDetails> {
    /**
     * Assigned only by the five-argument constructor. It is read by the row click handler.
     */
    private OptListener optListener;

    public CustomerProjectDetailsAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public CustomerProjectDetailsAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView, DataStateListener dataStateListener ,OptListener optListener) {
        super(context, layoutId, pMRecyclerView, dataStateListener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, ProjectDetails bean, final int position) {
        LinearLayout mLinear = holder.getView(R.id.linear);//背景颜色
        TextView mTv = holder.getView(R.id.tv);//名称
        TextView mTvOne = holder.getView(R.id.tv_one); //到期日期
        TextView mTvTwo = holder.getView(R.id.tv_two); //已消耗
        TextView mTvThree = holder.getView(R.id.tv_three); //剩余
        TextView mTvTime = holder.getView(R.id.tv_time); //消费日期
        TextView mTvType = holder.getView(R.id.tv_type); //使用层次

        int useType = bean.getUseType();
        // Approval status 0 gets the first colour, and any other value gets the second.
        if (bean.getApproveStatus() == 0) { //灰色
            mLinear.setBackgroundColor(Color.parseColor("#DAD8D8"));
        } else { //白色
            mLinear.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        mTv.setText("项目名称: " + bean.getName());
        if (useType == 1) { //无限次数
            mTvTime.setVisibility(View.VISIBLE);
            mTvTime.setText(bean.getCreateDate());
            mTvType.setVisibility(View.VISIBLE);
            mTvType.setText("不限次数");
            String useTime = bean.getUseTime();
            // If useTime is null, empty or the text null, the expiry comes from useTimeDate.
            if (useTime == null || useTime.equals("null") || useTime.equals("")) {
                mTvOne.setText("到期日期:" + bean.getUseTimeDate());
            } else {
                // Otherwise useTime is parsed with Integer.valueOf, which throws on non-numeric
                // text. A value of 1 or less falls back to the date, while a larger value is shown
                // as months, so 6 gives 到期日期:6个月.
                int use_time = Integer.valueOf(useTime);
                if (use_time <= 1) {  //到期日
                    mTvOne.setText("到期日期:" + bean.getUseTimeDate());
                } else {  //月数
                    mTvOne.setText("到期日期:" + use_time + "个月");
                }
            }

            // The counted-use fields are cleared so a recycled counted row leaves no numbers
            // behind.
            mTvTwo.setText("");
            mTvThree.setText("");
        } else {
            // Counted rows hide the unlimited label. Without a useTimeDate (null, empty or the
            // text null), the creation date moves into tv_one and tv_time is hidden. Otherwise
            // tv_one holds the monthly expiry and tv_time holds the creation date.
            mTvType.setVisibility(View.GONE);
           if (bean.getUseTimeDate() == null || bean.getUseTimeDate().equals("")||bean.getUseTimeDate().equals("null")) {
                mTvTime.setVisibility(View.GONE);
                mTvOne.setText(bean.getCreateDate());
            } else {
                mTvOne.setText("月到期日:" + bean.getUseTimeDate());
                mTvTime.setVisibility(View.VISIBLE);
                mTvTime.setText(bean.getCreateDate());
            }
            // Used equals total minus remaining, with both converted by Integer.valueOf. For
            // example, a totalNum of 10 and useNum of 3 gives 已消耗: 7 次.
            mTvTwo.setText("已消耗: " + (Integer.valueOf(bean.getTotalNum()) - Integer.valueOf(bean.getUseNum())) + " 次");
            mTvThree.setText("剩余: " + bean.getUseNum() + " 次");
        }



        // The position is captured at bind time. Every row area, whatever its use type, reports
        // taps to the same listener.
        mLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
    }
}
