/*
 * Shows a paged list of courses for one course level, which it reads from the fragment arguments.
 * init() builds the list: it wires the recycler view and swipe layout into
 * PullLoadMoreRecyclerView and creates courseListAdapter. loadData(), pull-to-refresh, load-more
 * and the state layout's retry button all go through getCourse(), which sends the level and the
 * adapter's page number. onSuccess hands each returned page to the adapter, and the adapter
 * reports list states back through onDataState. getCourse() reads courseListAdapter, so init() has
 * to have run before any fetch, and tapping a row opens StudyDetailsActivity with that row's ids.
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

/**
 * 初级
 */
public class ChuJiFragment extends BaseFragment implements
        DataStateListener,
        PullLoadMoreRecyclerView.PullLoadMoreListener,
        OptListener {
    /**
     * The four bound views are set by ChuJiFragment_ViewBinding and set back to null by its
     * unbind(), which is why the callbacks below null-check swipeRefreshLayout.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private UserInfo userInfo;

    //课件列表的Adapter
    private CourseListAdapter courseListAdapter;
    //课件列表
    private List<CourseBean> courseBeans = new ArrayList();
    /**
     * Per instance. It is kept in the fragment arguments, so it comes back when the fragment is
     * recreated.
     */
    private String courseLevel;

    /**
     * Android recreates fragments through a public no-argument constructor, so the level has to
     * travel in the arguments rather than in a constructor parameter.
     */
    public ChuJiFragment() {
    }

    /**
     * Leaves courseLevel null.
     */
    public static ChuJiFragment newInstance() {
        ChuJiFragment fragment = new ChuJiFragment();
        return fragment;
    }

    /**
     * The key "courseLevel" must match the one onCreate reads; for example newInstance("2") leaves
     * courseLevel as "2" in onCreate.
     */
    public static ChuJiFragment newInstance(String id) {
        ChuJiFragment fragment = new ChuJiFragment();
        Bundle args = new Bundle();
        args.putString("courseLevel", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for the no-argument newInstance(), and courseLevel then stays
        // null and is passed to the request as it is.
        if (getArguments() != null) {
            courseLevel = getArguments().getString("courseLevel");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        // initView() creates courseListAdapter, which getCourse, onRefresh and onLoadMore all
        // dereference.
        initView();

    }

    @Override
    public void loadData() {
        //请求课件列表
       getCourse();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_chuji;
    }

    @Override
    public void onOptClick(View view, Object object) {
        // Only the row container id is handled, and clicks from any other view id fall through and
        // do nothing.
        switch (view.getId()) {
            case R.id.linear_details:
                //点课件跳到课件详情
                int position = (int) object;
                int courseId = courseListAdapter.getDataSource().get(position).getCourseId();
                int tagId = courseListAdapter.getDataSource().get(position).getTagId();
                int programaId = courseListAdapter.getDataSource().get(position).getProgramaId();
                // The three ids go out as int extras under the keys "courseId", "tagId" and
                // "programaId".
                Intent intent=new Intent(getActivity(),StudyDetailsActivity.class);
                intent.putExtra("courseId",courseId);
                intent.putExtra("tagId",tagId);
                intent.putExtra("programaId",programaId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // reset() runs before getCourse so that the page number getCourse reads is the one left
        // after the reset.
        courseListAdapter.reset();
        getCourse();
    }

    @Override
    public void onLoadMore() {
        // With no reset here, the request carries whatever page number the adapter currently
        // reports.
        getCourse();
    }

    @Override
    public void onDataState(int state) {
        // Codes 1 to 4 select no-network, empty, error and content views; any other code leaves
        // the layout as it is.
        switch (state) {
            case 4:
                stateLayout.showContentView();
                break;
            case 1:
                stateLayout.showNoNetworkView();
                break;
            case 2:
                stateLayout.showEmptyView();
                break;
            case 3:
                stateLayout.showErrorView();
                break;
        }

    }

    @Override
    protected void onSuccess(int actionId, InfoResult result) {

        // actionId is the id the request was built with in getCourse, so R.id.course_list marks a
        // course-list response.
        switch (actionId) {

            //课程列表
            case R.id.course_list:

                //皮筋结束加载
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // courseBeans holds only this response's page, and the unchecked cast relies on
                // the request having been built for CourseBean; the adapter receives both the list
                // and the whole result.
                courseBeans = (List<CourseBean>) result.getT();
                courseListAdapter.addDataSource(courseBeans, result);
                break;

        }
    }

    @Override
    protected void onFail(int actionId, InfoResult result) {

        switch (actionId) {
            case R.id.course_list:
                // Failure stops the spinner the same way, then shows the server's description as a
                // toast.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                showToast(result.getDesc());
                break;
        }
    }

    /**
     * 查询课程列表
     */
    private void getCourse() {

        // The R.id.course_list action id is what routes the response to the course_list cases in
        // onSuccess and onFail.
        OkEntityListRequest<CourseBean> request = new OkEntityListRequest<>(R.id.course_list, Constants.course_list,
                CourseBean.class);

        request.addParams("courseLevel", courseLevel);
        request.addParams("page", courseListAdapter.getPage());
        // Pages are requested 10 items at a time.
        request.addParams("pageSize", 10);
        request.setHeader(true);

        requestOkhttpEntityList(request);

    }

    private void initView() {

        // The state layout's retry button reruns loadData(), and its login button is left with no
        // action.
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
        // The fragment is handed in twice because it implements both listener interfaces the
        // adapter takes.
        courseListAdapter = new CourseListAdapter(getActivity(), R.layout.item_study, pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(courseListAdapter);
        // Registers this fragment's onRefresh and onLoadMore as the pull and load-more callbacks.
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // The same accent colour is given three times, so the spinner shows one colour throughout.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
    }


}
