/*
 * Binds each project in an activity's details to a row. The row shows the project name, the
 * discounted single-session and course prices with their units, the session length in minutes, and
 * the regular prices struck through. The picture is loaded through the Glide RequestManager the
 * caller passes in, so image requests follow that manager's lifecycle rather than one made here.
 */
package com.veltevik.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.home.model.ActivityDetailsBean;
import com.veltevik.util.Constants;

import java.util.List;

public class ActivityDetailsAdapter extends RecyclerviewBasicAdapter<ActivityDetailsBean.ProjectDtosBean> {

    //列表项点击监听
    private OptListener optListener;

    /**
     * Every image request in convert goes through this manager.
     */
    private RequestManager glideRequestManager;

    public ActivityDetailsAdapter(Context context, List datas, int layoutId,RequestManager glideRequestManager, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.glideRequestManager = glideRequestManager;
    }

    @Override
    public void convert(final ViewHolder holder, ActivityDetailsBean.ProjectDtosBean projectDtosBean,final  int position) {
        LinearLayout view = holder.getView(R.id.ll_lay);


        ImageView roundcircleimageview = holder.getView(R.id.roundcircleimageview);
        TextView tv_shop_name = holder.getView(R.id.tv_shop_name);
        TextView tv_price_one = holder.getView(R.id.tv_price_one);//单次价格
        TextView tv_price_one_old = holder.getView(R.id.tv_price_one_old);//单次原价
        TextView tv_price_two_old = holder.getView(R.id.tv_price_two_old);//疗程原价
        TextView tv_time = holder.getView(R.id.tv_time);//疗程时间
        TextView tv_price_two = holder.getView(R.id.tv_price_two);//疗程价格

        tv_shop_name.setText(projectDtosBean.getProjectName());
        // Example: an activity unit price of 88 is shown as "¥88元/次". The course price below gets
        // the "元/疗程" suffix the same way.
        tv_price_one.setText("¥"+String.valueOf(projectDtosBean.getActivityUnitPrice())+"元/次");
        tv_time.setText(projectDtosBean.getDuration() + "分钟/次");
        tv_price_two.setText("¥"+String.valueOf(projectDtosBean.getActivityCoursePrice())+"元/疗程");
        // The regular prices are shown bare, with no currency sign or unit, unlike the discounted
        // ones above.
        tv_price_one_old.setText(projectDtosBean.getUnitPrice() + "");
        // OR-ing STRIKE_THRU_TEXT_FLAG into the existing flags keeps anti-aliasing and any other
        // paint flags. Setting the flag alone would drop them. Repeating this on a recycled view
        // changes nothing, because OR-ing a flag that is already set leaves it set.
        tv_price_one_old.getPaint().setFlags(tv_price_one_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG ); //中划线
        tv_price_two_old.setText(projectDtosBean.getCoursePrice() + "");
        tv_price_two_old.getPaint().setFlags(tv_price_two_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG ); //中划线

        // The URL is the fixed picture host prefix followed by the item's file path.
        // thumbnail(0.5f) first shows a half-size version, dontAnimate skips the fade-in, and
        // default_pic covers both loading and failure.
        glideRequestManager.load( Constants.IP_PORT_DEFAULT_PICTURE +projectDtosBean.getFilePath())
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic)
                .into(roundcircleimageview);
    }

}
