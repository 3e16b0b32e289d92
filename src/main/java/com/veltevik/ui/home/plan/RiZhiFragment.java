/*
 * Shows the daily summary entries of one plan in a pull-to-refresh list and opens the details
 * screen for a chosen entry. newInstance stores the plan id, onCreateView binds the views and
 * reads the id back, and init wires PlanLogic, the adapter and the refresh listener; init uses the
 * bound views, so it must run after onCreateView. loadData sends one request whose reply arrives
 * in onSuccess or onFail under msg.what R.id.getTodaySummeryList, and those methods switch the
 * LoadingView between list, no-data, no-network and error states. onOptClick handles the row
 * button and retry taps on those state panels.
 */
package com.veltevik.ui.home.plan;

import android.content.Intent;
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
import com.veltevik.logic.plan.model.TodaySummeryBean;
import com.veltevik.ui.home.plan.adapter.PlanRiZhiListAdapter;

import java.util.ArrayList;
import java.util.List;

public class RiZhiFragment extends BaseFragment implements OptListener
{

    @Bind(R.id.loadingView)
    LoadingView loadingView;

    @Bind(R.id.recycleview)
    RecyclerView recycleview;

    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;

    private PlanLogic planLogic;
    /**
     * This instance's plan id, read from the fragment's arguments.
     * Both loadData and the detail intent use it.
     */
    private String planId = "";

    private PlanRiZhiListAdapter planRiZhiListAdapter;
    private LinearLayoutManager linearLayoutManager;


    /**
     * Handed to the adapter in init; onSuccess later points this field at the server's list, and
     * the adapter sees it only through setDataSource.
     */
    private List<TodaySummeryBean> infos = new ArrayList<TodaySummeryBean>();

    /**
     * Filled once by createFooterView and kept so the footer's arrow, spinner and text can be
     * reached after inflation.
     */
    private TextView footerTextView;
    private ImageView footerImageView;
    private ProgressBar footerProgressBar;

    /**
     * Android recreates fragments through the public no-argument constructor, so the plan id
     * travels in the arguments Bundle instead of a constructor parameter.
     */
    public RiZhiFragment()
    {
    }

    /**
     * Stores the id in the fragment's arguments.
     */
    public static RiZhiFragment newInstance(String id)
    {
        RiZhiFragment fragment = new RiZhiFragment();
        Bundle args = new Bundle();
        args.putString("planId", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_rizhi, null);
        ButterKnife.bind(this, view);
        // Arguments are null when the fragment was built with the plain constructor; planId then
        // keeps its empty default.
        if (getArguments() != null)
        {
            planId = getArguments().getString("planId", "");
        }

        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void init()
    {
        planLogic = new PlanLogic(this);
        // Taps on the LoadingView's no-network, error and no-data panels reach onOptClick, which
        // shows loading and sends the request again.
        loadingView.setOptListener(this);

        planLogic = new PlanLogic(this);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleview.setLayoutManager(linearLayoutManager);

        // The adapter gets this fragment as its OptListener, so a row's btn_look tap reaches
        // onOptClick with that row's bean as the object.
        planRiZhiListAdapter = new PlanRiZhiListAdapter(getActivity(), infos, R.layout.fragment_plan_work_rizhi_item, this);
        recycleview.setAdapter(planRiZhiListAdapter);

        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // A pull-down repeats the same request; the spinner is stopped in onSuccess or
                // onFail once the reply arrives.
                RiZhiFragment.this.loadData();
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
    public void loadData()
    {
        // The R.id value is the request tag that comes back as msg.what, which is how onSuccess
        // and onFail tell this reply apart.
        planLogic.getTodaySummeryList(R.id.getTodaySummeryList, planId);
    }

    @Override
    public void onOptClick(View view, Object object)
    {
        switch (view.getId())
        {
            case R.id.btn_look:
                // The cast assumes btn_look events always carry a TodaySummeryBean as their
                // object.
                TodaySummeryBean todaySummeryBean = (TodaySummeryBean) object;
                Intent intent = new Intent(getActivity(), TodaySummaryDetailsActivity.class);
                intent.putExtra("summarizeId", todaySummeryBean.getId());
                intent.putExtra("planId", planId);
                // Casting getActivity() requires the fragment to be hosted in PlanDetailsActivity;
                // the state is turned into a String by concatenating it with "".
                intent.putExtra("state",""+((PlanDetailsActivity)getActivity()).state);
                getActivity().startActivity(intent);


                break;
            case R.id.rl_no_net:
            case R.id.rl_error:
            case R.id.rl_no_data:
                // The loading view stays visible until onSuccess or onFail replaces it with the
                // list or another state.
                loadingView.showLoading();
                loadData();
                break;
        }
    }

    @Override
    public void onSuccess(Message msg)
    {
        InfoResult result = (InfoResult) msg.obj;

        switch (msg.what)
        {
            case R.id.getTodaySummeryList:
                refresh.setRefreshing(false);
                // Replaces the field with the server's list. A null or empty list clears the
                // adapter's earlier rows and shows the no-data view.
                infos = (ArrayList<TodaySummeryBean >) result.getExtraObj();
                // For example, a reply with three summaries passes this check, the adapter shows
                // three rows and the loading view is hidden; a reply with zero summaries takes the
                // else branch.
                if(infos!=null&&infos.size()>0){
                    planRiZhiListAdapter.setDataSource(infos);
                    planRiZhiListAdapter.notifyDataSetChanged();

                    if(planRiZhiListAdapter.getDataSource()!=null&&planRiZhiListAdapter.getDataSource().size()!=0){
                        loadingView.hide();
                    }else{
                        loadingView.showNoData();
                    }
                }else{
                    planRiZhiListAdapter.setDataSource(new ArrayList<TodaySummeryBean>());
                    planRiZhiListAdapter.notifyDataSetChanged();
                    loadingView.showNoData();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg)
    {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what)
        {
            case R.id.getTodaySummeryList:
                // Both the load-more and the refresh indicators are stopped, because this reply
                // may follow either gesture.
                refresh.setLoadMore(false);
                refresh.setRefreshing(false);
                // A state of "-5" shows the no-network panel and "-1" shows the error panel; any
                // other state only hides the loading view and leaves the current rows as they are.
                if (result.getStateResult().equals("-5"))
                {
                    loadingView.showNoNet();
                }
                else if (result.getStateResult().equals("-1"))
                {
                    loadingView.showError();
                }
                else
                {
                    loadingView.hide();
                }
                break;
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private View createFooterView()
    {
        // The footer is inflated with the refresh layout's own context and no parent, then
        // attached in init through setFooterView.
        View footerlayout = LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerlayout.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerlayout.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerlayout.findViewById(R.id.footer_text_view);
        // The footer starts in its idle state, with the arrow and prompt text visible and the
        // progress spinner hidden.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerlayout;
    }
}
