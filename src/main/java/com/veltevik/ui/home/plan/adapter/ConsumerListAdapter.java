/*
 * Binds customer rows for an alphabetically grouped list. Each row shows the customer's name,
 * rank, two plan figures and avatar. A letter header appears only on rows flagged to show one. A
 * click on the row passes the customer bean to the listener, while a click on either plan figure
 * passes the row position instead. getPositionForSection lets a side index jump to the first row
 * under a letter.
 */
package com.veltevik.ui.home.plan.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.plan.model.ConsumerBean;
import com.veltevik.util.Constants;

import java.util.List;

public class ConsumerListAdapter extends RecyclerviewBasicAdapter<ConsumerBean> {

    private OptListener optListener;

    public ConsumerListAdapter(Context context, List datas, int layoutId,OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener= optListener;
    }

    @Override
    public void convert(ViewHolder holder, final ConsumerBean consumerBean, final int position) {
        LinearLayout ll_lay=holder.getView(R.id.ll_lay);
        TextView tv_catagory=holder.getView(R.id.tv_catagory);
        TextView tv_name=holder.getView(R.id.tv_name);
        TextView tv_grade=holder.getView(R.id.tv_grade);
        TextView et_money=holder.getView(R.id.et_money);
        TextView et_people=holder.getView(R.id.et_people);
        SimpleDraweeView simpleDraweeView= (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        // Logs the plan-introduce value under the tag "abde" each time a row is bound.
        Log.i("abde", "convert: "+consumerBean.getPlanIntroduce());

        // A missing value shows as "0" for people and "0.00" for money, so a recycled row never
        // keeps another customer's figures.
        if (consumerBean.getPlanIntroduce()==null){
            et_people.setText("0");
        }else {
            et_people.setText(consumerBean.getPlanIntroduce());
        }
        if (consumerBean.getPlanPerformance()==null){
            et_money.setText("0.00");
        }else {
            et_money.setText(consumerBean.getPlanPerformance());
        }
        // A customer with no rank is shown as ungrouped.
        if(consumerBean.getRankName()==null){
            tv_grade.setText("未分组");
        }else {
            tv_grade.setText(consumerBean.getRankName());
        }
        boolean showLetter = consumerBean.isShowLetter();
        // The flag decides whether this row opens a new letter group. Hiding the header with GONE
        // removes its space so rows pack together.
        if(showLetter){
            tv_catagory.setVisibility(View.VISIBLE);
            tv_catagory.setText(consumerBean.getSortLetters());
        }else {
            tv_catagory.setVisibility(View.GONE);
        }
        String path=consumerBean.getCustomerHeader();
        // An empty header path clears the avatar instead of keeping the recycled image.
        if(!TextUtils.isEmpty(path )){
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+path);
            simpleDraweeView.setImageURI(uri);
        }else {
            simpleDraweeView.setImageURI("");
        }
        tv_name.setText(consumerBean.getCustomerName());

        ll_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row click sends the whole customer bean.
                optListener.onOptClick(view,consumerBean);
            }
        });
        et_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click on a figure sends the position captured when the row was bound, so the
                // listener must tell the two kinds of click apart by view or argument type.
                optListener.onOptClick(view,position);
            }
        });
        et_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });

    }

    // Returns the first position whose sort letter matches the section, or -1
    public int getPositionForSection(int section) {
        // The section is compared as a character code, so section 'A' (65) matches a sort letter
        // of "a" or "A". Every entry needs a non-empty sort letter: a null one throws
        // NullPointerException, and an empty one throws StringIndexOutOfBoundsException.
        for (int i = 0; i < getDataSource().size(); i++) {
            String sortStr = getDataSource().get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }
}
