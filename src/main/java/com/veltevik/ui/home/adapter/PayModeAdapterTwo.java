/*
 * Binds payment methods like a simple amount list, but each row also shows the method's remaining
 * amount prefixed with ¥. convert removes the previous TextWatcher saved in the EditText's tag,
 * sets the stored input, then adds a new watcher bound to this PayMode. This keeps typed text with
 * the right bean as views are recycled. Taps on the row container report the row position to the
 * OptListener.
 */
package com.veltevik.ui.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.bean.home.PayMode;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.Constants;

import java.util.List;

public class PayModeAdapterTwo extends RecyclerviewBasicAdapter<PayMode> {

    private OptListener optListener;
    private String balance;

    public PayModeAdapterTwo(Context context, List<PayMode> dataList,String balance, int layoutId, OptListener optListener) {
        super(context, dataList, layoutId);
        this.optListener = optListener;
        this.balance = balance;
    }

    @Override
    public void convert(ViewHolder holder, final PayMode payMode, final int position) {
        SimpleDraweeView iv_pay = holder.getView(R.id.iv_pay);
        ImageView iv_select = holder.getView(R.id.iv_select);
        LinearLayout linear_lay_two = holder.getView(R.id.linear_lay_two);
        EditText et_price = holder.getView(R.id.et_price);
        TextView tv2 = holder.getView(R.id.tv2);
        TextView tv3 = holder.getView(R.id.tv3);
        tv2.setText(payMode.getLabel());
        // The surplus is shown after a ¥ sign; e.g. a surplus of 50 appears as ¥50.
        tv3.setText("¥"+payMode.getSurplusPrice());
        // Must run before the setText below; otherwise the old watcher would copy this row's
        // amount into the bean previously bound to this view.
        Object oldWatcher = et_price.getTag(R.id.et_price);
        if (oldWatcher instanceof TextWatcher) {
            et_price.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        et_price.setText(""+payMode.getInputPrice());
        // Marker and field follow three cases. Not payable gives the disabled marker. Payable but
        // unselected gives the empty marker. Payable and selected gives the ticked marker plus a
        // visible amount field.
        if (payMode.isZhifuSelect()) {
            if (payMode.isSelect()) {
                et_price.setVisibility(View.VISIBLE);
                iv_select.setBackgroundResource(R.drawable.select_yes);
            } else {
                et_price.setVisibility(View.GONE);
                iv_select.setBackgroundResource(R.drawable.select_no);
            }
        }else{
            et_price.setVisibility(View.GONE);
            iv_select.setBackgroundResource(R.drawable.jinzhi);
        }

        String filePath = payMode.getIcon();
        // Icon paths are appended to the picture prefix constant; an empty path still sets a URI,
        // so a reused row's image is replaced on every bind.
        if (!TextUtils.isEmpty(filePath)){
            iv_pay.setImageURI(Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+filePath));
        }else{
            iv_pay.setImageURI(Uri.parse(""));
        }

        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputPrice = String.valueOf(s);
                payMode.setInputPrice(inputPrice);
            }
        };
        // Added only after the initial setText, so binding never writes back to the bean; the tag
        // lets the next bind remove this watcher.
        et_price.addTextChangedListener(priceWatcher);
        et_price.setTag(R.id.et_price, priceWatcher);

        // Reports the position captured at bind time; the listener must be non-null.
        linear_lay_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });

    }


}
