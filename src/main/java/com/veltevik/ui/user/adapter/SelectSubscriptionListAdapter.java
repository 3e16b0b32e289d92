/*
 * Binds one SelectSubscriptionListBean per row of a pull-to-load list, whose list view and
 * data-state listener go to the paged parent adapter. Each bind fills the cover, title, lesson
 * count and play count. A tap on the row layout sends the bound bean to the OptListener.
 */
package com.veltevik.ui.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.bean.SelectSubscriptionListBean;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

/**
 * 我的课程: one subscribed column per row, with its cover, title, number of lessons and plays. A
 * row tap reports the row's bean.
 */
public class SelectSubscriptionListAdapter extends RecyclerviewBasicPageAdapterTwo<SelectSubscriptionListBean> {

    /**
     * May be null; taps are then dropped.
     */
    private OptListener optListener;

    public SelectSubscriptionListAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pMRecyclerView, DataStateListener dataStateListener, OptListener optListener) {
        super(context, layoutId, pMRecyclerView, dataStateListener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, final SelectSubscriptionListBean bean, int position) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvCourseNum = holder.getView(R.id.tv_course_num);
        TextView tvPlayNum = holder.getView(R.id.tv_play_num);

        String picPath = bean.getPicPath();
        // Unlike the customer rows, picPath is used as a full address with no prefix; an empty or
        // null value gives an empty URI.
        simpleDraweeView.setImageURI(Uri.parse(TextUtils.isEmpty(picPath) ? "" : picPath));
        tvName.setText(bean.getProgramaTitle());
        // The counts are joined into the text as they are: 12 lessons and 3400 plays give 共12课 and
        // 3400次播放.
        tvCourseNum.setText("共" + bean.getCourseNum() + "课");
        tvPlayNum.setText(bean.getPlayNum() + "次播放");

        holder.getView(R.id.ll_lay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optListener != null) {
                    // The bean is captured at bind time, so the tap reports the row's own data
                    // rather than a position.
                    optListener.onOptClick(v, bean);
                }
            }
        });
    }
}
