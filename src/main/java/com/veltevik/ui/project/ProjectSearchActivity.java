/*
 * Searches projects by name for the current user's shop, shows the results in a two-column grid,
 * and submits the projects the user ticks. Pull-down refresh and the keyboard's search action both
 * start a fresh "down" query that empties the list. Pushing up at the bottom asks for an "up" page
 * after the last item's createDate. These paths share operatorTexT, timestamp and searchPending,
 * and onSuccess and onFail read operatorTexT to decide whether a getProjectList reply replaces or
 * extends projectBeanListInfos. The right-hand button sends the comma-joined ids of the selected
 * items through chooseProject; on success it posts an event and closes.
 */
package com.veltevik.ui.project;

import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.project.logic.ProjectLogic;
import com.veltevik.logic.project.model.ProjectBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.project.adapter.ProjectAdapter;
import com.veltevik.util.Constants;
import com.veltevik.util.EventConstants;
import com.veltevik.util.screen.DensityUtils;
import com.veltevik.utils.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能介绍：会员工程搜索界面
 */
public class ProjectSearchActivity extends BaseActivity implements OptListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.activity_main)
    LinearLayout activityMain;
    @Bind(R.id.et_content)
    EditText etContent;
    /**
     * Read once in init from AppDroid; its shop id and user id go with every request.
     */
    private UserInfo userInfo;
    private GridLayoutManager gridLayoutManager;
    private ProjectAdapter projectAdapter;
    //项目
    private List<ProjectBean> projectBeanListInfos = new ArrayList<ProjectBean>();
    /**
     * Each request is tagged with an R.id, and onSuccess and onFail switch on that id.
     */
    private ProjectLogic projectLogic;
    //会员ID
    private String customerId = "";
    /**
     * Paging cursor: empty for a fresh search, otherwise the createDate of the last loaded
     * project.
     */
    private String timestamp = "";
    /**
     * Either "down" for a fresh search or "up" for the next page; it is read when the reply
     * arrives, not captured with the request.
     */
    private String operatorTexT = "down";
    /**
     * True while a "down" request has been sent and its response has not arrived yet.
     */
    private boolean searchPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; every bound view field is null afterwards.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_project_search;
    }

    @Override
    public void init() {
        // Binding must come first, since every statement below uses the bound views.
        ButterKnife.bind(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        projectLogic = new ProjectLogic(this);
        gridLayoutManager = new GridLayoutManager(this, 2);
        //recyclerview设置为网格布局,默认每行两列
        recyclerview.setLayoutManager(gridLayoutManager);
        // Item width passed to the adapter is half the screen width less dpToPx(20); e.g. a
        // 1080-pixel screen with dpToPx returning 60 gives 540 - 60 = 480.
        projectAdapter = new ProjectAdapter(this, projectBeanListInfos, R.layout.activity_project_item, Glide.with(this), this,
                ScreenUtil.getInstance().getScreenWidth() / 2 - DensityUtils.getInstance().dpToPx(20.0F));
        recyclerview.setAdapter(projectAdapter);
        //下拉刷新监听
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A blank keyword is refused and the spinner is stopped at once, otherwise it
                // would keep spinning with no request to end it.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    showToast("请输入查询项目名称");
                    refresh.setRefreshing(false);
                    return;
                }
                operatorTexT = "down";
                //加载新数据，此时时间值为空
                timestamp = "";
                if (projectBeanListInfos != null && projectBeanListInfos.size() > 0){
                    // Cleared and the adapter notified at once, so it never reports the old count.
                    projectBeanListInfos.clear();
                    projectAdapter.notifyDataSetChanged();
                }
                //查询最新工程项目，加载到recyclerview中
                searchPending = true;
                // Arguments in order: shop id, trimmed keyword, an empty string, timestamp, mode,
                // Constants.PAGESIZE, customerId and user id. The reply comes back under
                // R.id.getProjectList.
                projectLogic.getProjectList(R.id.getProjectList, String.valueOf(userInfo.getShopId()),
                        etContent.getText().toString().trim(), "", timestamp, operatorTexT, Constants.PAGESIZE,customerId,String.valueOf(userInfo.getId()));
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        //上啦加载更多，监听
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // While a fresh search is outstanding, loading more is refused and the footer
                // indicator is stopped. onSuccess picks its branch from operatorTexT, so switching
                // it to "up" now would make the fresh results be appended instead of replacing the
                // list.
                if (searchPending) {
                    refresh.setLoadMore(false);
                    return;
                }
                operatorTexT = "up";
                // With an empty list the cursor is left as it is, which after a fresh search is
                // the empty string.
                if (projectBeanListInfos != null && projectBeanListInfos.size() > 0){
                    //传最后一个工程项目创建的时间，后台根据时间判断查询更多
                    timestamp = projectBeanListInfos.get(projectBeanListInfos.size() - 1).getCreateDate();
                }
                projectLogic.getProjectList(R.id.getProjectList, String.valueOf(userInfo.getShopId()),
                        etContent.getText().toString().trim(), "", timestamp, operatorTexT, Constants.PAGESIZE,customerId,String.valueOf(userInfo.getId()));
            }

            @Override
            public void onPushEnable(boolean enable) {

            }
            @Override
            public void onPushDistance(int distance) {

            }
        });
        //软键盘搜索
        etContent.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Emptying the box clears the grid at once, so old results do not sit under a blank search
        // field.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(etContent.getText().toString().trim())){
                    projectBeanListInfos.clear();
                    projectAdapter.notifyDataSetChanged();
                }
            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same steps as the pull-down refresh, but with a progress dialog instead of the
                // spinner and without the blank-keyword check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showProgress("正在搜索,请稍后...");
                    operatorTexT = "down";
                    //加载新数据，此时时间值为空
                    timestamp = "";
                    if (projectBeanListInfos != null && projectBeanListInfos.size() > 0){
                        projectBeanListInfos.clear();
                        projectAdapter.notifyDataSetChanged();
                    }
                    //查询最新工程项目，加载到recyclerview中
                    searchPending = true;
                    projectLogic.getProjectList(R.id.getProjectList, String.valueOf(userInfo.getShopId()),
                            etContent.getText().toString().trim(), "", timestamp, operatorTexT, Constants.PAGESIZE,customerId,String.valueOf(userInfo.getId()));
                    // True consumes the search action; other actions return false and keep their
                    // default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                // The first pass only checks whether any item is selected, so the "please select"
                // case needs no string building.
                if (projectBeanListInfos != null && projectBeanListInfos.size() > 0){
                    boolean isAdd = false;
                    for (int i = 0; i < projectBeanListInfos.size(); i++){
                        if (projectBeanListInfos.get(i).isSelect()){
                            isAdd = true;
                            break;
                        }
                    }
                    if (isAdd){
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < projectBeanListInfos.size(); i++){
                            if (projectBeanListInfos.get(i).isSelect()){
                                stringBuffer.append(projectBeanListInfos.get(i).getId());
                                stringBuffer.append(",");
                            }
                        }
                        // Every selected id is followed by a comma, so dropping the last character
                        // leaves e.g. "7,9" for ids 7 and 9; isAdd ensures at least one id was
                        // appended.
                        String ids = stringBuffer.toString();
                        String projectId = ids.substring(0, ids.length() - 1);
                        showProgress("正在添加,请稍后...");
                        // The progress dialog shown here is hidden in onFail; on success the
                        // screen finishes instead.
                        projectLogic.chooseProject(R.id.chooseProject, projectId, String.valueOf(userInfo.getId()));
                    }else {
                        showToast("请选择项目");
                    }
                }else {
                    showToast("无任何项目");
                }
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object obj) {

    }

    /**
     * 事件回调
     * @param msg
     */
    @Override
    public void onSuccess(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getProjectList://请求最新项目和更多项目
                hideProgress();
                // Clearing the flag lets load-more run again.
                searchPending = false;
                ArrayList<ProjectBean> infos = (ArrayList<ProjectBean>)result.getExtraObj();
                // The branch uses operatorTexT as it is now, which is the mode of the most recent
                // request.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    // The list's contents are replaced by this page; a null page leaves the list
                    // empty.
                    if (projectBeanListInfos != null && projectBeanListInfos.size() > 0){
                        projectBeanListInfos.clear();
                    }
                    if (infos != null) {
                        projectBeanListInfos.addAll(infos);
                    }
                    // setDataSource gets the same list instance the adapter was built with in
                    // init.
                    projectAdapter.setDataSource(projectBeanListInfos);
                    projectAdapter.notifyDataSetChanged();
                } else {
                    refresh.setLoadMore(false);
                    // An empty or null next page only shows the no-more-data toast and leaves the
                    // list as it was.
                    if (infos == null || infos.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                    } else {
                        projectBeanListInfos.addAll(infos);
                        projectAdapter.setDataSource(projectBeanListInfos);
                        projectAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.chooseProject:
                showToast(result.getDesc());
                // FLAG_CHOOSE_PROJECT tells event-bus subscribers that the selected projects were
                // added; the screen then closes.
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.FLAG_CHOOSE_PROJECT);
                getEventBus().post(msgBean);
                finish();
                break;
        }
    }

    /**
     * 事件失败回调
     * @param msg
     */
    @Override
    public void onFail(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getProjectList://请求最新项目和更多项目
                // A failure only resets the progress dialog, the pending flag and whichever
                // indicator the current mode started. The list keeps its contents, which a fresh
                // search has already cleared.
                hideProgress();
                searchPending = false;
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                } else {
                    refresh.setLoadMore(false);
                }
                break;
            // Shows the server's description and stays on the screen, so the user can submit
            // again.
            case R.id.chooseProject:
                hideProgress();
                showToast(result.getDesc());
                break;
        }
    }
}
