/*
 * Binds one follow-up or share record into a list row and formats its counts. Each bind sets the
 * like count and the like and collect icons. Pictures go into one of two horizontal lists, picked
 * by shareType, and a fresh picture adapter is built on each bind. shareType 1 fills the row with
 * personal name, avatar and remark, while shareType 2 shows the shop block with shop name, avatar,
 * remark and comment. Like and collect taps send the row position to the OptListener. formatBigNum
 * shortens large counts into 万/亿 forms and uses isNumeric to reject strings that are not all
 * digits.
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
import com.veltevik.bean.customer.CustomerTailRecord;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.Constants;

import java.util.List;

public class CustomerNiceGenJinAdapter extends RecyclerviewBasicPageAdapterTwo<CustomerTailRecord> {

    private OptListener optListener;
    /**
     * Takes optListener before dataStateListener, the reverse of CourseListAdapter. It also
     * assigns pMRecyclerView and dataStateListener, which it inherits from the base adapter.
     */
    public CustomerNiceGenJinAdapter(Context context, int layoutResId, PullLoadMoreRecyclerView pMRecyclerView, OptListener optListener, DataStateListener dataStateListener) {
        super(context, layoutResId,pMRecyclerView,dataStateListener);
        this.pMRecyclerView=pMRecyclerView;
        this.dataStateListener=dataStateListener;
        this.optListener=optListener;
    }

    @Override
    public void convert(ViewHolder holder, CustomerTailRecord customerTailRecord, final int position) {
        LinearLayout linear = (LinearLayout) holder.getView(R.id.linear);
        TextView tv_content = (TextView)holder.getView(R.id.tv_content);

        RecyclerView recyclerview = (RecyclerView)holder.getView(R.id.recyclerview);
        RecyclerView recyclerview2 = (RecyclerView)holder.getView(R.id.recyclerview2);
        
        
        TextView tv_content2 = (TextView)holder.getView(R.id.tv_content2);
        RoundedImageView roundedImageView = (RoundedImageView)holder.getView(R.id.roundedImageView);
        TextView tv_name = (TextView)holder.getView(R.id.tv_name);
        TextView tv_time = (TextView)holder.getView(R.id.tv_time);

        LinearLayout linear_dianzan = (LinearLayout) holder.getView(R.id.linear_dianzan);
        ImageView iv_dianzan = (ImageView) holder.getView(R.id.iv_dianzan);
        TextView tv_dianzan = (TextView) holder.getView(R.id.tv_dianzan);

        LinearLayout linear_shoucang = (LinearLayout) holder.getView(R.id.linear_shoucang);
        ImageView iv_shoucang = (ImageView) holder.getView(R.id.iv_shoucang);



        

        // The count is turned into a string and shortened; for example 12345 becomes "1.2万".
        String like_num = formatBigNum(String.valueOf(customerTailRecord.getLikeNum()));
        tv_dianzan.setText(like_num);

        int ifLike = customerTailRecord.getIfLike();//0未点赞1已点赞
        // 0 shows the normal icon and any other value shows the pressed one; the icon is set as
        // the background, not the image source.
        if (ifLike==0){
            iv_dianzan.setBackgroundResource(R.drawable.dianzan_normal);
        }else {
            iv_dianzan.setBackgroundResource(R.drawable.dianzan_press);
        }



        int ifCollect = customerTailRecord.getIfCollect();
        // Uses the same rule as likes: only 0 counts as not collected.
        if (ifCollect==0){
            iv_shoucang.setBackgroundResource(R.drawable.shoucang_normal);
        }else {
            iv_shoucang.setBackgroundResource(R.drawable.shoucang_press);
        }
        
        
        // shareType is read once and drives both which picture list is used and which text branch
        // runs.
        int shareType = customerTailRecord.getShareType();


        List<CustomerTailRecord.PicListBean> picList = customerTailRecord.getPicList();
        
        // A null or empty picture list hides both lists. Otherwise a new adapter and layout
        // manager are built on every bind.
        if (picList!=null && picList.size()>0 ){
            // The picture adapter gets the same optListener, so its taps reach the same listener
            // as this row's buttons.
            NiceGenJinListPicAdapter adapter=new NiceGenJinListPicAdapter(context,picList,R.layout.item_genjin_nice,optListener);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            };

            // Only shareType 1 uses recyclerview; every other value, not just 2, uses
            // recyclerview2.
            if (shareType==1){
                recyclerview.setVisibility(View.VISIBLE);
                recyclerview2.setVisibility(View.GONE);

                recyclerview.setLayoutManager(linearLayoutManager);
                recyclerview.setAdapter(adapter);


            }else {

                recyclerview.setVisibility(View.GONE);
                recyclerview2.setVisibility(View.VISIBLE);

                recyclerview2.setLayoutManager(linearLayoutManager);
                recyclerview2.setAdapter(adapter);
            }

        }else {
            recyclerview.setVisibility(View.GONE);
            recyclerview2.setVisibility(View.GONE);
        }

        // Values other than 1 and 2 skip both branches, so linear, the name, the avatar and the
        // content texts keep whatever a previous bind set.
        if (shareType==1){
            linear.setVisibility(View.GONE);


            String remark = customerTailRecord.getRemark();//内容
            // Treats null, the literal "null", "" and a single space as empty; two or more spaces
            // still pass and are shown.
            if (remark!=null && !remark.equals("null") && !remark.equals("") && !remark.equals(" ")){
                tv_content.setText(remark);
            }else {
                tv_content.setText("");
            }
            
            String personnelName = customerTailRecord.getPersonnelName();//个人名字
            if (personnelName!=null && !personnelName.equals("null") && !personnelName.equals("") && !personnelName.equals(" ")){
                tv_name.setText(personnelName);
            }else {
                tv_name.setText("");
            }
            
            
            String personnelHeader = customerTailRecord.getPersonnelHeader();//个人头像
            if (personnelHeader!=null && !personnelHeader.equals("null") && !personnelHeader.equals("") && !personnelHeader.equals(" ")){
                // The header is a path appended to Constants.IP_PORT_DEFAULT_PICTURE, and
                // head_default is shown if the load fails.
                Glide.with(context).load(Constants.IP_PORT_DEFAULT_PICTURE + personnelHeader).fitCenter().error(R.drawable.head_default).skipMemoryCache(false).into(roundedImageView);
            }else {
                // The default head is loaded explicitly so a reused image view does not keep the
                // previous row's avatar.
                Glide.with(context).load(R.drawable.head_default).fitCenter().error(R.drawable.head_default).skipMemoryCache(false).into(roundedImageView);
            }
            
            
            
        }else if (shareType==2){
            linear.setVisibility(View.VISIBLE);

            String shopName = customerTailRecord.getShopName();//店名
            if (shopName!=null && !shopName.equals("null") && !shopName.equals("") && !shopName.equals(" ")){
                tv_name.setText(shopName);
            }else {
                tv_name.setText("");
            }
            

            String shopHeader = customerTailRecord.getShopHeader();//员工分享门店头像
            if (shopHeader!=null && !shopHeader.equals("null") && !shopHeader.equals("") && !shopHeader.equals(" ")){
                Glide.with(context).load(Constants.IP_PORT_DEFAULT_PICTURE + shopHeader).fitCenter().error(R.drawable.head_default).skipMemoryCache(false).into(roundedImageView);
            }else {
                Glide.with(context).load(R.drawable.head_default).fitCenter().error(R.drawable.head_default).skipMemoryCache(false).into(roundedImageView);
            }

            
            // In shop shares the employee's remark goes to tv_content2 and the shop's comment to
            // tv_content, the reverse of where a personal share puts its remark.
            String remark = customerTailRecord.getRemark();//分享门店展示的员工留下的内容
            if (remark!=null && !remark.equals("null") && !remark.equals("") && !remark.equals(" ")){
                tv_content2.setText(remark);
            }else {
                tv_content2.setText("");
            }
            

            String comment = customerTailRecord.getComment();//门店留下的内容
            if (comment!=null && !comment.equals("null") && !comment.equals("") && !comment.equals(" ")){
                tv_content.setText(comment);
            }else {
                tv_content.setText("");
            }
        }



        String createDate = customerTailRecord.getCreateDate();//发布时间
      // Uses the same empty-value rule as the other text fields, and the date string is shown
      // exactly as received.
      if (createDate!=null && !createDate.equals("null") && !createDate.equals("") && !createDate.equals(" ")){
          tv_time.setText(createDate);
      }else {
          tv_time.setText("");
      }
        

        linear_dianzan.setOnClickListener(new View.OnClickListener() {//点赞
            @Override
            public void onClick(View v) {
                // Like and collect both pass the same boxed position; the receiver tells them
                // apart by the clicked view's id.
                optListener.onOptClick(v,position);
            }
        });

        linear_shoucang.setOnClickListener(new View.OnClickListener() {//收藏
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });
    }






    /**
     * Returns "0" for empty input and for any string containing a non-digit; for example "-5"
     * gives "0" because '-' is not a digit. Values below 10000 are shown unchanged.
     */
    public String formatBigNum(String str) {
        if (TextUtils.isEmpty(str)) {
            return "0";
        }
        try {
            StringBuffer sb = new StringBuffer();

            if (isNumeric(str)) {
                // A run of digits too large for an int makes valueOf throw. The catch then returns
                // the input unchanged, so "3000000000" comes back as is.
                int bigNum = Integer.valueOf(str);
                if (bigNum < 10000) {//小于10000,直接显示
                    sb.append(bigNum);
                } else if (bigNum == 10000) {//等于10000
                    sb.append("1万");
                } else if (bigNum > 10000 && bigNum < 100000000) {//大于10000 小于1亿
                    // numStr1 drops the last four digits and numStr2 is the next digit after them.
                    // For example, 123456 gives "12" and "3", so the result is "12.3万"; 120000
                    // gives "12" and "0", so it is "12万". The decimal is cut off, not rounded, so
                    // 129999 gives "12.9万".
                    String numStr1 = String.valueOf(bigNum).substring(0, String.valueOf(bigNum).length() - 4);
                    String numStr2 = String.valueOf(bigNum).substring(numStr1.length(), String.valueOf(bigNum).length() - 3);
                    if (Integer.valueOf(numStr2) >= 1) {
                        sb.append(numStr1).append(".").append(numStr2).append("万");
                    } else {
                        sb.append(numStr1).append("万");
                    }

                } else if (bigNum == 100000000) {//等于1亿
                    sb.append("1亿");
                } else if (bigNum > 100000000) {//大于1亿
                    // Uses the same split with eight and seven digits. For example, 234567890
                    // gives "2" and "3", so the result is "2.3亿"; the int maximum 2147483647 gives
                    // "21.4亿".
                    String numStr1 = String.valueOf(bigNum).substring(0, String.valueOf(bigNum).length() - 8);
                    String numStr2 = String.valueOf(bigNum).substring(numStr1.length(), String.valueOf(bigNum).length() - 7);
                    if (Integer.valueOf(numStr2) >= 1) {
                        sb.append(numStr1).append(".").append(numStr2).append("亿");
                    } else {
                        sb.append(numStr1).append("亿");
                    }
                }
            } else {
                sb.append("0");
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is reached only when the catch runs; it returns the original string.
        return str;
    }


    /**
     * Walks from the last character back to the first and returns false at the first non-digit. An
     * empty string returns true at once, but formatBigNum has already handled empty input.
     */
    public boolean isNumeric(String str) {
        int i = str.length();
        do {
            --i;
            if (i < 0) {
                return true;
            }
        } while (Character.isDigit(str.charAt(i)));
        return false;
    }
}
