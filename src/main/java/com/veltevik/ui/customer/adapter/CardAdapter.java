/*
 * Renders the customer's card list, styling each row by its card type name. There are three
 * literal names: "次卡", "年卡" and "储值卡". Each branch sets the corner label and its drawable, the
 * card name and the validity text. The "次卡" and "储值卡" branches also fill in the remaining and
 * total values with their units. When the approval status is "0", the row is greyed and disabled.
 * When it is "1", the deduct and edit taps are wired to send "type-id" strings. Details and
 * grey-overlay taps are wired in all three branches. Afterwards every row is resized to the screen
 * width and 60% of that height.
 */
package com.veltevik.ui.customer.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.model.CustomerCardBean;
import com.veltevik.ui.customer.view.MyCornerTextview;

import java.util.List;

/**
 * Description : 卡类别列表
 *  <html>
 *      <body>
 *          <p> Method List: </p>
 *             -- setIndex() <br/>
 *             -- getIndex() <br/>
 *
 *      </body>
 *  </html>
 */
public class CardAdapter extends RecyclerviewBasicAdapter<CustomerCardBean> {
    /**
     * Gets plain "type-id" strings for detail, edit and deduct taps. Grey-overlay taps pass the
     * bean object instead.
     */
    private OptListener optListener;
    /**
     * Used only to read the display metrics when sizing each card.
     */
    private Activity activity;
    /**
     * Supplies the per-type corner drawables.
     */
    private Resources resources;
    /**
     * Starts at -1. Only the accessors below read or write it; convert ignores it.
     */
    private int index = -1;


