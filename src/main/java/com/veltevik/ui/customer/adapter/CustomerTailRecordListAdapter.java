/*
 * Binds follow-up records into a paged list: staff name, avatar and time, a nested three-column
 * picture grid, comment texts with fallback wording, two nested label lists and an optional voice
 * clip. The picture, label and stage lists each get a new child adapter on every bind, and their
 * container is hidden when the list is null or empty. The clip's length is read by preparing a
 * MediaPlayer during binding and written back into the record in seconds. Taps on a picture or on
 * the voice row both go to the shared OptListener, with a URL or the row position.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.bean.customer.CustomerTailRecord;
import com.veltevik.bean.customer.TailLabelListBean;
import com.veltevik.bean.customer.TailStageListBean;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.Constants;
import com.veltevik.utils.screen.DensityUtil;
import com.veltevik.utils.screen.ScreenUtil;

import java.io.IOException;
import java.util.List;

public class CustomerTailRecordListAdapter extends RecyclerviewBasicPageAdapterTwo<CustomerTailRecord> {
    /**
     * Side of a square picture cell, computed once in the constructor and handed to every nested
     * picture adapter.
     */
    private int height;
    private OptListener optListener;

    public CustomerTailRecordListAdapter(Context context,int layoutId, PullLoadMoreRecyclerView pMRecyclerView, OptListener optListener,
                                         DataStateListener dataStateListener) {
        super(context, layoutId, pMRecyclerView, dataStateListener);
        // Sets the inherited paging fields directly to the same objects just passed to super.
        this.pMRecyclerView = pMRecyclerView;
        this.dataStateListener = dataStateListener;
        this.optListener = optListener;
        // 屏幕减去间距，然后分三份,宽度
        int width = ((ScreenUtil.getInstance().getScreenWidth()) - DensityUtil.getInstance().dpToPx(20.0F)) / 3;
        // Height equals width, so each picture cell is square.
        height = width;
    }

    @Override
    public void convert(ViewHolder holder, CustomerTailRecord bean, int position) {
        LinearLayout ll_voice = holder.getView(R.id.linear_voice);
        LinearLayout ll_label = holder.getView(R.id.linear_lable);
        RecyclerView recycler_label = holder.getView(R.id.recycler_lable);
        LinearLayout ll_label2 = holder.getView(R.id.linear_lable2);
        RecyclerView recycler_label2 = holder.getView(R.id.recycler_xiaoguo);
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
        TextView tv_second = holder.getView(R.id.tv_seconds);
        TextView tv_person_name = holder.getView(R.id.tv_name);
        TextView tv_create_date = holder.getView(R.id.tv_time);
        TextView tv_pudian = holder.getView(R.id.tv_pudian);
        TextView tv_jiangjie = holder.getView(R.id.tv_record);
        TextView tv_dianp_content = holder.getView(R.id.tv_dianp_content);
        tv_person_name.setText(bean.getPersonnelName());
        tv_create_date.setText(bean.getCreateTime() + "");
        RecyclerView recyclerView = holder.getView(R.id.recycler);

        simpleDraweeView.setImageURI(Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + bean.getPersonnelHeader()));
        List<CustomerTailRecord.PicListBean> picList = bean.getPicList();
        // Each bind builds a fresh picture adapter with the square height and the same
        // OptListener, so a picture tap reports its URL and not this row's position.
        if (picList != null && picList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            CustomerRecordListPicAdapter adapter = new CustomerRecordListPicAdapter(context,
                    picList, R.layout.activity_customer_record_list_pic_item, height, optListener);
            // The grid never scrolls itself, which leaves vertical scrolling to the outer list;
            // its three columns match the constructor's one-third width.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3) {
                @Override
                public boolean canScrollVertically() {
                    //图片列表自身不滚动
                    return false;
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        String comment = bean.getComment();
        // A blank comment shows grey placeholder text and a real comment shows in red. Colour is
        // set in both branches so a recycled row never keeps the other colour.
        if (comment == null || comment.equals("null") || comment.equals("") || comment.equals(" ")) {
            tv_dianp_content.setTextColor(Color.parseColor("#888787"));
            tv_dianp_content.setText("店长暂无点评");
        } else {
            tv_dianp_content.setText(comment);
            tv_dianp_content.setTextColor(Color.parseColor("#C2242B"));
        }

        String remark = bean.getRemark();
        // The explanation and preparation texts fall back to fixed placeholders under the same
        // four-way blank test that isEmpty uses.
        if (remark == null || remark.equals("null") || remark.equals("") || remark.equals(" ")) {
            tv_jiangjie.setText("暂无讲解内容");
        } else {
            tv_jiangjie.setText(bean.getRemark());
        }
        String beddingRemark = bean.getBeddingRemark();
        if (beddingRemark == null || beddingRemark.equals("null") || beddingRemark.equals("") || beddingRemark.equals(" ")) {
            tv_pudian.setText("暂无铺垫内容");
        } else {
            tv_pudian.setText(beddingRemark);
        }


        // 实例化布局管理器
        // 创建适配器
        List<TailLabelListBean> tailLabelList = bean.getTailLabelList();
        // Labels use a four-column grid; the whole ll_label container is hidden when there are
        // none, not just the recycler.
        if (tailLabelList != null && tailLabelList.size() > 0) {
            ll_label.setVisibility(View.VISIBLE);
            recycler_label.setLayoutManager(new GridLayoutManager(context, 4));
            LableProjectAdapter2 lableProjectAdapter2 = new LableProjectAdapter2(context, tailLabelList, R.layout.item_lable_item);
            recycler_label.setAdapter(lableProjectAdapter2);
        } else {
            ll_label.setVisibility(View.GONE);
        }

        List<TailStageListBean> tailStageList = bean.getTailStageList();
        // Stage entries are listed vertically in their own recycler inside ll_label2.
        if (tailStageList != null && tailStageList.size() > 0) {
            ll_label2.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            LableProjectAdapter3 lableProjectAdapter3 = new LableProjectAdapter3(context, tailStageList, R.layout.item_lable_item3);
            recycler_label2.setLayoutManager(linearLayoutManager);
            recycler_label2.setAdapter(lableProjectAdapter3);
        } else {
            ll_label2.setVisibility(View.GONE);
        }


        String voicePath = bean.getVoicePath();
        // With no voice path, the record's seconds are reset to 0 and the voice row is hidden.
        if (isEmpty(voicePath)) {
            bean.setSecond(0);
            ll_voice.setVisibility(View.GONE);
        } else {
            // A 4,700 ms clip gives 4 after integer division, shown as "4s"; a clip that fails to
            // load yields 0 ms and shows "0s".
            int times = getTimes(voicePath);
            int second = times / 1000;
            // After binding, the record carries the same seconds value the row displays.
            bean.setSecond(second);
            tv_second.setText(second + "s");
            ll_voice.setVisibility(View.VISIBLE);
        }

        //语音点击监听
        ll_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voice taps pass the row position while picture taps pass a URL string, so the
                // shared listener receives both kinds of argument.
                optListener.onOptClick(v, position);
            }
        });
    }

    //获取音频时长
    private int getTimes(String path) {
        // Prepares the source synchronously only to read its length in milliseconds; the player is
        // released in finally whether or not preparation worked.
        MediaPlayer player = new MediaPlayer();
        // Stays 0 if setDataSource or prepare throws IOException, so an unreadable path counts as
        // a zero-length clip.
        int duration = 0;
        try {
            player.setDataSource(path);
            player.prepare();//缓冲
            duration = player.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            player.release();
        }
        return duration;
    }

    private boolean isEmpty(String one) {
        // Blank means null, the text "null", a single space or empty; other whitespace, such as
        // two spaces, counts as content.
        if (one == null || one.equals("null") || one.equals(" ") || one.equals("")) {
            return true;
        } else {
            return false;
        }
    }
}
