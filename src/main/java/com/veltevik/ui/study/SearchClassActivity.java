/*
 * Course search screen: the user types keywords and taps search, and matching courses are fetched
 * page by page into a pull-to-refresh list that can switch to empty, error or no-network views.
 * init wires the list through initView and watches the text box. Search, pull-down refresh and
 * load-more all go through getCourse, which asks for the page the adapter reports. Replies come
 * back in onSuccess or onFail, matched by the course_list request id. Tapping a course opens its
 * details and closes this screen.
 */
package com.veltevik.ui.study;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.CourseBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.study.adapter.CourseListAdapter;
import com.veltevik.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class SearchClassActivity extends BaseActivity implements DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener, OptListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private UserInfo userInfo;

    /**
     * The last submitted search text. It starts empty and changes only when search is tapped with
     * non-blank input, so refresh and load-more repeat that query even after the box has been
     * edited.
     */
    private String keywords = "";

    private CourseListAdapter courseListAdapter;

    /**
     * Replaced in onSuccess by the list from the latest successful reply; the text watcher clears
     * it and hands it back to the adapter.
     */
    private List<CourseBean> courseBeans = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.statebar)
                .init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_class;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();

        // initView must run before the watcher is added, because it creates courseListAdapter,
        // which the watcher and every later request use.
        initView();

        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box or one holding exactly one space counts as cleared; two
                // spaces, for example, leave the list alone. Clearing empties the list on screen,
                // but keywords keeps the last search.
                if (s.toString().equals("")
                        || s.toString().equals(" ")) {
                    // Skips the adapter update when there is nothing to clear.
                    if (courseBeans != null && courseBeans.size() > 0) {
                        courseBeans.clear();
                        courseListAdapter.setDataSource(courseBeans);
                        courseListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @OnClick({R.id.linear_back,
            R.id.tv_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                AppDroid.getInstance().finishActivity(SearchClassActivity.this);
                break;
            case R.id.tv_search:
                // The emptiness check uses the trimmed text, which is also what gets sent as
                // keywords.
                if (!TextUtils.isEmpty(edittext.getText().toString().trim())) {
                    keywords = edittext.getText().toString().trim();
                    // reset runs before getCourse, so the page read in getCourse is taken after
                    // the reset; onRefresh does the same, while onLoadMore skips it and asks for
                    // the adapter's current page.
                    courseListAdapter.reset();
                    getCourse();
                } else {
                    // Blank input only shows a toast; keywords and the list stay as they were.
                    showToast("请输入搜索关键字");
                }
                break;
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onOptClick(View view, Object obj) {
        if (view.getId() == R.id.linear_details) {
            // obj must be a boxed Integer holding the adapter position; any other type throws
            // ClassCastException, and null throws NullPointerException on unboxing.
            int position = (int)obj;

            int courseId=courseListAdapter.getDataSource().get(position).getCourseId();
            int tagId=courseListAdapter.getDataSource().get(position).getTagId();
            int programaId=courseListAdapter.getDataSource().get(position).getProgramaId();

            // The three ids go out as int extras under these keys, so StudyDetailsActivity has to
            // read the same names; afterwards this screen is closed through AppDroid.
            Intent intent = new Intent(this, StudyDetailsActivity.class);
            intent.putExtra("courseId", courseId);
            intent.putExtra("tagId", tagId);
            intent.putExtra("programaId", programaId);
            startActivity(intent);
            AppDroid.getInstance().finishActivity(SearchClassActivity.this);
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
        // Maps data-state codes to StateLayout views: 4 shows content, 3 error, 1 no network and 2
        // empty. Any other code leaves the current view unchanged.
        switch (state) {
            case 4:

                stateLayout.showContentView();
                break;
            case 3:

                stateLayout.showErrorView();
                break;
            case 1:

                stateLayout.showNoNetworkView();
                break;
            case 2:

                stateLayout.showEmptyView();
                break;
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.course_list://课程列表

                // Stops the spinner only when a pull-down refresh is showing it; onFail does the
                // same.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                // The unchecked cast relies on getCourse building the request as
                // OkEntityListRequest<CourseBean>; addDataSource receives the whole result along
                // with the list.
                courseBeans = (List<CourseBean>) result.getT();

                courseListAdapter.addDataSource(courseBeans, result);
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.course_list:
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                // The message shown is the reply's desc, and the list is left unchanged.
                showToast(result.getDesc());
                break;
        }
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

        // The recycler and swipe layouts are linked to the pull-load-more wrapper before the
        // adapter is attached to it.
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);

        // The activity is passed as context and twice more as the DataStateListener and
        // OptListener it implements, so data-state changes and item clicks come back to
        // onDataState and onOptClick.
        courseListAdapter = new CourseListAdapter(this, R.layout.item_study, pullLoadMoreRecyclerView, this, this);

        pullLoadMoreRecyclerView.setAdapterTwo(courseListAdapter);

        // Pull-down and scroll-to-end events arrive at onRefresh and onLoadMore.
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent, R.color.colorAccent);
    }


    private void getCourse() {
        // Each call builds a new request tagged R.id.course_list, the id that onSuccess and onFail
        // switch on.
        OkEntityListRequest<CourseBean> okEntityListRequest = new OkEntityListRequest<>(R.id.course_list, Constants.course_list, CourseBean.class);

        // After a search for "java", a load-more sends page as the adapter now reports it,
        // pageSize 10 and keywords "java".
        okEntityListRequest.addParams("page", courseListAdapter.getPage());
        okEntityListRequest.addParams("pageSize", 10);
        okEntityListRequest.addParams("keywords", keywords);

        okEntityListRequest.setHeader(true);

        requestOkhttpEntityList(okEntityListRequest);
    }
}
