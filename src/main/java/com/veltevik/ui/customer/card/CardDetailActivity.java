/*
 * Shows one customer card: its name, holder, total, used and remaining amounts, a progress bar and
 * the card's consumption list, coloured and laid out by card type "1" to "4". init takes the card
 * from the intent or requests it by cardId, and onSuccess and onFail receive each network answer
 * keyed by an R.id request code. The action row opens renewal and deduction dialogs, a bottom
 * sheet for stored-value cards, or BuckleCardActivity. Dialog buttons, popup items and
 * loading-view retries all go through onOptClick. It sends values that initDataBySure or
 * initDataBySure2 has just copied into shared fields, so those helpers must run first.
 */
package com.veltevik.ui.customer.card;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CardBean;
import com.veltevik.logic.customer.model.CusContBean;
import com.veltevik.logic.project.logic.ProjectLogic;
import com.veltevik.logic.project.model.ProjectBean;
import com.veltevik.ui.customer.adapter.CusContAdapter;
import com.veltevik.ui.customer.adapter.PopupProAdapter;
import com.veltevik.frame.ui.view.recycleview.manager.FullyLinearLayoutManager;
import com.veltevik.util.EventConstants;
import com.veltevik.util.screen.DensityUtils;
import com.veltevik.utils.screen.ScreenUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 卡券详情
 */