    public CardAdapter(Context context, List<CustomerCardBean> datas, int layoutId, OptListener optListener,Activity activity,Resources resources) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.activity = activity;
        this.resources = resources;

    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void convert(ViewHolder holder, final CustomerCardBean bean, final int position) {
        // The row layout must contain all of these ids, because every branch below touches them
        // without null checks.
        RelativeLayout rl_card = holder.getView(R.id.rl_card);
        MyCornerTextview myCornerTextview = holder.getView(R.id.corner);
        TextView tvGrey = holder.getView(R.id.tv_grey);
        TextView tv_cards_name = holder.getView(R.id.tv_cards_name);
        LinearLayout ll_disappear_left = holder.getView(R.id.ll_disappear_left);
        TextView tv_remaining_number_or_money = holder.getView(R.id.tv_remaining_number_or_money);
        TextView tv_remaining_number = holder.getView(R.id.tv_remaining_number);
        TextView tv_frequency_or_yuan = holder.getView(R.id.tv_frequency_or_yuan);
        TextView tv_total_frequency_or_money = holder.getView(R.id.tv_total_frequency_or_money);
        TextView tv_total_number = holder.getView(R.id.tv_total_number);
        TextView tv_frequency_or_yuan_two = holder.getView(R.id.tv_frequency_or_yuan_two);
        TextView tv_effective_date = holder.getView(R.id.tv_effective_date);
        TextView tv_view_details = holder.getView(R.id.tv_view_details);
        LinearLayout ll_disappear_right = holder.getView(R.id.ll_disappear_right);
        TextView tv_minus_one_or_money = holder.getView(R.id.tv_minus_one_or_money);
        LinearLayout ll_edit = holder.getView(R.id.ll_edit);

        // The literal is the receiver, so a null type name causes no error. A name matching none
        // of the three literals leaves every view as the holder last had it, and only the sizing
        // at the end runs.
        if ("次卡".equals(bean.getCardTypeName())) {// 次卡
            myCornerTextview.setText(bean.getCardTypeName());
            // Each type gets its own colour drawable. A "0" status replaces it below with a flat
            // colour resource.
            myCornerTextview.setBackground(resources.getDrawable(R.drawable.shape_customer_pink_cards));
            tv_cards_name.setText(bean.getName());
            ll_disappear_left.setVisibility(View.VISIBLE);
            tv_remaining_number_or_money.setText("剩余次数");
            // Shows remaining and total counts, each followed by the unit "次". The "储值卡" branch
            // reuses these same views for amounts with "元".
            tv_remaining_number.setText(bean.getSurplusNum());
            tv_frequency_or_yuan.setText("次");
            tv_total_frequency_or_money.setText("总次数");
            tv_total_number.setText(bean.getTotalNum());
            tv_frequency_or_yuan_two.setText("次");
            tv_effective_date.setText(bean.getValidityTime());
            ll_disappear_right.setVisibility(View.VISIBLE);
            tv_minus_one_or_money.setText("扣一次");
            // Only "0" and "1" are handled. Any other status leaves the overlay visibility and
            // these click listeners as they were.
            if ("0".equals(bean.getApproveStatus())) {
                tvGrey.setVisibility(View.VISIBLE);
                myCornerTextview.setBackgroundResource(R.color.background);
                // Marks both actions non-clickable for unapproved cards.
                tv_minus_one_or_money.setClickable(false);
                ll_edit.setClickable(false);
            } else if ("1".equals(bean.getApproveStatus())) {
                tvGrey.setVisibility(View.INVISIBLE);
                tv_minus_one_or_money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deduct, edit and details all send the same string, for example id 42
                        // gives "次卡-42". The listener tells them apart by the view it receives.
                        optListener.onOptClick(v, "次卡-" + bean.getId());
                    }
                });
                ll_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optListener.onOptClick(v, "次卡-" + bean.getId());
                    }
                });
            }
            // Wired regardless of approval status, so details stay reachable on greyed cards.
            tv_view_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    optListener.onOptClick(v, "次卡-" + bean.getId());
                }
            });
            //灰色卡.清除卡
            tvGrey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole bean, not a string, so the listener gets every field of the
                    // card.
                    optListener.onOptClick(v, bean);
                }
            });

        } else if ("年卡".equals(bean.getCardTypeName())) {// 年卡
            // The "年卡" branch shows no count or amount. It only sets the label, name and validity.
            myCornerTextview.setText(bean.getCardTypeName());
            myCornerTextview.setBackground(resources.getDrawable(R.drawable.shape_customer_yellow_cards));
            tv_cards_name.setText(bean.getName());
            tv_effective_date.setText(bean.getValidityTime());
            // Uses INVISIBLE rather than GONE, so both panels keep their space and the card layout
            // does not shift.
            ll_disappear_left.setVisibility(View.INVISIBLE);
            ll_disappear_right.setVisibility(View.INVISIBLE);
            if ("0".equals(bean.getApproveStatus())) {
                tvGrey.setVisibility(View.VISIBLE);
                myCornerTextview.setBackgroundResource(R.color.background);
                // Only edit is disabled here, because the deduct button sits in the hidden right
                // panel.
                ll_edit.setClickable(false);
            } else if ("1".equals(bean.getApproveStatus())) {
                tvGrey.setVisibility(View.INVISIBLE);
                ll_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends, for example, "年卡-9" for id 9. The same string is sent by the
                        // details tap.
                        optListener.onOptClick(v, "年卡-" + bean.getId());
                    }
                });
            }
            tv_view_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    optListener.onOptClick(v, "年卡-" + bean.getId());
                }
            });
            //灰色卡.清除卡
            tvGrey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    optListener.onOptClick(v, bean);
                }
            });
        } else if ("储值卡".equals(bean.getCardTypeName())) {// 储值卡
            // Stored-value rows use the same views as the "次卡" branch, but show amounts in "元" and
            // the button text "扣费".
            myCornerTextview.setText(bean.getCardTypeName());
            myCornerTextview.setBackground(resources.getDrawable(R.drawable.shape_customer_blue_cards));
            tv_cards_name.setText(bean.getName());
            ll_disappear_left.setVisibility(View.VISIBLE);
            tv_remaining_number_or_money.setText("剩余金额");
            // Remaining and total amounts are filled in place of the counts.
            tv_remaining_number.setText(bean.getSurplusPrice());
            tv_frequency_or_yuan.setText("元");
            tv_total_frequency_or_money.setText("总金额");
            tv_total_number.setText(bean.getTotalPrice());
            tv_frequency_or_yuan_two.setText("元");
            tv_effective_date.setText(bean.getValidityTime());
            ll_disappear_right.setVisibility(View.VISIBLE);
            tv_minus_one_or_money.setText("扣费");
            if ("0".equals(bean.getApproveStatus())) {
                tvGrey.setVisibility(View.VISIBLE);
                myCornerTextview.setBackgroundResource(R.color.background);
                tv_minus_one_or_money.setClickable(false);
                ll_edit.setClickable(false);
            } else if ("1".equals(bean.getApproveStatus())) {
                tvGrey.setVisibility(View.INVISIBLE);
                tv_minus_one_or_money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only this deduct payload adds a third segment, the remaining amount. For
                        // example, id 7 with surplus "150" gives "储值卡-7-150", while edit and
                        // details send "储值卡-7".
                        optListener.onOptClick(v, "储值卡-" + bean.getId() + "-" + bean.getSurplusPrice());
                    }
                });
                ll_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optListener.onOptClick(v, "储值卡-" + bean.getId());
                    }
                });
            }
            tv_view_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    optListener.onOptClick(v, "储值卡-" + bean.getId());
                }
            });
            //灰色卡.清除卡
            tvGrey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    optListener.onOptClick(v, bean);
                }
            });
        }

        //宽高设置
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_card.getLayoutParams();
        // The cast on the line above requires rl_card's parent to be a LinearLayout, otherwise it
        // throws ClassCastException. The activity's default display supplies the screen size.
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        layoutParams.width = dm.widthPixels;
        // Height is 60% of the width, truncated to an int. For example, 1080 pixels wide gives
        // 648.
        layoutParams.height = (int) (dm.widthPixels * 0.6);
        // Layout params are reassigned, so the new size is applied on every bind.
        rl_card.setLayoutParams(layoutParams);
    }

}
