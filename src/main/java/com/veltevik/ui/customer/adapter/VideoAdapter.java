/*
 * Shows voice clips as chat-style bubbles whose width grows with the clip length in seconds, each
 * with a length label and a formatted timestamp. Tapping a bubble hands the voice icon view and
 * the clip bean to the OptListener, so the listener receives both the icon and the clip it belongs
 * to.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.VideoBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.CommonUtils;
import com.veltevik.utils.TimeUtils;

import java.util.List;

public class VideoAdapter extends RecyclerviewBasicAdapter<VideoBean> {

    private OptListener optListener;

    public VideoAdapter(Context context, List<VideoBean> list, int layoutId, OptListener optListener) {
        super(context, list, layoutId);
        this.optListener = optListener;
    }


    @Override
    public void convert(ViewHolder holder, final VideoBean videoBean, int position) {
        final ImageView iv_voice = holder.getView(R.id.iv_voice);

        TextView tv_length = holder.getView(R.id.tv_length);
        TextView timestamp = holder.getView(R.id.timestamp);

        RelativeLayout rl_bubble_3 = holder.getView(R.id.bubble);
        RelativeLayout rl_bubble = holder.getView(R.id.bubble_text);

        TextView tv_chatcontent = holder.getView(R.id.tv_chatcontent);

        // The text bubble is always hidden and the voice bubble is always shown, so every row
        // renders as a voice clip.
        rl_bubble.setVisibility(View.GONE);
        rl_bubble_3.setVisibility(View.VISIBLE);


        // CommonUtils derives the width from the seconds, and writing it back through
        // setLayoutParams makes the next layout pass use it.
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) rl_bubble_3.getLayoutParams();
        layoutParams3.width = CommonUtils.getVoiceLineWight2(context, videoBean.getSecond());
        rl_bubble_3.setLayoutParams(layoutParams3);

        // Appending an empty string turns the seconds into text instead of a resource id.
        tv_length.setText(videoBean.getSecond() + "");
        timestamp.setText(TimeUtils.getTime(videoBean.getTime()));

        // The icon is set again on every bind, so a reused row starts from this drawable.
        iv_voice.setImageResource(R.drawable.ease_chatto_voice_playing);


        rl_bubble_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap lands on the bubble, but iv_voice is passed as the view, so the listener
                // sees the icon and its id, not the bubble's.
                optListener.onOptClick(iv_voice, videoBean);
            }
        });
    }
}
