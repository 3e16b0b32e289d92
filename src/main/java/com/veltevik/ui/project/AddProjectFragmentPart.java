/*
 * Shows a two-column grid of projects for one group, fetched page by page through ProjectLogic,
 * whose replies arrive in onSuccess or onFail keyed by R.id.getProjectList. loadData sends a fresh
 * "down" request with an empty timestamp, and pushing past the end sends an "up" request that uses
 * the last item's createDate as a cursor. The fields operatorTexT and isReloading are shared
 * between the requests and the callbacks: they tell a reply whether to replace or append, and they
 * hold back load-more while a refresh is pending. loadData relies on init having created
 * projectLogic, userInfo and the adapter.
 */
package com.veltevik.ui.project;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.project.logic.ProjectLogic;
import com.veltevik.logic.project.model.ProjectBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.project.adapter.ProjectAdapter;
import com.veltevik.util.Constants;
import com.veltevik.util.SPDBHelper;
import com.veltevik.util.screen.DensityUtils;
import com.veltevik.utils.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * OptListener clicks come both from grid items, through the adapter, and from the retry states of
 * the loading view.
 */
public class AddProjectFragmentPart extends BaseFragment implements OptListener {
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.linear)
    LinearLayout linear;
    private RequestManager glideRequestManager;
    private GridLayoutManager gridLayoutManager;
    private ProjectAdapter projectAdapter;
    private ProjectLogic projectLogic;
    /**
     * The adapter receives this same list instance, and the list is cleared and extended in place,
     * so the fragment and the adapter always see the same data.
     */
    private List<ProjectBean> projectBeanListInfos = new ArrayList<>();
    private UserInfo userInfo;
    /**
     * An empty value asks for the list from the start; for load-more it holds the createDate of
     * the last item already shown.
     */
    private String timestamp = "";
    /**
     * Holds "down" for a refresh or "up" for a next page. There is only one field, so each reply
     * is read under the mode of the most recent request.
     */
    private String operatorTexT = "down";
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    /**
     * An empty value means no group filter, which is also the only case in which the first load
     * resets the stored per-project flags.
     */
    private String groupNo = "";
    /**
     * Stays true until a refresh returns a non-empty list; while it is true, loadData shows the
     * full-screen loading state.
     */
    private boolean isFirstLoad = true;
    /**
     * True from loadData until its reply arrives, in either onSuccess or onFail.
     */
    private boolean isReloading;
    /**
     * Never reassigned here, so every request sends an empty customer id.
     */
    private String customerId = "";

    public ProjectAdapter getProjectAdapter() {
        return projectAdapter;
    }

    /**
     * Keeping groupNo in the arguments lets it survive recreation of the fragment; init reads it
     * back and turns null into "".
     */
    public static AddProjectFragmentPart newInstance(String groupNo) {
        AddProjectFragmentPart addProjectFragmentPart = new AddProjectFragmentPart();
        Bundle bundle = new Bundle();
        bundle.putString("groupNo", groupNo);
        addProjectFragmentPart.setArguments(bundle);
        return addProjectFragmentPart;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_project_part, null);
        // The @Bind fields stay null until this call runs the generated binder on the inflated
        // view.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound view fields to null, so they must not be used after this point.
        ButterKnife.unbind(this);
    }

    @Override
    public void init() {
        loadingView.setOptListener(this);
        groupNo = getArguments().getString("groupNo");
        if (groupNo == null) {
            groupNo = "";
        }
        userInfo = AppDroid.getInstance().getUserInfo();
        projectLogic = new ProjectLogic(this);
        //界面元素初始化  用于图片加载
        glideRequestManager = Glide.with(this);
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        // Width of each grid cell: half the screen minus 20 dp. On a screen 1080 px wide where 20
        // dp is 60 px, each item gets 540 - 60 = 480 px.
        int mWidth = ScreenUtil.getInstance().getScreenWidth() / 2 - DensityUtils.getInstance().dpToPx(20.0F);
        projectAdapter = new ProjectAdapter(getContext(), projectBeanListInfos, R.layout.fragment_project_add_item, glideRequestManager, this,
                mWidth);
        recyclerview.setAdapter(projectAdapter);
        //向下拉刷新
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
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Without this check, the "up" mode would overwrite operatorTexT, and the pending
                // refresh reply would then be appended to the list instead of replacing it.
                if (isReloading) {
                    refresh.setLoadMore(false);
                    return;
                }
                operatorTexT = "up";
                if (projectBeanListInfos != null && projectBeanListInfos.size() > 0) {
                    // With an empty list the previous timestamp is kept, which is "" after
                    // loadData, so the request starts from the beginning.
                    timestamp = projectBeanListInfos.get(projectBeanListInfos.size() - 1).getCreateDate();
                }
                projectLogic.getProjectList(R.id.getProjectList, String.valueOf(userInfo.getShopId()), "", groupNo, timestamp, operatorTexT, Constants.PAGESIZE, customerId, String.valueOf(userInfo.getId()));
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
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        msgBean.getFlag();
    }

    @Override
    public void loadData() {
        //获取项目的列表
        if (isFirstLoad) {
            // Later refreshes show no full-screen overlay and rely on the pull indicator instead.
            loadingView.showLoading();
        }
        operatorTexT = "down";
        timestamp = "";
        isReloading = true;
        projectLogic.getProjectList(R.id.getProjectList, String.valueOf(userInfo.getShopId()), "", groupNo, timestamp, operatorTexT, Constants.PAGESIZE, customerId, String.valueOf(userInfo.getId()));
    }

    @Override
    public void onOptClick(View view, Object object) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_lay:
                // For grid items the adapter passes the position as the click object; it is used
                // to look up the project id and is also forwarded to the detail screen.
                int position = (int) object;
                intent = new Intent(getActivity(), ProjectDetailsActivity.class);
                intent.putExtra("projectId", String.valueOf(projectBeanListInfos.get(position).getId()));
                intent.putExtra("position", position);
                startActivity(intent);
                break;
            case R.id.rl_no_net:
                //点击重新加载
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error:
                //点击重新加载
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data:
                //点击重新加载
                loadingView.showLoading();
                loadData();
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getProjectList:
                //获取项目的列表
                ArrayList<ProjectBean> infos = (ArrayList<ProjectBean>) infoResult.getExtraObj();
                // operatorTexT decides whether this page replaces the list or is appended to it.
                if (operatorTexT.equals("down")) {
                    isReloading = false;
                    refresh.setRefreshing(false);
                    // The list is cleared rather than replaced, so the adapter's reference to it
                    // stays valid.
                    if (projectBeanListInfos != null && projectBeanListInfos.size() > 0) {
                        projectBeanListInfos.clear();
                    }
                    if (infos != null) {
                        projectBeanListInfos.addAll(infos);
                    }
                    // Only on the first load, and only without a group filter, is every fetched
                    // project id written as false.
                    if (projectBeanListInfos != null && isFirstLoad && TextUtils.isEmpty(groupNo)) {
                        //初始化存储数据
                        initSelectedItem(projectBeanListInfos);
                    }
                    projectAdapter.setDataSource(projectBeanListInfos);
                    projectAdapter.notifyDataSetChanged();
                    // An empty result shows the no-data state and leaves isFirstLoad true, so the
                    // next loadData shows the loading screen again.
                    if (projectAdapter.getDataSource() == null || projectAdapter.getDataSource().size() == 0) {
                        loadingView.showNoData();
                    } else {
                        isFirstLoad = false;
                        loadingView.hide();
                    }
                } else {
                    refresh.setLoadMore(false);
                    // An empty page means the end of the list: the user gets a toast and the list
                    // is left unchanged.
                    if (infos == null || infos.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                    } else {
                        projectBeanListInfos.addAll(infos);
                        projectAdapter.setDataSource(projectBeanListInfos);
                        projectAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getProjectList:
                hideProgress();
                loadingView.hide();
                if (operatorTexT.equals("down")) {
                    isReloading = false;
                    refresh.setRefreshing(false);
                    // The error states replace the content only when there is nothing to show.
                    // "-5" shows the no-network view and "-1" the error view; any other code
                    // leaves the loading view hidden.
                    if (projectAdapter.getDataSource() == null || projectAdapter.getDataSource().size() == 0) {
                        if (infoResult.getStateResult().equals("-5")) {
                            loadingView.showNoNet();
                        }
                        if (infoResult.getStateResult().equals("-1")) {
                            loadingView.showError();
                        }
                    }
                } else {
                    // A failed next page only stops the footer spinner; the items already loaded
                    // stay in place.
                    refresh.setLoadMore(false);
                }
                break;
        }
    }

    /**
     * 初始化 存储数据
     */
    private void initSelectedItem(List<ProjectBean> projectBeanListInfos) {
        // Each key is the project id written as a string, so a repeated id simply writes the same
        // key again.
        SPDBHelper spdbHelper = new SPDBHelper();
        for (int i = 0; i < projectBeanListInfos.size(); i++) {
            spdbHelper.putBoolean(projectBeanListInfos.get(i).getId() + "", false);
        }
    }

    /**
     * 设置上拉加载更多
     */
    private View createFooterView() {
        // Builds a footer in its idle state: the arrow and the prompt text are visible and the
        // progress bar is hidden.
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
