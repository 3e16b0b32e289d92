/*
 * Adds a card to a customer. It loads the card types, lets the user pick a type and a project,
 * collects dates, prices or counts, and submits them through CustomerLogic. init binds views and
 * reads the customer, shop and staff ids. loadData requests the types, and onSuccess selects the
 * first, reshapes the form with changeDialogBox and requests its projects. Adapter taps return
 * through onOptClick and view taps through onClick. Date pickers and the duration popup keep the
 * sYear..eDay parts, the date buttons and the openCardDate/validityDate strings in step. bt_sure
 * runs solveAddCard, and a successful add returns result 1114 and finishes.
 */
package com.veltevik.ui.customer;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CardBean;
import com.veltevik.ui.customer.adapter.CardProjectAdapter;
import com.veltevik.ui.customer.adapter.CardTypeAdapter;
import com.veltevik.ui.customer.adapter.PopupAdapter;
import com.veltevik.ui.customer.card.CardDetailActivity;
import com.veltevik.frame.ui.view.recycleview.manager.FullyGridLayoutManager;
import com.veltevik.ui.customer.manger.SpaceItemDecorationCard;
import com.veltevik.ui.customer.utils.RotateUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The OptListener is handed to the card-type, project and popup adapters, whose item taps arrive
 * in onOptClick.
 */
