/*
 * Feeds an ExcelPanel grid. The top header shows one column per RowTitle with a booking count, the
 * left header shows one ColTitle time per row, and each body Cell is styled from its mark and
 * type. The base adapter supplies items by position through getTopItem, getLeftItem and
 * getMajorItem, and each bind method returns early on a null item or a holder of the wrong class.
 * Every cell shares the single blockListener and carries its Cell as the view tag. The day and
 * xianshi fields affect only the top header, where a column whose day number equals day gets the
 * today style.
 */
package com.veltevik.ui.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.R;
import com.veltevik.bean.user.Cell;
import com.veltevik.bean.user.ColTitle;
import com.veltevik.bean.user.RowTitle;
import com.veltevik.excel.excelpanel.BaseExcelPanelAdapter;
import com.veltevik.utils.screen.DensityUtil;

public class ExcelAdapter extends BaseExcelPanelAdapter<RowTitle, ColTitle, Cell> {

    /**
     * Used for ContextCompat colours and for inflating the top-left view, which has no parent to
     * take a context from.
     */
    private Context context;
    private View.OnClickListener blockListener;
    /**
     * A day number compared with the third dash-separated field of each RowTitle.getDayTime(). The
     * two-argument constructor leaves it at 0.
     */
    private int day;
    /**
     * When false, the today check is skipped and every header gets the normal text and colours. It
     * defaults to true, and setXianshi can change it later.
     */
    private boolean xianshi = true;

    public ExcelAdapter(Context ctx, int day, View.OnClickListener blockListener) {
        super(ctx);
        this.context = ctx;
        this.blockListener = blockListener;
        this.day = day;
    }

    /**
     * Leaves day at 0, so while xianshi is true a header matches today only if its day field
     * parses to 0.
     */
    public ExcelAdapter(Context ctx, View.OnClickListener blockListener) {
        super(ctx);
        this.context = ctx;
        this.blockListener = blockListener;
    }

