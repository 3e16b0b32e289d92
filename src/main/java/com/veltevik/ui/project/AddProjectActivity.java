/*
 * Screen for choosing projects to add: loadData asks ProjectLogic for the categories, and a
 * successful reply builds one AddProjectFragmentPart tab per category behind a leading "全部" tab,
 * with the indicator and pager kept in sync. The confirm button reads the projects from the first
 * tab's adapter, keeps those whose id is flagged true in SPDBHelper, joins their ids with commas
 * and sends them with the user's id through chooseProject. Replies come back through onSuccess and
 * onFail, told apart by msg.what, which carries the resource id passed as the request tag. init
 * must run before loadData, since loadData uses the loadingView and projectLogic set up there.
 */
package com.veltevik.ui.project;

import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.project.logic.ProjectLogic;
import com.veltevik.logic.project.model.CategoryBean;
import com.veltevik.logic.project.model.ProjectBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.customer.view.SimpleViewPagerIndicator;
import com.veltevik.ui.home.datastatistics.adapter.IntroductionFragmentAdapter;
import com.veltevik.util.EventConstants;
import com.veltevik.util.SPDBHelper;
import com.veltevik.util.screen.DensityUtils;
import com.veltevik.utils.screen.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 选择项目
 */

public class AddProjectActivity extends BaseActivity implements OptListener {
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
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.activity_main)
    LinearLayout activityMain;
    @Bind(R.id.id_main_indicator)
    SimpleViewPagerIndicator idMainIndicator;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    private ProjectLogic projectLogic;
    /**
     * Holds the last category reply. initPagerIndicator inserts "全部" at index 0 of this same list,
     * so after setup its indices match fragmentList and the indicator titles.
     */
    private List<CategoryBean> categoryBeanListInfos;
    /**
     * Stays null until categories have loaded; OnClick uses this to ignore confirm before then.
     */
    private List<Fragment> fragmentList;
    private IntroductionFragmentAdapter introductionFragmentAdapter;
    private SPDBHelper spdbHelper;
    private UserInfo userInfo;
    /**
     * Reused on every confirm: it is cleared and then refilled from the first tab.
     */
    private List<ProjectBean> projectBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references after the base class has finished destroying.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_project;
    }

    @Override
    public void init() {
        // Binding has to come first, because every later line here uses a bound view.
        ButterKnife.bind(this);
        projectLogic = new ProjectLogic(this);
        // The loading view fills the screen minus 48dp, e.g. a 1920px screen at density 3 gives
        // 1920 - 144 = 1776px.
        int height = ScreenUtil.getInstance().getScreenHeight() - DensityUtils.getInstance().dpToPx(48.0F);
        // The cast assumes the loading view's parent is a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) loadingView.getLayoutParams();
        linearParams.height = height;
        loadingView.setLayoutParams(linearParams);
        loadingView.setOptListener(this);
        tvTitle.setText("添加项目");
        tvRight.setText("确定");
        tvRight.setTextColor(getColor(this, R.color.red_word));
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        // The user is read once here; its id is what confirm sends with the chosen projects.
        userInfo = AppDroid.getInstance().getUserInfo();

        ivBack.setBackgroundResource(R.drawable.back);
        linearRight.setVisibility(View.VISIBLE);
        projectBeanList = new ArrayList<>();
        spdbHelper = new SPDBHelper();

    }

    /**
     * Mutates the list passed in, so calling this twice on the same list would add a second "全部"
     * tab.
     */
    private void initPagerIndicator(List<CategoryBean> categoryBeanListInfos) {

        fragmentList = new ArrayList<>();
        CategoryBean categoryBean = new CategoryBean();
        categoryBean.setName("全部");
        categoryBean.setNo("");
        // The empty category number makes tab 0 the unfiltered tab; three categories from the
        // server give four titles and four fragments.
        categoryBeanListInfos.add(0, categoryBean);
        String[] titleBar = new String[categoryBeanListInfos.size()];
        for (int j = 0; j < titleBar.length; j++) {
            titleBar[j] = categoryBeanListInfos.get(j).getName();
            fragmentList.add(AddProjectFragmentPart.newInstance(categoryBeanListInfos.get(j).getNo()));
        }

        introductionFragmentAdapter = new IntroductionFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(introductionFragmentAdapter);
        // Keeps up to three pages on each side of the current one alive, so their fragments and
        // adapters are not rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                idMainIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Syncs the indicator to the chosen page, then redraws that page's list;
                // getProjectAdapter must already be non-null, or notifyDataSetChanged throws.
                idMainIndicator.setCurrentIndex(position);
                idMainIndicator.setTextColor();
                ((AddProjectFragmentPart) fragmentList.get(position)).getProjectAdapter().notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        idMainIndicator.setTextSize(14);
        idMainIndicator.setTitles(titleBar);
        // Text size and underline width are fixed here, before any tab is drawn.
        idMainIndicator.setmLineWidth(50);
        idMainIndicator.setOnItemClickListener(new SimpleViewPagerIndicator.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every position moves the pager. The notify below runs for any position.
                switch (position) {
                    case 0:
                        viewPager.setCurrentItem(0);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        break;
                    case 2:
                        viewPager.setCurrentItem(2);
                        break;
                    case 3:
                        viewPager.setCurrentItem(3);
                        break;
                    case 4:
                        viewPager.setCurrentItem(4);
                        break;
                    case 5:
                        viewPager.setCurrentItem(5);
                        break;
                    case 6:
                        viewPager.setCurrentItem(6);
                        break;
                    case 7:
                        viewPager.setCurrentItem(7);
                        break;
                    case 8:
                        viewPager.setCurrentItem(8);
                        break;
                    case 9:
                        viewPager.setCurrentItem(9);
                        break;
                    case 10:
                        viewPager.setCurrentItem(10);
                        break;
                    case 11:
                        viewPager.setCurrentItem(11);
                        break;
                    default:
                        viewPager.setCurrentItem(position);
                        break;
                }
                ((AddProjectFragmentPart) fragmentList.get(position)).getProjectAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        if (msgBean.getFlagText().equals(EventConstants.FLAG_PROJECT_CATEGOTY_PRO_SELECT)) {
        }
    }

    @Override
    public void loadData() {
        // R.id.categoryList is the request tag that comes back as msg.what in onSuccess and
        // onFail.
        loadingView.showLoading();
        projectLogic.getCategory(R.id.categoryList);
    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back://返回
                finish();
                break;
            case R.id.linear_right:
                // Drops the projects gathered on an earlier confirm so ids are not sent twice.
                if (projectBeanList != null && projectBeanList.size() > 0) {
                    projectBeanList.clear();
                }
                // No tabs means the categories never loaded, so confirm does nothing.
                if (fragmentList == null) {
                    break;
                }
                // Only tab 0, the unfiltered "全部" list, is read; whether each project is chosen is
                // looked up per id in SPDBHelper, not in the adapter.
                projectBeanList.addAll(((AddProjectFragmentPart) fragmentList.get(0)).getProjectAdapter().getDataSource());
                StringBuffer stringBuffer = new StringBuffer();
                if (projectBeanList != null && projectBeanList.size() > 0) {
                    for (int i = 0; i < projectBeanList.size(); i++) {
                        // The key is the project id as a string, and an id never stored counts as
                        // not chosen.
                        boolean sp = spdbHelper.getBoolean("" + projectBeanList.get(i).getId(),false);
                        if (sp) {
                            stringBuffer.append(projectBeanList.get(i).getId());
                            stringBuffer.append(",");
                        }
                    }
                    String projectId = stringBuffer.toString();
                    // Empty when no project is flagged, so the user is asked to choose one and no
                    // request is sent.
                    if (TextUtils.isEmpty(projectId)) {
                        showToast("请选择项目");
                        break;
                    } else {
                        // Removes the trailing comma, e.g. ids 12 and 40 give "12,40," and then
                        // "12,40".
                        projectId = projectId.substring(0, projectId.length() - 1);
                        showProgress("正在添加,请稍后...");
                        // The progress dialog shown just above is hidden in the chooseProject
                        // branch of both onSuccess and onFail.
                        projectLogic.chooseProject(R.id.chooseProject, projectId, String.valueOf(userInfo.getId()));
                        MobclickAgent.onEvent(this, "confirm_project");
                    }

                }
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object o) {
        // All three retry views (no network, error and no data) reload in the same way, while any
        // other view is ignored.
        switch (view.getId()) {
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
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // Both branches expect msg.obj to be an InfoResult.
        InfoResult success = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.categoryList://项目分类列表成功回调
                // Unchecked cast of the reply's extra object; an empty or null list shows the
                // no-data view instead of building tabs.
                categoryBeanListInfos = (List<CategoryBean>) success.getExtraObj();
                if (categoryBeanListInfos == null || categoryBeanListInfos.size() == 0) {
                    loadingView.showNoData();
                } else {
                    loadingView.hide();
                    initPagerIndicator(categoryBeanListInfos);
                }
                break;
            case R.id.chooseProject://请求成功回调
                // Success closes the progress dialog and shows the server's description before
                // notifying other screens.
                hideProgress();
                showToast(success.getDesc());
                MsgBean msgBean = new MsgBean();
                // FLAG_CHOOSE_PROJECT is posted on the event bus before the screen closes, so
                // subscribers receive it while this activity still exists.
                msgBean.setFlag(EventConstants.FLAG_CHOOSE_PROJECT);
                getEventBus().post(msgBean);
                finish();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult fail = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.categoryList://项目分类列表失败回调
                // The error views only replace the loading view while no categories are held; a
                // state of "-5" shows no network and "-1" shows an error, while any other state
                // leaves the loading view as it is.
                if (categoryBeanListInfos == null || categoryBeanListInfos.size() == 0) {
                    if (fail.getStateResult().equals("-5")) {
                        loadingView.showNoNet();
                    }
                    if (fail.getStateResult().equals("-" + "1")) {
                        loadingView.showError();
                    }
                }
                break;
            case R.id.chooseProject:
                // Failures of a project request close the progress dialog and show the server's
                // description, and the screen stays open.
                hideProgress();
                showToast(fail.getDesc());
                break;
            case R.id.deleteProject:
                hideProgress();
                showToast(fail.getDesc());
                break;
        }
    }
}
