/*
 * Shows a plan's consumer list in a pull-to-refresh RecyclerView, with a LoadingView covering the
 * loading, no-network, error and no-data states. Views are bound in onCreateView, init wires the
 * adapter, listeners and footer, and loadData asks PlanLogic for the list of the plan id held in
 * the arguments. Results arrive in onSuccess or onFail, which match msg.what against the request
 * id, stop the refresh spinner and switch the LoadingView. Retry taps on the LoadingView and
 * pull-to-refresh both lead back to loadData.
 */
package com.veltevik.ui.home.plan;

import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.plan.logic.PlanLogic;
import com.veltevik.logic.plan.model.ConsumerBean;
import com.veltevik.ui.home.plan.adapter.PlanConsumerListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面中的计划
 */

public class PlanFragment extends BaseFragment implements OptListener {

    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    /**
     * Created in init; loadData relies on init having run first, or this is still null.
     */
    private PlanLogic planLogic;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Starts empty and is the list the adapter is built with; onSuccess points it at each newly
     * returned list.
     */
    private List<ConsumerBean> consumerBeanListInfos = new ArrayList<>();
    /**
     * Read from the arguments Bundle set by newInstance; loadData
     * sends it as the plan id.
     */
    private String planId = "";
    private PlanConsumerListAdapter planConsumerListAdapter;

    /**
     * 上拉加载更多
     */
    private ImageView footerImageView;
    private ProgressBar footerProgressBar;
    private TextView footerTextView;

    /**
     * The id is put in an arguments Bundle, so it survives recreation; loadData reads it into
     * planId.
     */
    public static PlanFragment newInstance(String id) {
        PlanFragment fragment = new PlanFragment();
        Bundle args = new Bundle();
        args.putString("planId", id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_plan, null);

        // init uses these fields, which stay null until this bind runs.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void init() {

        // The LoadingView reports its taps to onOptClick, which handles the three retry ids.
        loadingView.setOptListener(this);
        planLogic = new PlanLogic(this);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleview.setLayoutManager(linearLayoutManager);
        // The adapter also gets this fragment as its OptListener, so its clicks reach onOptClick
        // too, where ids other than the three retry ids are ignored.
        planConsumerListAdapter = new PlanConsumerListAdapter(getActivity(), consumerBeanListInfos, R.layout.activity_plan_consumer_item, this);
        recycleview.setAdapter(planConsumerListAdapter);


        //======================上拉加载更多===================================
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        // A pull only reloads the whole list through loadData; the distance and enable callbacks
        // are left empty.
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新数据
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

        // Arguments are read on every load; a missing key keeps the current planId.
        if (getArguments() != null) {
            planId = getArguments().getString("planId", planId);
        }
        // R.id.getPlanConsumerList serves as the request code that onSuccess and onFail switch on
        // via msg.what.
        planLogic.getPlanConsumerList(R.id.getPlanConsumerList, planId);
    }

    @Override
    public void onOptClick(View view, Object object) {

        // All three retry ids do the same: show the loading state, then request again; other ids
        // fall through unhandled.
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
    public void onSuccess(Message msg) {

        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {

            case R.id.getPlanConsumerList://获取消费计划列表
                // The spinner is stopped first, so it ends whatever the result.
                refresh.setRefreshing(false);
                // If the result is null or empty, the adapter is cleared and the no-data view
                // is shown.
                consumerBeanListInfos = (ArrayList) infoResult.getExtraObj();
                if (consumerBeanListInfos != null && consumerBeanListInfos.size() > 0) {
                    // setDataSource hands the new list to the adapter, and notifyDataSetChanged
                    // redraws all rows since no finer change is known.
                    planConsumerListAdapter.setDataSource(consumerBeanListInfos);
                    planConsumerListAdapter.notifyDataSetChanged();

                    if (planConsumerListAdapter.getDataSource() == null || planConsumerListAdapter.getDataSource().size() == 0) {
                        loadingView.showNoData();
                    } else {
                        loadingView.hide();
                    }

                } else {
                    // A fresh empty list clears the rows left from an earlier load.
                    planConsumerListAdapter.setDataSource(new ArrayList<ConsumerBean>());
                    planConsumerListAdapter.notifyDataSetChanged();
                    loadingView.showNoData();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFail(Message msg) {

        InfoResult infoResult = (InfoResult) msg.obj;

        switch (msg.what) {

            case R.id.getPlanConsumerList:
                // Both the refresh and load-more indicators are stopped before the LoadingView is
                // switched.
                refresh.setRefreshing(false);
                refresh.setLoadMore(false);
                // stateResult "-5" selects the no-network view and "-1" the error view; any other
                // code only hides the LoadingView, leaving the list as it was.
                if (infoResult.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                } else if (infoResult.getStateResult().equals("-1")) {
                    loadingView.showError();
                } else {
                    loadingView.hide();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 上拉加载更多
     */
    private View createFooterView() {
        // Inflated with no parent; init hands the result to refresh.setFooterView.
        View footerView = LayoutInflater.from(refresh.getContext()).inflate(
                R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView
                .findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView
                .findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView
                .findViewById(R.id.footer_text_view);
        // Starting state: progress hidden, down arrow and prompt text shown; the three views are
        // kept in fields.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }
}
