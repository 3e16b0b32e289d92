/*
 * Sets up a screen that lists work-log entries. init binds the views, builds a WorkLogAdapter over
 * the infos list in a vertical recycler view, installs the load-more footer and makes
 * pull-to-refresh call loadData. loadData is also called from the loading view's retry areas and
 * from handlerMeg when an add-plan or edit-plan event arrives. onDestroy releases the bound views.
 */
package com.veltevik.ui.home;

import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.plan.logic.PlanLogic;
import com.veltevik.logic.plan.model.TodaySummeryBean;
import com.veltevik.ui.home.plan.adapter.WorkLogAdapter;
import com.veltevik.util.EventConstants;

import java.util.ArrayList;
import java.util.List;

public class WorkLogActivity extends BaseActivity implements OptListener {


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
    @Bind(R.id.btn_summary)
    Button btnSummary;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    private static String planId = "";
    private WorkLogAdapter workLogAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The adapter is built over this list, and it starts out empty.
     */
    private List<TodaySummeryBean> infos = new ArrayList<TodaySummeryBean>();
    private PlanLogic planLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after the base class teardown and clears every view field bound in init.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_work_log;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        planLogic = new PlanLogic(this);
        loadingView.setOptListener(this);

        planLogic = new PlanLogic(this);

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);

        // The adapter gets this activity as its OptListener, so taps inside list items arrive in
        // onOptClick.
        workLogAdapter = new WorkLogAdapter(this, infos, R.layout.activity_work_log_item, this);
        recyclerview.setAdapter(workLogAdapter);

        // The footer comes from createFooterView; only a pull-to-refresh listener is registered on
        // the layout here.
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });

    }

    @Override
    public void loadData() {

    }




    @OnClick({R.id.btn_summary})
    public void OnClick(View view) {
        int vId = view.getId();
        switch (vId) {
            case R.id.btn_summary:

                break;
        }

    }

    /**
     * Each retry area returns the loading view to its loading state before calling loadData.
     * Clicks with any other id match no case and are ignored.
     */
    @Override
    public void onOptClick(View view, Object bean) {
        switch (view.getId()) {
            case R.id.rl_no_net:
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
        if (flag.equals(EventConstants.ADD_PLAN)) {
            loadData();
        } else if (flag.equals(EventConstants.EDIT_PLAN)) {
            loadData();
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {

        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {

        }
    }

    /**
     * Inflates the footer with no parent and sets its idle look: progress bar hidden, a down arrow
     * and a prompt text. Its parts are kept in the footer fields.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);

        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }


}
