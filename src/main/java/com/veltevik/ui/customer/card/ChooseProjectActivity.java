/*
 * Lets the user pick a project to open a card for a customer, then opens either the existing card
 * or a screen that creates one. init reads the shop id and the intent extras, sets up a category
 * list on the left and a project list on the right, and requests the categories. Results return
 * through onSuccess and onFail, keyed by request id. Category results get an added '全部' row.
 * Project results get an initial letter, are sorted, and are shown on the right. Five category
 * positions cache their lists so that repeat taps skip the request. The side bar scrolls the right
 * list to a letter.
 */
package com.veltevik.ui.customer.card;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CardBean;
import com.veltevik.logic.project.logic.ProjectLogic;
import com.veltevik.logic.project.model.CategoryBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.customer.adapter.ChoosePLeftAdapter;
import com.veltevik.ui.customer.adapter.ChoosePRightAdapter;
import com.veltevik.ui.customer.view.PinyinComparatorPro;
import com.veltevik.ui.home.plan.view.SideBar;
import com.veltevik.util.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择开卡的项目
 */
public class ChooseProjectActivity extends BaseActivity implements OptListener {
    @Bind(R.id.card_view)
    CardView cardView;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.recycler_view_left)
    RecyclerView recyclerViewLeft;
    @Bind(R.id.sidrbar)
    SideBar mSidrbar;
    @Bind(R.id.dialog)
    TextView mDialog;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.recycler_view_right)
    RecyclerView recyclerViewRight;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    private LinearLayoutManager managerLeft;
    /**
     * Layout manager of the right list. moveToPosition reads its first and last visible positions.
     */
    private LinearLayoutManager mangeerRight;
    /**
     * Starts as the empty list given to the left adapter. A category success replaces it with the
     * server list, which can be null. onFail checks it to decide whether to show an error page.
     */
    private List<CategoryBean> categoryBeanListInfos;
    /**
     * Holds the latest result of the uncached getCardProjectList request. onOptClick never reads
     * it back, so that result is not reused.
     */
    private List<CardBean> cardProList;
    private ChoosePLeftAdapter choosePLeftAdapter;
    private ChoosePRightAdapter choosePRightAdapter;
    private ProjectLogic projectLogic;
    private CustomerLogic customerLogic;
    private UserInfo userInfo;
    private String shopId;
    private String customerId;
    /**
     * Per-position caches of project lists for category positions 0 to 4. A null entry means no
     * successful response yet. Each list is sorted in place before it is shown, so the cached
     * order and letters persist across taps.
     */
    private List<CardBean> cardPA;
    private List<CardBean> cardPB;
    private List<CardBean> cardPC;
    private List<CardBean> cardPD;
    private List<CardBean> cardPE;
    /**
     * Category number sent with every project request. It is empty for the requests from loadData
     * and reloadData, and it changes to the tapped category's number in onOptClick.
     */
    private String groupNo = "";
    /**
     * Card type from the intent. In onOptClick, "3" and "4" choose the creation screen for a
     * project that has no card.
     */
    private String cardType;
    /**
     * Passed unchanged to whichever card screen is opened.
     */
    private String eCardId = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_project;
    }

    @Override
    public void init() {
        // Fields must be bound before the visibility and title calls below, which would otherwise
        // hit null views.
        ButterKnife.bind(this);
        //返回按钮
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("开卡项目");

        projectLogic = new ProjectLogic(this);
        customerLogic = new CustomerLogic(this);
        // Without a logged-in user the shop id stays null and is still sent with every project
        // request.
        userInfo = AppDroid.getInstance().getUserInfo();
        if (userInfo != null) {
            shopId = userInfo.getShopId();
        }
        Intent intent = getIntent();
        cardType = intent.getStringExtra("cardType");
        customerId = intent.getStringExtra("customerId");
        eCardId = intent.getStringExtra("eCardId");
        // The adapters must exist before any response arrives, because onSuccess pushes data into
        // them.
        initRecycleView();
        initSideBar();
        // The loading view covers the screen until the category response either hides it or turns
        // it into a no-data, no-net or error page.
        loadingView.showLoading();
        projectLogic.getCategory(R.id.categoryList);

    }

    private void initSideBar() {
        // A touched letter is mapped to the first right-hand row whose letter matches. A result of
        // -1 means no project starts with that letter, and the list stays put.
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = choosePRightAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    moveToPosition(position);
                }
            }
        });
        mSidrbar.setTextView(mDialog);
    }

    private void initRecycleView() {
        categoryBeanListInfos = new ArrayList<>();
        cardProList = new ArrayList<>();
        managerLeft = new LinearLayoutManager(this);
        mangeerRight = new LinearLayoutManager(this);
        choosePLeftAdapter = new ChoosePLeftAdapter(this, categoryBeanListInfos, R.layout.choose_project_left_item, this);
        choosePRightAdapter = new ChoosePRightAdapter(this, cardProList, R.layout.choose_project_right_item, this);
        recyclerViewLeft.setLayoutManager(managerLeft);
        recyclerViewRight.setLayoutManager(mangeerRight);
        recyclerViewLeft.setAdapter(choosePLeftAdapter);
        recyclerViewRight.setAdapter(choosePRightAdapter);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void loadData() {
        // The result comes back under the id for position 0, so it fills cardPA, the cache that a
        // tap on position 0 reuses.
        showProgress("正在加载...");
        customerLogic.getCardProjectList(R.id.getCardProjectListA, shopId, customerId, cardType, groupNo);

    }

    @Override
    public void onSuccess(Message msg) {
        // Every response carries an InfoResult in msg.obj, and msg.what is the request id passed
        // to the logic call.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.categoryList:
                categoryBeanListInfos = (List) infoResult.getExtraObj();
                if (categoryBeanListInfos != null && categoryBeanListInfos.size() != 0) {
                    loadingView.hide();
                    // A synthetic '全部' category is inserted at index 0 and marked selected, so the
                    // left list opens with it highlighted. It is added only when the server
                    // returned at least one category; a null or empty result shows the no-data
                    // page instead.
                    CategoryBean categoryBean = new CategoryBean();
                    categoryBean.setSelected(true);
                    categoryBean.setName("全部");
                    categoryBeanListInfos.add(0, categoryBean);
                    choosePLeftAdapter.setDataSource(categoryBeanListInfos);
                    choosePLeftAdapter.notifyDataSetChanged();
                } else {
                    loadingView.showNoData();
                }
                break;
            case R.id.getCardProjectListA:
                hideProgress();
                // Each lettered case stores its list in the matching cache before sorting and
                // showing it. The adapter receives that same list object, so later taps that read
                // the cache show the sorted result.
                cardPA = (List) infoResult.getExtraObj();
                solveData(cardPA);
                choosePRightAdapter.setDataSource(cardPA);
                choosePRightAdapter.notifyDataSetChanged();
                break;
            case R.id.getCardProjectListB:
                hideProgress();
                cardPB = (List) infoResult.getExtraObj();
                solveData(cardPB);
                choosePRightAdapter.setDataSource(cardPB);
                choosePRightAdapter.notifyDataSetChanged();
                break;
            case R.id.getCardProjectListC:
                hideProgress();
                cardPC = (List) infoResult.getExtraObj();
                solveData(cardPC);
                choosePRightAdapter.setDataSource(cardPC);
                choosePRightAdapter.notifyDataSetChanged();
                break;
            case R.id.getCardProjectListD:
                hideProgress();
                cardPD = (List) infoResult.getExtraObj();
                solveData(cardPD);
                choosePRightAdapter.setDataSource(cardPD);
                choosePRightAdapter.notifyDataSetChanged();
                break;
            case R.id.getCardProjectListE:
                hideProgress();
                cardPE = (List) infoResult.getExtraObj();
                solveData(cardPE);
                choosePRightAdapter.setDataSource(cardPE);
                choosePRightAdapter.notifyDataSetChanged();
                break;
            case R.id.getCardProjectList:
                hideProgress();
                cardProList = (List) infoResult.getExtraObj();
                solveData(cardProList);
                choosePRightAdapter.setDataSource(cardProList);
                choosePRightAdapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * 设置首字母并排序
     */
    private void solveData(List<CardBean> data) {
        // A null list is left as is and still passed to the adapter by the caller.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                CardBean cardBean = data.get(i);
                String pinyin = PinyinUtils.getPingYin(cardBean.getProjectName());
                // The letter comes from the first character of the project name's pinyin,
                // upper-cased. For example, pinyin beginning "zhang" gives "Z", while pinyin
                // beginning "8" fails the A–Z match and gets "#".
                String letter = pinyin.substring(0, 1).toUpperCase();
                if (letter.matches("[A-Z]")) {
                    cardBean.setLetter(letter);
                } else {
                    cardBean.setLetter("#");
                }
            }
            // Sorting happens after every item has a letter, so the comparator can group items by
            // letter. The sort is in place, which is why the caller can pass the same list to the
            // adapter.
            Collections.sort(data, new PinyinComparatorPro());
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.categoryList:
                // A failed category request changes the page only when no categories are held yet.
                // Only state "-5" (no-net page) and "-1" (error page) are handled; any other state
                // leaves the loading view showing.
                if (categoryBeanListInfos == null || categoryBeanListInfos.size() == 0) {
                    if (infoResult.getStateResult().equals("-5")) {
                        loadingView.showNoNet();
                    }
                    if (infoResult.getStateResult().equals("-1")) {
                        loadingView.showError();
                    }
                }
                break;
            // Every project-list failure just closes the progress dialog and toasts the server's
            // description. No cache is set, so the next tap on that category requests again.
            case R.id.getCardProjectList:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getCardProjectListA:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getCardProjectListB:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getCardProjectListC:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getCardProjectListD:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getCardProjectListE:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }

    }

    /**
     * 将右侧列表滚动到指定position
     */
    public void moveToPosition(int n) {
        // Both positions refer to the adapter's rows and are used to decide whether the target row
        // is above, on or below the screen.
        int firstItem = mangeerRight.findFirstVisibleItemPosition();
        int lastItem = mangeerRight.findLastVisibleItemPosition();

        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            recyclerViewRight.scrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = recyclerViewRight.getChildAt(n - firstItem).getTop();
            recyclerViewRight.scrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            recyclerViewRight.scrollToPosition(n);

        }

    }

    /**
     * Used by the retry pages. It requests the categories again and then the full project list
     * with an empty category number. That list comes back under the uncached request id, so it
     * does not fill cardPA.
     */
    private void reloadData() {
        loadingView.showLoading();
        projectLogic.getCategory(R.id.categoryList);
        groupNo = "";
        customerLogic.getCardProjectList(R.id.getCardProjectList, shopId, customerId, cardType, groupNo);
    }

    @Override
    public void onOptClick(View v, Object obj) {
        switch (v.getId()) {
            case R.id.ll_one:
                CategoryBean categoryBean = (CategoryBean) obj;
                // The tapped category's number becomes the current filter for this request and for
                // later retries.
                groupNo = categoryBean.getNo();
                int position = categoryBean.getPosition();
                // Only positions 0 to 4 have a cache and a request id; other positions are requested
                // again on every tap.
                if (position == 0) {
                    if (cardPA == null) {
                        showProgress("正在加载...");
                        customerLogic.getCardProjectList(R.id.getCardProjectListA, shopId, customerId, cardType, groupNo);
                    } else {
                        choosePRightAdapter.setDataSource(cardPA);
                        choosePRightAdapter.notifyDataSetChanged();
                    }
                } else if (position == 1) {
                    if (cardPB == null) {
                        showProgress("正在加载...");
                        customerLogic.getCardProjectList(R.id.getCardProjectListB, shopId, customerId, cardType, groupNo);
                    } else {
                        choosePRightAdapter.setDataSource(cardPB);
                        choosePRightAdapter.notifyDataSetChanged();
                    }

                } else if (position == 2) {
                    if (cardPC == null) {
                        showProgress("正在加载...");
                        customerLogic.getCardProjectList(R.id.getCardProjectListC, shopId, customerId, cardType, groupNo);
                    } else {
                        choosePRightAdapter.setDataSource(cardPC);
                        choosePRightAdapter.notifyDataSetChanged();
                    }
                } else if (position == 3) {
                    if (cardPD == null) {
                        showProgress("正在加载...");
                        customerLogic.getCardProjectList(R.id.getCardProjectListD, shopId, customerId, cardType, groupNo);
                    } else {
                        choosePRightAdapter.setDataSource(cardPD);
                        choosePRightAdapter.notifyDataSetChanged();
                    }
                } else if (position == 4) {
                    if (cardPE == null) {
                        showProgress("正在加载...");
                        customerLogic.getCardProjectList(R.id.getCardProjectListE, shopId, customerId, cardType, groupNo);
                    } else {
                        choosePRightAdapter.setDataSource(cardPE);
                        choosePRightAdapter.notifyDataSetChanged();
                    }
                } else {
                    showProgress("正在加载...");
                    customerLogic.getCardProjectList(R.id.getCardProjectList, shopId, customerId, cardType, groupNo);
                }
                break;
            case R.id.tv_project:
                CardBean cardBean = (CardBean) obj;
                // A project that already has a card opens that card's detail by card id.
                if (cardBean.isIfExist()) {
                    Intent intent = new Intent(this, CardDetailActivity.class);
                    intent.putExtra("cardId", cardBean.getId());
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("eCardId", eCardId);
                    startActivity(intent);
                } else {
                    // Card types other than "3" and "4" open nothing when a project without a card
                    // is tapped.
                    if ("3".equals(cardType)) {
                        Intent intent = new Intent(this, CreateTimeCardActivity.class);
                        intent.putExtra("cardType", cardType);
                        intent.putExtra("projectId", cardBean.getProjectId());//传入项目id
                        intent.putExtra("customerId", customerId);
                        intent.putExtra("eCardId", eCardId);
                        intent.putExtra("projectName", cardBean.getProjectName());
                        startActivity(intent);
                    } else if ("4".equals(cardType)) {
                        Intent intent = new Intent(this, CreateSecondCardActivity.class);
                        intent.putExtra("cardType", cardType);
                        intent.putExtra("projectId", cardBean.getProjectId());//传入项目id
                        intent.putExtra("customerId", customerId);
                        intent.putExtra("eCardId", eCardId);
                        intent.putExtra("projectName", cardBean.getProjectName());
                        startActivity(intent);
                    }
                }
                break;
            // All three loading-view pages retry the same way: show loading, then reload
            // categories and the full project list.
            case R.id.rl_no_net:
                loadingView.showLoading();
                reloadData();
                break;
            case R.id.rl_error:
                loadingView.showLoading();
                reloadData();
                break;
            case R.id.rl_no_data:
                loadingView.showLoading();
                reloadData();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after super.onCreate returns. init also calls bind, and each call
        // assigns the same fields again.
        ButterKnife.bind(this);
    }

    /**
     * The view binder's listener on the back row calls this method, and it closes the screen.
     */
    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }
}
