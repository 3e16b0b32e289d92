/*
 * Fills each row of a purchased-card list from one ScanCustomerProjectList bean. A row shows the
 * card name, the chosen quantity, the technician name and a picture. It also shows either an
 * unlimited-use label with an expiry date, or the remaining use count with an optional monthly due
 * date. Three parts of the row are clickable: decrease, increase and technician selection. All
 * three report to the single OptListener given at construction, passing the clicked view and the
 * row position. The caller then acts on that row and the list re-binds from the bean.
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

public class ScanCustomerProjectYiJingGouMaiAdapter extends RecyclerviewBasicAdapter<ScanCustomerProjectList> {
/**
 * Every click in a row goes straight to this listener without a null check, so it must be non-null
 * before any row is tapped.
 */
private OptListener optListener;
public ScanCustomerProjectYiJingGouMaiAdapter(Context context, List<ScanCustomerProjectList> data, int layoutId, OptListener optListener){
        super(context,data,layoutId);
        this.optListener=optListener;
        }

@Override
public void convert(ViewHolder holder, final ScanCustomerProjectList bean, final int position) {
        TextView tvName=(TextView)holder.getView(R.id.tv_name);
        LinearLayout linearLayout=(LinearLayout)holder.getView(R.id.select_jishi);
        SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.iv);
        TextView tv1=(TextView)holder.getView(R.id.tv1);
        TextView tv2=(TextView)holder.getView(R.id.tv2);
        TextView tv3=(TextView)holder.getView(R.id.tv3);
        TextView tv4=(TextView)holder.getView(R.id.tv4);
        //集卡名称
        tv1.setText(bean.getName());
        // A useType of 1 means unlimited uses: tv2 shows the unlimited label, tv3 holds the expiry
        // date and tv4 is hidden. Any other value hides tv2, puts the remaining count in tv3 and
        // uses tv4 for the due date.
        if(bean.getUseType()==1){//为1时 无限次数
            tv2.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.GONE);
            //到期日期
            tv3.setText("到期日期: "+bean.getUseTimeDate());
            tv2.setText("不限次数");
        }else{
            tv2.setVisibility(View.GONE);
            // The due date is shown only if it is non-null, is not the literal text "null" and is
            // not empty. A value of "null" therefore keeps tv4 hidden, just as a real null does.
            if(bean.getUseTimeDate()!=null&&!bean.getUseTimeDate().equals("null")&&!bean.getUseTimeDate().equals("")){
                tv4.setVisibility(View.VISIBLE);
                tv4.setText("月到期日:"+bean.getUseTimeDate());
            }else{
                tv4.setVisibility(View.GONE);
            }
            //剩余次数
            tv3.setText("剩余: "+ bean.getUseNum()+"次");
        }
        //数量减少
        TextView num0=(TextView)holder.getView(R.id.tv_jian);
        //数量增加
        TextView num2=(TextView)holder.getView(R.id.tv_jia);
        //数量计算结果
        TextView num1=(TextView)holder.getView(R.id.tv_result);
        // Adding "" turns the count into text, because an int passed straight to setText would be
        // read as a string resource id.
        num1.setText(bean.getCount()+"");
        //技师名称
        String jishiName=bean.getPersonnelName();
        // A null or empty technician name shows the "choose technician" prompt, which doubles as
        // the label of the clickable select_jishi area.
        if (TextUtils.isEmpty(jishiName)){
           tvName.setText("选择技师");
        }else{
            tvName.setText(jishiName);
        }
        //图片
        String fileName=bean.getFilePath();
        // A relative file path is prefixed with the picture base from Constants. The else branch
        // still resets the image, so a reused holder does not keep an earlier row's picture.
        if (!TextUtils.isEmpty(fileName)){
            imageView.setImageURI(Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+fileName));
        }else{
            imageView.setImageURI(Uri.parse(""));
        }
        //数量减少
        num0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrease, increase and technician clicks all make the same onOptClick call, so
                // the listener can tell them apart only by the clicked view's id.
                optListener.onOptClick(v,position);
            }
        });
        //数量增加
        num2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optListener.onOptClick(v,position);
            }
        });
}
}
