/*
 * Shows one customer card with its header figures and its list of consumption records, and lets
 * staff deduct from the card or renew it. The card comes from the launching intent, or from a
 * detail request when the intent has none. CustomerLogic and ProjectLogic send requests tagged
 * with resource ids, and onSuccess and onFail handle each result by switching on that id. The
 * deduction and renewal dialogs are built on first use and then reused. Their widgets feed shared
 * fields (projectId, remark, deductNum, deductPrice, expenseDate, day, price, num), which each
 * confirm button fills just before onOptClick sends the request and each dismiss listener resets
 * afterwards.
 */
package com.veltevik.ui.customer;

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
import com.veltevik.utils.screen.ScreenUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Implements OptListener so that list adapters, the loading view, the popup and the dialogs all
 * report clicks to onOptClick, together with an optional payload object.
 */
public class CardDetailActivity extends BaseActivity implements OptListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_delete_card)
    TextView tvDeleteCard;
    @Bind(R.id.tv_card_name)
    TextView tvCardName;
    @Bind(R.id.tv_card_total_data)
    TextView tvCardTotalData;
    @Bind(R.id.tv_used)
    TextView tvUsed;
    @Bind(R.id.tv_surplus)
    TextView tvSurplus;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.tv_create_card_date)
    TextView tvCreateCardDate;
    @Bind(R.id.tv_buckle_once)
    TextView tvBuckleOnce;
    @Bind(R.id.ll_buckle_once)
    LinearLayout llBuckleOnce;
    @Bind(R.id.rl_card)
    RelativeLayout rlCard;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_cardholder)
    TextView tvCardholder;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.tv_a_man)
    TextView tvAMan;
    @Bind(R.id.recycler_view_cus)
    RecyclerView recyclerViewCus;
    @Bind(R.id.tv_continued_card)
    TextView tvContinuedCard;
    @Bind(R.id.ll_continued_card)
    LinearLayout llContinuedCard;
    @Bind(R.id.iv_card_word)
    ImageView ivCardWord;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.main_abl_app_bar)
    AppBarLayout mainAblAppBar;
    @Bind(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @Bind(R.id.tv_operation)
    TextView tvOperation;
    private FullyLinearLayoutManager cusLManger;
    private CusContAdapter cusAdapter;
    /**
     * Each non-empty contact-list response replaces this reference, and the adapter is pointed at
     * the new list rather than this one being filled in.
     */
    private List<CusContBean> cusList;
    private TextView tv_time_and_second_date;
    private EditText et_effect_record;
    /**
     * Year, zero-based month and day last shown in a date field. Every dialog and every date
     * picker share them, so a picker opens on whatever date was last set or reset in any dialog.
     */
    private int oYear;
    private int oMonth;
    private int oDay;
    private TextView tv_experience_pro;
    private TextView tv_experience_date;
    private PopupWindow popupWindowPro;
    private RecyclerView popupRecyclerView;
    private PopupProAdapter popupAdapter;
    private TextView tv_stored_pro;
    private TextView tv_stored_date;
    private Dialog bottomDialogStore;
    private EditText et_stored_price;
    private EditText et_stored_effect_record;
    private AlertDialog buckleOneDialog;
    private TextView titleView;
    /**
     * Request code for AddCardProjectActivity. Any result that carries it triggers a reload,
     * whatever the result code.
     */
    private int CUS_CREATE_CARD_REQUEST = 1111;
    /**
     * Identifies the card in every detail, contact-list, deduction and renewal request. init reads
     * it from the intent.
     */
    private String cardId = "";
    /**
     * Passed to both contact-list requests. Nothing in this class changes it from the empty
     * string.
     */
    private String dateTime = "";
    private AlertDialog buckleOneDialogE;
    private AlertDialog cusOneDialogS;
    private AlertDialog renewalCardDialog;
    private RelativeLayout rl_renewal_days;
    private RelativeLayout rl_renewal_second;
    private RelativeLayout rl_renewal_price;
    private EditText et_renewal_price;
    private EditText et_renewal_days;
    private EditText et_renewal_second;
    private EditText et_experience_effect_record;
    /**
     * Current card. The header, the dialog titles and the buckle and renew branches all read it,
     * and each successful detail response replaces it.
     */
    private CardBean cardBean;
    private String personnelId;
    private String shopId;
    private CustomerLogic customerLogic;
    private ProjectLogic projectLogic;
    private String shopCustomerId;
    /**
     * Project sent with a deduction. The buckle click presets it from the card, a popup pick
     * overwrites it, and it is cleared for types 1 and 2.
     */
    private String projectId;
    /**
     * Deduction request fields. initDataBySure2 fills them from the open dialog just before the
     * request is sent.
     */
    private String expenseDate;
    private String remark = "";
    private String deductNum = "";
    private String deductPrice = "";
    /**
     * Renewal request fields. initDatashow empties them each time the renewal dialog opens, and
     * initDataBySure fills the ones the card type uses.
     */
    private String price;
    private String day;
    private String num;
    /**
     * Forwarded to the renewal request and to AddCardProjectActivity. initDataBySure turns a null
     * value into an empty string before a renewal.
     */
    private String eCardId = "";
    private String operationCardType;
    /**
     * Read from the intent's expiredCard extra. When true, the header turns gray and the renewal
     * and delete views are hidden.
     */
    private boolean isExpired = false;
    //数据第一次加载
    private boolean flag=false;
    /**
     * Starts empty so that the project popup has a list even if it is built before the staff
     * project response arrives.
     */
    private List<ProjectBean> projectList=new ArrayList<>();


    @Override
    public int getLayoutResId() {
        return R.layout.activity_card_detail;
    }

    /**
     * Handles each successful response by its request id. A deduction or a renewal reloads the
     * detail and the contact list. Then, only when the card was fetched here rather than passed
     * in, it posts UPDATE_CARD_LIST on the event bus.
     */
    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.customerCard:
                reLoadData();
                hideProgress();
                showToast(infoResult.getDesc());
                if(flag){
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(EventConstants.UPDATE_CARD_LIST);
                    getEventBus().post(msgBean);
                }
                break;
            case R.id.getCardDetail:
                hideProgress();
                // A null card leaves the loading view as it was. A non-null card hides the loading
                // view and redraws the header from the new data.
                cardBean = (CardBean) infoResult.getExtraObj();
                if (cardBean != null) {
                    loadingView.hide();
                    initDataAndView(cardBean);
                }
                break;
            case R.id.getCusList:
                hideProgress();
                cusList = (List<CusContBean>) infoResult.getExtraObj();
                // An empty or null list leaves the rows already on screen in place.
                if (cusList != null && cusList.size() != 0) {
                    cusAdapter.setDataSource(cusList);
                    cusAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.getStaffProjectList:
                // The popup adapter exists only once getPop has run. Until then, getPop later
                // builds the adapter on this stored list.
                projectList= (List<ProjectBean>) infoResult.getExtraObj();
                if(projectList!=null&&popupAdapter!=null){
                    popupAdapter.setDataSource(projectList);
                    popupAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.renewalCard:
                reLoadData();
                hideProgress();
                showToast(infoResult.getDesc());
                if(flag){
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(EventConstants.UPDATE_CARD_LIST);
                    getEventBus().post(msgBean);
                }
                break;
        }
    }

    /**
     * Every failure hides progress and shows the server's description. Only a failed detail
     * request also changes the loading view.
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
                //-5表示没有网络
                if (infoResult.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                }
                // State -1 switches the loading view to its error state. Any other code leaves the
                // loading view as it is.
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

    @Override
    public void loadData() {
        customerLogic.getCusContList(R.id.getCusList, cardId, "", "", dateTime);
        projectLogic.getStaffProjectList(R.id.getStaffProjectList,shopId,personnelId,"","","down",99);
    }

    /**
     * Fetches the card detail and the contact list again. Unlike loadData, it passes "1" as the
     * third argument and does not fetch projects again. It is used after a deduction, a renewal, a
     * loading-view retry and a return from the add-card screen.
     */
    private void reLoadData() {
        customerLogic.getCardDetail(R.id.getCardDetail, cardId);
        customerLogic.getCusContList(R.id.getCusList, cardId, "1", "", dateTime);
    }

    /**
     * bind runs first because every later step touches bound views, and the logic objects must
     * exist before the detail request is made. A card passed in the intent is drawn at once.
     * Otherwise the card is fetched and flag is set, so that later changes are broadcast to card
     * lists.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        customerLogic = new CustomerLogic(this);
        projectLogic=new ProjectLogic(this);
        cardId = getIntent().getStringExtra("cardId");
        cardBean = (CardBean) getIntent().getSerializableExtra("cardBean");
        isExpired = getIntent().getBooleanExtra("expiredCard", false);
        loadingView.setOptListener(this);
        if (cardBean == null) {
            customerLogic.getCardDetail(R.id.getCardDetail, cardId);
            loadingView.showLoading();
            flag=true;
        } else {
            loadingView.hide();
        }
        shopCustomerId = getIntent().getStringExtra("customerId");
        eCardId = getIntent().getStringExtra("eCardId");
        // Without user info, shopId and personnelId stay null and are passed to every request as
        // null.
        if (AppDroid.getInstance().getUserInfo() != null) {
            shopId = AppDroid.getInstance().getUserInfo().getShopId();
            personnelId =AppDroid.getInstance().getUserInfo().getId()+"";
        }
        // Does nothing while the card is still being fetched, because of its null check. The
        // detail response draws the card later.
        initDataAndView(cardBean);
        initRecycleView();
        //标题变换的关键代码
        mainAblAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Half the scroll range is the point where the title switches. With a range of 400
                // the half is 200. An offset of -50 gives alpha 1-50/200 = 0.75 with the details
                // title. An offset of -300 gives (300-200)/200 = 0.5 with the consumption title.
                // The toolbar therefore fades out as it nears the switch point and fades back in
                // past it.
                int widthPx = appBarLayout.getTotalScrollRange()/2;
                int positionOffset= Math.abs(verticalOffset);
                float percentage;
                //变为有背景状态
                if(positionOffset<widthPx){
                    if(cardBean!=null){
                        tvTitle.setText(cardBean.getCardTypeName()+"详情");
                    }
                    percentage=1-(float)positionOffset/(float) widthPx;
                }else{
                    if(cardBean!=null){
                        tvTitle.setText(cardBean.getCardTypeName()+"消费明细");
                    }
                    percentage=(float)(positionOffset-widthPx) / (float) widthPx;
                }
                toolbar.setAlpha(percentage);
            }
        });
    }

    /**
     * Handles clicks on the header views wired by the view binder. Renewal and deduction both read
     * cardBean, so they depend on the card having been passed in or already loaded.
     */
    @OnClick({R.id.linear_back, R.id.tv_delete_card, R.id.ll_continued_card, R.id.ll_buckle_once})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // Returns the current cardBean, so the caller receives the latest state.
                Intent intent=new Intent();
                intent.putExtra("cardBean",cardBean);
                // The bean is attached even though the result is RESULT_CANCELED, so the caller
                // has to read the extra whatever the result code is.
                setResult(RESULT_CANCELED,intent);
                finish();
                break;
            case R.id.ll_continued_card:
                //续卡dialog
                renewalCardDialog(cardBean.getCardType());
                break;
            case R.id.ll_buckle_once:
                //扣卡
                String cardType=cardBean.getCardType();
                projectId=cardBean.getProjectId();
                // Type 1 opens the experience dialog and type 2 opens the bottom sheet. Types 3
                // and 4 share one dialog that deducts a single unit. projectId is preset from the
                // card. Type 1 clears it here, and the dialogs for types 1 and 2 clear it on
                // dismiss, so they require a pick.
                if("1".equals(cardType)){
                    projectId = "";
                    buckleOneDialogE(cardType);
                }else if("2".equals(cardType)){
                    getBottomDialogStore().show();
                }else if("3".equals(cardType)){
                    buckleOnce(cardBean.getCardTypeName()+"("+cardBean.getProjectName()+")扣卡",cardBean.getCardType());
                }else if("4".equals(cardType)){
                    buckleOnce(cardBean.getCardTypeName()+"("+cardBean.getProjectName()+")扣卡",cardBean.getCardType());
                }
                break;
        }
    }

    /**
     * The adapter gets this activity as its listener, so clicks on list rows arrive in onOptClick.
     * The list field is later replaced through setDataSource rather than filled in.
     */
    private void initRecycleView() {
        cusLManger = new FullyLinearLayoutManager(this);
        cusList = new ArrayList<>();
        cusAdapter = new CusContAdapter(this, cusList, R.layout.activity_card_detail_item, this);
        recyclerViewCus.setLayoutManager(cusLManger);
        recyclerViewCus.setAdapter(cusAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * ButterKnife.unbind runs the view binder's unbind, which nulls every bound view field.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Reloads whenever the add-card screen returns, whatever its result code, so changes made
     * there show up in the header and the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CUS_CREATE_CARD_REQUEST) {
            reLoadData();
        }
    }

    /**
     * The one dispatcher for clicks from the loading view, list rows, popup rows, the bottom sheet
     * and the dialogs. object carries the row item or the card type. Ids with no case here, such
     * as the dialogs' cancel buttons, do nothing, so those buttons only dismiss their dialog.
     */
    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            //加载失败或者是没有网络，重新加载
            case R.id.rl_no_net:
            case R.id.rl_error:
            case R.id.rl_no_data:
                loadingView.showLoading();
                reLoadData();
                break;
            // Every date picker starts from the shared oYear, oMonth and oDay fields, and writes
            // the chosen date back to those fields and to the field that was tapped.
            case R.id.tv_stored_date:
            case R.id.iv_stored_date:
                openDateDialog(tv_stored_date,oYear,oMonth,oDay).show();
                break;
            case R.id.tv_stored_pro:
            case R.id.iv_stored_pro:
                // The popup is shared with the experience dialog. Each tap toggles it, anchored
                // below the stored dialog's project field.
                if (getPop().isShowing()) {
                    getPop().dismiss();
                } else {
                    getPop().showAsDropDown(tv_stored_pro);
                }
                break;
            case R.id.tv_time_and_second_date:
            case R.id.iv_time_and_second_date:
                openDateDialog(tv_time_and_second_date,oYear,oMonth,oDay).show();
                break;
            case R.id.tv_experience_date:
            case R.id.iv_experience_date:
                openDateDialog(tv_experience_date, oYear, oMonth, oDay).show();
                break;
            case R.id.tv_experience_pro:
            case R.id.iv_experience_pro:
                if (getPop().isShowing()) {
                    getPop().dismiss();
                } else {
                    getPop().showAsDropDown(tv_experience_pro);
                }
                break;
            // The confirm listener filled day, price and num through initDataBySure just before
            // this call. Any field the card type does not use stays empty from initDatashow.
            case R.id.tv_sure_renewal:
                showProgress("正在续卡,请稍后...");
                customerLogic.renewalCard(R.id.renewalCard, shopId, personnelId, shopCustomerId, cardId, day, price, num,eCardId);
                break;
            // All three deduction confirms send the same request. initDataBySure2 set the
            // type-specific fields just before this call.
            case R.id.tv_sure_experience:
            case R.id.tv_sure_time_and_second:
            case R.id.tv_sure_stored:
                showProgress("正在扣除,请稍后...");
                customerLogic.customerCard(R.id.customerCard, shopId, personnelId, shopCustomerId, cardId, remark, projectId, deductNum, deductPrice, expenseDate);
                break;
            // Opens the add-card screen for this customer. Its result comes back to
            // onActivityResult under CUS_CREATE_CARD_REQUEST.
            case R.id.tv_consumption_card:
                Intent intent2 = new Intent(this, AddCardProjectActivity.class);
                intent2.putExtra("customerId", shopCustomerId);
                intent2.putExtra("eCardId", eCardId);
                startActivityForResult(intent2, CUS_CREATE_CARD_REQUEST);
                break;
            // The bottom sheet's one-off consumption option opens the stored-card deduction dialog
            // with type "2".
            case R.id.tv_one_customer:
                cusOneDialogS("2");
                break;
            // A pick in a popup row, where object is the ProjectBean of that row. The chosen id
            // replaces projectId, and the project name goes into every project field created so
            // far, whichever dialog is open.
            case R.id.tv_date:
                popupWindowPro.dismiss();
                ProjectBean projectBean = (ProjectBean) object;
                projectId =projectBean.getId()+"";
                if (tv_experience_pro != null) {
                    tv_experience_pro.setText(projectBean.getProjectName());
                }
                if (tv_stored_pro != null) {
                    tv_stored_pro.setText(projectBean.getProjectName());
                }
                break;
        }
    }

    /**
     * Draws the header for bean, and draws nothing when bean is null. Each card type sets its own
     * units, progress drawable and theme color. The progress value is the used amount over the
     * total, scaled by calculProgress, so 2 of 8 uses gives 2500.
     */
    private void initDataAndView(CardBean bean) {
        if (bean != null) {
            tvCardName.setText(bean.getCardTypeName());
            tvCardholder.setText(bean.getShopCustomerName());
            tvAMan.setText(bean.getOpenCardTime() + "由优美师" + bean.getPersonnelName() + "开卡");
            tvTitle.setText(bean.getCardTypeName() + "详情");
            //根据是不同的卡，进行不同界面展示
            switch (bean.getCardType()) {
                case "1":
                    tvCardTotalData.setText(bean.getTotalNum() + "次");
                    tvUsed.setText("已使用" + bean.getUserNum() + "次");
                    tvSurplus.setText("剩余：" + bean.getSurplusNum() + "次");
                    // An experience card shows no counters, progress bar or renewal entry. Only
                    // the button text and the list heading change for it.
                    llContinuedCard.setVisibility(View.GONE);
                    tvCardTotalData.setVisibility(View.GONE);
                    tvUsed.setVisibility(View.GONE);
                    tvSurplus.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    tvBuckleOnce.setText("体验");
                    tvOperation.setText("消费项目");
                    tvOperation.setVisibility(View.VISIBLE);
                    int progress = calculProgress(bean.getTotalNum(), bean.getUserNum());
                    progressBar.setProgress(progress);
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_violet));
                    tvCreateCardDate.setText("开卡时间：" + bean.getOpenCardTime());
                    toolbar.setBackgroundResource(R.color.card_violet);
                    collapsingToolbarLayout.setBackgroundResource(R.color.card_violet);
                    int color1 = ContextCompat.getColor(this, R.color.card_violet);
                    tvCardholder.setTextColor(color1);
                    tvDeleteCard.setTextColor(color1);
                    tvContinuedCard.setTextColor(color1);
                    tvBuckleOnce.setTextColor(color1);
                    ivCardWord.setImageResource(R.drawable.card_experience_word);
                    break;
                case "2":
                    tvCardTotalData.setText(bean.getTotalPrice() + "元");
                    tvUsed.setText("已使用" + bean.getUserPrice() + "元");
                    tvSurplus.setText("剩余：" + bean.getSurplusPrice() + "元");
                    int progress2 = calculProgress(bean.getTotalPrice(), bean.getUserPrice());
                    progressBar.setProgress(progress2);
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_yellow));
                    tvCreateCardDate.setText("开卡时间：" + bean.getOpenCardTime());
                    tvOperation.setText("操作");
                    tvOperation.setVisibility(View.VISIBLE);
                    toolbar.setBackgroundResource(R.color.card_yellow);
                    collapsingToolbarLayout.setBackgroundResource(R.color.card_yellow);
                    int color2 = ContextCompat.getColor(this, R.color.card_yellow);
                    tvCardholder.setTextColor(color2);
                    tvDeleteCard.setTextColor(color2);
                    tvContinuedCard.setTextColor(color2);
                    tvBuckleOnce.setTextColor(color2);
                    ivCardWord.setImageResource(R.drawable.card_store_word);
                    break;
                case "3":
                    tvCardTotalData.setText(bean.getValidityDay() + "天");
                    tvUsed.setText("已使用" + bean.getUserDay() + "天");
                    tvSurplus.setText("剩余：" + bean.getSurplusDay() + "天");
                    int progress3 = calculProgress(bean.getValidityDay(), bean.getUserDay());
                    progressBar.setProgress(progress3);
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_blue));
                    tvCreateCardDate.setText("开卡时间：" + bean.getOpenCardTime());
                    // Time cards hide the list heading. Only types 1 and 2 show it.
                    tvOperation.setVisibility(View.GONE);
                    toolbar.setBackgroundResource(R.color.card_blue);
                    collapsingToolbarLayout.setBackgroundResource(R.color.card_blue);
                    int color3 = ContextCompat.getColor(this, R.color.card_blue);
                    tvCardholder.setTextColor(color3);
                    tvDeleteCard.setTextColor(color3);
                    tvContinuedCard.setTextColor(color3);
                    tvBuckleOnce.setTextColor(color3);
                    ivCardWord.setImageResource(R.drawable.card_time_word);
                    break;
                case "4":
                    tvCardTotalData.setText(bean.getTotalNum() + "次");
                    tvUsed.setText("已使用" + bean.getUserNum() + "次");
                    tvSurplus.setText("剩余：" + bean.getSurplusNum() + "次");
                    int progress4 = calculProgress(bean.getTotalNum(), bean.getUserNum());
                    progressBar.setProgress(progress4);
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_red));
                    tvCreateCardDate.setText("开卡时间：" + bean.getOpenCardTime());
                    tvOperation.setVisibility(View.GONE);
                    toolbar.setBackgroundResource(R.color.card_red);
                    collapsingToolbarLayout.setBackgroundResource(R.color.card_red);
                    int color4 = ContextCompat.getColor(this, R.color.card_red);
                    tvCardholder.setTextColor(color4);
                    tvDeleteCard.setTextColor(color4);
                    tvContinuedCard.setTextColor(color4);
                    tvBuckleOnce.setTextColor(color4);
                    ivCardWord.setImageResource(R.drawable.card_second_word);
                    break;
            }
            //设置ui
            if("1".equals(cardBean.getCardType())){
                //设置ui
                int width=ScreenUtil.getInstance().getScreenWidth();
                // Type 1 gets a shorter header. On a screen 1080 pixels wide, 1080/2.6 is
                // truncated to 415 pixels, against 1080/1.6 = 675 for the other types.
                int heigth = (int) (width/2.6);
                CoordinatorLayout.LayoutParams layoutParams=new CoordinatorLayout.LayoutParams(width,heigth);
                mainAblAppBar.setLayoutParams(layoutParams);
            }else{
                //设置ui
                int width=ScreenUtil.getInstance().getScreenWidth();
                int heigth = (int) (width/1.6);
                CoordinatorLayout.LayoutParams layoutParams=new CoordinatorLayout.LayoutParams(width,heigth);
                mainAblAppBar.setLayoutParams(layoutParams);
            }
            //如果是过期卡，不出现续卡和删卡
            if (isExpired) {
                // Runs after the type colors, so the gray replaces them.
                toolbar.setBackgroundResource(R.color.gray_card);
                collapsingToolbarLayout.setBackgroundResource(R.color.gray_card);
                // INVISIBLE rather than GONE keeps the space these views take, so the header
                // layout does not shift.
                tvDeleteCard.setVisibility(View.INVISIBLE);
                llContinuedCard.setVisibility(View.INVISIBLE);
                llContinuedCard.setVisibility(View.INVISIBLE);

            }

        }
    }

    /**
     * Renewal dialog title, kept as a field because initDatashow and initDataByCancel write to it
     * across shows.
     */
    TextView tv_renewal_title;

    /**
     * Builds the renewal dialog on the first call and toggles it on later calls, and the listeners
     * keep the cardType from that first call. initDatashow runs before the first show because the
     * show listener is attached only after show(). On later shows the listener sets the title and
     * rows again, since dismissing clears the title and the inputs.
     */
    private void renewalCardDialog(String cardType) {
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
                    // Confirm sends the request and closes the dialog only when the inputs pass. A
                    // failed check leaves the dialog open and shows a toast. Type 1 never passes,
                    // and initDataAndView hides the renewal entry for that type.
                    if (initDataBySure(cardType)) {
                        onOptClick(v, cardType);
                        renewalCardDialog.dismiss();
                    }
                }

            });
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

    /**
     * Deducts one unit from a time or count card through a reused dialog that holds a date,
     * starting as today, and a remark.
     */
    private void buckleOnce(String title, final String cardType) {
        if (buckleOneDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.time_and_second_card_dialoog, null);
            tv_time_and_second_date = (TextView) view.findViewById(R.id.tv_time_and_second_date);
            TextView tv_cancel_time_and_second = (TextView) view.findViewById(R.id.tv_cancel_time_and_second);
            ImageView iv_time_and_second_date = (ImageView) view.findViewById(R.id.iv_time_and_second_date);
            final TextView tv_sure_time_and_second = (TextView) view.findViewById(R.id.tv_sure_time_and_second);
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);
            oMonth = caldendar.get(Calendar.MONTH);
            oDay = caldendar.get(Calendar.DAY_OF_MONTH);
            //显示当前日期
            tv_time_and_second_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            et_effect_record = (EditText) view.findViewById(R.id.et_effect_record);
            tv_time_and_second_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptClick(v, cardType);
                }
            });
            iv_time_and_second_date.setOnClickListener(new View.OnClickListener() {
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
                    // initDataBySure2 has to read the date and remark before dismiss, because the
                    // dismiss listener resets them to today and to empty.
                    initDataBySure2(cardType);
                    onOptClick(v, cardType);
                    buckleOneDialog.dismiss();
                }
            });
            titleView = new TextView(this);
            titleView.setText(title);
            titleView.setPadding(10, 10, 10, 10);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(18);
            buckleOneDialog = new AlertDialog.Builder(this).setCustomTitle(titleView).setView(view).create();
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
        // Runs on every call because the dialog and its title view are reused, so a different
        // title must be set each time.
        titleView.setText(title);
    }

    /**
     * Experience-card dialog holding a date, a project picked from the popup and a remark. It is
     * built once and toggled on later calls.
     */
    private void buckleOneDialogE(String cardType) {
        if (buckleOneDialogE == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.experience_card_dialog, null);
            tv_experience_date = (TextView) view.findViewById(R.id.tv_experience_date);
            ImageView iv_experience_date = (ImageView) view.findViewById(R.id.iv_experience_date);
            tv_experience_pro = (TextView) view.findViewById(R.id.tv_experience_pro);
            ImageView iv_experience_pro = (ImageView) view.findViewById(R.id.iv_experience_pro);
            TextView tv_cancel_experience = (TextView) view.findViewById(R.id.tv_cancel_experience);
            TextView tv_sure_experience = (TextView) view.findViewById(R.id.tv_sure_experience);
            et_experience_effect_record = (EditText) view.findViewById(R.id.et_experience_effect_record);
            //获取日期
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);
            oMonth = caldendar.get(Calendar.MONTH);
            oDay = caldendar.get(Calendar.DAY_OF_MONTH);
            //显示当前日期
            tv_experience_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            tv_experience_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptClick(v, cardType);
                }
            });
            iv_experience_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptClick(v, cardType);
                }
            });
            tv_experience_pro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptClick(v, cardType);
                }
            });
            iv_experience_pro.setOnClickListener(new View.OnClickListener() {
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
                    // Confirm stays blocked until a popup pick sets projectId, since the buckle
                    // click cleared it for this type.
                    if(!TextUtils.isEmpty(projectId)){
                        initDataBySure2(cardType);
                        onOptClick(v, cardType);
                        buckleOneDialogE.dismiss();
                    }else{
                        showToast("请选择项目");
                    }
                }
            });
            buckleOneDialogE = new AlertDialog.Builder(this).setView(view).show();
            buckleOneDialogE.setCanceledOnTouchOutside(false);
            // Dismiss resets the date, the project and the remark, and closes the shared popup so
            // that it is not left on screen once the dialog has gone.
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

    /**
     * Stored-value deduction dialog holding a date, a project, an amount and a remark. The bottom
     * sheet opens it with type "2".
     */
    private void cusOneDialogS(String cardType) {
        if (cusOneDialogS == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.stored_card_dialog, null);
            tv_stored_date = (TextView) view.findViewById(R.id.tv_stored_date);
            ImageView iv_stored_date = (ImageView) view.findViewById(R.id.iv_stored_date);
            tv_stored_pro = (TextView) view.findViewById(R.id.tv_stored_pro);
            ImageView iv_stored_pro = (ImageView) view.findViewById(R.id.iv_stored_pro);
            et_stored_price = (EditText) view.findViewById(R.id.et_stored_price);
            et_stored_effect_record = (EditText) view.findViewById(R.id.et_stored_effect_record);
            TextView tv_cancel_stored = (TextView) view.findViewById(R.id.tv_cancel_stored);
            TextView tv_sure_stored = (TextView) view.findViewById(R.id.tv_sure_stored);
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);
            oMonth = caldendar.get(Calendar.MONTH);
            oDay = caldendar.get(Calendar.DAY_OF_MONTH);
            //显示当前日期
            tv_stored_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            tv_stored_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptClick(v, cardType);
                }
            });
            iv_stored_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptClick(v, cardType);
                }
            });
            tv_stored_pro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptClick(v, cardType);
                }
            });
            iv_stored_pro.setOnClickListener(new View.OnClickListener() {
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
                    if(TextUtils.isEmpty(projectId)){
                        showToast("请选择项目");
                    }else if(solvePrice(et_stored_price.getText().toString())==-1){
                        showToast("请输入消费金额");
                    }else{
                        initDataBySure2(cardType);
                        onOptClick(v, cardType);
                        cusOneDialogS.dismiss();
                    }
                }
            });
            cusOneDialogS = new AlertDialog.Builder(this).setView(view).show();
            cusOneDialogS.setCanceledOnTouchOutside(false);
            // Same reset as the experience dialog, and it also clears the amount. The popup is
            // closed because the two dialogs share it.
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
     * Builds the project popup once and reuses it for both dialogs. Its adapter starts on
     * projectList as it stands at that moment and reports picks to onOptClick.
     */
    public PopupWindow getPop() {
        if (popupWindowPro == null) {
            // 一个自定义的布局，作为显示的内容
            View view = LayoutInflater.from(this).inflate(R.layout.activity_add_card_popup, null);
            popupRecyclerView = (RecyclerView) view.findViewById(R.id.popup_recycler);
            LinearLayoutManager linearLayoutManagerLeft = new LinearLayoutManager(this);
            popupRecyclerView.setLayoutManager(linearLayoutManagerLeft);
            int width=0;
            int height=0;
            // Size comes from whichever project field has been created, with the experience field
            // checked first. Both values stay 0 if neither field exists yet.
            if(tv_experience_pro!=null){
                width=tv_experience_pro.getMeasuredWidth();
                height=tv_experience_pro.getMeasuredHeight();
            }else if(tv_stored_pro!=null){
                width=tv_stored_pro.getMeasuredWidth();
                height=tv_stored_pro.getMeasuredHeight();
            }
            popupAdapter = new PopupProAdapter(this,
                    projectList, R.layout.activity_add_card_popup_item, this, width, height
            );
            popupRecyclerView.setAdapter(popupAdapter);
            popupWindowPro = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindowPro.setContentView(view);
            popupWindowPro.setWidth(width);
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            popupWindowPro.setBackgroundDrawable(dw);
            popupWindowPro.setAnimationStyle(R.style.popmenu_animation);
            // With focus and outside touches enabled, a tap elsewhere or the back key dismisses
            // the popup.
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
     * Bottom sheet for stored-value cards, built once, with two actions: a one-off consumption, or
     * adding a card project. Each tap goes to onOptClick with a null object, then closes the
     * sheet.
     */
    public Dialog getBottomDialogStore() {
        if (bottomDialogStore == null) {
            bottomDialogStore = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.activity_add_card_store_popup, null);
            TextView tv_one_customer = (TextView) view.findViewById(R.id.tv_one_customer);
            TextView tv_consumption_card = (TextView) view.findViewById(R.id.tv_consumption_card);
            bottomDialogStore.setContentView(view);
            Window dialogWindow = bottomDialogStore.getWindow();
            //设置Dialog从窗体底部弹出
            WindowManager.LayoutParams windowparams = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view1 = dialogWindow.getDecorView();
            view1.getWindowVisibleDisplayFrame(rect);
            //宽度设为屏幕宽度
            windowparams.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(windowparams);
            tv_one_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptClick(v, null);
                    bottomDialogStore.dismiss();
                }
            });
            tv_consumption_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptClick(v, null);
                    bottomDialogStore.dismiss();
                }
            });
        }
        return bottomDialogStore;

    }

    /**
     * Clears the renewal inputs and the title on dismiss, so the next show starts empty.
     * initDatashow then puts the title back.
     */
    private void initDataByCancel(String cardType) {
        et_renewal_days.setText("");
        et_renewal_price.setText("");
        et_renewal_second.setText("");
        tv_renewal_title.setText("");
    }

    /**
     * Checks the renewal inputs for the card type and, if they pass, stores them in day, price and
     * num for the request. Amounts go through solvePriceType, so "88" becomes "88.00". Days and
     * counts are sent as typed. On the first missing input it returns false and shows a toast.
     */
    private boolean initDataBySure(String cardType) {
        boolean flag;
        // Parsed once, before the switch. A value of -1 marks an empty or unparseable amount.
        double p=solvePrice(et_renewal_price.getText().toString());
        // A null eCardId becomes empty before the renewal request uses it.
        if (eCardId == null) {
            eCardId = "";
        }
        switch (cardType) {
            case "1":
                flag = false;
                break;
            case "2":
                flag = true;
                if(p==-1){
                    flag=false;
                    showToast("请输入续卡金额");
                }else{
                    price=solvePriceType(p);
                }
                break;
            case "3":
                if(TextUtils.isEmpty(et_renewal_days.getText())){
                    flag=false;
                    showToast("请输入续卡天数");
                }else if(p==-1){
                    flag=false;
                    showToast("请输入续卡金额");
                }else{
                    flag = true;
                    day = et_renewal_days.getText().toString();
                    price=solvePriceType(p);
                }
                break;
            case "4":
                if(TextUtils.isEmpty(et_renewal_second.getText())){
                    flag=false;
                    showToast("请输入续卡次数");
                }else if(p==-1){
                    flag=false;
                    showToast("请输入续卡金额");
                }else{
                    flag = true;
                    num = et_renewal_second.getText().toString();
                    price=solvePriceType(p);
                }
                break;
            default:
                flag = false;
        }
        return flag;
    }

    /**
     * Empties day, price and num so that values from an earlier attempt are not sent again. Then
     * it shows only the rows the type needs: amount for type 2, days and amount for type 3, count
     * and amount for type 4.
     */
    private void initDatashow(String cardType) {
        day="";
        price="";
        num="";
        switch (cardType) {
            case "1":
                break;
            case "2":
                tv_renewal_title.setText("储值卡续卡");
                rl_renewal_days.setVisibility(View.GONE);
                rl_renewal_price.setVisibility(View.VISIBLE);
                rl_renewal_second.setVisibility(View.GONE);
                break;
            case "3":
                tv_renewal_title.setText("时间卡（"+cardBean.getCardTypeName()+"）续卡");
                rl_renewal_days.setVisibility(View.VISIBLE);
                rl_renewal_price.setVisibility(View.VISIBLE);
                rl_renewal_second.setVisibility(View.GONE);
                break;
            case "4":
                tv_renewal_title.setText("次卡（"+cardBean.getCardTypeName()+"）续卡");

                rl_renewal_days.setVisibility(View.GONE);
                rl_renewal_price.setVisibility(View.VISIBLE);
                rl_renewal_second.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    /**
     * Copies the open deduction dialog's inputs into the request fields. Time and count cards
     * deduct one unit, stored cards deduct the formatted amount, and experience cards deduct
     * neither. The shown date is normalized, so a field showing yyyy-3-7 gives an expenseDate of
     * yyyy-03-07 00:00:00.
     */
    private void initDataBySure2(String cardType) {
        if ("1".equals(cardType)) {
            if (TextUtils.isEmpty(et_experience_effect_record.getText())) {
                remark = "";
            } else {
                remark = et_experience_effect_record.getText().toString();
            }
            deductNum = "";
            deductPrice = "";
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
     * Resets the dialog for cardType after dismiss. The date goes back to today, which also moves
     * the shared oYear, oMonth and oDay, and the inputs are emptied. Types 1 and 2 also clear
     * projectId, while types 3 and 4 keep the project taken from the card on the buckle click.
     */
    private void initDataByCancel2(String cardType) {
        if ("1".equals(cardType)) {
            projectId = "";
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);
            oMonth = caldendar.get(Calendar.MONTH);
            oDay = caldendar.get(Calendar.DAY_OF_MONTH);
            //显示当前日期
            tv_experience_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            tv_experience_pro.setText("");
        } else if ("2".equals(cardType)) {
            projectId = "";
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);
            oMonth = caldendar.get(Calendar.MONTH);
            oDay = caldendar.get(Calendar.DAY_OF_MONTH);
            //显示当前日期
            tv_stored_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            tv_stored_pro.setText("");
            et_stored_price.setText("");
            et_stored_effect_record.setText("");
        } else if ("3".equals(cardType)) {
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);
            oMonth = caldendar.get(Calendar.MONTH);
            oDay = caldendar.get(Calendar.DAY_OF_MONTH);
            //显示当前日期
            tv_time_and_second_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            et_effect_record.setText("");
        } else if ("4".equals(cardType)) {
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);
            oMonth = caldendar.get(Calendar.MONTH);
            oDay = caldendar.get(Calendar.DAY_OF_MONTH);
            //显示当前日期
            tv_time_and_second_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            et_effect_record.setText("");
        }
    }
    /**
     * The listener writes the pick into the shared fields and into the given field. The month is
     * zero-based, hence the +1 when it is shown.
     */
    private DatePickerDialog openDateDialog(final TextView textView, int year, int month, int day){
        return new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                oYear = year;
                oMonth = monthOfYear;
                oDay = dayOfMonth;
                textView.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            }
        }, year, month, day);
    }
    /**
     * Returns used over total, scaled by 10000 and truncated. Total 8 with 2 used gives 2500, and
     * total 3 with 1 used gives 3333. Text that cannot be parsed yields 0.
     */
    private int calculProgress(String total, String used) {
        int p = 0;
        try {
            double t = Double.parseDouble(total);
            double s = Double.parseDouble(used);
            p = (int) ((s / t) * 10000);
        } catch (Exception ignored) {
        }
        return p;
    }

    /**
     * Parses an amount the user typed. Empty, null or non-numeric text returns -1, which callers
     * treat as a missing amount.
     */
    private double solvePrice(String price) {
        double p = -1;
        try {
            p = Double.parseDouble(price);
        } catch (Exception ignored) {
        }
        return p;
    }

    /**
     * Always two decimals with no grouping, so 12.5 becomes "12.50" and 1234 becomes "1234.00".
     * Rounding follows DecimalFormat's default half-even mode. The separator is always a dot.
     */
    private String solvePriceType(double price) {
        // The pattern "#.##" on its own would drop trailing zeros. Setting the minimum to two puts
        // them back.
        DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        return df.format(price);
    }

    /**
     * Pads the month and the day to two digits and keeps the year as it is, so yyyy-3-7 becomes
     * yyyy-03-07. It expects three dash-separated parts with a numeric month and day, and the
     * indexing or parsing throws otherwise.
     */
    private String solveDateType(String date) {
        String d = "";
        String[] dS = date.split("-");
        DecimalFormat df = new DecimalFormat("##");
        df.setMinimumIntegerDigits(2);
        df.setMaximumIntegerDigits(2);
        d += dS[0];
        d += "-" + df.format(Integer.parseInt(dS[1]));
        d += "-" + df.format(Integer.parseInt(dS[2]));
        return d;
    }


}
