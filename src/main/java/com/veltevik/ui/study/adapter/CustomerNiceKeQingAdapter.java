/*
 * Binds each SelectCustomerRemarkBean row of a paged, pull-to-load list: author name, date, remark
 * text, avatar, a like count and the like and collect icons, plus a horizontal strip of attached
 * pictures drawn by NiceKeQingListPicAdapter. Taps on the like area, the collect area and the
 * strip's pictures all go to the single OptListener passed to the constructor, so that listener
 * must tell them apart by the clicked view. formatBigNum shortens the like count into 万 (ten
 * thousand) or 亿 (hundred million) units with at most one decimal digit, and it cuts off extra
 * digits without rounding.
 */
package com.veltevik.ui.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veltevik.R;
import com.veltevik.bean.FileListBean;
import com.veltevik.bean.SelectCustomerRemarkBean;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.Constants;

import java.util.List;

public class CustomerNiceKeQingAdapter extends RecyclerviewBasicPageAdapterTwo<SelectCustomerRemarkBean> {

    private OptListener optListener;

    public CustomerNiceKeQingAdapter(Context context, int res, PullLoadMoreRecyclerView pMRecyclerView, OptListener optListener,
                                   DataStateListener dataStateListener) {
        super(context, res, pMRecyclerView, dataStateListener);
        // pMRecyclerView and dataStateListener are not declared here, so these assignments set
        // fields inherited from the base paging adapter.
        this.pMRecyclerView = pMRecyclerView;
        this.dataStateListener = dataStateListener;
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, SelectCustomerRemarkBean item, final int position) {
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview);
        RoundedImageView roundedImageView = (RoundedImageView) holder.getView(R.id.roundedImageView);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);

        LinearLayout linear_dianzan = (LinearLayout) holder.getView(R.id.linear_dianzan);
        ImageView iv_dianzan = (ImageView) holder.getView(R.id.iv_dianzan);
        TextView tv_dianzan = (TextView) holder.getView(R.id.tv_dianzan);

        LinearLayout linear_shoucang = (LinearLayout) holder.getView(R.id.linear_shoucang);
        ImageView iv_shoucang = (ImageView) holder.getView(R.id.iv_shoucang);

        // The int count is turned into text and then shortened, so 12345 likes show as "1.2万".
        tv_dianzan.setText(formatBigNum(String.valueOf(item.getLikeNum())));

        // Only 0 counts as not liked, and any other value shows the pressed icon; the collect flag
        // below follows the same rule.
        if(item.getIfLike() == 0){
            iv_dianzan.setBackgroundResource(R.drawable.dianzan_normal);
        }else{
            iv_dianzan.setBackgroundResource(R.drawable.dianzan_press);
        }

        if(item.getIfCollect() == 0){
            iv_shoucang.setBackgroundResource(R.drawable.shoucang_normal);
        }else{
            iv_shoucang.setBackgroundResource(R.drawable.shoucang_press);
        }

        List<FileListBean> fileList = item.getFileList();
        // A new child adapter and layout manager are built on every bind. Hiding the strip when
        // there are no files stops a recycled row from showing the previous item's pictures.
        if (fileList != null && fileList.size() > 0) {
            NiceKeQingListPicAdapter picAdapter = new NiceKeQingListPicAdapter(context, fileList, R.layout.item_genjin_nice, optListener);
            // This override returns true with no condition, so the picture strip can always be
            // scrolled sideways.
            LinearLayoutManager picLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            };
            recyclerView.setLayoutManager(picLayoutManager);
            recyclerView.setAdapter(picAdapter);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        String personnelName = item.getPersonnelName();
        // The literal text "null", the empty string and a single space all count as missing, and
        // the view is cleared so a recycled row never keeps another item's text; the date and
        // remark checks below follow the same rule.
        if (personnelName != null && !personnelName.equals("null") && !personnelName.equals("") && !personnelName.equals(" ")) {
            tv_name.setText(personnelName);
        } else {
            tv_name.setText("");
        }

        String createDate = item.getCreateDate();
        if (createDate != null && !createDate.equals("null") && !createDate.equals("") && !createDate.equals(" ")) {
            tv_time.setText(createDate);
        } else {
            tv_time.setText("");
        }

        String remark = item.getRemark();
        if (remark != null && !remark.equals("null") && !remark.equals("") && !remark.equals(" ")) {
            tv_content.setText(remark);
        } else {
            tv_content.setText("");
        }

        String personnelHeader = item.getPersonnelHeader();
        if (personnelHeader != null && !personnelHeader.equals("null") && !personnelHeader.equals("") && !personnelHeader.equals(" ")) {
            // The stored header is a path appended to the picture server base; head_default is
            // shown both when the path is missing and, through error(), when the load fails.
            Glide.with(context).load(Constants.IP_PORT_DEFAULT_PICTURE + personnelHeader)
                    .fitCenter()
                    .error(R.drawable.head_default)
                    .skipMemoryCache(false)
                    .into(roundedImageView);

        } else {
            Glide.with(context).load(R.drawable.head_default)
                    .fitCenter()
                    .error(R.drawable.head_default)
                    .skipMemoryCache(false)
                    .into(roundedImageView);
        }

        linear_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bind-time position is sent as the data, not the bean, so the listener must
                // look the item up itself; the collect click below does the same.
                optListener.onOptClick(v,position);
            }
        });

        linear_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });
    }

    /**
     * 格式化超过万位数或者亿位数的数值（超1万的数时保留一个小数点）
     */
    public String formatBigNum(String num) {
        // A null or empty input returns "0" before any parsing.
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        try {
            StringBuffer returnnum = new StringBuffer();
            // Only digit characters pass, so a value such as "-5" also returns "0".
            if (!isNumeric(num)) {
                return "0";
            }
            int number = Integer.valueOf(num);
            if (number < 10000) {
                returnnum.append(number);
            } else if (number == 10000) {
                returnnum.append("1万");
            } else if (number > 10000 && number < 100000000) {
                // The number splits at the ten-thousands place: for 123456, substring is "12" and
                // substring1 is the next digit "3", giving "12.3万"; for 120456 that digit is "0",
                // so the result is "12万".
                String substring = String.valueOf(number).substring(0, String.valueOf(number).length() - 4);
                String substring1 = String.valueOf(number).substring(substring.length(), String.valueOf(number).length() - 3);
                if (Integer.valueOf(substring1) >= 1) {
                    returnnum.append(substring);
                    returnnum.append(".");
                    returnnum.append(substring1);
                    returnnum.append("万");
                } else {
                    returnnum.append(substring);
                    returnnum.append("万");
                }
            } else if (number == 100000000) {
                returnnum.append("1亿");
            } else if (number > 100000000) {
                // The same split is made at the hundred-millions place: 250000000 gives "2" and
                // "5", so "2.5亿", and the int maximum 2147483647 gives "21.4亿".
                String substring = String.valueOf(number).substring(0, String.valueOf(number).length() - 8);
                String substring1 = String.valueOf(number).substring(substring.length(), String.valueOf(number).length() - 7);
                if (Integer.valueOf(substring1) >= 1) {
                    returnnum.append(substring);
                    returnnum.append(".");
                    returnnum.append(substring1);
                    returnnum.append("亿");
                } else {
                    returnnum.append(substring);
                    returnnum.append("亿");
                }
            }
            return returnnum.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This line is reached only when parsing throws, for example on a digit string beyond the
        // int range, and then the unformatted input is returned.
        return num;
    }

    /**
     * Characters are scanned from last to first. An empty string returns true and null would
     * throw, so callers screen both first, as formatBigNum does.
     */
    public boolean isNumeric(String str) {
        for (int i = str.length(); --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
