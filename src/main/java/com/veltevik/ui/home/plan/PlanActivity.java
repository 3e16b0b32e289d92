/*
 * Shows the signed-in user's work plans as a list and opens either a plan's details or a summary
 * screen for that plan. init binds the views, wires the adapter to the shared infos list and
 * creates the PlanLogic. loadData asks PlanLogic for the plans using the user id, and onSuccess or
 * onFail handle the reply when msg.what is R.id.getplan. The LoadingView covers the list while
 * loading and offers no-net, error and no-data panels, whose taps come back through onOptClick as
 * retries. Add-plan and edit-plan events arriving in handlerMeg trigger a fresh load.
 */
package com.veltevik.ui.home.plan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.plan.logic.PlanLogic;
import com.veltevik.logic.plan.model.PlanBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.home.plan.adapter.PlanAdapter;
import com.veltevik.util.EventConstants;
import com.veltevik.util.SPDBHelper;

import java.util.ArrayList;
import java.util.List;

public class PlanActivity extends BaseActivity implements OptListener {

    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.btn)
    Button btn;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.loadingView)
    LoadingView loadingView;

    /**
     * Backing list shared with planAdapter; onSuccess refills this same object in place rather
     * than replacing it.
     */
    private List<PlanBean> infos = new ArrayList<PlanBean>();
    private PlanLogic planLogic;
    private UserInfo userInfo;
    private PlanAdapter planAdapter;
    private LinearLayoutManager linearLayoutManager;
    private String timestamp = "";
    private String operatorTexT = "down";
    /**
     * Stays true until a load returns at least one plan, so loadData shows the loading panel on
     * every attempt before that.
     */
    private boolean isFirstLoad = true;
    private SPDBHelper spdbHelper;
    private String keyAdd = "yejiAdd";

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
        return R.layout.activity_plan;
    }

    @Override
    public void init() {
        // Binding must come first because every following line uses the bound views.
        ButterKnife.bind(this);
        spdbHelper = new SPDBHelper();
        loadingView.setOptListener(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("工作计划");
        userInfo = AppDroid.getInstance().getUserInfo();
        planLogic = new PlanLogic(this);

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The activity is passed as the OptListener, so clicks on a row's details area and summary
        // button arrive in onOptClick together with that row's PlanBean.
        planAdapter = new PlanAdapter(this, infos, R.layout.activity_plan_item, this);
        recyclerview.setAdapter(planAdapter);

    }

    @Override
    public void loadData() {
        if (isFirstLoad)
            loadingView.showLoading();
        // onSuccess and onFail match msg.what against this same R.id.getplan id to pick their
        // case.
        planLogic.getPlanList(R.id.getplan, String.valueOf(userInfo.getId()));
    }


    @OnClick({R.id.linear_back, R.id.btn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }

    @Override
    public void onOptClick(View clickView, Object object) {
        switch (clickView.getId()) {
            case R.id.ll_plan_details://查看详情
                // The row's object is cast to PlanBean and sent as a Serializable extra under the
                // key planBean, which is the key PlanDetailsActivity reads in its init.
                PlanBean planBean = (PlanBean) object;
                Intent intent = new Intent();
                intent.setClass(this, PlanDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("planBean", planBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.btn_summary://总结
                PlanBean planBeans = (PlanBean) object;
                // Resets the stored entry under keyAdd, then opens the summary screen with flag 1
                // and the plan id, the same steps PlanDetailsActivity takes from its own summary
                // button.
                spdbHelper.putString(keyAdd, "");
                Intent intentToday = new Intent(this, TodaySummaryActivity.class);
                intentToday.putExtra("flag", 1);
                intentToday.putExtra("planId", planBeans.getId());
                startActivity(intentToday);
                break;

            case R.id.rl_no_net:
                // Retry from any of the three panels. The loading panel is shown here because
                // loadData only shows it while isFirstLoad is still true.
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data:
                loadingView.showLoading();
                loadData();
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        String flag = msgBean.getFlagText();
        // Both plan events reload the list through loadData.
        if (flag.equals(EventConstants.ADD_PLAN)) {
            loadData();
        } else if (flag.equals(EventConstants.EDIT_PLAN)) {
            loadData();
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getplan:
                ArrayList<PlanBean> planBeenInfos = (ArrayList<PlanBean>) infoResult.getExtraObj();
                // Clearing and then adding keeps the same list object the adapter already holds;
                // an empty result leaves infos empty.
                if (infos != null && infos.size() > 0)
                    infos.clear();
                infos.addAll(planBeenInfos);
                planAdapter.setDataSource(infos);
                planAdapter.notifyDataSetChanged();
                // An empty list switches to the no-data panel and leaves isFirstLoad unchanged.
                // Otherwise the panel hides, and later loads skip the loading panel.
                if (planAdapter.getDataSource() == null || planAdapter.getDataSource().size() == 0) {
                    loadingView.showNoData();
                } else {
                    isFirstLoad = false;
                    loadingView.hide();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getplan:
                // When rows from an earlier load are still showing, a failure changes nothing on
                // screen, so the earlier list stays visible.
                if (planAdapter.getDataSource() != null && planAdapter.getDataSource().size() != 0) {

                } else {
                    // Otherwise a state result of "-5" shows the no-net panel and "-1" shows the
                    // error panel; any other value leaves the panel as it was.
                    if (infoResult.getStateResult().equals("-5")) {
                        loadingView.showNoNet();
                    }
                    if (infoResult.getStateResult().equals("-1")) {
                        loadingView.showError();
                    }
                }
                break;
        }
    }

}
