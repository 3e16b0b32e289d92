/*
 * Shows the paged record list of one mission for the signed-in user. init reads the user and the
 * missionId extra, then builds the list, its adapter and a full-screen image viewer. The first
 * load, pull-to-refresh, load-more and the state layout's retry button all end in
 * selectMissionRecordList, which asks for one page of 10 records tagged with
 * R.id.selectMissionRecordList. The reply comes back through onSuccess or onFail, and both hand
 * the list to the adapter, whose state codes arrive at onDataState and switch the StateLayout.
 * Taps on a row's image reach onOptClick and open the viewer.
 */
package com.veltevik.ui.task;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.SelectMissionRecordListBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.view.CustomDotIndexProvider;
import com.veltevik.ui.customer.view.CustomLoadingUIProvider;
import com.veltevik.ui.customer.view.GlideSimpleLoader;
import com.veltevik.ui.customer.view.Utils;
import com.veltevik.ui.task.adapter.TaskRecordListAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailsActivity extends BaseActivity implements DataStateListener,
		PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener, ImageWatcher.OnPictureLongPressListener {

	@BindView(R.id.linear_back)
	LinearLayout linearBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.pullLoadMoreRecyclerView)
	PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
	@BindView(R.id.state_layout)
	StateLayout stateLayout;


	private UserInfo userInfo;
	private TaskRecordListAdapter taskRecordListAdapter;
	/**
	 * Replaced by every response, so it holds only the most recently received page, not the whole
	 * list.
	 */
	private List<SelectMissionRecordListBean> selectMissionRecordListBeans = new ArrayList<>();
	private int missionId;
	/**
	 * Built in init; onOptClick uses it without a check, so image taps depend on init having run.
	 */
	private ImageWatcherHelper iwHelper;

	public ImageWatcherHelper getIwHelper() {
		return iwHelper;
	}

	/**
	 * Replaces the viewer built in init; later image taps open whichever helper was set last.
	 */
	public void setIwHelper(ImageWatcherHelper iwHelper) {
		this.iwHelper = iwHelper;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
		ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true)
				.navigationBarColor(R.color.statebar).statusBarColor(R.color.white)
				.navigationBarDarkIcon(true).autoDarkModeEnable(true)
				.fitsSystemWindows(true).init();
	}

	@Override
	public int getLayoutResId() {

		return R.layout.activity_task_details;
	}

	@Override
	public boolean isImmersionBarEnabled() {

		return false;
	}

	@Override
	public boolean isSupportSwipeBack() {
		return false;
	}

	@Override
	public void init() {
		userInfo = AppDroid.getInstance().getUserInfo();

		// Falls back to mission 1 when the launching intent has no missionId extra.
		missionId = getIntent().getIntExtra("missionId", 1);

		// initView must run first, because it creates taskRecordListAdapter, which loadData and
		// every request read for the current page.
		initView();

		iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader()) // 一般来讲， ImageWatcher 需要占据全屏的位置
				.setTranslucentStatus(Utils.calcStatusBarHeight(this)) // 如果是透明状态栏，你需要给ImageWatcher标记 一个偏移值，以修正点击ImageView查看的启动动画的Y轴起点的不正确
				.setErrorImageRes(R.mipmap.error_picture)
				.setOnPictureLongPressListener(this)
				.setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
					@Override
					public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag) {
						Log.e("IW","onStateChangeUpdate ["+position+"]["+uri+"]["+animatedValue+"]["+actionTag+"]");
					}

					@Override
					public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag) {
					}
				})
				.setIndexProvider(new CustomDotIndexProvider()) // 自定义页标, 不设置时默认没有页标指示
				.setLoadingUIProvider(new CustomLoadingUIProvider());
	}




	@Override
	public void loadData() {

		// The full-screen loading view appears only for the first page, so loading later pages
		// leaves the existing rows visible.
		if (taskRecordListAdapter.getPage() == 1) {
			stateLayout.showLoadingView();
		}

		selectMissionRecordList();

	}

	@OnClick({R.id.linear_back})
	public void OnClick(View view) {

		if (view.getId() == R.id.linear_back) {
			finish();
		}
	}

	@Override
	public void onOptClick(View view, Object obj) {

		// Only taps on a row's image view are handled; obj must then be the image URL as a String,
		// or the cast throws ClassCastException.
		if (view.getId() == R.id.simpleDraweeView) {
			Uri uri = Uri.parse((String) obj);
			List<Uri> uriList = new ArrayList<>();
			uriList.add(uri);
			// The viewer opens on a single image at index 0, so it offers no paging between
			// pictures.
			iwHelper.show(uriList,0);
		}
	}

	@Override
	protected void onSuccess(int flag, InfoResult result) {

		if (flag == R.id.selectMissionRecordList) {
			// Both result paths stop the pull-to-refresh spinner first; the null check avoids
			// touching the field after the bindings are cleared.
			if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()){
				swipeRefreshLayout.setRefreshing(false);
			}
			selectMissionRecordListBeans = (List<SelectMissionRecordListBean>) result.getT();
			// The full result goes to the adapter along with the list; onFail makes the same call,
			// so how a failure is displayed is decided by the adapter.
			taskRecordListAdapter.addDataSource(selectMissionRecordListBeans, result);

		}

	}

	@Override
	protected void onFail(int flag, InfoResult result) {

		if (flag == R.id.selectMissionRecordList) {
			if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()){
				swipeRefreshLayout.setRefreshing(false);
			}
			selectMissionRecordListBeans = (List<SelectMissionRecordListBean>) result.getT();
			taskRecordListAdapter.addDataSource(selectMissionRecordListBeans, result);

		}

	}

	private void initView() {
		// The retry button reloads through loadData, the same path as the first load.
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
		// The activity is passed as both DataStateListener and OptListener, which is how list
		// states and row image taps reach this class.
		taskRecordListAdapter = new TaskRecordListAdapter(this, R.layout.item_task_details_list, pullLoadMoreRecyclerView, this,this);
		pullLoadMoreRecyclerView.setAdapterTwo(taskRecordListAdapter);
		pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
		swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
		swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);


		ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView())
				.setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
					@Override
					public void onItemClicked(RecyclerView recyclerView, int position, View v) {

					}
				});

		// Returning false reports the long click as not consumed.
		ItemClickSupport.addTo(pullLoadMoreRecyclerView.getRecyclerView()).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {

				return false;
			}
		});
	}

	@Override
	public void onRefresh() {

		// Refresh resets the adapter and then requests directly rather than through loadData, so
		// the loading-view check is skipped and only the swipe spinner shows.
		taskRecordListAdapter.reset();
		selectMissionRecordList();
	}

	@Override
	public void onLoadMore() {

		// Load-more goes through loadData with whatever page number the adapter holds at that
		// moment.
		loadData();
	}

	@Override
	public void onDataState(int state) {

		// State codes: 1 means no network, 2 empty, 3 error and 4 content; any other value leaves
		// the layout as it is.
		switch (state) {
			case 1:
				stateLayout.showNoNetworkView();
				break;
			case 2:
				stateLayout.showEmptyView();
				break;
			case 3:
				stateLayout.showErrorView();
				break;
			case 4:
				stateLayout.showContentView();
				break;
		}
	}

	private void selectMissionRecordList() {

		// The R.id value is the request flag that onSuccess and onFail compare against to
		// recognise this response.
		OkEntityListRequest okHttpRequestEntityList = new OkEntityListRequest(R.id.selectMissionRecordList,
				Constants.selectMissionRecordList, SelectMissionRecordListBean.class);
		okHttpRequestEntityList.addParams("missionId", missionId);
		okHttpRequestEntityList.addParams("personnelId", userInfo.getPersonnelId());
		// The page number is read from the adapter on each call, so paging follows the adapter's
		// counter rather than any state kept here.
		okHttpRequestEntityList.addParams("page", taskRecordListAdapter.getPage());
		okHttpRequestEntityList.addParams("pageSize", 10);
		okHttpRequestEntityList.setHeader(true);
		requestOkhttpEntityList(okHttpRequestEntityList);
	}

	@Override
	public void onPictureLongPress(ImageView v, Uri uri, int pos) {

	}
}
