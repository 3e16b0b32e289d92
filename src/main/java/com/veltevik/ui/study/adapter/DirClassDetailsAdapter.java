/*
 * Renders the leaf course rows of the directory tree with the title, duration text, a
 * study-progress label, a free badge and a highlight for the selected course. A course counts as
 * finished once its play duration is within 20 of the file duration, and below that the label
 * shows a percentage. The first selected row bound by this adapter instance posts a flag_2 MsgBean
 * with a StudyProgressBean to the EventBus, while a tap on a row sends a similar StudyProgressBean
 * to the OptListener. Parent adapters build a new instance on every bind, so that single post can
 * happen again each time the parent row is rebound.
 */
package com.veltevik.ui.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.veltevik.R;
import com.veltevik.bean.DirClassDetailsBean;
import com.veltevik.bean.StudyProgressBean;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.utils.EventConstants;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DirClassDetailsAdapter extends RecyclerviewBasicAdapter<DirClassDetailsBean> {

    private OptListener optListener;
    private EventBus eventBus;
    /**
     * This flag stays true until a selected item is first bound, which limits the EventBus post to
     * once per adapter instance.
     */
    private boolean first = true;

    public DirClassDetailsAdapter(Context context, List<DirClassDetailsBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    public DirClassDetailsAdapter(Context context, List<DirClassDetailsBean> data, int layoutId, OptListener optListener) {
        super(context, data, layoutId);
        this.optListener = optListener;
    }

    public DirClassDetailsAdapter(Context context, List<DirClassDetailsBean> data, int layoutId, OptListener optListener, EventBus eventBus) {
        super(context, data, layoutId);
        this.optListener = optListener;
        this.eventBus = eventBus;
    }

    @Override
    public void convert(ViewHolder holder, final DirClassDetailsBean itemBean, int pos) {
        TextView tv_class_name = holder.getView(R.id.tv_class_name);
        LinearLayout linear_details = holder.getView(R.id.linear_details);
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView iv_mianfei = holder.getView(R.id.iv_mianfei);

        TextView tv_type = holder.getView(R.id.tv_type);

        // Prefixing "" turns the value into text whatever its type.
        tv_time.setText("" + itemBean.getFileTime());

        itemBean.getStudySchedule();
        int fileDuration = itemBean.getFileDuration();
        int playDuration = itemBean.getPlayDuration();

        // A zero file duration or zero play duration leaves the label blank, and this also means
        // the percentage below never divides by zero.
        if(fileDuration > 0){
            if(playDuration > 0){
                //播放时长距文件总时长不超过20时,算已学完
                if(playDuration + 20 >= fileDuration){
                    tv_type.setText("已学完");
                    tv_type.setTextColor(ContextCompat.getColor(context,R.color.stufdy_finish));
                }else{
                    // Continuing the example, 200/300 is about 0.667, which the "0%" pattern
                    // formats as "67%".
                    float dur = (float)playDuration / (float)fileDuration;
                    DecimalFormat decimalFormat=new DecimalFormat("0%");

                    tv_type.setText(""+decimalFormat.format(dur));
                    tv_type.setTextColor(ContextCompat.getColor(context,R.color.stufdy_ing));
                }
            }else{
                tv_type.setText("");
            }

        }else{
            tv_type.setText("");
        }



        if(itemBean.isSelect()){
            // Only the first selected row bound while the flag is set posts. Later binds of a
            // selected row only apply the highlight.
            if(first){
                first = false;
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.flag_2);
                StudyProgressBean progressBean = new StudyProgressBean();
                progressBean.setCourseId(itemBean.getCourseId());
                progressBean.setDirClassDetailsBean(itemBean);
                progressBean.setIfFree(itemBean.getIfFree());
                // The row's ViewHolder travels with the bean and course id, so whoever receives
                // the post gets this row's views too.
                progressBean.setViewHolder(holder);
                msgBean.setObject(progressBean);

                // Without a bus no event is sent, but the flag is still cleared.
                if(eventBus != null){
                    eventBus.post(msgBean);
                }
            }
            tv_class_name.setTextColor(ContextCompat.getColor(context,R.color.class_red));
            iv_icon.setVisibility(View.VISIBLE);
        }else{
            tv_class_name.setTextColor(ContextCompat.getColor(context,R.color.class_hint));
            iv_icon.setVisibility(View.INVISIBLE);
        }
        tv_class_name.setText(itemBean.getTitle());
        // Only the value 1 shows the free badge. INVISIBLE keeps its space so titles stay aligned.
        if(itemBean.getIfFree() == 1){
            iv_mianfei.setVisibility(View.VISIBLE);
        }else{
            iv_mianfei.setVisibility(View.INVISIBLE);
        }
        linear_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click builds a fresh StudyProgressBean with the same fields as the posted
                // one. The parent adapters pass it on because its view is linear_details.
                int courseId = itemBean.getCourseId();
                StudyProgressBean progressBean = new StudyProgressBean();
                progressBean.setDirClassDetailsBean(itemBean);
                progressBean.setIfFree(itemBean.getIfFree());
                progressBean.setCourseId(courseId);
                progressBean.setViewHolder(holder);
                optListener.onOptClick(v,progressBean);
            }
        });
    }
}
