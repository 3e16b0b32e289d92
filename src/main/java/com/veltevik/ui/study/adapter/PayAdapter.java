/*
 * Fills each payment-mode row with its icon, its label and a selected or unselected indicator
 * chosen from the item's isSelect flag. Tapping a row only forwards the view and position to the
 * listener, so changing the selection and refreshing the list is left to that listener.
 */
package com.veltevik.ui.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.PayModeBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.pic.GlideUtils;

import java.util.List;

public class PayAdapter extends RecyclerviewBasicAdapter<PayModeBean> {

	private OptListener optListener;

	public PayAdapter(Context context, List<PayModeBean> list, int layoutId, OptListener optListener) {
		super(context, list, layoutId);
		this.optListener = optListener;
	}

	@Override
	public void convert(ViewHolder holder, PayModeBean item, int position) {

		LinearLayout linearLayPay = holder.getView(R.id.linear_lay_pay);
		TextView tvName = holder.getView(R.id.tv_name);
		ImageView ivState = holder.getView(R.id.iv_state);
		ImageView ivIcon = holder.getView(R.id.iv);

		GlideUtils.getInstance().loadImagesImageView2(context,item.getIcon(),ivIcon);

		// Appending an empty string turns the label into text; a null label would show as the word
		// null.
		tvName.setText(item.getLabel() + "");
		if (item.isSelect()){
			ivState.setBackgroundResource(R.drawable.select_press2);
		}else {
			ivState.setBackgroundResource(R.drawable.select_normal2);
		}

		linearLayPay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is the one captured when this row was bound, and it reaches the
				// listener boxed as an Object.
				optListener.onOptClick(v,position);
			}
		});

	}
}
