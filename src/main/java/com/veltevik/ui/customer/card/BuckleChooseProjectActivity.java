/*
 * Shows the projects of one customer card, with categories in a left list and projects in a right
 * list that a letter side bar can scroll. init reads the card and customer from the intent, builds
 * both lists, wires the side bar and requests the categories. onSuccess and onFail then receive
 * each reply, keyed by the request id in msg.what. A tap on a category in onOptClick either reuses
 * a cached list for positions 0 to 4 or requests one, and solveData tags and sorts each list by
 * pinyin initial before the right adapter shows it. A tap on a project opens BuckleCardActivity,
 * but only for card type "2".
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
 * Implements OptListener so that both adapters, which receive this activity in initRecycleView,
 * report taps to onOptClick.
 */
public class BuckleChooseProjectActivity extends BaseActivity implements OptListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.recycler_view_left)
    RecyclerView recyclerViewLeft;
    @Bind(R.id.card_view)
    CardView cardView;
    @Bind(R.id.recycler_view_right)
    RecyclerView recyclerViewRight;
    @Bind(R.id.sidrbar)
    SideBar mSidrbar;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.dialog)
    TextView mDialog;

    /**
     * The categories reply replaces this list wholesale and may set it to null. onFail tests it
     * for null or empty to decide whether to show an error state.
     */
    private List<CategoryBean> categoryBeanListInfos;
    private List<CardBean> cardProList;
    /**
     * cardPA to cardPE are the caches for left positions 0 to 4, filled by the matching
     * getCardProjectListA to E replies. Null means a slot is not loaded yet.
     */
    private List<CardBean> cardPA;
    private List<CardBean> cardPB;
    private List<CardBean> cardPC;
    private List<CardBean> cardPD;
    private List<CardBean> cardPE;
    private LinearLayoutManager managerLeft;
    private LinearLayoutManager mangeerRight;
    private ChoosePLeftAdapter choosePLeftAdapter;
    private ChoosePRightAdapter choosePRightAdapter;
    private String cardType;
    private String customerId;
    private CustomerLogic customerLogic;
    private ProjectLogic projectLogic;
    /**
     * Stays null when there is no UserInfo, and is then sent as null with every project request.
     */
    private String shopId;
    /**
     * The category number sent with each project request. It is empty for the start-up and reload
     * requests of the all entry.
     */
    private String groupNo = "";
    private String cardId;
    private String createCardDate;
    private String eCardId = "";

    private UserInfo userInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_project;
    }

    @Override
    public void init() {
        // Views must be bound first, because every later step here touches them.
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("扣卡项目");
        projectLogic = new ProjectLogic(this);
        customerLogic = new CustomerLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        if (userInfo != null) {
            shopId = userInfo.getShopId();
        }
        // When an extra is absent, getStringExtra yields null. These values are forwarded
        // unchanged to the requests and to BuckleCardActivity.
        Intent intent = getIntent();
        cardType = intent.getStringExtra("cardType");
        customerId = intent.getStringExtra("customerId");
        cardId = intent.getStringExtra("cardId");
        createCardDate = intent.getStringExtra("createCardDate");
        // initRecycleView must run before the request so the adapters exist when onSuccess updates
        // them. The side bar listener also reads choosePRightAdapter.
        initRecycleView();
        initSideBar();
        //请求数据
        loadingView.showLoading();
        // The reply arrives in onSuccess or onFail with what set to R.id.categoryList.
        projectLogic.getCategory(R.id.categoryList);

    }

    private void initSideBar() {
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is looked up. A result of -1 is
                // skipped, so no scroll happens.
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
        // Both adapters start on the empty lists created here. Later replies swap in their lists
        // through setDataSource.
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
        // ButterKnife.unbind runs the binder's unbind, which sets every bound view field to null,
        // so nothing may read them afterwards.
        ButterKnife.unbind(this);
    }

    @Override
    public void loadData() {
        showProgress("正在加载...");
        customerLogic.getCardProjectList(R.id.getCardProjectListA, shopId, customerId, cardType, groupNo);
    }

    @Override
    public void onSuccess(Message msg) {
        // msg.what carries the request id passed to the logic call, so this one switch routes
        // every reply.
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.categoryList:
                // The reply replaces the field. An extra selected "全部" entry is then inserted at
                // index 0, ahead of the fetched categories, and the loading view is hidden.
                categoryBeanListInfos = (List<CategoryBean>) result.getExtraObj();
                if (categoryBeanListInfos != null && categoryBeanListInfos.size() != 0) {
                    loadingView.hide();
                    CategoryBean cBean = new CategoryBean();
                    cBean.setSelected(true);
                    cBean.setName("全部");
                    categoryBeanListInfos.add(0, cBean);
                    choosePLeftAdapter.setDataSource(categoryBeanListInfos);
                    choosePLeftAdapter.notifyDataSetChanged();
                } else {
                    loadingView.showNoData();
                }
                break;
            // Cases A to E store the reply in their cache slot before showing it, so the next tap
            // on that category reuses it. The plain getCardProjectList case shows its list without
            // storing it.
            case R.id.getCardProjectListA:
                hideProgress();
                cardPA = (List<CardBean>) result.getExtraObj();
                solveData(cardPA);
                choosePRightAdapter.setDataSource(cardPA);
                choosePRightAdapter.notifyDataSetChanged();
                break;
            case R.id.getCardProjectListB:
                hideProgress();
                cardPB = (List<CardBean>) result.getExtraObj();
                solveData(cardPB);
                choosePRightAdapter.setDataSource(cardPB);
                choosePRightAdapter.notifyDataSetChanged();
                break;
            case R.id.getCardProjectListC:
                hideProgress();
                cardPC = (List<CardBean>) result.getExtraObj();
                solveData(cardPC);
                choosePRightAdapter.setDataSource(cardPC);
                choosePRightAdapter.notifyDataSetChanged();
                break;
            case R.id.getCardProjectListD:
                hideProgress();
                cardPD = (List<CardBean>) result.getExtraObj();
                solveData(cardPD);
                choosePRightAdapter.setDataSource(cardPD);
                choosePRightAdapter.notifyDataSetChanged();
                break;
            case R.id.getCardProjectListE:
                hideProgress();
                cardPE = (List<CardBean>) result.getExtraObj();
                solveData(cardPE);
                choosePRightAdapter.setDataSource(cardPE);
                choosePRightAdapter.notifyDataSetChanged();
                break;
            case R.id.getCardProjectList:
                hideProgress();
                List<CardBean> cardPOther = (List<CardBean>) result.getExtraObj();
                solveData(cardPOther);
                choosePRightAdapter.setDataSource(cardPOther);
                choosePRightAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Tags each bean with the upper-case first letter of its project name's pinyin, or "#" when
     * that letter is not A to Z, then sorts the list in place. Because the sort is in place, the
     * same list object is both cached and shown. For a pinyin that starts with "m" the letter is
     * "M". The pinyin must be non-empty, since substring(0, 1) throws on an empty string. A null
     * list is left untouched.
     */
    private void solveData(List<CardBean> cardProA) {
        //设置字母索引
        if (cardProA != null) {
            for (int i = 0; i < cardProA.size(); i++) {
                CardBean cardBean = cardProA.get(i);
                String pinyin = PinyinUtils.getPingYin(cardBean.getProjectName());
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    cardBean.setLetter(sortString);
                } else {
                    cardBean.setLetter("#");
                }
            }
            Collections.sort(cardProA, new PinyinComparatorPro());
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.categoryList:
                //请求数据失败，无缓存数据
                if (categoryBeanListInfos == null || categoryBeanListInfos.size() == 0) {
                    if (result.getStateResult().equals("-5")) {
                        loadingView.showNoNet();
                    }
                    if (result.getStateResult().equals("-1")) {
                        loadingView.showError();
                    }
                }
                break;

            // A failed project request only closes the progress and toasts the description. No
            // list changes.
            case R.id.getCardProjectList:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.getCardProjectListA:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.getCardProjectListB:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.getCardProjectListC:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.getCardProjectListD:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.getCardProjectListE:
                hideProgress();
                showToast(result.getDesc());
                break;
            default:
                break;
        }
    }

    /**
     * Brings the item at position to the top of the right list. At or before the first visible
     * item, scrollToPosition aligns it to the top. After the last visible item, scrollToPosition
     * only brings it into view, without the exact top alignment of the on-screen branch.
     */
    public void moveToPosition(int position) {
        // 第一个可见位置
        int firstItem = mangeerRight.findFirstVisibleItemPosition();
        // 最后一个可见位置
        int lastItem = mangeerRight.findLastVisibleItemPosition();

        // 然后区分情况
        if (position <= firstItem) {
            // 当要置顶的项在当前显示的第一个项的前面时
            recyclerViewRight.scrollToPosition(position);
        } else if (position <= lastItem) {
            // 当要置顶的项已经在屏幕上显示时
            int top = recyclerViewRight.getChildAt(position - firstItem).getTop();
            // Child indexes count from the first visible item. With firstItem 3, lastItem 8 and
            // position 5, child 2 is used, and scrolling by its top, say 240 px, lifts it to the
            // top edge.
            recyclerViewRight.scrollBy(0, top);
        } else {
            // 当要置顶的项在当前显示的最后一项的后面时
            recyclerViewRight.scrollToPosition(position);
        }
    }

    /**
     * Repeats the start-up category request and also fetches the all-projects list with groupNo
     * reset to empty. That reply overwrites cardPA, while slots B to E keep their cached lists.
     */
    private void reloadData() {
        loadingView.showLoading();
        projectLogic.getCategory(R.id.categoryList);
        groupNo = "";
        customerLogic.getCardProjectList(R.id.getCardProjectListA, shopId, customerId, cardType, groupNo);
    }

    @Override
    public void onOptClick(View view, Object obj) {
        switch (view.getId()) {
            case R.id.ll_one:
                CategoryBean categoryBean = (CategoryBean) obj;
                // groupNo keeps the last tapped category's number until reloadData clears it, and
                // loadData sends whatever value it holds.
                groupNo = categoryBean.getNo();
                int position = categoryBean.getPosition();
                // Positions 0 to 4 each map to one cache slot, later ones are not cached; a slot that is still null, including after
                // a failed request, is fetched again on the next click.
                if (position == 0) {//点击的全部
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
                // Only card type "2" opens BuckleCardActivity. For other types a tap on a project
                // does nothing.
                if ("2".equals(cardType)) {
                    // Passes the card and customer values read in init, together with the tapped
                    // project's id and name.
                    Intent intent = new Intent(this, BuckleCardActivity.class);
                    intent.putExtra("cardType", cardType);
                    intent.putExtra("projectId", cardBean.getProjectId());
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("cardId", cardId);
                    intent.putExtra("projectName", cardBean.getProjectName());
                    intent.putExtra("createCardDate", createCardDate);
                    startActivity(intent);
                }
                break;
            // The three retry areas share one path: show loading, then repeat the start-up
            // requests through reloadData.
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
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After super.onCreate returns, binds the @Bind fields and the linear_back click handler
        // through the ViewBinder. init binds them as well.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reached through the ViewBinder's debounced listener on linear_back, and closes the screen.
     */
    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }
}
