/*
 * Fills a month calendar grid. Each cell is one entry of a list of day strings, where "0" marks an
 * empty padding cell. Cells whose day has an entry in the order list show that day's order count
 * and send the entry to the listener when clicked. A marker is drawn on today's cell unless
 * setNowDate(false) turns it off. Neither setter refreshes the grid by itself, so changes appear
 * only on the next getView pass.
 */
package com.veltevik.ui.home.plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.order.model.DayOrderBean;

import java.util.List;

public class MyGridviewAdapter extends BaseAdapter {
    private Context context;
    private List<String> data;
    private List<DayOrderBean> dayOrderBeens;
    private LayoutInflater inflater;

    private OptListener optListener;
    /**
     * Today's day of the month, counted from 1, and used with the next field to find today's cell.
     */
    private int nowDay;
    /**
     * Works as the number of cells before day 1: with nowDay 5 and daysOfFirstWeek 3, today is
     * cell 5 + 3 - 1 = 7.
     */
    private int daysOfFirstWeek;//这个月第一天是星期几

    public MyGridviewAdapter(Context context, List<String> data, List<DayOrderBean> dayOrderBeens, OptListener optListener,int nowDay,int daysOfFirstWeek) {
        this.context = context;
        this.data = data;
        this.dayOrderBeens = dayOrderBeens;
        this.optListener = optListener;
        this.nowDay=nowDay;
        this.daysOfFirstWeek = daysOfFirstWeek;

        inflater = LayoutInflater.from(context);
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setDayOrderBeens(List<DayOrderBean> dayOrderBeens) {
        this.dayOrderBeens = dayOrderBeens;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // The cell is inflated with no parent and its holder is stored as the tag, so a
            // recycled cell skips the view lookups.
            convertView = inflater.inflate(R.layout.activity_my_calender_item, null);
            holder = new Holder(convertView.findViewById(R.id.tv_day), convertView.findViewById(R.id.tv_appointment_number), convertView.findViewById(R.id.ll_day),convertView.findViewById(R.id.iv_today));
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        TextView tv_day = (TextView) holder.getViewById(R.id.tv_day);
        TextView tv_appointment_number = (TextView) holder.getViewById(R.id.tv_appointment_number);
        final LinearLayout ll_day = (LinearLayout) holder.getViewById(R.id.ll_day);
        ImageView iv_today=(ImageView)holder.getViewById(R.id.iv_today);
        // INVISIBLE rather than GONE keeps every cell the same size whether or not it has the
        // marker.
        if(isNowDate){
            // Marks today's cell, offset by the weekday of the month's first day
            if((nowDay+daysOfFirstWeek-1) == position){
                iv_today.setVisibility(View.VISIBLE);
            }else {
                iv_today.setVisibility(View.INVISIBLE);
            }
        }else {
            iv_today.setVisibility(View.INVISIBLE);
        }

        // A recycled cell must not keep the click handler of a previous day
        ll_day.setOnClickListener(null);
        // Padding cells hide both texts but keep their space, so the day numbers stay aligned
        // under their weekdays.
        if ("0".equals(data.get(position))) {
            tv_day.setVisibility(View.INVISIBLE);
            tv_appointment_number.setVisibility(View.INVISIBLE);
        } else {
            tv_day.setVisibility(View.VISIBLE);
            tv_day.setText(data.get(position));

            // With no order data, each real day only shows its number.
            if (dayOrderBeens == null || dayOrderBeens.size() == 0) {
                tv_appointment_number.setVisibility(View.INVISIBLE);
            } else {
                // The index is final so the click handler below can read it, and each bind looks
                // it up again for the cell's current day.
                final int posion = getDay(dayOrderBeens, data.get(position));

                if (posion != -1) {
                    tv_appointment_number.setVisibility(View.VISIBLE);
                    tv_appointment_number.setText(dayOrderBeens.get(posion).getOrderNum());
                    ll_day.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Sends the matching day's order entry. It reads the list field when
                            // clicked, so replacing the list changes which entry is sent.
                            optListener.onOptClick(v, dayOrderBeens.get(posion));
                        }
                    });
                } else {
                    tv_appointment_number.setVisibility(View.INVISIBLE);
                }

            }
        }

        return convertView;
    }

    // Finds the index of the order entry whose "yyyy-MM-dd" day matches, or -1
    private int getDay(List<DayOrderBean> dayOrderBeens, String day) {
        // Only the third part after splitting on "-" is compared, as an integer, so a dayTime
        // ending "-05" matches cell "5". Year and month are ignored, so the list must hold only
        // the month shown. A part that is not a number throws NumberFormatException.
        for (int i = 0; i < dayOrderBeens.size(); i++) {

            String[] dayStrings = dayOrderBeens.get(i).getDayTime().split("-");
            if (dayStrings.length > 2) {
                if (Integer.parseInt(day) == Integer.parseInt(dayStrings[2])) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Starts true. When it is false, no cell shows the today marker, whatever nowDay holds.
     */
    private boolean isNowDate=true;

    public void setNowDate(boolean nowDate) {
        isNowDate = nowDate;
    }

    /**
     * Keeps the four views of one cell so a recycled view can be bound again without findViewById.
     * getViewById maps a layout id to its cached view and returns null for any other id.
     */
    class Holder {
        private TextView tvDay;
        private TextView tvAppointmentNumber;
        private LinearLayout llDay;
        private ImageView ivToday;


        public Holder(View tvDay, View tvAppointmentNumber, View llDay, View ivToday) {
            this.tvDay = (TextView) tvDay;
            this.tvAppointmentNumber = (TextView) tvAppointmentNumber;
            this.llDay = (LinearLayout) llDay;
            this.ivToday = (ImageView) ivToday;
        }

        public TextView getTextView1() {
            return tvDay;
        }

        public TextView getTextView2() {
            return tvAppointmentNumber;
        }

        private View getViewById(int id) {
            View view=null;
            switch (id) {
                case R.id.tv_day:
                    view = tvDay;
                    break;
                case R.id.tv_appointment_number:
                    view = tvAppointmentNumber;
                    break;
                case R.id.ll_day:
                    view = llDay;
                    break;
                case R.id.iv_today:
                    view = ivToday;
                    break;
            }
            return view;
        }
    }
}
