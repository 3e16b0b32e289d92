/*
 * Shows a paged list of courses for one course level, passed in through fragment arguments.
 * Pull-to-refresh resets the adapter and refetches, while load-more and the state layout's retry
 * request the adapter's current page. Tapping a row's details area opens StudyDetailsActivity with
 * that course's ids. List responses stop the refresh spinner, then either append the page or show
 * the error text.
 */
package com.veltevik.ui.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.CourseBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.study.adapter.CourseListAdapter;
import com.veltevik.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public  class GaoJiFragment extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener{

    private UserInfo userInfo;
    /**
     * Course level of this instance, kept in the fragment arguments so it survives recreation.
     * It is null when the fragment was created with newInstance().
     */
    private String courseLevel;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private List<CourseBean> courseBeans = new ArrayList<>();
    private CourseListAdapter courseListAdapter;


    public static GaoJiFragment newInstance(){
        return new GaoJiFragment();
    }
    /**
     * The level is stored under "courseLevel", the key init reads back.
     */
    public static GaoJiFragment newInstance(String courseLevel){
        GaoJiFragment fragment = new GaoJiFragment();
        Bundle args = new Bundle();
        args.putString("courseLevel", courseLevel);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void init() {
        // Arguments are absent for the no-argument newInstance, and in that case courseLevel keeps
        // its null default.
        if (getArguments() != null) {
            courseLevel = getArguments().getString("courseLevel");
        }
        userInfo = AppDroid.getInstance().getUserInfo();
        initView();
    }

    @Override
    public void loadData() {

            getCourse();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_gaoji;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    private void initView() {
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
        courseListAdapter = new CourseListAdapter(getActivity(), R.layout.item_study,pullLoadMoreRecyclerView,this,this);
        pullLoadMoreRecyclerView.setAdapterTwo(courseListAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }



    @Override
    public void onOptClick(View v, Object o) {

        switch (v.getId()){
            case R.id.linear_details:
               // o is the row index. The course, tag and programa ids of that row are passed as
               // int extras under their own names.
               int position = (int)o;
                int courseId = courseListAdapter.getDataSource().get(position).getCourseId();
                int tagId = courseListAdapter.getDataSource().get(position).getTagId();
                int programaId = courseListAdapter.getDataSource().get(position).getProgramaId();
                Intent intent = new Intent(getActivity(), StudyDetailsActivity.class);
                intent.putExtra("courseId",courseId);
                intent.putExtra("tagId",tagId);
                intent.putExtra("programaId",programaId);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public void onRefresh() {
            courseListAdapter.reset();
            getCourse();
    }

    @Override
    public void onLoadMore() {
            getCourse();
    }

    @Override
    public void onDataState(int state) {
        // Flag 1 shows no network, 2 empty, 3 error and 4 content. Any other value leaves the
        // current view.
        switch (state) {
            case 2:
                stateLayout.showEmptyView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;
            case 1:
                stateLayout.showNoNetworkView();
                break;
            case 4:
                stateLayout.showContentView();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSuccess(int requestCode, InfoResult infoResult) {
        switch (requestCode) {
            case R.id.course_list:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The field holds only this page. addDataSource receives it along with the
                // InfoResult.
                courseBeans = (List<CourseBean>) infoResult.getT();
                courseListAdapter.addDataSource(courseBeans, infoResult);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onFail(int requestCode, InfoResult infoResult) {
        // A failed request only stops the spinner and shows the server description. Unlike
        // FragmentNiceGenJIn, the adapter is not given the failed result.
        switch (requestCode) {
            case R.id.course_list:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                showToast(infoResult.getDesc());
                break;
            default:
                break;
        }
    }
    /**
     * 按课程等级查询课程列表
     */
    private void getCourse() {
        OkEntityListRequest request = new OkEntityListRequest<>(R.id.course_list, Constants.course_list, CourseBean.class);
        // courseLevel is sent as this instance holds it. Pages hold 10 courses.
        request.addParams("courseLevel", courseLevel);
        // The page number comes from the adapter, so it matches the reset done in onRefresh.
        request.addParams("page", courseListAdapter.getPage());
        request.addParams("pageSize", 10);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

}
