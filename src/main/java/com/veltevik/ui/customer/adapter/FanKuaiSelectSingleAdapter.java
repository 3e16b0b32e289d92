/*
 * Binds the answer options of one select question in the image questionnaire: each option shows
 * its text and a mark chosen from its checkedStatus. Rows come from RecyclerviewBasicAdapter using
 * the layout id passed in. FanKuaiDetailsAdapter creates one of these per select question.
 */
package com.veltevik.ui.customer.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.bean.customer.CustomerQuestionnaireDetail;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListenerTwo;

import java.util.List;

/**
 * 反馈表适配器
 */
public class FanKuaiSelectSingleAdapter extends RecyclerviewBasicAdapter<CustomerQuestionnaireDetail> {

    private OptListenerTwo optListener;
    private int selectMode = 1;

    /**
     * As created by FanKuaiDetailsAdapter, selectMode is the question's questionType, 1 or 2, and
     * optListener is that parent adapter.
     */
    public FanKuaiSelectSingleAdapter(Context context, int selectMode, List<CustomerQuestionnaireDetail> datas, int layoutId, OptListenerTwo optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
        this.selectMode = selectMode;
    }

    @Override
    public void convert(ViewHolder holder, CustomerQuestionnaireDetail t, final int position) {
        final CustomerQuestionnaireDetail questionnaireDetail = t;

        TextView tv_question_desc_item = (TextView)holder.getView(R.id.tv_question_desc_item);
        LinearLayout ll_state_select = (LinearLayout)holder.getView(R.id.ll_state_select);
        ImageView iv_select = (ImageView)holder.getView(R.id.iv_select);

        tv_question_desc_item.setText(questionnaireDetail.getContent());
        // Only 0 counts as unchecked and gets shape4. Any other status shows shape5.
        if(questionnaireDetail.getCheckedStatus() == 0){
            iv_select.setBackgroundResource(R.drawable.shape4);
        }else {
            iv_select.setBackgroundResource(R.drawable.shape5);
        }

    }

}
