/*
 * Binds one appointment slot per row: a time range, the customer, the appointment type, a
 * background colour and a click that passes the whole order on. A null customer name marks an
 * empty slot, which shows placeholder text. A row without a customer id hides the avatar and
 * arrow. setTime turns the slot's start time into a 30-minute range for display.
 */
package com.veltevik.ui.home.plan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.order.model.OrderBean;
import com.veltevik.util.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AppointmentListAdapter extends RecyclerviewBasicAdapter<OrderBean> {
    private RequestManager glideRequestManager;

    private OptListener optListener;

    public AppointmentListAdapter(Context context, List datas, int layoutId, RequestManager glideRequestManager, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.glideRequestManager = glideRequestManager;

    }
    @Override
    public void convert(ViewHolder holder, final OrderBean orderBean, final int position) {
        LinearLayout ll_today_appointment=(LinearLayout)holder.getView(R.id.ll_today_appointment);
        TextView tv_appointment_time=(TextView)holder.getView(R.id.tv_appointment_time);
        TextView tv_name=(TextView)holder.getView(R.id.tv_name);
        TextView tv_project_name=(TextView)holder.getView(R.id.tv_project_name);
        TextView tv_operating_state=(TextView)holder.getView(R.id.tv_operating_state);//预约的状态
        TextView tv_yu_yue = (TextView) holder.getView(R.id.tv_yu_yue);
        ImageView iv_arrow= (ImageView) holder.getView(R.id.iv_arrow);
        SimpleDraweeView simpleDraweeView= (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
//        疗程的状态
        int approveStatus = orderBean.getApproveStatus();
        // Status codes 0 to 4 each get a label, and any other code leaves the text as it was.
        switch (approveStatus){
            case 0:
                tv_operating_state.setText("未开始");
                break;
            case 1:
                tv_operating_state.setText("进行中");
                break;
            case 2:
                tv_operating_state.setText("已完成");
                break;
            case 3:
                tv_operating_state.setText("未完成");
                break;
            case 4:
                tv_operating_state.setText("无效");
                break;
        }
        // A null customer name means nobody booked this slot, so the row shows the placeholder and
        // clears the name.
        if(orderBean.getCustomerName()==null){
            tv_yu_yue.setText("无预约");
            tv_operating_state.setVisibility(View.GONE);
            tv_name.setText("");
        }else {
            // Only a booked slot reads the header, the order type and the time visibility. An
            // empty slot leaves those views as the recycled row had them.
            String path=orderBean.getCustomerHeader();
            // An empty header path clears the image here. Its visibility is decided by
            // the customer id below.
            if(!TextUtils.isEmpty(path)){
                Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+path);
                simpleDraweeView.setImageURI(uri);
            }else {
                simpleDraweeView.setImageURI((Uri) null);
            }
            tv_yu_yue.setText(orderBean.getOrderTypeLabel());
            tv_appointment_time.setVisibility(View.VISIBLE);
            tv_name.setText(orderBean.getCustomerName());
        }
        // Runs after both branches, so the status view is hidden on every row whatever label was
        // set above.
        tv_operating_state.setVisibility(View.GONE);
        tv_appointment_time.setText(setTime(orderBean.getMakeTime()));

        // A null colour leaves the row's previous background in place. Color.parseColor throws
        // IllegalArgumentException for a string it cannot read, such as a colour name it does not
        // know.
        String color=orderBean.getShaColor();
        if(color!=null){
            ll_today_appointment.setBackgroundColor(Color.parseColor(color));
        }
        String coustomerId = orderBean.getCustomerId();
        // The avatar and arrow depend on the customer id, not on the name. A slot can have a name
        // but no id, and then it shows no avatar.
        if(TextUtils.isEmpty(coustomerId)){
            simpleDraweeView.setVisibility(View.GONE);
            iv_arrow.setVisibility(View.GONE);
        }else {
            simpleDraweeView.setVisibility(View.VISIBLE);
            iv_arrow.setVisibility(View.VISIBLE);
        }
        // Every row, empty or booked, forwards its order to the listener when the slot is clicked.
        ll_today_appointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,orderBean);
            }
        });
    }
    // Formats the start time as "start~end", where the end is 30 minutes later
    private String setTime(String  time){
        // The start is parsed as a time on the formatter's base day, and the end is formatted with
        // the same pattern. "09:00" gives "09:00~09:30", and "23:45" gives "23:45~00:15" because
        // only hours and minutes are kept.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("HH:mm");
        String hire=time;
        try {
            Date startDate=simpleDateFormat.parse(time);
            long startMillis=startDate.getTime();
            long endMillis=startMillis+30*60*1000;

            String end=simpleDateFormat.format(new Date(endMillis));

            hire=time+"~"+end;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hire;
    }

}
