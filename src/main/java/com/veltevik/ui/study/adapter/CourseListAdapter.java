/*
 * Fills one course row from a CourseBean: the cover image, title, lesson count, play count and
 * "newest" flag. It then shows either the free label or the current and original prices. Tapping
 * the row's details area reports the row position to the OptListener. Every text view gets an
 * explicit value on each bind, including an empty string, so a recycled row never keeps the
 * previous course's text.
 */
package com.veltevik.ui.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.CourseBean;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.views.CustomRoundAngleImageView;
import com.veltevik.utils.pic.GlideUtils;

/**
 * 课程列表适配器
 */
public class CourseListAdapter extends RecyclerviewBasicPageAdapterTwo<CourseBean> {
	/**
	 * Only the five-argument constructor sets this; the two-argument constructor leaves it null.
	 */
	private OptListener optListener;
	
	public CourseListAdapter(Context context, int layoutResId, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, DataStateListener dataStateListener, OptListener optListener) {
		super(context, layoutResId, pullLoadMoreRecyclerView, dataStateListener);
		this.optListener = optListener;
	}
	
	/**
	 * Builds the adapter without a paging view or any listeners.
	 */
	public CourseListAdapter(Context context, int layoutResId) {
		super(context, layoutResId);
	}
	
	@Override
	public void convert(ViewHolder holder, final CourseBean courseBean, final int position) {
		CustomRoundAngleImageView iv_leaf = (CustomRoundAngleImageView) holder.getView(R.id.iv_leaf);
		LinearLayout linear_details = (LinearLayout) holder.getView(R.id.linear_details);
		TextView tv_flag = (TextView) holder.getView(R.id.tv_flag);
		TextView tv1 = (TextView) holder.getView(R.id.tv1);
		TextView tv2 = (TextView) holder.getView(R.id.tv2);
		TextView tv3 = (TextView) holder.getView(R.id.tv3);
		TextView tv4 = (TextView) holder.getView(R.id.tv44);
		TextView tv5 = (TextView) holder.getView(R.id.tv55);
		TextView tv6 = (TextView) holder.getView(R.id.tv66);
		
		
		GlideUtils.getInstance().loadCourseImage(context, courseBean.getPicPath(), iv_leaf);//封面
		
		// The else branch sets an empty title on purpose, because holders are reused and would
		// otherwise keep the old row's title.
		if (!TextUtils.isEmpty(courseBean.getTitle())) {//课程名字
			tv1.setText(courseBean.getTitle());
		} else {
			tv1.setText("");
		}
		
		
		int courseNum = courseBean.getCourseNum();//单课程数量
		// Only a positive count shows a label; for example 12 gives the update label with 12,
		// while 0 or a negative value clears the text.
		if (courseNum > 0) {
			tv2.setText("更新至" + courseNum + "课");
		} else {
			tv2.setText("");
		}
		
		
		int playNum = courseBean.getPlayNum();//播放次数
		if (playNum > 0) {
			tv3.setText(playNum + "次播放");
		} else {
			tv3.setText("");
		}
		
		// Only the value 1 shows the flag; every other value hides it with GONE, so it takes no
		// space.
		if (courseBean.getIfNewest() == 1) {//是否更新
			tv_flag.setVisibility(View.VISIBLE);
		} else {
			tv_flag.setVisibility(View.GONE);
		}
		
		
		
		// Free courses (value 1) show only tv4; any other value hides tv4 and shows the price pair
		// tv5 and tv6.
		if (courseBean.getIfFree()==1) {//是否免费
			tv4.setVisibility(View.VISIBLE);
			tv5.setVisibility(View.GONE);
			tv6.setVisibility(View.GONE);
		} else {
			tv4.setVisibility(View.GONE);
			tv5.setVisibility(View.VISIBLE);
			tv6.setVisibility(View.VISIBLE);


			String price = courseBean.getProgramaPrice();//价钱
			String oldPrice = courseBean.getProgramaOriginalPrice();//原价
			
			if (!TextUtils.isEmpty(price)) {
				// The current price gets a yen sign; the original price in tv5 is shown without
				// one.
				tv6.setText("¥" + price);
			} else {
				tv6.setText("");
			}
			if (!TextUtils.isEmpty(oldPrice)) {
				tv5.setText("" + oldPrice);
			} else {
				tv5.setText("");
			}
			
		}
		
		
		linear_details.setOnClickListener(new View.OnClickListener() {//详情
			@Override
			public void onClick(View v) {
				// position is captured when the row is bound and reaches the listener boxed as an
				// Integer.
				optListener.onOptClick(v, position);
			}
		});
		
	}
}
