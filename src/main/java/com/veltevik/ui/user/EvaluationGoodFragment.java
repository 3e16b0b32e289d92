/*
 * Shows the logged-in user's evaluations with "3" as the third request argument, as a paged list
 * in a RecyclerView wrapped by a pull-to-refresh layout. A pull-down runs loadData, which requests
 * the first page with an empty cursor. A push-up requests the page after the last loaded item's
 * create date. One request id serves both kinds, so onSuccess and onFail rely on operatorTexT, the
 * latest request's mode, to interpret a reply. Down replies replace the shared list in place, and
 * up replies append. init depends on bound views and so must come after onCreateView.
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

public class EvaluationGoodFragment extends BaseFragment implements OptListener {

    /**
     * Assigned by the generated binder in onCreateView and cleared on unbind. It is
     * package-private so the binder can reach it.
     */
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    private LinearLayoutManager linearLayoutManager;
    private EvaluationListAdapter evaluationListAdapter;//适配器
    /**
     * Backs the adapter. It is only cleared and refilled, never replaced, so the adapter always
     * reads current data.
     */
    private List<EvaluationBean> evaluationBeenInfos = new ArrayList<>();

    private UserLogic userLogic;
    private UserInfo userInfo;
    /**
     * Paging cursor: "" means the first page; otherwise it is the last loaded item's create date
     * in string form.
     */
    private String timestamp = "";
    /**
     * Set to "down" by loadData and to "up" by load-more. Replies branch on it for replace versus
     * append and for which spinner to stop.
     */
    private String operatorTexT ="down";

    public static EvaluationGoodFragment newInstance() {
        EvaluationGoodFragment fragment= new EvaluationGoodFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflating without a parent leaves the root's layout params unresolved against the
        // container. The binding then fills both view fields.
        View view = inflater.inflate(R.layout.fragment_good_evaluation, null);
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
        // Every request sends this user's id, so the lookup must happen before any loadData.
        userInfo = AppDroid.getInstance().getUserInfo();
        // Both loadData and onLoadMore call userLogic, so they require init to have run.
        userLogic=new UserLogic(this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter shares the evaluationBeenInfos instance. Clicks reach this fragment's
        // onOptClick, which does nothing.
        evaluationListAdapter=new EvaluationListAdapter(getActivity(),evaluationBeenInfos,R.layout.customer_evaluation_item,this);
        recyclerview.setAdapter(evaluationListAdapter);
        // createFooterView inflates with refresh's context, so refresh must already be bound.
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            // Reloads this list and tells the host activity to reload as well. The cast assumes a
            // CustomerEvaluationActivity host.
            @Override
            public void onRefresh() {
                //请求下拉刷新数据
                loadData();
                ((CustomerEvaluationActivity)getActivity()).loadData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            // Switches to up mode and advances the cursor to the final item. With 30 items loaded,
            // it sends String.valueOf of item 29's createDate. An empty list leaves the cursor as
            // it was.
            @Override
            public void onLoadMore() {
                //请求上拉加载数据
                operatorTexT="up";
                if(evaluationBeenInfos!=null && evaluationBeenInfos.size()>0)
                    timestamp=String.valueOf(evaluationBeenInfos.get(evaluationBeenInfos.size()-1).getCreateDate());
                // Uses the same id and "3" argument as loadData, so the reply is distinguished
                // only by operatorTexT.
                userLogic.getEvaluationList(R.id.getEvaluationList,String.valueOf(userInfo.getId()),"3",timestamp,operatorTexT, Constants.PAGESIZE);

            }

            @Override
            public void onPushEnable(boolean enable) {

            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
    }

    @Override
    public void loadData() {
        // Resetting the mode and cursor makes the next reply a first-page replacement.
        operatorTexT="down";
        timestamp="";
        userLogic.getEvaluationList(R.id.getEvaluationList,String.valueOf(userInfo.getId()),"3",timestamp,operatorTexT, Constants.PAGESIZE);
    }

    @Override
    public void onOptClick(View view, Object object) {

    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getEvaluationList:
                // The page is carried in the result's extra object, read as a list of
                // EvaluationBean.
                ArrayList<EvaluationBean> evaluationBeens = (ArrayList<EvaluationBean>) infoResult.getExtraObj();
                //成功
                if(operatorTexT.equals("down")){
                    // Down mode stops the refresh spinner, then swaps the list contents for the
                    // new page.
                    refresh.setRefreshing(false);
                    if(evaluationBeenInfos!=null && evaluationBeenInfos.size()>0){
                        evaluationBeenInfos.clear();
                    }
                    evaluationBeenInfos.addAll(evaluationBeens);
                    evaluationListAdapter.setDataSource(evaluationBeenInfos);
                    evaluationListAdapter.notifyDataSetChanged();
                }else{
                    // Up mode stops the load-more footer before looking at the page.
                    refresh.setLoadMore(false);
                    // A page with items is appended. A null or empty page keeps the list as is and
                    // shows the no-more-data toast.
                    if(evaluationBeens!=null && evaluationBeens.size()!=0){
                        evaluationBeenInfos.addAll(evaluationBeens);
                        evaluationListAdapter.setDataSource(evaluationBeenInfos);
                        evaluationListAdapter.notifyDataSetChanged();
                    }else{
                        showToast(getString(R.string.no_more_data));
                    }
                }
            default:
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult obj = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getEvaluationList:
                //失败
                if(operatorTexT.equals("down")){
                    refresh.setRefreshing(false);
                }else{
                    refresh.setLoadMore(false);
                }
                break;
            default:
                break;
        }
    }



    /**
     * Returns the footer in its idle look: progress bar gone, down arrow visible, pull-up prompt
     * text. Its three views are stored in fields that nothing in this class updates later.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar= (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView= (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView= (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }
}
