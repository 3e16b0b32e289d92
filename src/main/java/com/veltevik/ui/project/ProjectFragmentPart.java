/*
 * Lists the projects of one category, where an empty number means all of them, with
 * pull-to-refresh and push-to-load-more paging. loadData sets the shared mode field to "down" with
 * an empty timestamp and asks for the first page. onLoadMore switches the mode to "up" and uses
 * the last item's createDate as the cursor for the next page. onSuccess and onFail read that same
 * mode field to choose between replacing the list and appending to it, and isReloading stops a
 * load-more while a reload is still pending. Tapping a row opens ProjectDetailsActivity, and retry
 * taps or handled events reload the list.
 */
package com.veltevik.ui.project;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.veltevik.ui.project.adapter.ProjectAdapter2;
import com.veltevik.util.Constants;
import com.veltevik.util.EventConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe 项目列表
 */
public class ProjectFragmentPart extends BaseFragment implements
        OptListener {
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.linear)
    LinearLayout linear;

    private ProjectLogic projectLogic;
    private ProjectAdapter2 projectAdapter2;
    private LinearLayoutManager linearLayoutManager;
    private RequestManager glideRequestManager;
    /**
     * The same list object is handed to the adapter. A reload clears and refills it in place
     * instead of replacing it.
     */
    private List<ProjectBean> projectBeanListInfos;
    private UserInfo userInfo;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    /**
     * Paging cursor: empty for a first-page request, otherwise the createDate of the last item
     * already loaded.
     */
    private String timestamp;
    /**
     * "down" means a reload whose result replaces the list, and "up" means a next page whose
     * result is appended. It is set before each request and read when the response arrives.
     */
    private String operatorTexT;
    private String groupNo;// 分类ID
    /**
     * Stays true until a reload returns a non-empty page, and only while it is true does loadData
     * show the full-screen loading state.
     */
    private boolean isFirstLoad = true;
    /**
     * True from loadData until that reload's response or failure arrives. While it is true,
     * onLoadMore cancels itself so it cannot switch the mode to "up" before the reload's answer is
     * handled.
     */
    private boolean isReloading;


    /**
     * Stores the category number in the arguments Bundle, which Android restores when the fragment
     * is recreated.
     */
    public static ProjectFragmentPart newInstance(String groupNo) {
        ProjectFragmentPart fragment = new ProjectFragmentPart();
        Bundle bundle = new Bundle();
        bundle.putString("groupNo", groupNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Defaults describe a first-page reload of all categories until init reads the real number.
     */
    public ProjectFragmentPart() {
        projectBeanListInfos = new ArrayList<>();
        timestamp = "";
        operatorTexT = "down";
        groupNo = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_part, null);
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
        loadingView.setOptListener(this);
        // Relies on arguments set by newInstance; without them getArguments() returns null and
        // this line throws. A missing number becomes "", the same as the 全部 tab.
        groupNo = getArguments().getString("groupNo");
        if (groupNo == null) {
            groupNo = "";
        }
        userInfo = AppDroid.getInstance().getUserInfo();
        projectLogic = new ProjectLogic(this);
        projectLogic.getCategory(R.id.categoryList);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        glideRequestManager = Glide.with(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Passes this fragment as listener, so row taps arrive in onOptClick under R.id.ll_lay
        // together with the row position.
        projectAdapter2 = new ProjectAdapter2(getActivity(),
                projectBeanListInfos, R.layout.fragment_project_item,
                glideRequestManager, this);
        recyclerview.setAdapter(projectAdapter2);


        // The footer shown while pushing up for more items is built once here; see
        // createFooterView.
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {

                // Pulling down always restarts from the first page in "down" mode.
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
                // Ends the footer animation at once and sends no request while a reload is
                // pending.
                if (isReloading) {
                    refresh.setLoadMore(false);
                    return;
                }
                operatorTexT = "up";
                // Example: with 20 loaded items the cursor becomes item 19's createDate. With an
                // empty list the previous timestamp is kept, which is "" after a reload.
                if (projectBeanListInfos != null && projectBeanListInfos.size() > 0) {
                    timestamp = projectBeanListInfos.get(projectBeanListInfos.size() - 1)
                            .getCreateDate();
                }
                projectLogic.getStaffProjectList(R.id.getStaffProjectList, userInfo.getShopId(),
                        String.valueOf(userInfo.getId()),
                        groupNo, timestamp, operatorTexT, Constants.PAGESIZE);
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
    public void handlerMeg(final MsgBean msgBean) {
        super.handlerMeg(msgBean);

        String tag = msgBean.getFlagText();
        // FLAG_PRO_DEL reaches every category's page, while its position is that of the page it
        // was opened from: like FLAG_PROJECT_CATEGOTY and FLAG_CHOOSE_PROJECT, it reloads from
        // the first page.
        if (tag.equals(EventConstants.FLAG_PRO_DEL)) {
            loadData();
        } else if (tag.equals(EventConstants.FLAG_PROJECT_CATEGOTY)) {
            loadData();
        } else if (tag.equals(EventConstants.FLAG_CHOOSE_PROJECT)){
            loadData();
        }
    }



    @Override
    public void loadData() {
        // Only the first load covers the list with the loading view; later reloads show the
        // pull-to-refresh spinner instead.
        if (isFirstLoad) {
            loadingView.showLoading();
        }
        operatorTexT = "down";
        timestamp = "";
        isReloading = true;
        projectLogic.getStaffProjectList(R.id.getStaffProjectList, userInfo.getShopId(),
                String.valueOf(userInfo.getId()),
                groupNo, timestamp, operatorTexT, Constants.PAGESIZE);

    }


    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.ll_lay:
                // The object carries the tapped row index, which is used to read the project's id
                // from the shared list. The index is also passed on as "position".
                int position = (int) object;
                Intent intent = new Intent(getActivity(), ProjectDetailsActivity.class);
                intent.putExtra("projectId", String.valueOf(projectBeanListInfos.get(position)
                        .getId()));
                intent.putExtra("position", position);
                startActivity(intent);
                break;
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
            case R.id.getStaffProjectList:
                ArrayList<ProjectBean> projectInfos =
                        (ArrayList<ProjectBean>) infoResult.getExtraObj();
                // "down": clear the list, then add the page, so the adapter sees exactly this
                // page. A null page leaves the list empty and shows no-data. isFirstLoad is
                // cleared only when the page has items.
                if (operatorTexT.equals("down")) {
                    isReloading = false;
                    refresh.setRefreshing(false);
                    if (projectBeanListInfos != null && projectBeanListInfos.size() > 0) {
                        projectBeanListInfos.clear();
                    }
                    if (projectInfos != null) {
                        projectBeanListInfos.addAll(projectInfos);
                    }
                    projectAdapter2.setDataSource(projectBeanListInfos);
                    projectAdapter2.notifyDataSetChanged();
                    if (projectAdapter2.getDataSource() != null
                            && projectAdapter2.getDataSource().size() != 0) {
                        isFirstLoad = false;
                        loadingView.hide();
                    } else {
                        loadingView.showNoData();
                    }
                } else {
                    // "up": an empty or null page shows the no-more-data toast and leaves the list
                    // as it was; otherwise the page is appended after the existing items.
                    refresh.setLoadMore(false);
                    if (projectInfos == null || projectInfos.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                    } else {
                        projectBeanListInfos.addAll(projectInfos);
                        projectAdapter2.setDataSource(projectBeanListInfos);
                        projectAdapter2.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getStaffProjectList:
                // A failed reload keeps any list already shown. Only an empty list switches to
                // no-network for "-5" or error for "-1". A failed "up" request just stops the
                // footer.
                if (operatorTexT.equals("down")) {
                    isReloading = false;
                    refresh.setRefreshing(false);
                    if (projectAdapter2.getDataSource() != null
                            && projectAdapter2.getDataSource().size() != 0) {
                    } else {
                        if (infoResult.getStateResult().equals(
                                "-5")) {
                            loadingView.showNoNet();
                        }
                        if (infoResult.getStateResult().equals(
                                "-1")) {
                            loadingView.showError();
                        }
                    }
                } else {
                    refresh.setLoadMore(false);
                }
                break;

        }
    }

    /**
     * Builds the load-more footer in its resting state: progress bar hidden, down arrow visible
     * and the 上拉加载更多... text set. Its three child views are kept in fields.
     */
    private View createFooterView() {


        View footer =
                LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item,
                        null);

        footerProgressBar = (ProgressBar) footer.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footer.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footer.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footer;


    }

}
