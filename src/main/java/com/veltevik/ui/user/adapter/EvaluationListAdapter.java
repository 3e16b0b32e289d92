/*
 * Binds each EvaluationBean in the list to one row of the given layout. The base adapter calls
 * convert with the row's holder, bean and position, and convert fills in the name, time, content,
 * avatar and star rating. Rows are recycled, so every branch writes a value to each view, even an
 * empty or null one, and no data from an earlier bean stays on screen.
 */
package com.veltevik.ui.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.R;
import com.veltevik.frame.ui.view.ratingbar.RatingBar;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.user.model.EvaluationBean;
import com.veltevik.util.Constants;

import java.util.List;

/**
 * 评论列表
 */

public class EvaluationListAdapter extends RecyclerviewBasicAdapter<EvaluationBean> {

    private OptListener optListener;

    /**
     * datas is the row source and layoutId the row layout, and both go straight to the base
     * adapter; optListener is only stored here.
     */
    public EvaluationListAdapter(Context context, List datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }


    @Override
    public void convert(ViewHolder holder, EvaluationBean evaluationBean, int position) {
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingbar);
        TextView tv_score =   (TextView) holder.getView(R.id.tv_score);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_content = holder.getView(R.id.tv_content);
        tv_name.setText(evaluationBean.getCustomerName());
        tv_time.setText(evaluationBean.getCommentTime());
        tv_content.setText(evaluationBean.getContent());
        //头像
        String path = evaluationBean.getCustomerHeader();
        if(!TextUtils.isEmpty(path)) {
            // The header value is a relative path, so it is appended to the
            // Constants.IP_PORT_DEFAULT_PICTURE prefix to form the full image URI.
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
            simpleDraweeView.setImageURI(uri);
        } else {
            // A null Uri clears the avatar that a recycled row may still show from its previous
            // bean.
            simpleDraweeView.setImageURI((Uri) null);
        }
        //星级
        String level = evaluationBean.getLevel();
        if(!TextUtils.isEmpty(level)) {
            // level must hold a decimal integer string, or Integer.valueOf throws
            // NumberFormatException. For "4", grade is 4, the score text shows "4" and the bar
            // shows four stars.
            int grade  = Integer.valueOf(level);
            tv_score.setText(String.valueOf(grade));
            ratingBar.setStar(grade);
        } else {
            // No level means the score text and the rating bar are cleared.
            tv_score.setText("");
            ratingBar.setStar(0);
        }
    }
}
