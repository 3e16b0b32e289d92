/*
 * Shows a confirmation row for each card item about to be used. Every row has a name and a
 * picture. Unlimited cards add an unlimited label and an expiry date. Counted cards add the
 * remaining, this-time and total use counts, plus an optional monthly due date. No click handlers
 * are set on these rows.
 */
package com.veltevik.ui.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.bean.home.ScanCustomerProjectList;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.Constants;

import java.util.List;

public class XiaoFeiQueRenAdapter extends RecyclerviewBasicAdapter<ScanCustomerProjectList> {
private OptListener optListener;
public XiaoFeiQueRenAdapter(Context context, List<ScanCustomerProjectList> data, int layoutId, OptListener optListener){
        super(context,data,layoutId);
        this.optListener=optListener;
        }

@Override
public void convert(final ViewHolder holder, final ScanCustomerProjectList bean, final int position) {
        SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.iv);
        TextView tv1=(TextView)holder.getView(R.id.tv1);
        TextView tv2=(TextView)holder.getView(R.id.tv2);
        TextView tv3=(TextView)holder.getView(R.id.tv3);
        TextView tv4=(TextView)holder.getView(R.id.tv4);
        TextView tv5=(TextView)holder.getView(R.id.tv5);
        TextView tvTotalNum=(TextView)holder.getView(R.id.tv_total_num);
        LinearLayout linearType=(LinearLayout) holder.getView(R.id.linear_type);

        //集卡名称
        tv1.setText(bean.getName());
        // A useType of 1 hides linear_type and shows the unlimited label in tv2 and the expiry
        // date in tv5. Other values show linear_type, hide tv2 and fill in the three counts.
        if(bean.getUseType()==1){//为1时 无限次数
            tv5.setVisibility(View.VISIBLE);
            linearType.setVisibility(View.GONE);
            //到期日期
            tv5.setText("到期日期: "+bean.getUseTimeDate());
            tv2.setVisibility(View.VISIBLE);
            tv2.setText("不限次数");
        }else{
            tv2.setVisibility(View.GONE);
            linearType.setVisibility(View.VISIBLE);
            // The same three-part test is used here: null, the text "null" and an empty string all
            // hide tv5.
            if(bean.getUseTimeDate()!=null&&!bean.getUseTimeDate().equals("null")&&!bean.getUseTimeDate().equals("")){
                tv5.setVisibility(View.VISIBLE);
                tv5.setText("月到期日:"+bean.getUseTimeDate());
            }else{
                tv5.setVisibility(View.GONE);
            }
            //剩余次数
            tv3.setText("剩余: "+ bean.getUseNum()+"次");
            //本次消耗
            tv4.setText("本次消耗: "+ bean.getCount()+"次");
            //总次数
                tvTotalNum.setText("总次数"+" "+bean.getTotalNum()+"次");
        }
        //图片
        String fileName=bean.getFilePath();
        // The picture URL is the Constants base plus the relative path. The reset in the else
        // branch stops a recycled holder from showing a stale picture.
        if (!TextUtils.isEmpty(fileName)){
            imageView.setImageURI(Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+fileName));
        }else{
            imageView.setImageURI(Uri.parse(""));
        }
}
}
