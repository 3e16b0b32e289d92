/*
 * Shows an evaluation list in a pull-to-refresh RecyclerView, requesting pages through UserLogic
 * and handling the replies in onSuccess and onFail. A pull-down refresh clears the paging cursor
 * and replaces the list. A push-up load more sends the last item's create date as the cursor and
 * appends the returned page. The operatorTexT field links the two paths: it is set before each
 * request and read when the reply arrives, which decides whether to replace or append and which
 * spinner to stop. init uses the bound views, so it depends on onCreateView having run first.
 */
package com.veltevik.ui.user;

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

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.user.logic.UserLogic;
import com.veltevik.logic.user.model.EvaluationBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.user.adapter.EvaluationListAdapter;
import com.veltevik.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class EvaluationMiddleFragment extends BaseFragment implements OptListener {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;


    private LinearLayoutManager linearLayoutManager;
    private EvaluationListAdapter evaluationListAdapter;
    private UserInfo userInfo;
    private UserLogic userLogic;
    private ImageView footerImageView;
    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    /**
     * The adapter is built on this list and it is refilled in place, so the adapter keeps
     * rendering the same object.
     */
    private List<EvaluationBean> evaluationBeenInfos = new ArrayList<>();
    /**
     * Paging cursor. It is cleared on refresh and, on load more, set to the create date of the
     * last loaded item.
     */
    private String timestamp = "";
    /**
     * Either "down" for refresh or "up" for load more. A reply is interpreted by whichever mode
     * was set last.
     */
    private String operatorTexT = "down";


    public static EvaluationMiddleFragment newInstance() {
        EvaluationMiddleFragment fragment = new EvaluationMiddleFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_middle_evaluation, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets recyclerview and refresh to null through the generated binder, so no code should
        // touch them after this.
        ButterKnife.unbind(this);
    }

    @Override
    public void init() {
        // The user's id is read from this object on every request, so loadData and load more rely
        // on init having run first.
        userInfo = AppDroid.getInstance().getUserInfo();
        // Requests carry the id R.id.getEvaluationList, and that id is what onSuccess and onFail
        // switch on.
        userLogic = new UserLogic(this);
        // RecyclerView
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        evaluationListAdapter = new EvaluationListAdapter(getActivity(), evaluationBeenInfos, R.layout.customer_evaluation_item, this);
        recyclerview.setAdapter(evaluationListAdapter);

        // 自定义刷新布局
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);


        //刷新监听
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads this list from the start and also asks the host activity to reload.
                // getActivity() must be a CustomerEvaluationActivity, or the cast throws a
                // ClassCastException.
                loadData();
                ((CustomerEvaluationActivity) getActivity()).loadData();

            }

            @Override
            public void onPullEnable(boolean enable) {

            }

            @Override
            public void onPullDistance(int distance) {

            }

        });


        //加载更多
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {


                operatorTexT = "up";

                // With an empty list the previous timestamp stays unchanged, for example the value
                // cleared by a refresh that returned nothing.
                if (evaluationBeenInfos != null && evaluationBeenInfos.size() > 0) {

                    timestamp = String.valueOf(evaluationBeenInfos.get(evaluationBeenInfos.size() - 1).getCreateDate());

                }

                // Same request as loadData except for the "up" mode and the cursor; onSuccess or
                // onFail stops the load-more spinner.
                userLogic.getEvaluationList(R.id.getEvaluationList, String.valueOf(userInfo.getId()), "2",
                        timestamp, operatorTexT, Constants.PAGESIZE);


            }

            @Override
            public void onPushDistance(int i) {

            }

            @Override
            public void onPushEnable(boolean enable) {

            }


        });
    }

    @Override
    public void loadData() {

        operatorTexT = "down";

        timestamp = "";

        userLogic.getEvaluationList(R.id.getEvaluationList, String.valueOf(userInfo.getId()), "2",
                timestamp, operatorTexT, Constants.PAGESIZE);
    }


    @Override
    public void onOptClick(View v, Object o) {

    }

    @Override
    public void onSuccess(Message message) {

        InfoResult infoResult = (InfoResult) message.obj;

        switch (message.what) {
            /*客服-我的评价列表*/
            case R.id.getEvaluationList:
                // The page arrives as the result's extra object and is cast to a list of
                // EvaluationBean.
                ArrayList<EvaluationBean> infos = (ArrayList<EvaluationBean>) infoResult.getExtraObj();

                if (operatorTexT.equals("down")) {

                    refresh.setRefreshing(false);

                    // Clearing in place keeps the same list object the adapter was created with.
                    if (evaluationBeenInfos != null && evaluationBeenInfos.size() > 0)
                        evaluationBeenInfos.clear();

                    evaluationBeenInfos.addAll(infos);
                    evaluationListAdapter.setDataSource(evaluationBeenInfos);
                    evaluationListAdapter.notifyDataSetChanged();


                } else {

                    // An empty page leaves the list unchanged and only shows a toast. The
                    // load-more spinner below is stopped in both cases.
                    if (infos == null || infos.size() == 0) {

                        showToast(getString(R.string.no_more_data));

                    } else {

                        evaluationBeenInfos.addAll(infos);
                        evaluationListAdapter.setDataSource(evaluationBeenInfos);
                        evaluationListAdapter.notifyDataSetChanged();

                    }

                    refresh.setLoadMore(false);
                }


                break;
            default:
                break;
        }


    }

    @Override
    public void onFail(Message message) {

        InfoResult obj = (InfoResult) message.obj;
        switch (message.what) {
            case R.id.getEvaluationList:
                // On failure the list is kept as it was, and only the spinner for the last
                // requested mode is stopped, so the layout leaves its loading state.
                if (operatorTexT.equals("down")) {

                    refresh.setRefreshing(false);

                } else {

                    refresh.setLoadMore(false);
                }


                break;
        }
    }



    /**
     * Builds the load-more footer in its idle look: the progress bar is hidden and a down arrow is
     * shown with the prompt text.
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
