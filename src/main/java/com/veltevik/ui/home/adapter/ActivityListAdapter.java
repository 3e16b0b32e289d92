/*
 * Fills each activity row with a status badge, the activity name, its date range and its
 * discounted single and course prices. Row taps go to the OptListener together with the adapter
 * position. The badge is driven by approveStatus read as a number: 0 and 2 get grey (204, 204,
 * 204), and 1 gets (255, 187, 84).
 */
package com.veltevik.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.home.model.ActivityBean;

import java.util.List;

public class ActivityListAdapter extends RecyclerviewBasicAdapter<ActivityBean> {

    //列表项点击监听
    private OptListener optListener;


    public ActivityListAdapter(Context context, List<ActivityBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(final ViewHolder holder, ActivityBean projectBean, final int position) {
        LinearLayout ll_lay = holder.getView(R.id.ll_lay);
        TextView tv_state = holder.getView(R.id.tv_state);//状态
        TextView tv_pro_txt = holder.getView(R.id.tv_pro_txt);//活动名称
        TextView tv_time = holder.getView(R.id.tv_time);//活动时间
        TextView tv_pro_num = holder.getView(R.id.tv_pro_num);
        TextView tv_price = holder.getView(R.id.tv_price);//单次价格
        TextView tv_price_liaocheng = holder.getView(R.id.tv_price_liaocheng);//疗程价格

        // A null or empty status skips the badge entirely. The view then keeps whatever text and
        // colour it had, which is also what happens for numbers other than 0, 1 and 2.
        if (!TextUtils.isEmpty(projectBean.getApproveStatus())) {
            // Integer.valueOf needs a plain decimal string such as "1"; anything else throws
            // NumberFormatException.
            int state = Integer.valueOf(projectBean.getApproveStatus());
            if (state == 0) {
                tv_state.setText("未开始");
                tv_state.setBackgroundColor(Color.rgb(204, 204, 204));
            } else if (state == 1) {
                tv_state.setText("活动中");
                tv_state.setBackgroundColor(Color.rgb(255, 187, 84));
            } else if (state == 2) {
                tv_state.setText("已结束");
                tv_state.setBackgroundColor(Color.rgb(204, 204, 204));
            }
        }
        tv_pro_txt.setText(projectBean.getActivityName());

        // Only the text before the first space is kept, so a value of the form "date time" yields
        // just its date part. A value with no space is kept whole. Both start and end must be
        // non-null.
        String[]  startDate = projectBean.getActivityStartDate().split(" ");
        String[]  endDate = projectBean.getActivityEndDate().split(" ");
        // The two date parts are joined with a hyphen: start "X Y" and end "Z W" show "X-Z".
        tv_time.setText(startDate[0]+"-"+endDate[0]);
        tv_pro_num.setText(projectBean.getActivityName());
        // Prices are concatenated as returned, with ¥ in front and no unit: 99 shows "¥99".
        tv_price.setText("¥" + projectBean.getActivityUnitPrice());
        tv_price_liaocheng.setText("¥" + projectBean.getActivityCoursePrice());

        ll_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound. It is passed along with
                // the tapped view.
                optListener.onOptClick(v, position);
            }
        });
    }

}
