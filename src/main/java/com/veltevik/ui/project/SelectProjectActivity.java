/*
 * Shows a staff member's projects in a paged, pull-to-refresh list, optionally filtered by
 * category, and hands back the project the user ticks. init binds the views, creates ProjectLogic
 * and the adapter, and registers the refresh and load-more listeners. loadData requests the first
 * page and onLoadMore requests the next one, and both answers return through onSuccess or onFail
 * under the id getStaffProjectList. The flags isReloading, isLoadingMore and reloadAfterLoadMore
 * keep the two kinds of request from overlapping, because both share operatorTexT and timestamp.
 * Ticking a row posts the chosen ProjectBean on the event bus and closes the screen.
 */
package com.veltevik.ui.project;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.project.logic.ProjectLogic;
import com.veltevik.logic.project.model.CategoryBean;
import com.veltevik.logic.project.model.ProjectBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.project.adapter.ProjectAdapter2;
import com.veltevik.util.Constants;
import com.veltevik.util.EventConstants;
import com.veltevik.util.screen.DensityUtils;
import com.veltevik.utils.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择项目
 */
public class SelectProjectActivity extends BaseActivity implements OptListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;

    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.linear)
    LinearLayout linear;

    private ProjectLogic projectLogic;
    private LinearLayoutManager linearLayoutManager;
    private ProjectAdapter2 projectAdapter2;
    /**
     * This is the same list instance the adapter receives. A refresh clears and refills it and a
     * page load appends to it, so the instance must never be replaced.
     */
    private List<ProjectBean> projectBeanListInfos = new ArrayList<>();
    private RequestManager glideRequestManager;
    private String timestamp = "";  //列表最后一项的时间戳,第一页时传空,后面的传值
    private String operatorTexT = "down"; //如果是"up"为上拉加载更多记录，否则是下拉刷新
    /**
     * Empty until a category event arrives in handlerMeg, and sent with every list request after
     * that.
     */
    private String groupNo = "";
    /**
     * Stays true until a refresh returns a non-empty list. While it is true, loadData shows the
     * full-screen loading view.
     */
    private boolean isFirstLoad = true;
    /**
     * True while a next-page request is outstanding. loadData checks it to defer a refresh.
     */
    private boolean isLoadingMore = false;
    /**
     * Set when loadData is called during a page load. That page's answer is then discarded and the
     * first page is requested instead.
     */
    private boolean reloadAfterLoadMore = false;
    /**
     * True while a first-page request is outstanding. onLoadMore refuses to start while it is set.
     */
    private boolean isReloading = false;
    private ImageView footerImageView;

    private ProgressBar footerProgressBar;

    private TextView footerTextView;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view fields that ButterKnife.bind set in init.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_project;
    }

    /**
     * If a page load is running, this only sets reloadAfterLoadMore and returns, and the reload
     * happens once that page's success or failure arrives. Otherwise it resets operatorTexT to
     * "down" and timestamp to empty, so the request asks for the first page.
     */
    @Override
    public void loadData() {
        if (isFirstLoad) {
            // This runs before the deferral check, so on a first load the spinner appears even
            // when the request is postponed.
            loadingView.showLoading();
        }
        if (isLoadingMore) {
            reloadAfterLoadMore = true;
            return;
        }
        operatorTexT = "down";
        timestamp = "";
        isReloading = true;
        // userInfo and projectLogic are assigned in init, so loadData must not run before init.
        projectLogic.getStaffProjectList(R.id.getStaffProjectList, userInfo.getShopId(), String.valueOf
                (userInfo.getId()), groupNo, timestamp, operatorTexT, Constants.PAGESIZE);
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // For example, if dpToPx(48) returns 144 on a 1920 px screen, the loading view is made
        // 1776 px tall.
        int height = ScreenUtil.getInstance().getScreenHeight() - DensityUtils.getInstance()
                .dpToPx(48.0F);
        // The cast requires loadingView's parent to be a LinearLayout, otherwise a
        // ClassCastException is thrown here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) loadingView
                .getLayoutParams(); //取控件loadingView当前的布局参数
        linearParams.height = height;// 高度为屏幕高度减去标题栏高度
        loadingView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件loadingView
        loadingView.setOptListener(this);
        tvTitle.setText("选择项目");
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        tvRight.setBackgroundResource(R.drawable.manager_project_icon);
        userInfo = AppDroid.getInstance().getUserInfo();
        projectLogic = new ProjectLogic(SelectProjectActivity.this);
        projectLogic.getCategory(R.id.categoryList); //获取项目分类
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        glideRequestManager = Glide.with(SelectProjectActivity.this);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter gets the shared list and this activity as its listener. Row taps come back
        // to onOptClick, which casts the object to a row position.
        projectAdapter2 = new ProjectAdapter2(this,
                projectBeanListInfos
                , R.layout.fragment_project_item, glideRequestManager, SelectProjectActivity.this);
        projectAdapter2.setShowSelect(true);
        recyclerview.setAdapter(projectAdapter2);
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        //下拉刷新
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
                // onSuccess and onFail branch on the current operatorTexT. Setting it to "up"
                // during a refresh would make the refresh's answer be handled as a page, so the
                // request is refused and the footer is reset.
                if (isReloading) {
                    refresh.setLoadMore(false);
                    return;
                }
                operatorTexT = "up";
                isLoadingMore = true;
                // The cursor is the last item's create date. With 20 items, item 19's date is
                // sent. With an empty list, timestamp keeps the empty value that loadData set.
                if (projectBeanListInfos != null && projectBeanListInfos.size() > 0) {
                    timestamp = projectBeanListInfos.get(projectBeanListInfos.size() - 1)
                            .getCreateDate();
                }
                projectLogic.getStaffProjectList(R.id.getStaffProjectList, userInfo.getShopId(), String
                        .valueOf(userInfo.getId
                                ()), groupNo, timestamp, operatorTexT, Constants.PAGESIZE);
            }

            @Override
            public void onPushEnable(boolean enable) {
            }

            @Override
            public void onPushDistance(int distance) {
            }
        });
    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void OnClick(View view) {
        Intent intent;
        // The back container closes the screen. The right container opens SelectCategoryActivity
        // with flag 2, and handlerMeg reacts to the category event.
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                intent = new Intent(SelectProjectActivity.this, SelectCategoryActivity.class);
                intent.putExtra("flag", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object o) {
        Intent intent;
        // For ll_lay and iv_check the object is a row position. The three rl_ ids are the loading
        // view's retry states, and each one shows the spinner and reloads the first page.
        switch (view.getId()) {
            case R.id.ll_lay:
                int position = (int) o;
                intent = new Intent(this, ProjectDetailsActivity.class);
                // The project id is sent as a String, along with the row position.
                intent.putExtra("projectId", String.valueOf(projectBeanListInfos.get(position)
                        .getId()));
                intent.putExtra("position", position);
                startActivity(intent);
                break;
            case R.id.iv_check:
                //选择项目
                MsgBean msgBean = new MsgBean();
                int currentPosition = (int) o;
                ProjectBean projectBean = projectBeanListInfos.get(currentPosition);
                // The listener receives the whole ProjectBean.
                msgBean.setFlag(EventConstants.FLAG_PROJECT_SELECT);
                msgBean.setObject(projectBean);
                // The event is posted before finish, so subscribers receive the bean while this
                // screen is closing.
                getEventBus().post(msgBean);
                finish();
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
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // FLAG_PROJECT_CATEGOTY_PRO carries a chosen category. Its number becomes the groupNo
        // filter, and the list reloads from the first page under the new title.
        if (msgBean.getFlagText().equals(EventConstants.FLAG_PROJECT_CATEGOTY_PRO)) {
            //更新分类项目
            CategoryBean.ListEntity listEntity = (CategoryBean.ListEntity) msgBean.getObject();
            // A category named "A" gives the title "选择项目(A)", and groupNo takes its number before
            // the reload.
            tvTitle.setText("选择项目(" + listEntity.getName() + ")");
            groupNo = listEntity.getNo();
            loadData();
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // msg.obj is expected to be an InfoResult, and for the list id its extra object is an
        // ArrayList of ProjectBean.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getStaffProjectList:  //服务列表
                ArrayList<ProjectBean> projectInfos = (ArrayList<ProjectBean>) infoResult
                        .getExtraObj();         //获取员工服务项目列表
                // A refresh was requested during this page load. The page result is dropped and
                // the load-more flags are cleared first, because loadData would defer again while
                // isLoadingMore is still true.
                if (reloadAfterLoadMore) {
                    isLoadingMore = false;
                    reloadAfterLoadMore = false;
                    refresh.setLoadMore(false);
                    loadData();
                    break;
                }
                if (operatorTexT.equals("down")) {
                    //下拉刷新
                    isReloading = false;
                    refresh.setRefreshing(false);                                   //加载完数据设置为不刷新状态，将下拉进度收起来
                    // Clearing and refilling, rather than replacing the list, keeps the adapter's
                    // reference valid. A null result simply leaves the list empty.
                    if (projectBeanListInfos != null && projectBeanListInfos.size() > 0) {
                        projectBeanListInfos.clear();
                    }
                    if (projectInfos != null) {
                        projectBeanListInfos.addAll(projectInfos);
                    }
                    projectAdapter2.setDataSource(projectBeanListInfos);
                    projectAdapter2.notifyDataSetChanged();             //通知更新
                    // An empty first page shows the no-data view. isFirstLoad then stays true, so
                    // the next loadData shows the spinner again.
                    if (projectAdapter2.getDataSource() == null || projectAdapter2.getDataSource().size() == 0) {
                        loadingView.showNoData();
                    } else {
                        isFirstLoad = false;
                        loadingView.hide();
                    }
                } else {
                    //上拉加载
                    isLoadingMore = false;
                    refresh.setLoadMore(false);
                    // An empty page only shows a toast, and the existing list and timestamp cursor
                    // are left unchanged.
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
        // This mirrors onSuccess, including the deferred-refresh path, but keeps whatever items
        // are already shown.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getStaffProjectList:
                if (reloadAfterLoadMore) {
                    isLoadingMore = false;
                    reloadAfterLoadMore = false;
                    refresh.setLoadMore(false);
                    loadData();
                    break;
                }
                // The loading view is hidden first. When the list is empty, state "-5" then shows
                // the no-network view and "-1" shows the error view, while any other state leaves
                // it hidden. The description is shown as a toast in every case that reaches the
                // end.
                loadingView.hide();
                if (operatorTexT.equals("down")) {
                    //下拉刷新
                    isReloading = false;
                    refresh.setRefreshing(false);
                    if (projectAdapter2.getDataSource() == null || projectAdapter2.getDataSource().size() == 0) {
                        if (infoResult.getStateResult().equals("-5")) {
                            loadingView.showNoNet();
                        }
                        if (infoResult.getStateResult().equals("-1")) {
                            loadingView.showError();
                        }
                    }
                } else {
                    isLoadingMore = false;
                    refresh.setLoadMore(false);
                }
                showToast(infoResult.getDesc());
                break;
        }
    }

    /**
     * 自定义加载更多的view
     */
    private View createFooterView() {
        // The footer is inflated with the refresh layout's context and no parent. It starts with
        // the down arrow and text visible and the progress bar gone.
        View footerView = LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        //箭头朝下
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }
}