    public ExcelAdapter(Context ctx, boolean xianshi, int day, View.OnClickListener blockListener) {
        super(ctx);
        this.context = ctx;
        this.blockListener = blockListener;
        this.day = day;
        this.xianshi = xianshi;
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_status_normal_cell, parent, false);
        return new CellHolder(view);
    }

    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int vPosition,
                                     int hPosition) {
        // The item is fetched before the checks, so a missing Cell ends the bind through the same
        // early return as a wrong holder.
        Cell info = getMajorItem(vPosition, hPosition);
        if (holder == null || !(holder instanceof CellHolder) || info == null) {
            return;
        }
        CellHolder cellHolder = (CellHolder) holder;
        // The Cell is stored as the container's tag, so the one blockListener shared by every cell
        // can tell from the clicked view which Cell it belongs to.
        cellHolder.cellContainer.setTag(info);
        cellHolder.cellContainer.setOnClickListener(blockListener);

        // The mark chooses the drawable family used below: 0 uses center_normal, 1 the _top set, 2
        // the _center set, 3 the _buttom set and 4 the _single set. Any other mark only clears the
        // name and leaves the rest of a recycled holder as it was last bound.
        final int status = info.getMark();

        // Only marks 1 and 4 show the customer name. The blank text in the else branch stops a
        // recycled holder from keeping an earlier cell's name.
        if (status == 1 || status == 4) {
            cellHolder.customer_name.setText(info.getCustomerName());
        } else {
            cellHolder.customer_name.setText("");
        }

        if (status == 0) {
            LinearLayout.LayoutParams i2 = (LinearLayout.LayoutParams) cellHolder.linear_customer_name.getLayoutParams();
            cellHolder.linear_customer_name.setLayoutParams(i2);
            // i2 is the same object the view already holds, so these edits still take effect even
            // though setLayoutParams ran first. dpToPx(0) leaves all four margins at zero, so the
            // label fills the cell.
            i2.topMargin = DensityUtil.getInstance().dpToPx(0);
            i2.bottomMargin = DensityUtil.getInstance().dpToPx(0);
            i2.leftMargin = DensityUtil.getInstance().dpToPx(0);
            i2.rightMargin = DensityUtil.getInstance().dpToPx(0);

            cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_center_normal);

            cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#E7E7E7"));// 设置背景色
            cellHolder.linear_msg.setVisibility(View.GONE);

        } else if (status == 1) {

            // Marks 1 and 4 show the message and birthday strip; marks 0, 2 and 3 hide it again on
            // reused holders.
            cellHolder.linear_msg.setVisibility(View.VISIBLE);

            // 空、空格或 "null" 视为无颜色
            String remindColor = info.getRemindColor();
            // The literal text "null" counts as missing, like an empty or one-space string. Any
            // other value goes to Color.parseColor, which throws IllegalArgumentException for a
            // string it cannot parse, such as a hex value without '#'.
            if (remindColor == null || remindColor.equals("") || remindColor.equals(" ")
                    || remindColor.equals("null")) {
                cellHolder.linear_message.setVisibility(View.GONE);
                // The icon still gets a fallback colour while its row is hidden, so it never keeps
                // a colour from an earlier cell.
                cellHolder.iv_message_icon.setBackgroundColor(Color.parseColor("#AAAAAA"));
            } else {
                cellHolder.linear_message.setVisibility(View.VISIBLE);
                cellHolder.iv_message_icon.setBackgroundColor(Color.parseColor(remindColor));
            }

            String birthdayColor = info.getBirthdayColor();
            if (birthdayColor == null || birthdayColor.equals("") || birthdayColor.equals(" ")
                    || birthdayColor.equals("null")) {
                cellHolder.linear_birthday.setVisibility(View.GONE);
                cellHolder.iv_birthday_icon.setBackgroundColor(Color.parseColor("#AAAAAA"));
            } else {
                cellHolder.linear_birthday.setVisibility(View.VISIBLE);
                cellHolder.iv_birthday_icon.setBackgroundColor(Color.parseColor(birthdayColor));
            }

            LinearLayout.LayoutParams i2 = (LinearLayout.LayoutParams) cellHolder.linear_customer_name.getLayoutParams();
            // Top, left and right margins are 5dp here with none at the bottom. Mark 2 drops the
            // top margin too, mark 3 moves the 5dp to the bottom, and mark 4 keeps all four. This
            // matches the top, center, bottom and single drawable families.
            i2.topMargin = DensityUtil.getInstance().dpToPx(5);
            i2.bottomMargin = DensityUtil.getInstance().dpToPx(0);
            i2.leftMargin = DensityUtil.getInstance().dpToPx(5);
            i2.rightMargin = DensityUtil.getInstance().dpToPx(5);
            cellHolder.linear_customer_name.setLayoutParams(i2);

            // The type chooses the drawable variant, the view_buttom2 colour and the name text
            // colour. A type outside 0 to 3 leaves all three as last set on the holder.
            int type = info.getType();
            if (type == 0) {
                cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_top);
                cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#F6E8E9"));//设置背景色
                cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
            } else if (type == 1) {
                cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_top3);
                cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#AB1F26"));//设置背景色
                cellHolder.customer_name.setTextColor(Color.parseColor("#ffffff"));
            } else if (type == 2) {
                cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_top2);
                cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#D0E7FF"));//设置背景色
                cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
            } else if (type == 3) {
                cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_top1);
                cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#CBCBCB"));//设置背景色
                cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
            }
        } else if (status == 2) {

            // Mark 2 hides the strip, so the remind and birthday colours are not read for these
            // cells.
            cellHolder.linear_msg.setVisibility(View.GONE);

            LinearLayout.LayoutParams i2 = (LinearLayout.LayoutParams) cellHolder.linear_customer_name.getLayoutParams();
            i2.topMargin = DensityUtil.getInstance().dpToPx(0);
            i2.bottomMargin = DensityUtil.getInstance().dpToPx(0);
            i2.leftMargin = DensityUtil.getInstance().dpToPx(5);
            i2.rightMargin = DensityUtil.getInstance().dpToPx(5);
            cellHolder.linear_customer_name.setLayoutParams(i2);

            int type = info.getType();
            if (type == 0) {
                cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_center);
                cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#F6E8E9"));//设置背景色
                cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
            } else if (type == 1) {
                cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_center3);
                cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#AB1F26"));//设置背景色
                cellHolder.customer_name.setTextColor(Color.parseColor("#ffffff"));
            } else if (type == 2) {
                cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_center2);
                cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#D0E7FF"));//设置背景色
                cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
            } else if (type == 3) {
                cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_center1);
                cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#CBCBCB"));//设置背景色
                // Only mark 2 with type 3 dims the strip. The ColorDrawable that
                // setBackgroundColor just produced gets alpha 168 of 255, about 66% opaque.
                cellHolder.view_buttom2.getBackground().setAlpha(168);//0~255透明度值
                cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
            }

            // Only marks 2 and 3 set view_buttom: mark 2 makes it transparent, and mark 3 uses
            // R.color.bg_line.
            cellHolder.view_buttom.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));

        } else if (status == 3) {
            cellHolder.linear_msg.setVisibility(View.GONE);

            LinearLayout.LayoutParams i2 = (LinearLayout.LayoutParams) cellHolder.linear_customer_name.getLayoutParams();
            i2.topMargin = DensityUtil.getInstance().dpToPx(0);
            i2.bottomMargin = DensityUtil.getInstance().dpToPx(5);
            i2.leftMargin = DensityUtil.getInstance().dpToPx(5);
            i2.rightMargin = DensityUtil.getInstance().dpToPx(5);
            cellHolder.linear_customer_name.setLayoutParams(i2);

            // For mark 3 every type gives view_buttom2 the same colour; only the drawable and the
            // name text colour vary by type.
            int type = info.getType();
            if (type == 0) {
                cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_buttom);
                cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#E7E7E7"));//设置背景色
                cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
            } else if (type == 1) {
                cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_buttom3);
                cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#E7E7E7"));//设置背景色
                cellHolder.customer_name.setTextColor(Color.parseColor("#ffffff"));
            } else if (type == 2) {
                cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_buttom2);
                cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#E7E7E7"));//设置背景色
                cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
            } else if (type == 3) {
                cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_buttom1);
                cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#E7E7E7"));//设置背景色
                cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
            }

            cellHolder.view_buttom.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_line));

        } else if (status == 4) {

            cellHolder.linear_msg.setVisibility(View.VISIBLE);

            // 空、空格或 "null" 视为无颜色
            String remindColor = info.getRemindColor();
            if (remindColor == null || remindColor.equals("") || remindColor.equals(" ")
                    || remindColor.equals("null")) {
                cellHolder.linear_message.setVisibility(View.GONE);
                cellHolder.iv_message_icon.setBackgroundColor(Color.parseColor("#AAAAAA"));
            } else {
                cellHolder.linear_message.setVisibility(View.VISIBLE);
                cellHolder.iv_message_icon.setBackgroundColor(Color.parseColor(remindColor));
            }

            String birthdayColor = info.getBirthdayColor();
            if (birthdayColor == null || birthdayColor.equals("") || birthdayColor.equals(" ")
                    || birthdayColor.equals("null")) {
                cellHolder.linear_birthday.setVisibility(View.GONE);
                cellHolder.iv_birthday_icon.setBackgroundColor(Color.parseColor("#AAAAAA"));
            } else {
                cellHolder.linear_birthday.setVisibility(View.VISIBLE);
                cellHolder.iv_birthday_icon.setBackgroundColor(Color.parseColor(birthdayColor));
            }

            // Mark 4 is the only case with 5dp on all four sides, which pairs with the _single
            // drawables chosen below.
            LinearLayout.LayoutParams i2 = (LinearLayout.LayoutParams) cellHolder.linear_customer_name.getLayoutParams();
            i2.topMargin = DensityUtil.getInstance().dpToPx(5);
            i2.bottomMargin = DensityUtil.getInstance().dpToPx(5);
            i2.leftMargin = DensityUtil.getInstance().dpToPx(5);
            i2.rightMargin = DensityUtil.getInstance().dpToPx(5);
            cellHolder.linear_customer_name.setLayoutParams(i2);

            int type = info.getType();
            if (type == 0) {
                cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_single);
                cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#CBCBCB"));//设置背景色
                cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
            } else if (type == 1) {
                cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_single3);
                cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#AB1F26"));//设置背景色
                cellHolder.customer_name.setTextColor(Color.parseColor("#ffffff"));
            } else if (type == 2) {
                cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_single2);
                cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#D0E7FF"));//设置背景色
                cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
            } else if (type == 3) {
                cellHolder.linear_customer_name.setBackgroundResource(R.drawable.shape_lable_single1);
                cellHolder.view_buttom2.setBackgroundColor(Color.parseColor("#F6E8E9"));//设置背景色
                cellHolder.customer_name.setTextColor(Color.parseColor("#1c1c1c"));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_status_top_header_item, parent, false);
        return new TopHolder(view);
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null title or a holder that is not a TopHolder returns before anything is drawn.
        RowTitle rTitle = getTopItem(position);
        if (holder == null || !(holder instanceof TopHolder) || rTitle == null) {
            return;
        }

        TopHolder topHolder = (TopHolder) holder;
        topHolder.week.setText(rTitle.getWeek());

        int count = rTitle.getMakeNum();
        // -1 clears the count text; any other value, for example 3, shows "3人预约".
        if (count != -1) {
            topHolder.week_count.setText(count + "人预约");
        } else {
            topHolder.week_count.setText("");
        }

        // With xianshi on, the third dash-separated part of getDayTime() is parsed as an int and
        // compared with day. For a field "07", Integer.valueOf gives 7, which matches day 7 and
        // replaces the date text with 今日 in the highlight colour. A dayTime with fewer than three
        // parts, or with a non-numeric third part, throws here.
        if (xianshi) {
            String dd = rTitle.getDayTime();
            int dayt = Integer.valueOf(dd.split("-")[2]).intValue();
            if (dayt == day) {
                topHolder.dayTime.setText("今日");
                topHolder.dayTime.setTextColor(Color.parseColor("#C2242B"));
                topHolder.week.setTextColor(Color.parseColor("#C2242B"));
                topHolder.week_count.setTextColor(Color.parseColor("#C2242B"));

            } else {
                // Every non-today branch resets all three text colours, because recycled header
                // holders may still carry the today colour.
                topHolder.dayTime.setText(rTitle.getDayTime());
                topHolder.dayTime.setTextColor(Color.parseColor("#212121"));
                topHolder.week.setTextColor(Color.parseColor("#212121"));
                topHolder.week_count.setTextColor(Color.parseColor("#212121"));
            }
        } else {
            topHolder.dayTime.setText(rTitle.getDayTime());
            topHolder.dayTime.setTextColor(Color.parseColor("#212121"));
            topHolder.week.setTextColor(Color.parseColor("#212121"));
            topHolder.week_count.setTextColor(Color.parseColor("#212121"));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_status_left_header_item, parent, false);
        return new LeftHolder(view);
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColTitle cTitle = getLeftItem(position);
        if (holder == null || !(holder instanceof LeftHolder) || cTitle == null) {
            return;
        }
        LeftHolder leftHolder = (LeftHolder) holder;
        // The time text is the only data a left header shows.
        leftHolder.tvTime.setText(cTitle.getTime());

        // Reads the root's current params and sets them back unchanged. setLayoutParams also makes
        // the view request a new layout.
        ViewGroup.LayoutParams params = leftHolder.root.getLayoutParams();
        leftHolder.root.setLayoutParams(params);
    }

    /**
     * Caches the date, weekday and count labels of one header column, so binding does no view
     * lookups.
     */
    static class TopHolder extends RecyclerView.ViewHolder {
        public final TextView dayTime;
        public final TextView week;
        public final TextView week_count;

        public TopHolder(View itemView) {
            super(itemView);
            dayTime = itemView.findViewById(R.id.data_label);
            week = itemView.findViewById(R.id.week_label);
            week_count = itemView.findViewById(R.id.week_count);
        }
    }

    /**
     * Caches every view that onBindCellViewHolder touches. findViewById runs only once per holder,
     * not on each bind.
     */
    static class CellHolder extends RecyclerView.ViewHolder {
        public final TextView customer_name;
        public final LinearLayout cellContainer;
        public final View view_buttom;
        public final View view_buttom2;
        public final LinearLayout linear_customer_name;
        public final LinearLayout linear_birthday;
        public final ImageView iv_birthday_icon;
        public final LinearLayout linear_message;
        public final ImageView iv_message_icon;
        public final LinearLayout linear_msg;

        public CellHolder(View itemView) {
            super(itemView);
            customer_name = itemView.findViewById(R.id.customer_name);
            cellContainer = itemView.findViewById(R.id.pms_cell_container);
            view_buttom = itemView.findViewById(R.id.view_buttom);
            view_buttom2 = itemView.findViewById(R.id.view_buttom2);
            linear_customer_name = itemView.findViewById(R.id.linear_customer_name);

            linear_birthday = itemView.findViewById(R.id.linear_birthday);
            iv_birthday_icon = itemView.findViewById(R.id.iv_birthday_icon);
            linear_message = itemView.findViewById(R.id.linear_message);
            iv_message_icon = itemView.findViewById(R.id.iv_message_icon);
            linear_msg = itemView.findViewById(R.id.linear_msg);
        }
    }

    static class LeftHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final TextView tvTime;

        public LeftHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            tvTime = itemView.findViewById(R.id.tv_time);

        }
    }

    @Override
    public View onCreateTopLeftView() {
        // Inflated with a null parent, so no parent layout params are applied. The corner reuses
        // the body cell layout with no data bound to it.
        return LayoutInflater.from(context).inflate(R.layout.room_status_normal_cell, null);

    }

    public boolean isXianshi() {
        return xianshi;
    }

    /**
     * Only assigns the flag. Headers already on screen change only when they are bound again.
     */
    public void setXianshi(boolean xianshi) {
        this.xianshi = xianshi;
    }
}