public class CardDetailActivity extends BaseActivity implements OptListener {
    @Bind(R.id.main_abl_app_bar)
    AppBarLayout mainAblAppBar;
    @Bind(R.id.toolbar)//toolbar
            Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.collapsingToolbarLayout)//标题
            CollapsingToolbarLayout collapsingToolbarLayout;
    @Bind(R.id.iv_back)//返回
            ImageView ivBack;
    @Bind(R.id.tv_delete_card)//删除
            TextView tvDeleteCard;
    @Bind(R.id.tv_card_name)//卡名称
            TextView tvCardName;
    @Bind(R.id.tv_card_total_data)//总数量
            TextView tvCardTotalData;
    @Bind(R.id.tv_used)//已用
            TextView tvUsed;
    @Bind(R.id.tv_surplus)//剩余
            TextView tvSurplus;
    @Bind(R.id.progress_bar)//进度条
            ProgressBar progressBar;
    @Bind(R.id.tv_create_card_date)//卡日期
            TextView tvCreateCardDate;
    @Bind(R.id.tv_buckle_once)//扣卡、体验
            TextView tvBuckleOnce;
    @Bind(R.id.ll_buckle_once)//扣体验、扣卡。。。
            LinearLayout llBuckleOnce;
    @Bind(R.id.tv_continued_card)//续卡
            TextView tvContinuedCard;
    @Bind(R.id.ll_continued_card)//续卡
            LinearLayout llContinuedCard;
    @Bind(R.id.rl_card)
    RelativeLayout rlCard;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_cardholder)//持卡人
            TextView tvCardholder;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.tv_a_man)//开卡人
            TextView tvAMan;
    @Bind(R.id.iv_card_word)//开卡类型背景文字
            ImageView ivCardWord;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.tv_operation)
    TextView tvOperation;

    @Bind(R.id.recycler_view_cus)//列表
            RecyclerView recyclerViewCus;
    /**
     * Created once in initRecycleView. Each consumption-list answer is handed to it through
     * setDataSource.
     */
    private CusContAdapter cusAdapter;
    private FullyLinearLayoutManager cusLManger;
    private List<CusContBean> cusList;

    /**
     * Null until the intent supplies it or getCardDetail answers. The action-row handlers and the
     * renewal dialog title read it directly, so they assume it is set by the time the user can
     * tap.
     */
    private CardBean cardBean;
    private CustomerLogic customerLogic;
    private ProjectLogic projectLogic;
    /**
     * Request code for creating a card.
     */
    private final int CUS_CREATE_CARD_REQUEST = 1111;
    /**
     * Replaced in init by the "cardId" extra. The detail, list, deduction and renewal requests all
     * use it.
     */
    private String cardId = "";
    /**
     * Stays empty throughout this class, so every consumption-list request sends an empty date.
     */
    private String dateTime = "";
    private String shopCustomerId;
    /**
     * Comes from the "eCardId" extra. initDataBySure turns null into empty before a renewal sends
     * it.
     */
    private String eCardId = "";
    /**
     * Stays null, like shopId, when AppDroid has no user info at init; otherwise it holds the user
     * id converted to a string.
     */
    private String personnelId;
    private String shopId;
    /**
     * The project a deduction is charged to. Each tap on the action row sets it to the card's
     * project, and a pick from the project popup replaces it. Closing the experience or
     * stored-value dialog clears it.
     */
    private String projectId;
    /**
     * remark, deductNum, deductPrice and expenseDate are written by initDataBySure2 right before
     * customerCard reads them.
     */
    private String remark = "";
    private String deductNum = "";
    private String deductPrice = "";
    private String expenseDate;
    /**
     * True only when no card came with the intent and it had to be fetched by id. In that case a
     * successful deduction or renewal posts UPDATE_CARD_LIST.
     */
    private boolean flag = false;
    private boolean isExpired = false;//是否为过期卡

    @Override
    public int getLayoutResId() {
        return R.layout.activity_card_detail;
    }

    /**
     * Every answer carries an InfoResult in msg.obj and the request code in msg.what. Codes
     * without a case are ignored.
     */
    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            // After a deduction succeeds, both the detail and the list are requested again, so the
            // header figures show the server's new state.
            case R.id.customerCard:
                reLoadData();
                hideProgress();
                showToast(infoResult.getDesc());
                // Only a card fetched by id posts UPDATE_CARD_LIST. handlerMeg reacts to the same
                // flag by reloading.
                if (flag) {
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(EventConstants.UPDATE_CARD_LIST);
                    getEventBus().post(msgBean);
                }
                break;
            case R.id.getCardDetail:
                hideProgress();
                // A null card leaves the loading view in its current state and the header
                // unfilled.
                cardBean = (CardBean) infoResult.getExtraObj();
                if (cardBean != null) {
                    loadingView.hide();
                    initDataAndView(cardBean);
                }
                break;
            case R.id.getCusList:
                hideProgress();
                cusList = (List<CusContBean>) infoResult.getExtraObj();

                // A null or empty list keeps the rows already shown instead of clearing them.
                if (cusList != null && cusList.size() != 0) {
                    cusAdapter.setDataSource(cusList);
                    cusAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.getStaffProjectList:
                projectList = (List<ProjectBean>) infoResult.getExtraObj();

                // If the project popup has not been built yet, the list is only stored. getPop
                // later hands this same projectList field to its adapter.
                if (projectList != null && popupAdapter != null) {
                    popupAdapter.setDataSource(projectList);
                    popupAdapter.notifyDataSetChanged();
                }
                break;
            // Renewal success mirrors deduction success: reload, toast and, for a card fetched by
            // id, the list-refresh event.
            case R.id.renewalCard:
                reLoadData();
                hideProgress();
                showToast(infoResult.getDesc());
                if (flag) {
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(EventConstants.UPDATE_CARD_LIST);
                    getEventBus().post(msgBean);
                }
                break;
        }
    }

    /**
     * Each failure hides the progress indicator and shows the server's description. Only a failed
     * detail load changes the loading view.
     */
    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.customerCard:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getCardDetail:
                hideProgress();
                showToast(infoResult.getDesc());
                // State "-5" switches the loading view to its no-network state and "-1" to its
                // error state. The rl_no_net and rl_error clicks in onOptClick then show loading
                // again and reload.
                if (infoResult.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                }
                if (infoResult.getStateResult().equals("-1")) {
                    loadingView.showError();
                }
                break;
            case R.id.getCusList:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getStaffProjectList:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.renewalCard:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }
    }

    /**
     * Requests the consumption list and the staff member's project list. reLoadData leaves out the
     * project request, so the popup keeps the projects loaded here.
     */
    @Override
    public void loadData() {
        customerLogic.getCusContList(R.id.getCusList, cardId, "", "", dateTime);
        projectLogic.getStaffProjectList(R.id.getStaffProjectList, shopId, personnelId, "", "", "down", 99);
    }

    /**
     * 重新加载请求数据
     */
    private void reLoadData() {
        // Used after a deduction, a renewal, a newly added card, an UPDATE_CARD_LIST event and
        // each retry from the loading view.
        customerLogic.getCardDetail(R.id.getCardDetail, cardId);
        customerLogic.getCusContList(R.id.getCusList, cardId, "", "", dateTime);
    }

    /**
     * Order matters here. Views are bound first, then the logic objects and extras are read, the
     * card is shown or requested, the list is set up, and the collapse listener is attached.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        customerLogic = new CustomerLogic(this);
        projectLogic = new ProjectLogic(this);
        cardId = getIntent().getStringExtra("cardId");
        cardBean = (CardBean) getIntent().getSerializableExtra("cardBean");
        isExpired = getIntent().getBooleanExtra("expiredCard", false);

        loadingView.setOptListener(this);
        // With no serialized card the screen waits for getCardDetail, and flag records that case
        // for the list-refresh event sent later.
        if (cardBean == null) {
            customerLogic.getCardDetail(R.id.getCardDetail, cardId);
            loadingView.showLoading();
            flag = true;
        } else {
            loadingView.hide();
        }

        shopCustomerId = getIntent().getStringExtra("customerId");
        eCardId = getIntent().getStringExtra("eCardId");

        // With no logged-in user, shopId and personnelId stay null and are sent that way.
        if (AppDroid.getInstance().getUserInfo() != null) {
            shopId = AppDroid.getInstance().getUserInfo().getShopId();
            personnelId = AppDroid.getInstance().getUserInfo().getId() + "";
        }
        /**
         * 初始化数据至view
         */
        initDataAndView(cardBean);
        // Creates cusAdapter, which the getCusList branch of onSuccess uses without a null check.
        initRecycleView();

        /**
         * appBarLayout listener
         */
        mainAblAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //记录透明度
                float percentage;
                // allScroll is half the collapse range. In the first half, alpha falls from 1 to 0
                // and the title reads as details. Past the midpoint, alpha climbs back to 1 and
                // the title switches to the consumption-detail label. Example: a range of 400
                // gives allScroll 200. Offset -100 gives 1 - 100/200 = 0.5, offset -300 gives (300
                // - 200)/200 = 0.5, and offset -400 gives 1.
                int allScroll = appBarLayout.getTotalScrollRange() / 2;
                //记录偏移距离（偏移距离 / 一般偏移距离 = 透明距离 / 一般透明距离）
                //0~1
                int verticalOff = Math.abs(verticalOffset);
                // verticalOffset is zero or negative while collapsing, hence the absolute value
                // compared here.
                if (verticalOff < allScroll) {
                    if (cardBean != null) {
                        tvTitle.setText(cardBean.getCardTypeName() + "详情");
                    }
                    percentage = 1 - ((float) verticalOff / (float) allScroll);
                } else {
                    if (cardBean != null) {
                        tvTitle.setText(cardBean.getCardTypeName() + "消费明细");
                    }
                    percentage = (float) ((float) verticalOff - (float) allScroll) / (float) allScroll;
                }
                toolbar.setAlpha(percentage);
            }
        });
    }

    /**
     * Only these four ids reach this method, through the listeners bound for them. Cases are
     * picked by view id.
     */
    @OnClick({R.id.linear_back
            , R.id.tv_delete_card
            , R.id.ll_buckle_once
            , R.id.ll_continued_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back://返回
                Intent backIntent = new Intent();
                // The result always comes back as RESULT_CANCELED. It carries the current
                // cardBean, which may hold figures refreshed by getCardDetail.
                backIntent.putExtra("cardBean", cardBean);
                setResult(RESULT_CANCELED, backIntent);
                finish();
                break;
            case R.id.ll_continued_card://续卡
                // The renewal dialog is built on the first call with this card type and only
                // toggled on later calls.
                renewalCardDialog(cardBean.getCardType());
                break;
            case R.id.ll_buckle_once://扣卡、体验等
                // Types "1", "3" and "4" open BuckleCardActivity, and "3" and "4" also pass
                // projectName. Type "2" shows the bottom sheet instead, and any other value does
                // nothing. projectId is reset to the card's project on every tap.
                String cardType = cardBean.getCardType();
                projectId = cardBean.getProjectId();

                if ("1".equals(cardType)) {//体验卡
                    Intent intent = new Intent(this, BuckleCardActivity.class);
                    intent.putExtra("cardType", cardType);
                    intent.putExtra("customerId", shopCustomerId);
                    intent.putExtra("cardId", cardBean.getId());
                    intent.putExtra("createCardDate", cardBean.getOpenCardTime());
                    startActivity(intent);
                } else if ("2".equals(cardType)) {//储值卡
                    // The bottom sheet keeps the open-card date from its first construction.
                    getBottomDialogStore(cardBean.getOpenCardTime()).show();
                } else if ("3".equals(cardType)) {//时间卡
                    Intent intent = new Intent(this, BuckleCardActivity.class);
                    intent.putExtra("cardType", cardType);
                    intent.putExtra("customerId", shopCustomerId);
                    intent.putExtra("cardId", cardBean.getId());
                    intent.putExtra("projectName", cardBean.getProjectName());
                    intent.putExtra("createCardDate", cardBean.getOpenCardTime());
                    startActivity(intent);
                } else if ("4".equals(cardType)) {
                    Intent intent = new Intent(this, BuckleCardActivity.class);
                    intent.putExtra("cardType", cardType);
                    intent.putExtra("customerId", shopCustomerId);
                    intent.putExtra("cardId", cardBean.getId());
                    intent.putExtra("projectName", cardBean.getProjectName());
                    intent.putExtra("createCardDate", cardBean.getOpenCardTime());
                    startActivity(intent);
                }
                break;

        }
    }

    /**
     * cusList starts empty so the adapter has a list before any answer arrives.
     */
    private void initRecycleView() {
        cusLManger = new FullyLinearLayoutManager(this);
        cusList = new ArrayList<CusContBean>();
        cusAdapter = new CusContAdapter(this, cusList, R.layout.activity_card_detail_item, this);
        recyclerViewCus.setLayoutManager(cusLManger);
        recyclerViewCus.setAdapter(cusAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Unbinding after super.onDestroy nulls the bound view fields.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Only the AddCardActivity launch from the bottom sheet uses CUS_CREATE_CARD_REQUEST. The
     * screen reloads whatever resultCode came back, a cancel included.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CUS_CREATE_CARD_REQUEST:
                reLoadData();
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);

        /** 收到刷新通知,刷新详情页信息 */
        if (msgBean.getFlagText().equals(EventConstants.UPDATE_CARD_LIST)) {
            // Reloads detail and list when a list-refresh event arrives, including one this screen
            // posted itself.
            reLoadData();
        }
    }

    /**
     * Single dispatcher for the dialogs, popup, bottom sheet and loading view. object holds
     * whatever the caller passed: a ProjectBean, the open-card date string, the card type, or
     * null. Ids without a case are ignored.
     */
    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.tv_date://选中项目
                // The project popup is shared by the experience and stored-value dialogs, so the
                // chosen name goes into whichever of their project views exist.
                popupWindowPro.dismiss();
                ProjectBean projectBean = (ProjectBean) object;
                projectId = "" + projectBean.getId();
                if (tv_experience_pro != null) {
                    tv_experience_pro.setText(projectBean.getProjectName());
                }
                if (tv_stored_pro != null) {
                    tv_stored_pro.setText(projectBean.getProjectName());
                }
                break;
            case R.id.tv_one_customer:
                //选择项目去扣卡
                Intent chooseProjectIntent = new Intent(this, BuckleChooseProjectActivity.class);
                // object here is the open-card date captured by getBottomDialogStore.
                chooseProjectIntent.putExtra("cardType", cardBean.getCardType());
                chooseProjectIntent.putExtra("customerId", shopCustomerId);
                chooseProjectIntent.putExtra("cardId", cardId);
                chooseProjectIntent.putExtra("createCardDate", (String) object);
                startActivity(chooseProjectIntent);
                break;
            case R.id.tv_consumption_card:
                //去开卡
                Intent addCardIntent = new Intent(this, AddCardActivity.class);
                addCardIntent.putExtra("customerId", shopCustomerId);
                addCardIntent.putExtra("eCardId", eCardId);
                // The request code makes onActivityResult reload the card when AddCardActivity
                // returns.
                startActivityForResult(addCardIntent, CUS_CREATE_CARD_REQUEST);
                break;
            case R.id.rl_selectDate://体验选择日期
                // The picker opens at the shared oYear, oMonth and oDay, which hold the date last
                // chosen or reset in any of the dialogs.
                openDateDialog(tv_experience_date, oYear, oMonth, oDay).show();
                break;
            case R.id.rl_selectProject://体验选择项目
                // Tapping toggles the popup, which drops 10 dp below the project text view.
                if (getPop().isShowing()) {
                    getPop().dismiss();
                } else {
                    getPop().showAsDropDown(tv_experience_pro, 0, DensityUtils.getInstance().dpToPx(10));
                }
                break;
            case R.id.tv_sure_experience:
            case R.id.tv_sure_stored:
            case R.id.tv_sure_time_and_second:
                // The three confirm ids send one shared request. Their listeners call
                // initDataBySure2 first, so remark, deductNum, deductPrice and expenseDate hold
                // that dialog's values.
                showProgress("正在扣除,请稍后...");
                customerLogic.customerCard(R.id.customerCard, shopId, personnelId, shopCustomerId, cardId, remark, projectId, deductNum, deductPrice, expenseDate);
                break;
            case R.id.rl_no_net://无网络
                // All three retry ids show loading and then request the detail and list again.
                loadingView.showLoading();
                reLoadData();
                break;
            case R.id.rl_error:
                loadingView.showLoading();
                reLoadData();
                break;
            case R.id.rl_no_data:
                loadingView.showLoading();
                reLoadData();
                break;
            case R.id.tv_sure_renewal://确定续卡
                showProgress("正在续卡,请稍后...");
                // day, price and num come from initDataBySure. initDatashow emptied those the card
                // type does not use, so a stored-value renewal sends empty day and num.
                customerLogic.renewalCard(R.id.renewalCard, shopId, personnelId, shopCustomerId, cardId, day, price, num, eCardId);
                break;
            case R.id.rl_selectDate_store:
                openDateDialog(tv_stored_date, oYear, oMonth, oDay).show();
                break;
            case R.id.rl_selectProject_store:
                if (getPop().isShowing()) {
                    getPop().dismiss();
                } else {
                    getPop().showAsDropDown(tv_stored_pro, 0, DensityUtils.getInstance().dpToPx(10));
                }
                break;
            case R.id.rl_time_and_second_date:
                openDateDialog(tv_time_and_second_date, oYear, oMonth, oDay).show();
                break;
        }
    }

    /**
     * 初始化数据View
     *
     * @param bean
     */
    private void initDataAndView(CardBean bean) {
        // A null bean does nothing. Each type sets its own unit, progress ratio, progress drawable
        // and colour for the toolbar, header and action labels.
        if (bean != null) {
            tvCardName.setText(bean.getCardTypeName());
            tvCardholder.setText(bean.getShopCustomerName());
            tvAMan.setText(bean.getOpenCardTime() + "由优美师" + bean.getPersonnelName() + "开卡") ;
            tvTitle.setText(bean.getCardTypeName() + "详情");

            switch (bean.getCardType()) {
                case "1"://体验卡
                    // Type "1" fills the figures but then hides them, along with the progress bar
                    // and the renewal row. Only the name, holder, date and experience action stay
                    // visible.
                    tvCardTotalData.setText(bean.getTotalNum() + "次");
                    tvUsed.setText("已使用" + bean.getUserNum() + "次");
                    tvSurplus.setText("剩余：" + bean.getSurplusNum() + "次");

                    llContinuedCard.setVisibility(View.GONE);
                    tvCardTotalData.setVisibility(View.GONE);
                    tvUsed.setVisibility(View.GONE);
                    tvSurplus.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    tvBuckleOnce.setText("体验");
                    tvOperation.setText("消费项目");
                    tvOperation.setVisibility(View.VISIBLE);

                    // calculProgress returns used/total scaled by 10000. For example, total 10 and
                    // used 3 give 3000.
                    int experienceProgress = calculProgress(bean.getTotalNum(), bean.getUserNum());
                    progressBar.setProgress(experienceProgress);
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_violet));
                    tvCreateCardDate.setText("开卡时间：" + bean.getOpenCardTime());
                    toolbar.setBackgroundResource(R.color.card_violet);
                    collapsingToolbarLayout.setBackgroundResource(R.color.card_violet);


                    int colorE = ContextCompat.getColor(this, R.color.card_violet);
                    tvCardholder.setTextColor(colorE);
                    tvDeleteCard.setTextColor(colorE);
                    tvContinuedCard.setTextColor(colorE);
                    tvBuckleOnce.setTextColor(colorE);

                    ivCardWord.setImageResource(R.drawable.card_experience_word);

                    break;
                case "2"://储值卡
                    // Type "2" measures money: total, used and remaining prices.
                    tvCardTotalData.setText(bean.getTotalPrice() + "元");
                    tvUsed.setText("已使用" + bean.getUserPrice() + "元");
                    tvSurplus.setText("剩余：" + bean.getSurplusPrice() + "元");

                    int storedProgress = calculProgress(bean.getTotalPrice(), bean.getUserPrice());
                    progressBar.setProgress(storedProgress);
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_yellow));
                    tvCreateCardDate.setText("开卡时间：" + bean.getOpenCardTime());

                    tvOperation.setText("操作");
                    tvOperation.setVisibility(View.VISIBLE);

                    toolbar.setBackgroundResource(R.color.card_yellow);
                    collapsingToolbarLayout.setBackgroundResource(R.color.card_yellow);

                    int colorS = ContextCompat.getColor(this, R.color.card_yellow);
                    tvCardholder.setTextColor(colorS);
                    tvDeleteCard.setTextColor(colorS);
                    tvContinuedCard.setTextColor(colorS);
                    tvBuckleOnce.setTextColor(colorS);

                    ivCardWord.setImageResource(R.drawable.card_store_word);

                    break;
                case "3"://时间卡
                    // Type "3" counts days: validity, days used and days left.
                    tvCardTotalData.setText(bean.getValidityDay() + "天");
                    tvUsed.setText("已使用" + bean.getUserDay() + "天");
                    tvSurplus.setText("剩余：" + bean.getSurplusDay() + "天");

                    int timeProgress = calculProgress(bean.getValidityDay(), bean.getUserDay());
                    progressBar.setProgress(timeProgress);
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_blue));
                    tvCreateCardDate.setText("开卡时间：" + bean.getOpenCardTime());

                    tvOperation.setVisibility(View.GONE);

                    toolbar.setBackgroundResource(R.color.card_blue);
                    collapsingToolbarLayout.setBackgroundResource(R.color.card_blue);

                    int colortc = ContextCompat.getColor(this, R.color.card_blue);
                    tvCardholder.setTextColor(colortc);
                    tvDeleteCard.setTextColor(colortc);
                    tvContinuedCard.setTextColor(colortc);
                    tvBuckleOnce.setTextColor(colortc);

                    ivCardWord.setImageResource(R.drawable.card_time_word);

                    break;
                case "4"://次卡
                    // Type "4" counts uses like type "1" but keeps the figures and progress
                    // visible.
                    tvCardTotalData.setText(bean.getTotalNum() + "次");
                    tvUsed.setText("已使用" + bean.getUserNum() + "次");
                    tvSurplus.setText("剩余：" + bean.getSurplusNum() + "次");


                    int secondProgress = calculProgress(bean.getTotalNum(), bean.getUserNum());
                    progressBar.setProgress(secondProgress);
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_red));
                    tvCreateCardDate.setText("开卡时间：" + bean.getOpenCardTime());

                    tvOperation.setVisibility(View.GONE);
                    toolbar.setBackgroundResource(R.color.card_red);
                    collapsingToolbarLayout.setBackgroundResource(R.color.card_red);

                    int colorc = ContextCompat.getColor(this, R.color.card_red);
                    tvCardholder.setTextColor(colorc);
                    tvDeleteCard.setTextColor(colorc);
                    tvContinuedCard.setTextColor(colorc);
                    tvBuckleOnce.setTextColor(colorc);

                    ivCardWord.setImageResource(R.drawable.card_second_word);

                    break;
            }
            /**
             * 处理header背景大小
             */
            if ("1".equals(cardBean.getCardType())) {
                // The header height is the screen width divided by 2.6 for type "1" and by 1.6
                // otherwise, truncated. A 1080-pixel-wide screen gives 415 and 675.
                int screenW = ScreenUtil.getInstance().getScreenWidth();
                int h = (int) (screenW / 2.6);
                CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(screenW, h);
                mainAblAppBar.setLayoutParams(layoutParams);

            } else {
                int screenW = ScreenUtil.getInstance().getScreenWidth();
                int h = (int) (screenW / 1.6);
                CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(screenW, h);
                mainAblAppBar.setLayoutParams(layoutParams);

            }

            /**
             * 如果是过期卡--隐藏："删除、续卡、扣卡等"按钮
             */
            if (isExpired) {
                // INVISIBLE rather than GONE keeps the space of the hidden controls, so the header
                // does not shift for expired cards.
                tvDeleteCard.setVisibility(View.INVISIBLE);
                llContinuedCard.setVisibility(View.INVISIBLE);
                llBuckleOnce.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The renewal dialog's views are kept as fields because initDatashow, initDataBySure and
     * initDataByCancel read them after the dialog is built.
     */
    private AlertDialog renewalCardDialog;//续卡Dialog
    private EditText et_renewal_days;//时间续卡的输入天数
    TextView tv_renewal_title;//标题
    private EditText et_renewal_price;//储值续卡、时间续卡金额价格
    private EditText et_renewal_second;//次数续卡次数
    private RelativeLayout rl_renewal_days;
    private RelativeLayout rl_renewal_price;
    private RelativeLayout rl_renewal_second;
    /**
     * day, num and price are the renewal values onOptClick sends. initDatashow empties them each
     * time the dialog appears.
     */
    private String day;
    private String num;
    private String price;

    /**
     * 续卡dialog
     */
    private void renewalCardDialog(final String cardType) {

        // The dialog is built on the first call only. Its listeners capture the first cardType
        // passed, and later calls just toggle the dialog between shown and hidden.
        if (renewalCardDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.renewal_card_dialog, null);

            tv_renewal_title = (TextView) view.findViewById(R.id.tv_renewal_title);
            et_renewal_days = (EditText) view.findViewById(R.id.et_renewal_days);
            et_renewal_price = (EditText) view.findViewById(R.id.et_renewal_price);
            et_renewal_second = (EditText) view.findViewById(R.id.et_renewal_second);

            rl_renewal_days = (RelativeLayout) view.findViewById(R.id.rl_renewal_days);
            rl_renewal_price = (RelativeLayout) view.findViewById(R.id.rl_renewal_price);
            rl_renewal_second = (RelativeLayout) view.findViewById(R.id.rl_renewal_second);

            TextView tv_cancel_renewal = (TextView) view.findViewById(R.id.tv_cancel_renewal);
            TextView tv_sure_renewal = (TextView) view.findViewById(R.id.tv_sure_renewal);

            // Called directly because the show listener is attached only after the first show()
            // below, so it fires from the second showing on.
            initDatashow(cardType);

            tv_cancel_renewal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptClick(v, cardType);
                    renewalCardDialog.dismiss();
                }
            });
            tv_sure_renewal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 请求网络-续卡
                    if (initDataBySure(cardType)) {
                        // The dialog closes and the request goes out only when initDataBySure
                        // accepts the input. Otherwise its toast explains what is missing and the
                        // dialog stays open.
                        onOptClick(v, cardType);
                        renewalCardDialog.dismiss();
                    }
                }
            });

            // show() creates and displays the dialog in one step. Dismissing clears the inputs and
            // the title, and each later show restores them through initDatashow.
            renewalCardDialog = new AlertDialog.Builder(this).setView(view).show();
            renewalCardDialog.setCanceledOnTouchOutside(false);
            renewalCardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    initDataByCancel(cardType);
                }
            });
            renewalCardDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    initDatashow(cardType);
                }
            });
        } else {
            if (renewalCardDialog.isShowing()) {
                renewalCardDialog.dismiss();
            } else {
                renewalCardDialog.show();
            }
        }
    }


    private AlertDialog buckleOneDialog;
    TextView tv_time_and_second_date;
    private int oYear;
    private int oMonth;
    private int oDay;
    private EditText et_effect_record;
    private TextView titleView;

    /**
     * Same build-once pattern for the time and count card dialog. The title is set again on every
     * call, including when the cached dialog is reused.
     */
    private void buckleOnce(String title, final String cardType) {
        if (buckleOneDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.time_and_second_card_dialoog, null);
            tv_time_and_second_date = (TextView) view.findViewById(R.id.tv_time_and_second_date);
            TextView tv_cancel_time_and_second = (TextView) view.findViewById(R.id.tv_cancel_time_and_second);
            ImageView ivTimeAndSecondDate = (ImageView) view.findViewById(R.id.iv_time_and_second_date);

            TextView tv_sure_time_and_second = (TextView) view.findViewById(R.id.tv_sure_time_and_second);
            RelativeLayout rl_time_and_second_date = (RelativeLayout) view.findViewById(R.id.rl_time_and_second_date);
            // Calendar.MONTH is 0-based, so the displayed text adds 1 while oMonth keeps the
            // 0-based value the date picker expects.
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);// 获取Calendar对象中的年
            oMonth = caldendar.get(Calendar.MONTH);// 获取Calendar对象中的月
            oDay = caldendar.get(Calendar.DATE);// 获取这个月的第几天
            tv_time_and_second_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            et_effect_record = (EditText) view.findViewById(R.id.et_effect_record);

            rl_time_and_second_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptClick(v, cardType);
                }
            });
            tv_cancel_time_and_second.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptClick(v, cardType);
                    buckleOneDialog.dismiss();
                }
            });
            tv_sure_time_and_second.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 请求网络-时间次数卡抵消
                    initDataBySure2(cardType);
                    // This confirm has no validation. initDataBySure2 has just copied the date,
                    // the remark and a deductNum of "1".
                    onOptClick(v, cardType);
                    buckleOneDialog.dismiss();
                }
            });

            // A custom title view is used so that the later setText on titleView can change the
            // title of the reused dialog.
            titleView = new TextView(this);
            titleView.setText(title);
            titleView.setPadding(10, 10, 10, 10);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(18);

            buckleOneDialog = new AlertDialog.Builder(this)
                    .setCustomTitle(titleView)
                    .setView(view).create();
            buckleOneDialog.show();
            buckleOneDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    initDataByCancel2(cardType);
                }
            });
        } else {
            if (buckleOneDialog.isShowing()) {
                buckleOneDialog.dismiss();
            } else {
                buckleOneDialog.show();
            }
        }
        titleView.setText(title);
    }


    private AlertDialog buckleOneDialogE;
    private TextView tv_experience_date;
    private TextView tv_experience_pro;
    private EditText et_experience_effect_record;


    /**
     * 体验dialog
     */
    private void buckleOneDialogE(final String cardType) {
        // Built on the first call. Confirm requires a projectId, which comes from the card or from
        // the popup. Dismissing resets the form, clears projectId and closes the popup if it is
        // still open.
        if (buckleOneDialogE == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.experience_card_dialog, null);
            tv_experience_date = (TextView) view.findViewById(R.id.tv_experience_date);
            ImageView ivExperienceDate = (ImageView) view.findViewById(R.id.iv_experience_date);
            tv_experience_pro = (TextView) view.findViewById(R.id.tv_experience_pro);
            ImageView ivExperiencePro = (ImageView) view.findViewById(R.id.iv_experience_pro);
            TextView tv_cancel_experience = (TextView) view.findViewById(R.id.tv_cancel_experience);
            TextView tv_sure_experience = (TextView) view.findViewById(R.id.tv_sure_experience);
            et_experience_effect_record = (EditText) view.findViewById(R.id.et_experience_effect_record);
            RelativeLayout rl_selectDate = (RelativeLayout) view.findViewById(R.id.rl_selectDate);
            RelativeLayout rl_selectProject = (RelativeLayout) view.findViewById(R.id.rl_selectProject);

            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);// 获取Calendar对象中的年
            oMonth = caldendar.get(Calendar.MONTH);// 获取Calendar对象中的月
            oDay = caldendar.get(Calendar.DATE);// 获取这个月的第几天
            tv_experience_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);

            rl_selectDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptClick(v, cardType);
                }
            });
            rl_selectProject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptClick(v, cardType);
                }
            });

            tv_cancel_experience.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptClick(v, cardType);
                    buckleOneDialogE.dismiss();
                }
            });
            tv_sure_experience.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // projectId is empty after a dismiss cleared it, unless the popup set it again
                    // since.
                    if (!TextUtils.isEmpty(projectId)) {
                        initDataBySure2(cardType);
                        onOptClick(v, cardType);
                        buckleOneDialogE.dismiss();
                    } else {
                        showToast("请选择项目");
                    }
                }
            });

            // A tap outside does not close the dialog, so it closes only through its buttons or
            // the back key, each of which runs the dismiss reset.
            buckleOneDialogE = new AlertDialog.Builder(this).setView(view).show();
            buckleOneDialogE.setCanceledOnTouchOutside(false);
            buckleOneDialogE.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    initDataByCancel2(cardType);
                    if (popupWindowPro != null && popupWindowPro.isShowing()) {
                        popupWindowPro.dismiss();
                    }
                }
            });
        } else {
            if (buckleOneDialogE.isShowing()) {
                buckleOneDialogE.dismiss();
            } else {
                buckleOneDialogE.show();
            }
        }
    }

    private AlertDialog cusOneDialogS;//储值dialog
    private TextView tv_stored_date;
    private TextView tv_stored_pro;
    private EditText et_stored_price;
    private EditText et_stored_effect_record;

    private void cusOneDialogS(final String cardType) {
        // Stored-value deduction dialog. Confirm needs a chosen project and a price that parses.
        if (cusOneDialogS == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.stored_card_dialog, null);
            tv_stored_date = (TextView) view.findViewById(R.id.tv_stored_date);
            ImageView ivStoredDate = (ImageView) view.findViewById(R.id.iv_stored_date);
            tv_stored_pro = (TextView) view.findViewById(R.id.tv_stored_pro);
            ImageView ivStoredPro = (ImageView) view.findViewById(R.id.iv_stored_pro);
            et_stored_price = (EditText) view.findViewById(R.id.et_stored_price);
            et_stored_effect_record = (EditText) view.findViewById(R.id.et_stored_effect_record);

            TextView tv_cancel_stored = (TextView) view.findViewById(R.id.tv_cancel_stored);
            TextView tv_sure_stored = (TextView) view.findViewById(R.id.tv_sure_stored);

            RelativeLayout rl_selectDate_store = (RelativeLayout) view.findViewById(R.id.rl_selectDate_store);
            RelativeLayout rl_selectProject_store = (RelativeLayout) view.findViewById(R.id.rl_selectProject_store);

            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);// 获取Calendar对象中的年
            oMonth = caldendar.get(Calendar.MONTH);// 获取Calendar对象中的月
            oDay = caldendar.get(Calendar.DATE);// 获取这个月的第几天
            tv_stored_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);

            rl_selectDate_store.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptClick(v, cardType);
                }
            });
            rl_selectProject_store.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptClick(v, cardType);
                }
            });

            tv_cancel_stored.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptClick(v, cardType);
                    cusOneDialogS.dismiss();
                }
            });
            tv_sure_stored.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // solvePrice returns -1 for text that does not parse, empty text included, and
                    // that triggers the amount prompt. A typed -1 takes the same path.
                    if (TextUtils.isEmpty(projectId)) {
                        showToast("请选择项目");
                    } else if (solvePrice(et_stored_price.getText().toString()) == -1) {
                        showToast("请输入消费金额");
                    } else {
                        initDataBySure2(cardType);
                        onOptClick(v, cardType);
                        cusOneDialogS.dismiss();
                    }
                }
            });

            // As with the experience dialog, a tap outside is ignored and each dismiss resets the
            // inputs and closes the popup.
            cusOneDialogS = new AlertDialog.Builder(this).setView(view).show();
            cusOneDialogS.setCanceledOnTouchOutside(false);
            cusOneDialogS.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    initDataByCancel2(cardType);
                    if (popupWindowPro != null && popupWindowPro.isShowing()) {
                        popupWindowPro.dismiss();
                    }
                }
            });
        } else {
            if (cusOneDialogS.isShowing()) {
                cusOneDialogS.dismiss();
            } else {
                cusOneDialogS.show();
            }
        }
    }

    /**
     * The popup and its adapter are built once and shared by the experience and stored-value
     * dialogs.
     */
    private PopupWindow popupWindowPro;
    private RecyclerView popupRecyclerView;
    private PopupProAdapter popupAdapter;
    private List<ProjectBean> projectList = new ArrayList<>();

    public PopupWindow getPop() {
        // The popup width is fixed at first build from the experience project view if that dialog
        // exists, otherwise from the stored-value one, and otherwise it stays 0. The popup is
        // opened only from a shown dialog, so the view has been measured by then.
        if (popupWindowPro == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.activity_add_card_popup, null);
            popupRecyclerView = (RecyclerView) view.findViewById(R.id.popup_recycler);
            LinearLayoutManager linearLayoutManagerLeft = new LinearLayoutManager(this);
            popupRecyclerView.setLayoutManager(linearLayoutManagerLeft);

            int lengthe = 0;
            int hightE = 0;
            if (tv_experience_pro != null) {
                lengthe = tv_experience_pro.getMeasuredWidth();
                hightE = tv_experience_pro.getMeasuredHeight();
            } else if (tv_stored_pro != null) {
                lengthe = tv_stored_pro.getMeasuredWidth();
                hightE = tv_stored_pro.getMeasuredHeight();
            }
            // The adapter gets projectList as it stands now. Later project answers replace it
            // through setDataSource.
            popupAdapter = new PopupProAdapter(this, projectList, R.layout.activity_add_card_popup_item, this, lengthe, hightE);
            popupRecyclerView.setAdapter(popupAdapter);
            popupWindowPro = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindowPro.setContentView(view);
            popupWindowPro.setWidth(lengthe);
            // The transparent background together with outside touch and focus lets a tap outside
            // close the popup.
            ColorDrawable dw = new ColorDrawable(0x00);
            popupWindowPro.setBackgroundDrawable(dw);
            popupWindowPro.setAnimationStyle(R.style.popmenu_animation);
            popupWindowPro.setOutsideTouchable(true);
            popupWindowPro.setFocusable(true);
            popupWindowPro.setTouchable(true);

            popupWindowPro.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
        return popupWindowPro;
    }

    /**
     * Cached bottom sheet for stored-value cards.
     */
    private Dialog bottomDialogStore;

    /**
     * storedCardDialog
     * 选择操作dialog
     *
     * @return
     */
    public Dialog getBottomDialogStore(final String createCardDate) {
        // Built on the first call, so the createCardDate captured by its listener stays the first
        // one passed. The sheet sits at the bottom and spans the screen width.
        if (bottomDialogStore == null) {
            bottomDialogStore = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.activity_add_card_store_popup, null);
            TextView tv_one_customer = (TextView) view.findViewById(R.id.tv_one_customer);
            TextView tv_consumption_card = (TextView) view.findViewById(R.id.tv_consumption_card);

            bottomDialogStore.setContentView(view);
            Window dialogWindow = bottomDialogStore.getWindow();
            WindowManager.LayoutParams windowparams = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);

            //获取窗口的可视区域
            Rect rect = new Rect();
            View decorView = dialogWindow.getDecorView();
            decorView.getWindowVisibleDisplayFrame(rect);
            windowparams.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(windowparams);

            tv_one_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row forwards to onOptClick and then closes the sheet, so the activity
                    // decides what happens.
                    CardDetailActivity.this.onOptClick(v, createCardDate);
                    bottomDialogStore.dismiss();
                }
            });
            tv_consumption_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CardDetailActivity.this.onOptClick(v, null);
                    bottomDialogStore.dismiss();
                }
            });
        }

        return bottomDialogStore;
    }

    /* 以下为工具方法 */

    /**
     * 续卡数据取消
     *
     * @param cardType
     */
    private void initDataByCancel(String cardType) {
        // Clears the renewal inputs and title on every dismiss. The show listener fills the title
        // again through initDatashow.
        et_renewal_days.setText("");
        et_renewal_price.setText("");
        et_renewal_second.setText("");
        tv_renewal_title.setText("");
    }

    /**
     * 续卡数据确定
     *
     * @param cardType
     */
    private boolean initDataBySure(String cardType) {
        // The local flag shadows the field of the same name, so validation never touches the
        // list-refresh flag. It returns true only when every input shown for the type is valid and
        // has been copied into day, num and price. A price such as 12.5 becomes "12.50". Types
        // other than "2", "3" and "4" return false.
        boolean flag = false;
        double surePrice = solvePrice(et_renewal_price.getText().toString());
        if(eCardId == null){
            eCardId = "";
        }
        switch (cardType) {
            case "2":    //储值卡续卡
                if (surePrice == -1) {
                    showToast("请输入续卡金额");
                } else {
                    price = solvePriceType(surePrice);
                    flag = true;
                }
                break;
            case "3":
                if (TextUtils.isEmpty(et_renewal_days.getText())) {
                    showToast("请输入续卡天数");
                } else if (surePrice == -1) {
                    showToast("请输入续卡金额");
                } else {
                    day = et_renewal_days.getText().toString();
                    price = solvePriceType(surePrice);
                    flag = true;
                }
                break;
            case "4":
                if (TextUtils.isEmpty(et_renewal_second.getText())) {
                    showToast("请输入续卡次数");
                } else if (surePrice == -1) {
                    showToast("请输入续卡金额");
                } else {
                    num = et_renewal_second.getText().toString();
                    price = solvePriceType(surePrice);
                    flag = true;
                }
                break;
        }
        return flag;
    }

    /**
     * 初始化续卡dialog
     */
    private void initDatashow(String cardType) {
        // Empties the renewal values and shows only the inputs the type needs: price for "2", days
        // and price for "3", count and price for "4".
        price = "";
        num = "";
        day = "";
        switch (cardType) {
            case "2":    //储值卡续卡
                tv_renewal_title.setText("储值卡续卡");
                rl_renewal_days.setVisibility(View.GONE);
                rl_renewal_price.setVisibility(View.VISIBLE);
                rl_renewal_second.setVisibility(View.GONE);
                break;
            case "3":
                tv_renewal_title.setText("时间卡（" + cardBean.getCardTypeName() + "）续卡");
                rl_renewal_days.setVisibility(View.VISIBLE);
                rl_renewal_price.setVisibility(View.VISIBLE);
                rl_renewal_second.setVisibility(View.GONE);
                break;
            case "4":
                tv_renewal_title.setText("次卡（" + cardBean.getCardTypeName() + "）续卡");
                rl_renewal_days.setVisibility(View.GONE);
                rl_renewal_price.setVisibility(View.VISIBLE);
                rl_renewal_second.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 系列dialog数据确定
     *
     * @param cardType
     */
    private void initDataBySure2(String cardType) {
        // Copies one dialog's values into the fields customerCard sends. Types "3" and "4" share
        // the time and count dialog and deduct one unit. Type "2" sends a formatted price, and "1"
        // sends neither count nor price.
        if ("1".equals(cardType)) {
            if (TextUtils.isEmpty(et_experience_effect_record.getText())) {
                remark = "";
            } else {
                remark = et_experience_effect_record.getText().toString();
            }

            deductNum = "";
            deductPrice = "";
            // The picked date is zero-padded and given a midnight time part, for example
            // year-03-07 00:00:00 for month 3, day 7.
            expenseDate = solveDateType(tv_experience_date.getText().toString()) + " 00:00:00";
        } else if ("2".equals(cardType)) {
            if (TextUtils.isEmpty(et_stored_effect_record.getText())) {
                remark = "";
            } else {
                remark = et_stored_effect_record.getText().toString();
            }

            deductNum = "";
            deductPrice = solvePriceType(solvePrice(et_stored_price.getText().toString()));
            expenseDate = solveDateType(tv_stored_date.getText().toString()) + " 00:00:00";
        } else if ("3".equals(cardType)) {
            if (TextUtils.isEmpty(et_effect_record.getText())) {
                remark = "";
            } else {
                remark = et_effect_record.getText().toString();
            }

            deductNum = "1";
            deductPrice = "";
            expenseDate = solveDateType(tv_time_and_second_date.getText().toString()) + " 00:00:00";
        } else if ("4".equals(cardType)) {
            if (TextUtils.isEmpty(et_effect_record.getText())) {
                remark = "";
            } else {
                remark = et_effect_record.getText().toString();
            }

            deductNum = "1";
            deductPrice = "";
            expenseDate = solveDateType(tv_time_and_second_date.getText().toString()) + " 00:00:00";
        }
    }

    /**
     * 系列dialog取消
     *
     * @param cardType
     */
    private void initDataByCancel2(String cardType) {
        // Resets the closing dialog to today's date and clears its inputs. Types "1" and "2" also
        // clear projectId and the project label, because the popup fills both.
        if ("1".equals(cardType)) {
            projectId = "";
            // 页面数据恢复初始化
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);// 获取Calendar对象中的年
            oMonth = caldendar.get(Calendar.MONTH);// 获取Calendar对象中的月
            oDay = caldendar.get(Calendar.DATE);// 获取这个月的第几天
            tv_experience_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            tv_experience_pro.setText("");
        } else if ("2".equals(cardType)) {
            projectId = "";
            // 页面数据恢复初始化
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);// 获取Calendar对象中的年
            oMonth = caldendar.get(Calendar.MONTH);// 获取Calendar对象中的月
            oDay = caldendar.get(Calendar.DATE);// 获取这个月的第几天
            tv_stored_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            tv_stored_pro.setText("");
            et_stored_price.setText("");
            et_stored_effect_record.setText("");
        } else if ("3".equals(cardType)) {
            // 页面数据恢复初始化
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);// 获取Calendar对象中的年
            oMonth = caldendar.get(Calendar.MONTH);// 获取Calendar对象中的月
            oDay = caldendar.get(Calendar.DATE);// 获取这个月的第几天
            tv_time_and_second_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            et_effect_record.setText("");
        } else if ("4".equals(cardType)) {
            // 页面数据恢复初始化
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);// 获取Calendar对象中的年
            oMonth = caldendar.get(Calendar.MONTH);// 获取Calendar对象中的月
            oDay = caldendar.get(Calendar.DATE);// 获取这个月的第几天
            tv_time_and_second_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            et_effect_record.setText("");
        }
    }

    /**
     * 打开日期Dialog
     */
    private DatePickerDialog openDateDialog(final TextView textView, int year, int month, int day) {
        // A chosen date updates the shared oYear, oMonth and oDay, so the next picker in any
        // dialog opens at that date. The parameter day hides the renewal field of the same name
        // only inside this method.
        DatePickerDialog dialog = new DatePickerDialog(
                this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        oYear = year;
                        oMonth = monthOfYear;
                        oDay = dayOfMonth;
                        textView.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
                    }
                }
                , year
                , month
                , day
        );
        return dialog;
    }

    /**
     * 计算总进度
     *
     * @param total
     * @param use
     * @return
     */
    private int calculProgress(String total, String use) {
        int progress = 0;
        try {
            double t = Double.parseDouble(total);
            double s = Double.parseDouble(use);
            // The result is truncated toward zero: total 3 and used 1 give 3333. A null or
            // non-numeric string makes parsing throw, and the empty catch leaves 0.
            progress = (int) ((s / t) * 10000);
        } catch (Exception e) {
        }
        return progress;
    }

    /**
     * 处理金额
     *
     * @param price
     * @return
     */
    private double solvePrice(String price) {
        // Returns -1 for text that does not parse, empty and null included. Callers treat -1 as no
        // amount entered.
        double priceDouble = -1;
        try {
            priceDouble = Double.parseDouble(price);
        } catch (Exception e) {
        }
        return priceDouble;
    }

    /**
     * 处理金额格式
     *
     * @param price
     * @return
     */
    private String solvePriceType(double price) {
        // Always two decimals: 12.5 gives "12.50" and 3 gives "3.00". The decimal separator
        // is always a dot.
        DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        df.setMinimumFractionDigits(2);//最小保留两位小数
        // Digits past the second are rounded with DecimalFormat's default half-even mode.
        df.setMaximumFractionDigits(2);
        return df.format(price);
    }

    /**
     * 处理日期格式
     */
    private String solveDateType(String date) {
        // Splits year-month-day text on "-" and pads month and day to two digits, so month 3 and
        // day 7 become 03 and 07 while the year is copied unchanged. The date picker and the
        // resets always write three numeric parts, which the indexing and parsing below depend on.
        String d = "";
        String[] dS = date.split("-");
        DecimalFormat df = new DecimalFormat("##");
        df.setMinimumIntegerDigits(2); //月、日补足两位
        df.setMaximumIntegerDigits(2);
        d += dS[0];
        d += "-" + df.format(Integer.parseInt(dS[1]));
        d += "-" + df.format(Integer.parseInt(dS[2]));
        return d;
    }
}