public class AddCardProjectActivity extends BaseActivity implements OptListener{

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
    @Bind(R.id.recycler_view_card)
    RecyclerView recyclerViewCard;
    @Bind(R.id.recycler_view_project)
    RecyclerView recyclerViewProject;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    @Bind(R.id.tv_free_choose)
    TextView tvFreeChoose;
    @Bind(R.id.bt_start_date)
    Button btStartDate;
    @Bind(R.id.iv_down_arrow)
    ImageView ivDownArrow;
    @Bind(R.id.rl_time_card)
    RelativeLayout rlTimeCard;
    @Bind(R.id.bt_create_card_date)
    TextView btCreateCardDate;
    @Bind(R.id.ll_create_card_date)
    LinearLayout llCreateCardDate;
    @Bind(R.id.et_tCard_price)
    EditText etTCardPrice;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.et_total_price)
    EditText etTotalPrice;
    @Bind(R.id.ll_total_price)
    LinearLayout llTotalPrice;
    @Bind(R.id.tv_surplus_price)
    TextView tvSurplusPrice;
    @Bind(R.id.et_surplus_price)
    EditText etSurplusPrice;
    @Bind(R.id.ll_surplus_price)
    LinearLayout llSurplusPrice;
    @Bind(R.id.rl_second_card)
    RelativeLayout rlSecondCard;
    @Bind(R.id.bt_sure)
    Button btSure;

    @Bind(R.id.card_view)
    CardView cardView;
    /**
     * Shows the current validity span label, such as 一年 or a computed "<n>天", and anchors the
     * duration popup just below it.
     */
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.bt_end_date)
    Button btEndDate;

    Intent intent;

    private FullyGridLayoutManager gridLayoutManagerType;
    private FullyGridLayoutManager gridLayoutManagerPro;
    private List<CardBean> cardTypeList;
    private List<CardBean> cardProList;
    private CardTypeAdapter cardTypeAdapter;
    private CardProjectAdapter cardProjectAdapter;
    private CustomerLogic customerLogic;
    /**
     * Result code passed to setResult after a successful add, for the launching screen to read.
     */
    private int ADD_CARD_RESLUT = 1114;
    /**
     * Built lazily by getPop and null until the popup is first needed, which is why each use
     * checks for null first.
     */
    private PopupWindow popupWindowDate;
    private PopupAdapter popupAdapter;
    private RecyclerView popupRecyclerView;

    /**
     * Date parts in Calendar style: months are zero-based, so button text adds 1. The start parts
     * hold both the time card's start date and the create date of the other card types.
     */
    private int sYear;
    private int sMonth;
    private int sDay;
    private int eYear;
    private int eMonth;
    private int eDay;

    /**
     * Value of the selected CardBean. changeDialogBox and solveAddCard branch on "2" (amount
     * card), "3" (time card) and "4" (count card).
     */
    private String cardType = "";
    private String customerId = "";
    private String cardId = "";
    private String shopId = "";
    private String projectId = "";
    private String personelId = "";
    private String remark = "";
    /**
     * validityDay holds a calculDays label with its 天 suffix until solveAddCard strips it.
     * validityDate and openCardDate hold unpadded year-month-day button text until solveDateType
     * pads them.
     */
    private String validityDay = "";
    private String validityDate = "";
    private String openCardDate = "";
    /**
     * Count and price strings passed to addCard; the init methods reset them to "0" and "0.00"
     * whenever the type changes.
     */
    private String totalNum = "";
    private String surplusNum = "";
    private String totalPrice = "";
    private String surplusPrice = "";
    /**
     * Read from the launching intent, so it is null when the extra is absent; solveAddCard turns
     * null into an empty string before sending.
     */
    private String eCardId = "";
    private String expensePrice = "";
    /**
     * Popup labels collected before the popup exists; getPop adds the presets to this list and
     * passes it to PopupAdapter.
     */
    private List<String> datas = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_card_project;
    }

    /**
     * RequiresApi M because View.setOnScrollChangeListener exists only from API 23. shopId and
     * personelId stay empty strings when no user info is stored.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void init() {
        ButterKnife.bind(this);
        customerLogic = new CustomerLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("添加卡项");
        intent = getIntent();
        customerId = intent.getStringExtra("customerId");
        eCardId = intent.getStringExtra("eCardId");
        if(AppDroid.getInstance().getUserInfo()!=null){
            shopId = AppDroid.getInstance().getUserInfo().getShopId();
            personelId = AppDroid.getInstance().getUserInfo().getId()+"";
        }
        initRecycleView();
        // The popup is placed at fixed window coordinates taken from tvDate, so any scroll
        // dismisses it rather than leaving it away from the field.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (popupWindowDate != null && popupWindowDate.isShowing()) {
                    getPop().dismiss();
                }
            }
        });
    }

    /**
     * Both grids use three columns with spacing taken from dimens. The adapters start with empty
     * lists that onSuccess later fills.
     */
    private void initRecycleView() {
        gridLayoutManagerType = new FullyGridLayoutManager(this,3);
        gridLayoutManagerPro = new FullyGridLayoutManager(this,3);
        int space = getResources().getDimensionPixelSize(R.dimen.card_type_spacing);
        recyclerViewCard.addItemDecoration(new SpaceItemDecorationCard(space));
        int space2 = getResources().getDimensionPixelSize(R.dimen.card_pro_spacing);
        recyclerViewProject.addItemDecoration(new SpaceItemDecorationCard(space2));
        cardTypeList = new ArrayList<>();
        cardProList = new ArrayList<>();
        cardTypeAdapter = new CardTypeAdapter(AddCardProjectActivity.this,cardTypeList,R.layout.activity_add_card_item,this);
        cardProjectAdapter = new CardProjectAdapter(AddCardProjectActivity.this,cardProList,R.layout.activity_add_card_pro_item,this);
        recyclerViewCard.setLayoutManager(gridLayoutManagerType);
        recyclerViewProject.setLayoutManager(gridLayoutManagerPro);
        recyclerViewCard.setAdapter(cardTypeAdapter);
        recyclerViewProject.setAdapter(cardProjectAdapter);
    }

    @Override
    public void loadData() {
        // The reply arrives in onSuccess or onFail with what set to R.id.getCardType. The retry
        // views handled in onOptClick call this again.
        customerLogic.getCardType(R.id.getCardType,customerId);
    }

    /**
     * These are the same seven ids the binder wires with listeners; each case acts on the tapped
     * view's id.
     */
    @OnClick({R.id.tv_date, R.id.iv_arrow, R.id.bt_start_date, R.id.bt_end_date, R.id.bt_create_card_date, R.id.bt_sure,R.id.linear_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
            case R.id.iv_arrow:
                // getPop builds and stores the popup on first use, so the checks below can see it.
                if (popupWindowDate == null) {
                    getPop();
                }
                // Toggles the popup: either show it just under tvDate and turn the arrow, or
                // dismiss it. The dismiss listener set in getPop turns the arrow back.
                if (popupWindowDate != null && !popupWindowDate.isShowing()) {
                    RotateUtils.rotateArrow(ivArrow, true);
                    popupLocation = getlocation(tvDate, tvDate);
                    getPop().showAtLocation(tvDate, Gravity.NO_GRAVITY, popupLocation[0], popupLocation[1]);
                } else if (popupWindowDate != null && popupWindowDate.isShowing()) {
                    popupWindowDate.dismiss();
                }
                break;
            case R.id.bt_start_date:
                // The picker opens at the stored start date, and an open popup is closed while it
                // shows.
                openDateDialog(sYear, sMonth, sDay, true).show();
                if (popupWindowDate != null && popupWindowDate.isShowing()) {
                    popupWindowDate.dismiss();
                }
                break;
            case R.id.bt_end_date:
                openDateDialog(eYear, eMonth, eDay, false).show();
                if (popupWindowDate != null && popupWindowDate.isShowing()) {
                    popupWindowDate.dismiss();
                }
                break;
            case R.id.bt_create_card_date:
                // Shares the start-date parts, so a create date picked here is also where the
                // time-card start picker opens, until a type change resets them.
                openOtherDateDialog(sYear, sMonth, sDay).show();
                break;
            case R.id.bt_sure:
                solveAddCard();
                break;
            case R.id.linear_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // Every case casts obj to InfoResult.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.addCard:
                hideProgress();
                // setResult runs before finish so the caller receives code 1114.
                setResult(ADD_CARD_RESLUT);
                finish();
                showToast(infoResult.getDesc());
                break;
            case R.id.getCardProjectList:
                hideProgress();
                // The returned list replaces the field and becomes the adapter's data. A null or
                // empty result skips the update, leaving the list that onOptClick cleared.
                cardProList = (List<CardBean>) infoResult.getExtraObj();
                if (cardProList != null && cardProList.size() != 0) {
                    cardProjectAdapter.setDataSource(cardProList);
                    cardProjectAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.getCardType:
                hideProgress();
                cardTypeList = (List<CardBean>) infoResult.getExtraObj();
                if (cardTypeList != null && cardTypeList.size() != 0) {
                    //默认第一个选中
                    cardType = cardTypeList.get(0).getValue();
                    // changeDialogBox resets the form for that type. Type "2" hides the project
                    // row, so no project request is made for it here.
                    changeDialogBox(cardType);
                    cardTypeAdapter.setDataSource(cardTypeList);
                    cardTypeAdapter.notifyDataSetChanged();
                    if (!"2".equals(cardType)) {
                        // showProgress is paired with hideProgress in the getCardProjectList
                        // branches of onSuccess and onFail.
                        showProgress("正在加载...");
                        customerLogic.getCardProjectList(R.id.getCardProjectList, shopId, customerId, cardType, "");
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onFail(Message msg) {
        // For each known request id, this hides the progress indicator and shows the reply's
        // description.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.addCard:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.editCard:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getCardProjectList:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getCardType:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            default:
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.tv_card:
                CardBean cardBean = (CardBean) object;
                cardType = cardBean.getValue();
                // Clears the old projects and the selected index before the new list loads;
                // changeDialogBox then also resets projectId.
                cardProjectAdapter.getDataSource().clear();
                cardProjectAdapter.initIndex();
                cardProjectAdapter.notifyDataSetChanged();
                if (popupWindowDate != null && popupWindowDate.isShowing()) {
                    getPop().dismiss();
                }
                changeDialogBox(cardType);
                showProgress("正在加载...");
                // Projects are requested for every type picked here.
                customerLogic.getCardProjectList(R.id.getCardProjectList, shopId, customerId, cardType, "");
                break;
            case R.id.tv_date:
                // Popup rows pass their label string; setDateByDays moves the end date to match
                // it.
                popupWindowDate.dismiss();
                String d = (String) object;
                setDateByDays(d);
                tvDate.setText(d);
                break;
            case R.id.tv_pro_name:
                CardBean cardBean2 = (CardBean) object;
                // For a project the customer already holds as a card, projectId is cleared, so
                // submitting a time or count card asks for a project. The card id is kept for
                // sureDialog.
                if (cardBean2.isIfExist()) {
                    projectId = "";
                    cardId = cardBean2.getId();
                    sureDialog();
                } else {
                    // For any other project only projectId is stored; solveAddCard requires it for
                    // types "3" and "4".
                    projectId = cardBean2.getProjectId();
                }
                break;
            case R.id.rl_no_net:
                // The no-network, error and no-data views all retry by reloading the card types.
                loadData();
                break;
            case R.id.rl_error:
                loadData();
                break;
            case R.id.rl_no_data:
                loadData();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields through the binder's unbind.
        ButterKnife.unbind(this);
    }

    /**
     * Shows the form section for a card type and resets that type's defaults through its init
     * method; any other value, such as "1", changes nothing. For example, "4" shows rlSecondCard
     * with the total-count and project rows, and initCardSecond then hides the surplus-price row.
     */
    private void changeDialogBox(String cardType) {
        if ("2".equals(cardType)) {
            rlTimeCard.setVisibility(View.GONE);
            rlSecondCard.setVisibility(View.VISIBLE);
            llTotalSecond.setVisibility(View.GONE);
            llProject.setVisibility(View.GONE);
            initCardStored();
        } else if ("3".equals(cardType)) {
            rlTimeCard.setVisibility(View.VISIBLE);
            rlSecondCard.setVisibility(View.GONE);
            llProject.setVisibility(View.VISIBLE);
            initCardTime();
        } else if ("4".equals(cardType)) {
            rlTimeCard.setVisibility(View.GONE);
            rlSecondCard.setVisibility(View.VISIBLE);
            llTotalSecond.setVisibility(View.VISIBLE);
            llProject.setVisibility(View.VISIBLE);
            initCardSecond();
        }
    }

    /**
     * Window x and y for the popup, as returned by getlocation.
     */
    int popupLocation[];

    /**
     * Builds the popup once and returns the same instance afterwards. The three presets are
     * appended after any labels addDataToPop already put in datas, so a span picked earlier is
     * listed first. With one such label there are four rows, and the window is four times tvDate's
     * height. It is not focusable, so it does not take focus from the activity window.
     */
    public PopupWindow getPop() {
        if (popupWindowDate == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.
                    activity_add_card_popup, null);
            popupRecyclerView = (RecyclerView) view.findViewById(R.id.popup_recycler);
            //初始化列表控件
            LinearLayoutManager linearLayoutManagerLeft = new LinearLayoutManager(this);
            popupRecyclerView.setLayoutManager(linearLayoutManagerLeft);
            datas.add("一年");
            datas.add("三月");
            datas.add("一月");
            popupAdapter = new PopupAdapter(this, datas,
                    R.layout.activity_add_card_popup_item, this, tvDate.getMeasuredWidth(), tvDate.getMeasuredHeight());
            popupRecyclerView.setAdapter(popupAdapter);
            popupWindowDate = new PopupWindow();
            popupWindowDate.setContentView(view);
            popupWindowDate.setWidth(tvDate.getMeasuredWidth());
            popupWindowDate.setHeight(tvDate.getMeasuredHeight() * datas.size());
            popupWindowDate.setFocusable(false);
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            popupWindowDate.setBackgroundDrawable(dw);
            popupWindowDate.setAnimationStyle(R.style.popmenu_animation);
            popupWindowDate.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Every dismissal path, including those in onClick, onOptClick and the scroll
                    // listener, ends here to turn the arrow back.
                    RotateUtils.rotateArrow(ivArrow, false);
                }

            });
        }
        return popupWindowDate;
    }

    /**
     * Returns the first view's window position moved down by the second view's height, which is
     * the point just under tvDate; both arguments are tvDate at the only call.
     */
    private int[] getlocation(View view, View tvDate) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        location[1] += tvDate.getMeasuredHeight();
        return location;
    }

    /**
     * Date picker preset to the given parts. On accept, it computes the inclusive span between the
     * new date and the other button's text. "0天" means the end would fall before the start, so the
     * pick is rejected with a toast and the stored date stays. Otherwise it stores the parts,
     * updates the button and the matching date string, adds the span label to the popup and shows
     * it in tvDate.
     */
    private DatePickerDialog openDateDialog(int year, int month, int day, boolean isStartTime) {
        return new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (isStartTime) {
                    // The picker's month is zero-based, hence the +1 before building text for
                    // calculDays to parse.
                    String limitDay = calculDays(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth, btEndDate.getText().toString());
                    if("0天".equals(limitDay)){
                        showToast("开始时间不得大于结束时间");
                    }else{
                        sYear = year;
                        sMonth = monthOfYear;
                        sDay = dayOfMonth;
                        setBtdate(btStartDate,sYear,sMonth,sDay);
                        addDataToPop(limitDay);
                        tvDate.setText(limitDay);
                    }
                } else {
                    String limitDay = calculDays(btStartDate.getText().toString(),year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    if("0天".equals(limitDay)){
                        showToast("结束时间不得小于开始时间");
                    }else{
                        eYear = year;
                        eMonth = monthOfYear;
                        eDay = dayOfMonth;
                        setBtdate(btEndDate,eYear,eMonth,eDay);
                        addDataToPop(limitDay);
                        tvDate.setText(limitDay);
                    }
                }
            }
        }, year, month, day);

    }

    /**
     * Picker for the create date of amount and count cards. It does no range check, and setBtdate
     * copies the text into openCardDate.
     */
    private DatePickerDialog openOtherDateDialog(int year, int month, int day) {

        return new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                sYear = year;
                sMonth = monthOfYear;
                sDay = dayOfMonth;
                setBtdate(btCreateCardDate,sYear,sMonth,sDay);
            }
        }, year, month, day);

    }

    /**
     * Amount-card defaults: the create date is today, the prices are "0.00" until solveAddCard
     * formats the entered ones, the surplus row is shown and the count rows are hidden.
     */
    private void initCardStored() {
        //其他卡默认当天
        Calendar caldendar = Calendar.getInstance();
        sYear = caldendar.get(Calendar.YEAR);
        sMonth = caldendar.get(Calendar.MONTH);
        sDay = caldendar.get(Calendar.DAY_OF_MONTH);
        btCreateCardDate.setText(caldendar.get(Calendar.YEAR) + "-" + (caldendar.get(Calendar.MONTH) + 1) + "-" + caldendar.get(Calendar.DAY_OF_MONTH));
        projectId = "";
        totalPrice = "0.00";
        surplusPrice = "0.00";
        tvTotalPrice.setText("总价格");
        llSurplusPrice.setVisibility(View.VISIBLE);
        llTotalSecond.setVisibility(View.GONE);
        llUsedSecond.setVisibility(View.GONE);
        etTotalPrice.setText("");
        etSurplusPrice.setText("");
        // openCardDate is taken from the button text so it matches what is shown.
        openCardDate = btCreateCardDate.getText().toString();
    }

    private void initCardTime() {
        //时间卡时间卡默认开卡时间为当天，有效期为一年
        Calendar caldendar = Calendar.getInstance();
        sYear = caldendar.get(Calendar.YEAR);
        sMonth = caldendar.get(Calendar.MONTH);
        sDay = caldendar.get(Calendar.DAY_OF_MONTH);
        btStartDate.setText(sYear + "-" + (sMonth + 1) + "-" + sDay);
        // The end date is the same month and day one year later. validityDay is then the inclusive
        // span, for example 366天 for a span of 365 days.
        eYear = sYear + 1;
        eMonth = sMonth;
        eDay = sDay;
        btEndDate.setText(eYear + "-" + (eMonth + 1) + "-" + eDay);
        openCardDate = btStartDate.getText().toString();
        validityDate = btEndDate.getText().toString();
        validityDay = calculDays(btStartDate.getText().toString(), btEndDate.getText().toString());
        projectId = "";
        totalPrice = "0.00";
        tvDate.setText("一年");
        etTCardPrice.setText("");
    }

    private void initCardSecond() {
        //次卡默认当天
        Calendar caldendar = Calendar.getInstance();
        sYear = caldendar.get(Calendar.YEAR);
        sMonth = caldendar.get(Calendar.MONTH);
        sDay = caldendar.get(Calendar.DAY_OF_MONTH);
        // Count-card defaults: the create date is today, the counts are "0" and the prices "0.00",
        // the count rows are shown and the surplus row is hidden.
        btCreateCardDate.setText(caldendar.get(Calendar.YEAR) + "-" + (caldendar.get(Calendar.MONTH) + 1) + "-" + caldendar.get(Calendar.DAY_OF_MONTH));
        projectId = "";
        totalNum = "0";
        surplusNum = "0";
        totalPrice = "0.00";
        tvTotalPrice.setText("价格");
        llSurplusPrice.setVisibility(View.GONE);
        llTotalSecond.setVisibility(View.VISIBLE);
        llUsedSecond.setVisibility(View.VISIBLE);
        etTotalPrice.setText("");
        etTotalSecond.setText("");
        etUsedSecond.setText("");
        openCardDate = btCreateCardDate.getText().toString();
    }
    /**
     * Writes unpadded text: month index 0 and day 5 give "-1-5" after the year. It mirrors that
     * text into openCardDate for the start and create buttons, or into validityDate for the end
     * button. Views are compared by instance.
     */
    private void setBtdate(TextView view,int year,int month,int day){
        view.setText(year + "-" + (month + 1) + "-" + day);
        if(view.equals(btStartDate)){
            openCardDate = view.getText().toString();
        }else if(view.equals(btEndDate)){
            validityDate = view.getText().toString();
        }else if(view.equals(btCreateCardDate)){
            openCardDate = view.getText().toString();
        }
    }
    /**
     * Inclusive day count: the millisecond difference is divided by one day, truncated toward
     * zero, and 1 is added. The same day gives 1天, and day 1 to day 31 of one month gives 30+1 =
     * 31天. An end one day before the start gives -1+1 = 0, and anything under 1 is returned as
     * "0天", which callers treat as an invalid range.
     */
    private String calculDays(String sDate, String eDate) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date sD = null;
        Date eD = null;
        try {
            sD = df.parse(sDate);
            eD = df.parse(eDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //用结束时间减开始时间的值，然后换算成天，不足1天的算1天
        int limitDay = (int) ((eD.getTime() - sD.getTime()) / (60 * 60 * 1000 * 24) + 1);
        return limitDay < 1 ? "0天" : limitDay + "天";
    }

    /**
     * Sets the end date from a popup label. The three presets add a year or a number of months to
     * the start parts. Any other label is "<n>天" and puts the end n−1 days after the start
     * button's date, matching calculDays' inclusive count; for example, 31天 adds 30 days.
     * setBtdate then updates btEndDate and validityDate.
     */
    private void setDateByDays(String dayString) {
        if ("一年".equals(dayString)) {
            eYear = sYear + 1;
            eMonth = sMonth;
            eDay = sDay;
        } else if ("三月".equals(dayString)) {
            plusMonth(3);
        } else if ("一月".equals(dayString)) {
            plusMonth(1);
        } else {
            // Drops the one-character suffix before parsing n.
            long days = Long.parseLong(dayString.substring(0, dayString.length() - 1)) - 1;
            SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
            try {
                //先将String类型的开始时间转换成date
                Date sDate = sp.parse(btStartDate.getText().toString());
                //将其转换成ms
                long startMillis = sDate.getTime();
                //将有效天数转换成ms
                long offsetMillis = days * 60 * 60 * 1000 * 24;
                //两者相加即是结束天
                long eS = startMillis + offsetMillis;
                String edate = sp.format(new Date(eS));
                String[] ed = edate.split("-");
                eYear = Integer.parseInt(ed[0]);
                // The formatted month is 1-based, while the stored months are zero-based.
                eMonth = Integer.parseInt(ed[1]) - 1;
                eDay = Integer.parseInt(ed[2]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        setBtdate(btEndDate,eYear,eMonth,eDay);
    }

    /**
     * Builds text whose month may exceed 12 and relies on SimpleDateFormat's default lenient
     * parsing to roll it over. Start month index 10 plus 3 gives month text 14, which parses to
     * the second month of the next year. An overflowing day rolls forward the same way, so day 31
     * plus one month into a 30-day month lands on the 1st of the month after. Formatting and
     * splitting again gives the normalized parts.
     */
    private void plusMonth(int numMont) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            //月份字段从0开始，转成日期字符串时加1，解析出来后再减1
            String[] d = dateFormat.format(dateFormat.parse(sYear + "-" + (sMonth + 1 + numMont) + "-" + sDay)).split("-");
            eYear = Integer.parseInt(d[0]);
            eMonth = Integer.parseInt(d[1]) - 1;
            eDay = Integer.parseInt(d[2]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepends a span label: into datas while the popup does not exist yet, or into the adapter's
     * data with a refresh once it does. Nothing here removes labels, so repeated picks add
     * repeated rows.
     */
    private void addDataToPop(String limtday) {
        if (popupAdapter == null) {
            datas.add(0, limtday);
        } else {
            popupAdapter.getDataSource().add(0, limtday);
            popupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks the form for the current type in a fixed order and shows the first problem as a
     * toast, then calls addCard. The reply returns in onSuccess or onFail under R.id.addCard.
     */
    private void solveAddCard() {
        if ("1".equals(cardType)) {
            //类型1不在此处添加
        }else if("2".equals(cardType)){
            //金额卡，必须要有开卡金额
            double[] allPrice = solvePrice(etTotalPrice.getText().toString(), etSurplusPrice.getText().toString());
            if (allPrice[0] == 0) {
                showToast("请输入开卡金额");
            }else if(allPrice[1]<0){
                showToast("已用金额不能大于总金额");
            } else {
                totalPrice = solvePriceType(allPrice[0]);
                expensePrice = totalPrice;
                surplusPrice = solvePriceType(allPrice[1]);
                // Dates are padded and sent with a midnight time appended.
                openCardDate = solveDateType(openCardDate);
                showProgress("正在添加卡,请稍后...");
                customerLogic.addCard(R.id.addCard, shopId, personelId, customerId, cardType, "", projectId, "",
                        "", openCardDate + " 00:00:00", "", "", totalPrice, surplusPrice, "",expensePrice);
            }
        }else if("3".equals(cardType)){
            //时间卡，必须要有开卡金额和项目
            double[] allPrice = solvePrice(etTCardPrice.getText().toString(),"0");
            if (TextUtils.isEmpty(projectId)) {
                showToast("请选择项目");
            }else if(allPrice[0] == 0){
                showToast("请输入开卡金额");
            }else{
                expensePrice = solvePriceType(allPrice[0]);
                validityDay = calculDays(btStartDate.getText().toString(),btEndDate.getText().toString());
                // Strips the 天 suffix so only the number is sent, for example 366.
                validityDay = validityDay.substring(0,validityDay.length()-1);
                validityDate = solveDateType(validityDate);
                openCardDate = solveDateType(openCardDate);
                if(eCardId==null){
                    eCardId = "";
                }
                showProgress("正在添加卡,请稍后...");
                customerLogic.addCard(R.id.addCard, shopId, personelId, customerId, cardType, "", projectId, validityDay,
                        validityDate + " 00:00:00", openCardDate + " 00:00:00", "","",totalPrice, "", eCardId,expensePrice);
            }

        }else if("4".equals(cardType)){
            //次卡，必须要有开卡金额和项目和开卡次数
            double[] allPrice = solvePrice(etTotalPrice.getText().toString(),"0");
            // A total of 10 with 3 used gives second {10, 7}, sent as totalNum "10" and surplusNum
            // "7".
            int[] second = solveSecond(etTotalSecond.getText().toString(),etUsedSecond.getText().toString());
            if (TextUtils.isEmpty(projectId)) {
                showToast("请选择项目");
            }else if(allPrice[0] == 0){
                showToast("请输入开卡金额");
            }else if(second[0] == 0){
                showToast("请输入次数");
            }else if(second[1]<0){
                showToast("已用次数不能大于总次数");
            }else{
                expensePrice = solvePriceType(allPrice[0]);
                totalNum = ""+second[0];
                surplusNum = ""+second[1];
                openCardDate = solveDateType(openCardDate);
                if(eCardId==null){
                    eCardId = "";
                }
                showProgress("正在添加卡,请稍后...");
                customerLogic.addCard(R.id.addCard, shopId, personelId, customerId, cardType, "", projectId,"",
                        "", openCardDate + " 00:00:00", totalNum,surplusNum,totalPrice, "", eCardId,expensePrice);
            }
        }
    }

    /**
     * Returns {total, total − used}. Parsing stops at the first bad string and leaves the rest at
     * 0. An empty total gives {0, 0}, which triggers the amount prompt; an empty used field gives
     * {total, total}.
     */
    private double[] solvePrice(String satra, String send) {
        double sp = 0;
        double ep = 0;
        try {
            sp = Double.parseDouble(satra);
            ep = Double.parseDouble(send);
        } catch (Exception e) {
        }
        double[] d = {sp,sp-ep};
        return d ;
    }
    /**
     * Integer counterpart of solvePrice for counts: empty or decimal text counts as 0 in the same
     * way.
     */
    private int[] solveSecond(String satra, String send) {
        int sp = 0;
        int ep = 0;
        try {
            sp = Integer.parseInt(satra);
            ep = Integer.parseInt(send);
        } catch (Exception e) {
        }
        int[] d = {sp,sp-ep};
        return d ;
    }
    /**
     * Always two decimals with a '.' separator whatever the device locale: 12.5 becomes "12.50"
     * and 3 becomes "3.00".
     */
    private String solvePriceType(double price) {
        DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        return df.format(price);
    }
    /**
     * Zero-pads month and day to two digits and keeps the year as it is, so year-3-7 becomes
     * year-03-07. It expects the year-month-day text the date buttons produce.
     */
    private String solveDateType(String date) {
        String[] d = date.split("-");
        DecimalFormat df = new DecimalFormat("##");
        df.setMaximumIntegerDigits(2);//小数点前最多两位
        df.setMinimumIntegerDigits(2);
        d[1] = df.format(Integer.parseInt(d[1]));
        d[2] = df.format(Integer.parseInt(d[2]));
        return d[0] + "-" + d[1] + "-" + d[2];
    }

    /**
     * Offers to renew the existing card chosen in onOptClick. Confirm opens CardDetailActivity
     * with cardId, customerId and eCardId and closes this screen. Cancel only closes the dialog,
     * leaving projectId empty.
     */
    protected void sureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认续卡？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(AddCardProjectActivity.this,
                                CardDetailActivity.class);
                        intent.putExtra("cardId",cardId);
                        intent.putExtra("customerId",customerId);
                        intent.putExtra("eCardId",eCardId);
                        startActivity(intent);
                        AddCardProjectActivity.this.finish();
                    }
                });
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
    /**
     * Count-row and project-row views, bound like the fields at the top and shown, hidden or read
     * by changeDialogBox, the init methods and solveAddCard.
     */
    @Bind(R.id.et_used_second)
    EditText etUsedSecond;
    @Bind(R.id.tv_used_second)
    TextView tvUsedSecond;
    @Bind(R.id.ll_project)
    LinearLayout llProject;
    @Bind(R.id.ll_used_second)
    LinearLayout llUsedSecond;
    @Bind(R.id.tv_total_second)
    TextView tvTotalSecond;
    @Bind(R.id.et_total_second)
    EditText etTotalSecond;
    @Bind(R.id.ll_total_second)
    LinearLayout llTotalSecond;
}
