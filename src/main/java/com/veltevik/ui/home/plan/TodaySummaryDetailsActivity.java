/*
 * Shows one saved daily summary, chosen by the summarizeId extra, and offers a way to edit it.
 * loadData asks PlanLogic for the summary; onSuccess keeps the returned DaySummeryPost and fills
 * the screen through setData, while onFail shows the description as a toast. The edit button
 * passes planId, summarizeId and the loaded post to TodaySummaryActivity and closes this screen,
 * and an EDIT_TODAY_SUMMERY_SUCCESS message reloads the data.
 */
package com.veltevik.ui.home.plan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.logic.plan.logic.PlanLogic;
import com.veltevik.logic.plan.model.DaySummeryPost;
import com.veltevik.util.EventConstants;

public class TodaySummaryDetailsActivity extends BaseActivity{

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.linear_one)
    LinearLayout linearOne;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.linear_two)
    LinearLayout linearTwo;
    @Bind(R.id.tv_three)
    TextView tvThree;
    @Bind(R.id.linear_three)
    LinearLayout linearThree;
    @Bind(R.id.tv_four)
    TextView tvFour;
    @Bind(R.id.linear_four)
    LinearLayout linearFour;
    @Bind(R.id.et_one)
    TextView etOne;
    @Bind(R.id.et_two)
    TextView etTwo;
    @Bind(R.id.et_three)
    TextView etThree;
    @Bind(R.id.et_four)
    TextView etFour;
    @Bind(R.id.et_five)
    TextView etFive;
    @Bind(R.id.tv_experience_num)
    TextView tvExperienceNum;
    @Bind(R.id.linear_experience)
    LinearLayout linearExperience;
    @Bind(R.id.tv_deal)
    TextView tvDeal;
    @Bind(R.id.linear_deal)
    LinearLayout linearDeal;

    /**
     * Null until the first successful load; setData may rewrite missing figures to "0" before the
     * post is handed to the edit screen.
     */
    private DaySummeryPost daySummeryPost;
    private PlanLogic planLogic;

    private String summarizeId = "";
    private String planId = "";
    private String state;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_today_summary_details;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // Extras the starter leaves out come back null and replace the empty defaults.
        summarizeId = getIntent().getStringExtra("summarizeId");
        planId = getIntent().getStringExtra("planId");
        state = getIntent().getStringExtra("state");

        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("今日总结");

        tvRight.setText("编辑");
        linearRight.setVisibility(View.VISIBLE);

        planLogic = new PlanLogic(this);
    }

    @Override
    public void loadData() {
        // The answer returns to onSuccess or onFail with what set to R.id.getTodaySummery.
        planLogic.getTodaySummery(R.id.getTodaySummery, summarizeId);
    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                // Opens the edit screen in mode 2 with the current post serialized into the
                // extras; if no load has finished yet, that post is null. This screen then
                // finishes instead of staying underneath.
                Intent it = new Intent();
                it.setClass(this,TodaySummaryActivity.class);
                it.putExtra("flag",2);
                it.putExtra("planId",planId);
                it.putExtra("summarizeId",summarizeId);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("daySummeryPost", daySummeryPost);
                it.putExtras(bundle2);
                startActivity(it);
                finish();
                break;
        }
    }


    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getTodaySummery:
                daySummeryPost = (DaySummeryPost)infoResult.getExtraObj();
                // A null extra object leaves the screen as it was, but daySummeryPost is still set
                // to null.
                if(daySummeryPost!= null){
                    setData(daySummeryPost);
                }
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // A successful edit triggers a fresh request for the same summarizeId.
        if(msgBean.getFlagText().equals(EventConstants.EDIT_TODAY_SUMMERY_SUCCESS)){
            loadData();
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getTodaySummery:
                // Failures only show the server's description; the fields keep whatever they
                // showed before.
                showToast(infoResult.getDesc());
                break;
        }
    }

    /**
     * Copies the post's values into the view fields, and writes a "0" default back into the post
     * for a missing performance or order count so the edit screen sees the same value.
     */
    private void setData(DaySummeryPost daySummeryPost){
        tvOne.setText(daySummeryPost.getDay());
        tvThree.setText(daySummeryPost.getDayExpend());
        // isEmpty covers both null and "", so either shows "0"; e.g. a post with performance ""
        // ends with tvTwo and the post both holding "0".
        if(TextUtils.isEmpty(daySummeryPost.getDayPerformance())){
            tvTwo.setText("0");
            daySummeryPost.setDayPerformance("0");
        }else{
            tvTwo.setText(daySummeryPost.getDayPerformance());
        }

        // Only null is replaced here; an empty order count stays empty and shows as blank text.
        if(daySummeryPost.getDayOrder() == null){
            daySummeryPost.setDayOrder("0");
        }
        tvFour.setText(daySummeryPost.getDayOrder());

        etOne.setText(daySummeryPost.getNewExperienceIntroduce());
        etTwo.setText(daySummeryPost.getNewExperienceDevelop());
        etThree.setText(daySummeryPost.getNewTransactionIntroduce());
        etFour.setText(daySummeryPost.getNewTransactionDevelop());
        etFive.setText(daySummeryPost.getSummary());
        tvDeal.setText(daySummeryPost.getNewTransaction());
        tvExperienceNum.setText(daySummeryPost.getNewExperience());
    }
}
