/*
 * Shows a paged list of courses for one course level and opens a course's detail screen when a
 * row's details area is tapped. init reads the level from the arguments and builds the adapter.
 * loadData, pull-to-refresh, load-more and the state layout's retry all go through getCourse,
 * which requests one page using the adapter's current page number. onSuccess hands each returned
 * page to the adapter. The fragment passes itself to the adapter as both the click listener and
 * the data-state listener, and onDataState turns the adapter's state codes into StateLayout views.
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
 * Serves three roles: the adapter's data-state listener, the adapter's row-click listener, and the
 * pull view's refresh and load-more listener.
 */
public class ZhongJiFragment extends BaseFragment implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.pullLoadMoreRecyclerView)
	PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
	private CourseListAdapter courseListAdapter;
	
	/**
	 * Replaced on each successful response, so it holds only the most recent page, not every row
	 * shown.
	 */
	private List<CourseBean> courseBeans = new ArrayList<>();
	@BindView(R.id.state_layout)
	StateLayout stateLayout;
	/**
	 * Per instance, read from the fragment arguments. The no-argument newInstance leaves it
	 * null.
	 */
	private String courseLevel;
	
	public static ZhongJiFragment newInstance() {
		
		return new ZhongJiFragment();
	}
	
	/**
	 * The "courseLevel" key written here must match the key init reads back.
	 */
	public static ZhongJiFragment newInstance(String level) {
		ZhongJiFragment fragment = new ZhongJiFragment();
		Bundle args = new Bundle();
		args.putString("courseLevel", level);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public int getLayoutResId() {
		return R.layout.fragment_zhongji;
	}
	
	@Override
	public boolean isImmersionBarEnabled() {
		return false;
	}
	
	private UserInfo userInfo;

	@Override
	public void init() {
		userInfo = AppDroid.getInstance().getUserInfo();
		// Without arguments courseLevel stays null, and getCourse still passes that null as the
		// courseLevel parameter.
		courseLevel = getArguments() != null ? getArguments().getString("courseLevel") : null;
		// getCourse reads courseListAdapter.getPage(), and initView is what creates the adapter,
		// so it must run before any load.
		initView();
	}
	
	@Override
	public void loadData() {
	    getCourse();
	}
	
	
	@Override
	public void onOptClick(View view, Object object) {
		switch (view.getId()) {
			case R.id.linear_details://详情
				// CourseListAdapter reports the row position as a boxed Integer, which this cast
				// unboxes to index the adapter's data.
				int position = (Integer) object;
				int id = courseListAdapter.getDataSource().get(position).getCourseId();
				int tagId = courseListAdapter.getDataSource().get(position).getTagId();
	            int programaId = courseListAdapter.getDataSource().get(position).getProgramaId();
				Intent intent = new Intent(getActivity(), StudyDetailsActivity.class);
				intent.putExtra("courseId", id);
				intent.putExtra("tagId", tagId);
				intent.putExtra("programaId", programaId);
				startActivity(intent);
				break;
			default:
				break;
		}
		
		
	}
	
	@Override
	public void onRefresh() {//刷新
		// Resets the adapter before fetching, so getCourse reads the page number as it stands
		// after the reset.
		courseListAdapter.reset();
		getCourse();
	}
	
	@Override
	public void onLoadMore() {//加载更多
		// No page counter is kept here; the next page number comes from the adapter's getPage.
		getCourse();
	}
	
	
	@Override
	public void onDataState(int state) {
		// Codes map as 4 content, 3 error, 2 empty, 1 no network; any other value leaves the
		// current view unchanged.
		switch (state) {
			case 4:
				stateLayout.showContentView();
				break;
			case 3:
				stateLayout.showErrorView();
				break;
			case 2:
				stateLayout.showEmptyView();
				break;
			case 1://无网络
				stateLayout.showNoNetworkView();
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onSuccess(int requestId, InfoResult infoResult) {
		switch (requestId) {
			case R.id.course_list://课程列表
				// The null check matters because unbind clears swipeRefreshLayout, and a response
				// can still arrive after that.
				if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
					swipeRefreshLayout.setRefreshing(false);
				}
				// The cast holds because getCourse asks for a list of CourseBean.
				courseBeans = (List<CourseBean>) infoResult.getT();
				courseListAdapter.addDataSource(courseBeans, infoResult);
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onFail(int requestId, InfoResult infoResult) {
		switch (requestId) {
			case R.id.course_list://课程列表
				if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
					swipeRefreshLayout.setRefreshing(false);
				}
				// On failure the server's description is shown as a toast and the rows already
				// listed stay as they are.
				showToast(infoResult.getDesc());
				break;
			default:
				break;
		}
		
	}
	
	
	private void getCourse() {
		// R.id.course_list is the request id that onSuccess and onFail switch on, so both must use
		// the same id.
		OkEntityListRequest mRequest = new OkEntityListRequest(R.id.course_list, Constants.course_list, CourseBean.class);
		mRequest.addParams("courseLevel", courseLevel);
		mRequest.addParams("page", courseListAdapter.getPage());
		// Each request asks for 10 rows per page.
		mRequest.addParams("pageSize", 10);
		mRequest.setHeader(true);
		requestOkhttpEntityList(mRequest);
	}
	
	
	private void initView() {
	    stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
	        @Override
	        public void refreshClick() {
                // Retry calls loadData without resetting the adapter, so it requests the current
                // page again.
                loadData();
            }
      
            @Override
            public void loginClick() {
      
            }
        });
		// The pull view is initialised with the bound recycler and swipe layout before the adapter
		// and listener are attached.
		pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);
		// The fragment is passed twice: once as the DataStateListener and once as the OptListener.
		courseListAdapter = new CourseListAdapter(getActivity(), R.layout.item_study, pullLoadMoreRecyclerView, this, this);
		pullLoadMoreRecyclerView.setAdapterTwo(courseListAdapter);
		pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
		swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
		swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
	}
	
	
}
