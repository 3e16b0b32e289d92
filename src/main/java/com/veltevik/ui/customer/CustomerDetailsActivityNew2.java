/*
 * Shows one customer's profile and card list, and runs the flows started from them: calling the
 * customer, toggling the star mark, opening card detail, adding a card, rating satisfaction and
 * deducting from a card. init binds the views and creates the two logic objects. loadData then
 * sends three requests, each tagged with an R.id constant, and onSuccess and onFail handle the
 * replies by switching on msg.what against those same constants. Card rows, the project popup, the
 * loading view and the dialogs built lazily here all report taps to onOptClick. The dialogs, the
 * popup and the deduction fields (cardId, projectId, remark, deductNum, deductPrice, expenseDate,
 * flag1, flag2, positiionDetail) are shared state that carries a tap through to its server reply.
 * A star change is posted on the event bus when the screen is left, and incoming bus messages
 * trigger reloads through handlerMeg.
 */
package com.veltevik.ui.customer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CardBean;
import com.veltevik.logic.customer.model.CustomerDetailsBean;
import com.veltevik.logic.project.logic.ProjectLogic;
import com.veltevik.logic.project.model.ProjectBean;
import com.veltevik.ui.customer.adapter.NewCardAdapter;
import com.veltevik.ui.customer.adapter.PopupProAdapter;
import com.veltevik.ui.customer.card.AddCardActivity;
import com.veltevik.ui.customer.card.BuckleCardActivity;
import com.veltevik.ui.customer.card.BuckleChooseProjectActivity;
import com.veltevik.ui.customer.card.CardDetailActivity;
import com.veltevik.ui.customer.fenxi.CustomerAnalyseActivity;
import com.veltevik.frame.ui.view.recycleview.manager.FullyLinearLayoutManager;
import com.veltevik.util.Constants;
import com.veltevik.util.EventConstants;
import com.veltevik.util.screen.DensityUtils;
import com.veltevik.utils.screen.ScreenUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Passed as the OptListener to the card adapter, the project popup adapter and the loading view,
 * so taps inside them arrive at onOptClick together with a payload object.
 */
public class CustomerDetailsActivityNew2 extends BaseActivity implements OptListener {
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
    @Bind(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.tv_fenlei_buttom)
    TextView tvFenleiButtom;
    @Bind(R.id.tv_introduction)
    TextView tvIntroduction;
    @Bind(R.id.iv_call)
    ImageView ivCall;
    @Bind(R.id.tv_telephone_num)
    TextView tvTelephoneNum;
    @Bind(R.id.iv_birthday)
    ImageView ivBirthday;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.rl_date)
    RelativeLayout rlDate;
    @Bind(R.id.ll_one)
    LinearLayout llOne;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_customer_analysis)
    TextView tvCustomerAnalysis;
    @Bind(R.id.tv_card)
    TextView tvCard;
    @Bind(R.id.tv_add_card)
    TextView tvAddCard;
    @Bind(R.id.rl_one)
    RelativeLayout rlOne;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.ll_view_expired_card)
    LinearLayout llViewExpiredCard;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.tv_follow)
    TextView tvFollow;
    @Bind(R.id.rl_telephone)
    RelativeLayout rlTelephone;
    @Bind(R.id.tv_star_mark)
    TextView tvStarMark;

    /**
     * Created in initRecycleView over an empty list. Later lists are swapped in with
     * setDataSource, and single rows are redrawn with notifyItem.
     */
    private NewCardAdapter newCardAdapter;
    private CustomerLogic customerLogic;
    private ProjectLogic projectLogic;
    /**
     * Read from the "id" extra in init. Every request and every screen started from here is keyed
     * by this value.
     */
    private String customerId;
    /**
     * Starts as the adapter's empty list and is replaced by the list from each getCustomerCardList
     * reply, when that list is non-null.
     */
    private List<CardBean> cardBeenList;
    private Dialog bottomDialogStore;
    /**
     * Open-card time of the card whose store sheet was opened last. The sheet's first option reads
     * this field at click time, so the cached sheet forwards the current card's date and not the
     * date from the first build.
     */
    private String storeCreateCardDate;
    /**
     * Request code that onActivityResult matches to write an edited card back into the list.
     */
    private int CARD_DETAIL_REQUEST = 1112;
    /**
     * Adapter index of the card last tapped for detail, deduction or satisfaction. Replies and
     * results write back to this index, so it must still point at that card when they arrive.
     */
    private int positiionDetail = 0;
    private String personnelId;
    /**
     * Set to "1" in init and sent as the status filter of every card-list request.
     */
    private String approveStatus;
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    private AlertDialog buckleOneDialog;
    private RecyclerView popupRecyclerView;
    private AlertDialog buckleOneDialogE;
    private PopupWindow popupWindowPro;
    private PopupProAdapter popupAdapter;
    private AlertDialog cusOneDialogS;
    private TextView tv_experience_pro;
    private TextView tv_experience_date;
    private TextView tv_stored_date;
    TextView tv_time_and_second_date;
    private Dialog satisfactionDegree;
    private String satisfactionCardId;
    private TextView tv_stored_pro;
    private String projectId;
    private String cardId;
    /**
     * Date last chosen or reset in a deduction dialog. All three dialogs share it, and the month
     * is zero-based like Calendar.MONTH, so every display adds 1.
     */
    private int oYear;
    private int oMonth;
    private int oDay;
    /**
     * ADD_CARD_REQUEST tags the add-card launches. A reload happens only when that screen returns
     * ADD_CARD_RESLUT as its result code.
     */
    private int ADD_CARD_REQUEST = 1113;
    private int ADD_CARD_RESLUT = 1114;
    /**
     * Sent as the date filter of every card-list request. It is never reassigned, so it stays
     * empty.
     */
    private String dateTime = "";
    /**
     * Request parameters for customerCard. initDataBySure fills them just before onOptClick sends
     * the request.
     */
    private String deductNum;
    private String deductPrice;
    private String expenseDate;
    private String remark = "";
    /**
     * Id of the last type "2" card in the most recent list, set by getECardId. The store sheet's
     * second option forwards it to AddCardActivity.
     */
    private String eCardId = "";
    private EditText et_effect_record;
    /**
     * Tells onSuccess how to patch the card locally after a deduction. flag1 adds flag1Price to
     * the used amount and flag2 adds one to the used count, and every deduction reply clears both.
     */
    private boolean flag1 = false;
    private boolean flag2 = false;
    private String flag1Price = "";
    private EditText et_stored_price;
    private EditText et_experience_effect_record;
    private EditText et_stored_effect_record;
    private TextView titleView;
    /**
     * Holds "-1" until a deduction is tapped, then the tapped card's type, which is forwarded to
     * BuckleChooseProjectActivity.
     */
    private String cardType1 = "-1";
    /**
     * isStarMark is the star state currently shown, and oldStarMark is the state last loaded from
     * the server. Leaving the screen posts FLAG_STAR_MARK only when the two differ.
     */
    private boolean isStarMark=false;
    private boolean oldStarMark=false;
    private String shopId;
    /**
     * Starts as an empty list so getPop can build its adapter before the project reply arrives.
     */
    private List<ProjectBean> projectList=new ArrayList<>();
    private CustomerDetailsBean customerDetailsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_details_customer2;
    }

    /**
     * Needs init to have run first, because it uses customerLogic, projectLogic, customerId,
     * personnelId and shopId. The loading view's retry states also call it, which reruns all three
     * requests.
     */
    @Override
    public void loadData() {
        customerLogic.getCustomerDetails(R.id.getCustomerDetails, customerId, personnelId);
        customerLogic.getCustomerCardList(R.id.getCustomerCardList, customerId, approveStatus, dateTime,"");
        projectLogic.getStaffProjectList(R.id.getStaffProjectList,shopId, personnelId, "", "", "down",99);
    }
    /**
     * Refreshes only the card list, with the same filters loadData uses.
     */
    private void reLoadData(){
        customerLogic.getCustomerCardList(R.id.getCustomerCardList, customerId, approveStatus, dateTime,"");
    }

    @Override
    public void init() {
        // Binding has to come first, because every statement below touches a bound view.
        ButterKnife.bind(this);
        tvTitle.setText("顾客详情");
        linearBack.setVisibility(View.VISIBLE);
        // The loading view stays up until the details reply hides it, or until a failed details
        // request switches it to its no-network or error state.
        loadingView.showLoading();
        loadingView.setOptListener(CustomerDetailsActivityNew2.this);
        customerLogic = new CustomerLogic(this);
        projectLogic = new ProjectLogic(this);
        customerId = super.getIntent().getStringExtra("id");
        tvRight.setText("编辑顾客");
        // Without user info, shopId and personnelId stay null and are sent that way in every
        // request.
        if(AppDroid.getInstance().getUserInfo()!=null) {
            shopId=AppDroid.getInstance().getUserInfo().getShopId();
            personnelId = AppDroid.getInstance().getUserInfo().getId() + "";
        }
        //已审核
        approveStatus = "1";
        initRecycleView();

    }

    /**
     * The adapter receives this activity both as its context and as its OptListener, so row taps
     * reach onOptClick with the CardBean as payload.
     */
    private void initRecycleView() {
        fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        cardBeenList = new ArrayList<>();
        newCardAdapter = new NewCardAdapter(this, cardBeenList, R.layout.activity_customer_card_item, this);
        recyclerView.setLayoutManager(fullyLinearLayoutManager);
        recyclerView.setAdapter(newCardAdapter);
    }
    /**
     * Handles only the first back-key event and not repeats. It posts the star change the same way
     * the back button in OnClick does, then lets super handle the key, which closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if(oldStarMark!=isStarMark) {
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.FLAG_STAR_MARK);
                msgBean.setObject(customerDetailsBean);
                msgBean.setObject2(isStarMark);
                getEventBus().post(msgBean);
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * The single click handler for the views bound with click listeners. Each case is chosen by
     * view id.
     */
    @OnClick({R.id.linear_back, R.id.linear_right, R.id.tv_customer_analysis, R.id.tv_follow, R.id.tv_add_card,
            R.id.ll_view_expired_card,R.id.tv_star_mark,R.id.rl_telephone,R.id.iv_call,R.id.tv_telephone_num})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // Posts only a real change. object carries the loaded details, object2 carries the
                // new star state, and the screen then finishes.
                if(oldStarMark!=isStarMark) {
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(EventConstants.FLAG_STAR_MARK);
                    msgBean.setObject(customerDetailsBean);
                    msgBean.setObject2(isStarMark);
                    getEventBus().post(msgBean);
                }
                finish();
                break;
            case R.id.linear_right:
                // Opens the edit screen with mode value 2, the customer id and the loaded details.
                // handlerMeg refetches the details when a FLAG_EDIT_CUSTOMER message arrives.
                Intent intent = new Intent(this, CustomerAddEditActivityNew.class);
                intent.putExtra("flag", 2);
                intent.putExtra("id", customerId);
                intent.putExtra("customerDetailsBean", customerDetailsBean);
                startActivity(intent);
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
            //设为星标
            case R.id.tv_star_mark:
                // Optimistic toggle: the icon, text and isStarMark change before the request,
                // which sends "0" to clear or "1" to set. onFail for starMarkCus flips them back.
                // oldStarMark is left alone, so the change is reported only on leaving.
                if(isStarMark){
                    setDrawableLeft(tvStarMark, R.drawable.star_mark_norm);
                    tvStarMark.setText(" 设为星标");
                    isStarMark=false;
                    customerLogic.starMarkCus(R.id.starMarkCus,shopId,customerId,personnelId,"0");
                }else{
                    setDrawableLeft(tvStarMark, R.drawable.star_mark_red);
                    tvStarMark.setText(" 星标顾客");
                    isStarMark=true;
                    customerLogic.starMarkCus(R.id.starMarkCus,shopId,customerId,personnelId,"1");
                }
                break;
            case R.id.rl_telephone:
            case R.id.iv_call:
            case R.id.tv_telephone_num:
                // An empty number stops here with a toast. Otherwise PermissionGen asks for
                // CALL_PHONE under request code 100, and once it is granted doSomething shows the
                // call confirmation.
                if (TextUtils.isEmpty(tvTelephoneNum.getText().toString())) {
                    showToast("该顾客暂无电话信息");
                } else {
                    PermissionGen.needPermission(this, 100, new String[]{Manifest.permission.CALL_PHONE});

                }
                break;
            case R.id.tv_customer_analysis:
                // The customer name comes from the details reply, so a tap before that reply
                // arrives does nothing.
                if(customerDetailsBean!=null){
                    Intent intent2 = new Intent(this, CustomerAnalyseActivity.class);
                    intent2.putExtra("customerId", customerId);
                    intent2.putExtra("customerName", customerDetailsBean.getCustomerName());
                    startActivity(intent2);
                }
                break;
            case R.id.tv_follow:
                Intent intentFollow = new Intent(this, CustomerDetailFollowRecordActivity.class);
                intentFollow.putExtra("customerId", customerId);
                // customerDetailsBean is passed as it stands, including null if the details have
                // not loaded yet.
                intentFollow.putExtra("customerDetailsBean",customerDetailsBean);
                startActivity(intentFollow);
                break;
            case R.id.tv_add_card:
                Intent addCardIntent = new Intent(this, AddCardActivity.class);
                addCardIntent.putExtra("customerId", customerId);
                // Started for a result so onActivityResult can reload the list when
                // ADD_CARD_RESLUT comes back.
                startActivityForResult(addCardIntent, ADD_CARD_REQUEST);
                break;
            case R.id.ll_view_expired_card://已过期卡
                Intent intent1 = new Intent(this, ExpiredCardActivity.class);
                intent1.putExtra("customerId", customerId);
                startActivity(intent1);
                break;
        }

    }

    /**
     * Both card events only refresh the list. A customer edit refetches just the details, and that
     * reply also resets both star fields from the server.
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        String flag = msgBean.getFlagText();
        if (flag.equals(EventConstants.UPDATE_CARD_LIST)) {
            reLoadData();
        }
        else if (flag.equals(EventConstants.FLAG_ADD_CARD_SUCCESS)) {
            reLoadData();
        }
        else if (flag.equals(EventConstants.FLAG_EDIT_CUSTOMER)) {
            customerLogic.getCustomerDetails(R.id.getCustomerDetails, customerId, personnelId);
        }
    }

    /**
     * msg.obj is cast to InfoResult for every reply, and msg.what selects the request. Ids without
     * a case here are ignored.
     */
    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.customerCard://扣减
                hideProgress();
                showToast(infoResult.getDesc());
                // Looks up the card at positiionDetail, the index saved when the deduction was
                // tapped.
                CardBean cardBean = newCardAdapter.getDataSource().get(positiionDetail);
                // Stored-value case: with userPrice "100" and flag1Price "25.50", afterPrice
                // becomes "125.5", and a surplus of "200" becomes "174.5". An unparsable used
                // price falls back to flag1Price alone, and an unparsable surplus leaves useAmount
                // null.
                if (flag1) {
                    String afterPrice = null;
                    String useAmount = null;
                    try {
                        afterPrice = Double.parseDouble(cardBean.getUserPrice()) + Double.parseDouble(flag1Price) + "";
                    } catch (Exception e) {
                        afterPrice = flag1Price;
                    }
                    try {
                        useAmount = Double.parseDouble(cardBean.getSurplusPrice()) - Double.parseDouble(flag1Price) + "";
                    } catch (Exception e) {
                    }
                    cardBean.setUserPrice(afterPrice);
                    cardBean.setSurplusPrice(useAmount);
                    newCardAdapter.notifyItem(positiionDetail);
                } else if (flag2) {
                    String afterNum = null;
                    String useNum = null;
                    try {
                        afterNum = (Integer.parseInt(cardBean.getUserNum())+1 + "");
                    } catch (Exception e) {
                        afterNum="1";
                    }
                    try {
                        useNum = Integer.parseInt(cardBean.getSurplusNum()) - 1 + "";
                    } catch (Exception e) {
                    }
                    cardBean.setUserNum(afterNum);
                    cardBean.setSurplusNum(useNum);
                    newCardAdapter.notifyItem(positiionDetail);
                }
                // Cleared whichever branch ran, so a later deduction cannot reuse this one's
                // settings.
                flag1Price = "";
                flag1 = false;
                flag2 = false;
                break;
            case R.id.getCustomerCardList:
                // A null list leaves the adapter as it was. Otherwise eCardId is refreshed from
                // the new list before the adapter shows it.
                cardBeenList = (List<CardBean>) infoResult.getExtraObj();
                if (cardBeenList != null) {
                    getECardId(cardBeenList);
                    newCardAdapter.setDataSource(cardBeenList);
                    newCardAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.getCustomerDetails:
                // The loading view is hidden before the null check, so a reply without a body
                // leaves the screen empty instead of loading.
                loadingView.hide();
                customerDetailsBean = (CustomerDetailsBean) infoResult.getExtraObj();
                if (customerDetailsBean != null) {
                    String path = customerDetailsBean.getCustomerHeader();
                    if (!TextUtils.isEmpty(path)) {
                        // The image address is Constants.IP_PORT_DEFAULT_PICTURE followed by the
                        // header path. An empty path keeps whatever image the view already shows.
                        Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
                        simpleDraweeView.setImageURI(uri);
                    }
                    //设为星标
                    if("1".equals(customerDetailsBean.getIfTop())){
                        setDrawableLeft(tvStarMark, R.drawable.star_mark_red);
                        tvStarMark.setText(" 星标顾客");
                        isStarMark=true;
                        oldStarMark=true;
                    }else{
                        setDrawableLeft(tvStarMark, R.drawable.star_mark_norm);
                        tvStarMark.setText(" 设为星标");
                        isStarMark=false;
                        oldStarMark=false;
                    }
                    tvCustomerName.setText(customerDetailsBean.getCustomerName());
                    tvTelephoneNum.setText(customerDetailsBean.getCustomerPhone());
                    tvBirthday.setText(customerDetailsBean.getCustomerBirthday());
                    tvRemark.setText(customerDetailsBean.getRemark());
                    tvFenleiButtom.setText(customerDetailsBean.getRankName());
                    tvIntroduction.setText(customerDetailsBean.getReferrerShopCustomerName());
                }
                break;
            case R.id.getStaffProjectList://员工项目列表
                // The reply replaces projectList even when it is null. The popup adapter is
                // updated only if the popup already exists and the list is non-null; a popup built
                // later picks up projectList directly.
                projectList = (List<ProjectBean>) infoResult.getExtraObj();
                if (projectList != null&&popupAdapter != null) {
                    popupAdapter.setDataSource(projectList);
                    popupAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.putCardEvaluation:
                // Writes the rating chosen in putSatisfaction onto the card at positiionDetail,
                // the index saved when the satisfaction row was tapped.
                CardBean card = newCardAdapter.getDataSource().get(positiionDetail);
                card.setSatisficintLabel(satisfactionString);
                card.setSatisficint(satisficint);
                newCardAdapter.notifyItem(positiionDetail);
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }

    }

    /**
     * Each branch hides the progress indicator and shows the server's description. Some branches
     * also undo local state.
     */
    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.customerCard://扣减
                hideProgress();
                showToast(infoResult.getDesc());
                // Clears the deduction flags so a later reply is not read as belonging to this
                // attempt.
                flag1Price = "";
                flag1 = false;
                flag2 = false;
                break;
            case R.id.getCustomerCardList:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.deleteCustomer://删除顾客
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getCustomerDetails:
                hideProgress();
                showToast(infoResult.getDesc());
                // stateResult "-5" switches the loading view to its no-network state and "-1" to
                // its error state. Any other code leaves the loading view as it was.
                if (infoResult.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                }
                if (infoResult.getStateResult().equals("-1")) {
                    loadingView.showError();
                }
                break;
            case R.id.getStaffProjectList:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.starMarkCus://星标顾客
                hideProgress();
                showToast(infoResult.getDesc());
                // Reverts the optimistic toggle from OnClick by flipping the current state back.
                if(isStarMark){
                    setDrawableLeft(tvStarMark, R.drawable.star_mark_norm);
                    tvStarMark.setText(" 设为星标");
                    isStarMark=false;
                }else{
                    setDrawableLeft(tvStarMark, R.drawable.star_mark_red);
                    tvStarMark.setText(" 星标顾客");
                    isStarMark=true;
                }
                break;
            case R.id.putCardEvaluation:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }
    }

    /**
     * Rating code and label chosen in putSatisfaction. They are held until the putCardEvaluation
     * reply writes them onto the card.
     */
    private String satisfactionString = "";
    private String satisficint = "";
    /**
     * The payload's type depends on the view id: ProjectBean for tv_date, CardBean for the card
     * rows, and a String for the satisfaction buttons and the store sheet's first option. Ids with
     * no case here do nothing, which is what happens when the dialogs' cancel buttons call in.
     */
    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.tv_date:
                popupWindowPro.dismiss();
                // Choosing a project sets projectId and shows its name in whichever dialog project
                // fields already exist.
                ProjectBean projectBean = (ProjectBean) object;
                projectId = projectBean.getId() + "";
                if (tv_experience_pro != null) {
                    tv_experience_pro.setText(projectBean.getProjectName());
                }
                if (tv_stored_pro != null) {
                    tv_stored_pro.setText(projectBean.getProjectName());
                }
                break;
            case R.id.tv_one_customer://新顾客 计次卡/计时卡
                Intent intent = new Intent(this, BuckleChooseProjectActivity.class);
                intent.putExtra("cardType", cardType1);
                intent.putExtra("customerId", customerId);
                intent.putExtra("cardId", cardId);
                // object here is storeCreateCardDate, passed in by the store sheet.
                intent.putExtra("createCardDate", (String) object);
                startActivity(intent);
                break;
            case R.id.tv_consumption_card://消费卡
                Intent intent1 = new Intent(this, AddCardActivity.class);
                intent1.putExtra("customerId", customerId);
                // eCardId comes from the last card list. It keeps its previous value, or its
                // initial empty value, when no type "2" card is present.
                intent1.putExtra("eCardId", eCardId);
                startActivityForResult(intent1, ADD_CARD_REQUEST);
                break;

            //满意度评价
            case R.id.tv_satisfaction_one:
            case R.id.tv_satisfaction_two:
            case R.id.tv_satisfaction_three:
            case R.id.tv_satisfaction_four:
                // object is satisfactionCardId, recorded by EvaSatisfactionDegree when the sheet
                // was opened.
                putSatisfaction((String) object, view.getId());
                break;
            case R.id.rl_card://卡详情
                CardBean bean = (CardBean) object;

                Intent inten = new Intent(this, CardDetailActivity.class);
                inten.putExtra("cardId", bean.getId());
                inten.putExtra("cardBean", bean);
                inten.putExtra("customerId", customerId);
                // Type "2" cards also pass their own id as eCardId.
                if ("2".equals(bean.getCardType())) {
                    inten.putExtra("eCardId", bean.getId());
                }
                // bean.getPosition() is used as the adapter index, and onActivityResult writes the
                // returned card back at that index.
                positiionDetail = bean.getPosition();
                startActivityForResult(inten, CARD_DETAIL_REQUEST);
                break;
            case R.id.ll_buckle_once://扣减
                CardBean bean2 = (CardBean) object;
                // Saves the card context the deduction request will need. Type "2" opens the store
                // sheet, while types "1", "3" and "4" hand over to BuckleCardActivity, and only
                // "3" and "4" also pass the project name.
                cardId = bean2.getId();
                projectId = bean2.getProjectId();
                positiionDetail = bean2.getPosition();
                cardType1 = bean2.getCardType();
                String cardType = bean2.getCardType();//"1体验卡,2储值卡,3次卡,4计时卡",
                if ("1".equals(cardType)) {//体验卡
                    Intent intent2 = new Intent(this, BuckleCardActivity.class);
                    intent2.putExtra("cardType", cardType);
                    intent2.putExtra("customerId", customerId);
                    intent2.putExtra("cardId", bean2.getId());
                    intent2.putExtra("createCardDate", bean2.getOpenCardTime());
                    startActivity(intent2);


                } else if ("2".equals(cardType)) {//储值卡
                    // getBottomDialogStore records this card's open time before it returns the
                    // cached sheet.
                    getBottomDialogStore(bean2.getOpenCardTime()).show();
                } else if ("3".equals(cardType)) {//次卡
                    Intent intent2 = new Intent(this, BuckleCardActivity.class);
                    intent2.putExtra("cardType", cardType);
                    intent2.putExtra("customerId", customerId);
                    intent2.putExtra("cardId", bean2.getId());
                    intent2.putExtra("projectName", bean2.getProjectName());
                    intent2.putExtra("createCardDate", bean2.getOpenCardTime());
                    startActivity(intent2);
                } else if ("4".equals(cardType)) {//计时卡
                    Intent intent2 = new Intent(this, BuckleCardActivity.class);
                    intent2.putExtra("cardType", cardType);
                    intent2.putExtra("customerId", customerId);
                    intent2.putExtra("cardId", bean2.getId());
                    intent2.putExtra("projectName", bean2.getProjectName());
                    intent2.putExtra("createCardDate", bean2.getOpenCardTime());
                    startActivity(intent2);
                }
                break;
            case R.id.ll_satisfied_degree://满意度
                CardBean bean1 = (CardBean) object;
                positiionDetail = bean1.getPosition();
                // positiionDetail is set before the sheet opens, so the evaluation reply updates
                // this row.
                Dialog dialog = EvaSatisfactionDegree(bean1);
                dialog.show();
                break;
            case R.id.rl_selectDate:
                // The picker opens at the date held in oYear, oMonth and oDay, which is the last
                // date chosen or reset in any of the dialogs.
                openDateDialog(tv_experience_date, oYear, oMonth, oDay).show();//日期选择
                break;
            case R.id.rl_selectProject://项目选择
                // getPop builds the popup once, so every call returns the same window. The tap
                // toggles it, dropping the list 10 dp below the project field.
                if (getPop().isShowing()) {
                    getPop().dismiss();
                } else {
                    int width = DensityUtils.getInstance().dpToPx(10);
                    getPop().showAsDropDown(tv_experience_pro, 0, width);
                }
                break;
            case R.id.tv_sure_experience://体验卡-确定
            case R.id.tv_sure_stored://储值卡-确定
            case R.id.tv_sure_time_and_second://计时卡/次卡-确定
                // All three confirm buttons send one request. Each dialog's confirm listener calls
                // initDataBySure just before this, and that call fills the parameters.
                showProgress("正在扣除,请稍后...");
                customerLogic.customerCard(R.id.customerCard, shopId, personnelId, customerId, cardId, remark, projectId, deductNum, deductPrice, expenseDate);
                break;
            case R.id.rl_no_net:
                // The loading view's no-network, error and no-data states all retry by rerunning
                // the three initial requests.
                loadData();
                break;
            case R.id.rl_error:
                loadData();
                break;
            case R.id.rl_no_data:
                loadData();
                break;
            case R.id.rl_selectDate_store:
                openDateDialog(tv_stored_date, oYear, oMonth, oDay).show();
                break;
            case R.id.rl_selectProject_store:
                if (getPop().isShowing()) {
                    getPop().dismiss();
                } else {
                    int width = DensityUtils.getInstance().dpToPx(10);
                    getPop().showAsDropDown(tv_stored_pro, 0, width);
                }
                break;
            case R.id.rl_time_and_second_date:
                openDateDialog(tv_time_and_second_date, oYear, oMonth, oDay).show();
                break;
        }
    }
    /**
     * PermissionGen calls this when request 100 for CALL_PHONE is granted.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        dialog2();
    }
    /**
     * Asks before calling, and reads the number from tvTelephoneNum only on confirm. The
     * permission is checked again right before ACTION_CALL, because it can be withdrawn while the
     * dialog is open.
     */
    protected void dialog2() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");

        builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("MissingPermission")
            public void onClick(android.content.DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tvTelephoneNum.getText().toString()));
                if (ActivityCompat.checkSelfPermission(CustomerDetailsActivityNew2.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                }
            }
        });
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            public void onClick(android.content.DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * The card-detail result replaces the entry at positiionDetail with the "cardBean" extra when
     * present, and the row is redrawn whenever data came back. The add-card result reloads only
     * when resultCode equals ADD_CARD_RESLUT.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CARD_DETAIL_REQUEST) {
            if (data != null) {
                CardBean cardBean = (CardBean) data.getSerializableExtra("cardBean");
                if(cardBean!=null) {
                    newCardAdapter.getDataSource().set(positiionDetail, cardBean);
                }
                newCardAdapter.notifyItem(positiionDetail);
            }
        } else if (requestCode == ADD_CARD_REQUEST && resultCode == ADD_CARD_RESLUT) {
             reLoadData();
        }

    }

    /**
     * The picked date is stored in oYear, oMonth and oDay, and written to textView unpadded with
     * the month plus one: monthOfYear 2 and day 5 show as "-3-5" after the year.
     */
    private DatePickerDialog openDateDialog(TextView textView, int year, int month, int day) {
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
     * Count and time card deduction dialog, built on the first call and then reused; later calls
     * only toggle whether it is showing. Its listeners capture the cardType of that first call.
     * The fields set here (tv_time_and_second_date and et_effect_record) are what initDataBySure
     * and initDataByCancel read for types "3" and "4".
     */
    private void buckleOnce(String title, final String cardType) {
        if (buckleOneDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.time_and_second_card_dialoog, null);
            tv_time_and_second_date = (TextView) view.findViewById(R.id.tv_time_and_second_date);
            TextView tv_cancel_time_and_second = (TextView) view.findViewById(R.id.tv_cancel_time_and_second);
            ImageView ivTimeAndSecondDate = (ImageView) view.findViewById(R.id.iv_time_and_second_date);
            TextView tv_sure_time_and_second = (TextView) view.findViewById(R.id.tv_sure_time_and_second);
            RelativeLayout rl_time_and_second_date = (RelativeLayout) view.findViewById(R.id.rl_time_and_second_date);
            // Resets the shared picker date to today when the dialog is built.
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);
            oMonth = caldendar.get(Calendar.MONTH);
            oDay = caldendar.get(Calendar.DAY_OF_MONTH);
            tv_time_and_second_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            et_effect_record = (EditText) view.findViewById(R.id.et_effect_record);

            rl_time_and_second_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptClick(v, cardType);
                }
            });
            tv_cancel_time_and_second.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onOptClick(v, cardType);
                    buckleOneDialog.dismiss();
                }
            });
            // Order matters: the fields are filled, then onOptClick sends the request, and only
            // then does dismiss trigger the reset that clears cardId.
            tv_sure_time_and_second.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    initDataBySure(cardType);
                    onOptClick(v, cardType);
                    buckleOneDialog.dismiss();
                }
            });
            titleView = new TextView(this);
            titleView.setText(title);
            titleView.setPadding(10, 10, 10, 10);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(18f);
            // The custom title is kept in titleView so that later calls can retitle the reused
            // dialog.
            buckleOneDialog = new AlertDialog.Builder(this)
                    .setCustomTitle(titleView)
                    .setView(view).create();
            buckleOneDialog.show();
            // Every later dismissal, whether from confirm, cancel or the back key, resets this
            // dialog's inputs through initDataByCancel.
            buckleOneDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    initDataByCancel(cardType);
                }
            });
        } else {
            if (buckleOneDialog.isShowing()) {
                buckleOneDialog.dismiss();
            } else {
                buckleOneDialog.show();
            }
        }
        // The title is refreshed on every call, including calls that only toggle the cached
        // dialog.
        titleView.setText(title);
    }

    /**
     * Deduction dialog for type "1" cards, built once and then toggled on later calls. Confirm
     * requires projectId, which is set by picking from the project popup. Dismissal resets the
     * inputs and closes the popup if it is open.
     */
    private void buckleOneDialogE(final String cardType) {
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
            oYear = caldendar.get(Calendar.YEAR);
            oMonth = caldendar.get(Calendar.MONTH);
            oDay = caldendar.get(Calendar.DAY_OF_MONTH);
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
                public void onClick(View v) {
                    onOptClick(v, cardType);
                    buckleOneDialogE.dismiss();
                }
            });
            tv_sure_experience.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // projectId can already hold the tapped card's project from ll_buckle_once, so
                    // confirm can pass without a pick from the popup.
                    if (!TextUtils.isEmpty(projectId)) {
                        initDataBySure(cardType);
                        onOptClick(v, cardType);
                        buckleOneDialogE.dismiss();
                    } else {
                        showToast("请选择项目");
                    }
                }
            });
            buckleOneDialogE = new AlertDialog.Builder(this).setView(view).show();
            // Taps outside do not close it, so the reset in onDismiss runs only through the
            // buttons or the back key.
            buckleOneDialogE.setCanceledOnTouchOutside(false); // 点击对话框外部不消失
            buckleOneDialogE.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    initDataByCancel(cardType);
                    if (popupWindowPro != null) {
                        if (popupWindowPro.isShowing()) {
                            popupWindowPro.dismiss();
                        }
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
     * Deduction dialog for type "2" cards, built once and then toggled on later calls. Confirm
     * also needs an amount that parses. Dismissal clears the amount, remark, project and date, and
     * closes the popup.
     */
    private void cusOneDialogS(final String cardType) {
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
            oYear = caldendar.get(Calendar.YEAR);
            oMonth = caldendar.get(Calendar.MONTH);
            oDay = caldendar.get(Calendar.DAY_OF_MONTH);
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
                public void onClick(View v) {
                    onOptClick(v, cardType);
                    cusOneDialogS.dismiss();
                }
            });
            tv_sure_stored.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (TextUtils.isEmpty(projectId)) {
                        showToast("请选择项目");
                    } else if (solvePrice(et_stored_price.getText().toString()) == -1) {
                        showToast("请输入消费金额");
                    } else {
                        initDataBySure(cardType);
                        onOptClick(v, cardType);
                        cusOneDialogS.dismiss();
                    }
                }
            });
            cusOneDialogS = new AlertDialog.Builder(this).setView(view).show();
            cusOneDialogS.setCanceledOnTouchOutside(false); // 点击对话框外部不消失
            cusOneDialogS.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    initDataByCancel(cardType);
                    if (popupWindowPro != null) {
                        if (popupWindowPro.isShowing()) {
                            popupWindowPro.dismiss();
                        }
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
     * Built once. The popup width and the item size come from whichever project field exists, read
     * from its measured size at build time. The adapter is built over projectList as it stands
     * then, and the project reply later pushes new data into it.
     */
    public PopupWindow getPop() {
        if (popupWindowPro == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.activity_add_card_popup, null);
            popupRecyclerView = (RecyclerView) view.findViewById(R.id.popup_recycler);
            LinearLayoutManager linearLayoutManagerLeft = new LinearLayoutManager(this);//线性显示
            popupRecyclerView.setLayoutManager(linearLayoutManagerLeft);//布局生成后加载布局Manger
            int width = 0;
            int height = 0;
            if (tv_experience_pro != null) {
                width = tv_experience_pro.getMeasuredWidth();
                height = tv_experience_pro.getMeasuredHeight();
            } else if (tv_stored_pro != null) {
                width = tv_stored_pro.getMeasuredWidth();
                height = tv_stored_pro.getMeasuredHeight();
            }
            popupAdapter = new PopupProAdapter(this, projectList, R.layout.activity_add_card_popup_item, this, width, height);
            popupRecyclerView.setAdapter(popupAdapter);
            popupWindowPro = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindowPro.setContentView(view);
            popupWindowPro.setWidth(width);
            // The transparent background, together with outside touch and focus, lets a tap
            // outside or the back key close the popup.
            ColorDrawable dw = new ColorDrawable(0);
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
     * Bottom sheet with two options for a stored-value card. The first sends the stored open time
     * to BuckleChooseProjectActivity, and the second opens AddCardActivity with eCardId. Both
     * close the sheet after calling onOptClick.
     */
    public Dialog getBottomDialogStore(final String createCardDate) {
        storeCreateCardDate = createCardDate;
        if (bottomDialogStore == null) {
            bottomDialogStore = new Dialog(this, R.style.ActionSheetDialogStyle);
            //填充对话框的布局
            View inflate = LayoutInflater.from(this).inflate(R.layout.activity_add_card_store_popup, null);
            //初始化控件
            TextView tv_one_customer = (TextView) inflate.findViewById(R.id.tv_one_customer);
            TextView tv_consumption_card = (TextView) inflate.findViewById(R.id.tv_consumption_card);
            //将布局设置给Dialog
            bottomDialogStore.setContentView(inflate);
            //获取Dialog的窗体
            Window dialogWindow = bottomDialogStore.getWindow();
            //获得窗体的属性
            WindowManager.LayoutParams windowparams = dialogWindow.getAttributes();
            //设置Dialog从窗体底部弹出
            dialogWindow.setGravity(Gravity.BOTTOM);

            Rect rect = new Rect();
            View view = dialogWindow.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            // The sheet's width is set to the full screen width from ScreenUtil.
            windowparams.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(windowparams);
            tv_one_customer.setOnClickListener(new View.OnClickListener() {//新顾客
                public void onClick(View v) {
                    onOptClick(v, storeCreateCardDate);
                    bottomDialogStore.dismiss();
                }
            });
            tv_consumption_card.setOnClickListener(new View.OnClickListener() {//消费卡
                public void onClick(View v) {
                    onOptClick(v, null);
                    bottomDialogStore.dismiss();
                }
            });
        }
        return bottomDialogStore;
    }

    /**
     * satisfactionCardId is updated on every call, and the sheet is rebuilt whenever it is not
     * showing, so the current rating of this card is highlighted.
     */
    public Dialog EvaSatisfactionDegree(CardBean bean) {
        satisfactionCardId = bean.getId();
        if (satisfactionDegree != null && !satisfactionDegree.isShowing()) {
            satisfactionDegree = null;
        }
        if (satisfactionDegree == null) {
            satisfactionDegree = new Dialog(this, R.style.ActionSheetDialogStyle);
            //填充对话框的布局
            View inflate = LayoutInflater.from(this).inflate(R.layout.activity_add_satisfaction, null);
            //初始化控件
            TextView tv_satisfaction_one = (TextView) inflate.findViewById(R.id.tv_satisfaction_one);
            TextView tv_satisfaction_two = (TextView) inflate.findViewById(R.id.tv_satisfaction_two);
            TextView tv_satisfaction_three = (TextView) inflate.findViewById(R.id.tv_satisfaction_three);
            TextView tv_satisfaction_four = (TextView) inflate.findViewById(R.id.tv_satisfaction_four);
            // Only the card's current rating, "1" to "4", is recoloured. A null or any other value
            // leaves all four options in their layout colour.
            if (bean.getSatisficint() != null) {
                switch (bean.getSatisficint()) {
                    case "1":
                        tv_satisfaction_one.setTextColor(getColor(getBaseContext(), R.color.black_word));
                        break;
                    case "2":
                        tv_satisfaction_two.setTextColor(getColor(getBaseContext(), R.color.black_word));
                        break;
                    case "3":
                        tv_satisfaction_three.setTextColor(getColor(getBaseContext(), R.color.black_word));
                        break;
                    case "4":
                        tv_satisfaction_four.setTextColor(getColor(getBaseContext(), R.color.black_word));
                        break;
                }
            }

            //将布局设置给Dialog
            satisfactionDegree.setContentView(inflate);
            //获取Dialog的窗体
            Window dialogWindow = satisfactionDegree.getWindow();
            //获得窗体的属性
            WindowManager.LayoutParams windowparams = dialogWindow.getAttributes();
            //设置Dialog从窗体底部弹出
            dialogWindow.setGravity(Gravity.BOTTOM);

            Rect rect = new Rect();
            View view = dialogWindow.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            windowparams.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(windowparams);
            tv_satisfaction_one.setOnClickListener(new View.OnClickListener() {//非常满意
                public void onClick(View v) {
                    // The listeners read satisfactionCardId at click time, not the bean passed in
                    // when the sheet was built.
                    onOptClick(v, satisfactionCardId);
                    satisfactionDegree.dismiss();
                }
            });
            tv_satisfaction_two.setOnClickListener(new View.OnClickListener() {//满意
                public void onClick(View v) {
                    onOptClick(v, satisfactionCardId);
                    satisfactionDegree.dismiss();
                }
            });
            tv_satisfaction_three.setOnClickListener(new View.OnClickListener() {//一般
                public void onClick(View v) {
                    onOptClick(v, satisfactionCardId);
                    satisfactionDegree.dismiss();
                }
            });
            tv_satisfaction_four.setOnClickListener(new View.OnClickListener() {//不满意
                public void onClick(View v) {
                    onOptClick(v, satisfactionCardId);
                    satisfactionDegree.dismiss();
                }
            });
        }
        return satisfactionDegree;
    }

    /**
     * Fills the request fields from the dialog of the given type and chooses which local patch
     * onSuccess applies. For every type, expenseDate is the picked date zero-padded plus "
     * 00:00:00", so a month "3" and day "5" become "03" and "05". Types "3" and "4" send a count
     * of "1". Only type "2" sends a price, formatted to two decimals so "25.5" becomes "25.50",
     * and only type "4" sets flag2.
     */
    private void initDataBySure(String cardType) {
        if ("1".equals(cardType)) {//体验卡
            if (TextUtils.isEmpty(et_experience_effect_record.getText())) {
                remark = "";
            } else {
                remark = et_experience_effect_record.getText().toString();
            }
            deductNum = "";
            deductPrice = "";
            expenseDate = solveDateType(tv_experience_date.getText().toString()) + " 00:00:00";
            flag1 = false;
            flag2 = false;
            flag1Price = "";
        } else if ("2".equals(cardType)) {//储值卡
            if (TextUtils.isEmpty(et_stored_effect_record.getText())) {
                remark = "";
            } else {
                remark = et_stored_effect_record.getText().toString();
            }
            deductNum = "";
            deductPrice = solvePriceType(solvePrice(et_stored_price.getText().toString()));
            expenseDate = solveDateType(tv_stored_date.getText().toString()) + " 00:00:00";
            flag1 = true;
            flag2 = false;
            flag1Price = deductPrice;
        } else if ("3".equals(cardType)) {//次卡
            if (TextUtils.isEmpty(et_effect_record.getText())) {
                remark = "";
            } else {
                remark = et_effect_record.getText().toString();
            }
            deductNum = "1";
            deductPrice = "";
            expenseDate = solveDateType(tv_time_and_second_date.getText().toString()) + " 00:00:00";
            flag1 = false;
            flag2 = false;
            flag1Price = "";
        } else if ("4".equals(cardType)) {//计时卡
            if (TextUtils.isEmpty(et_effect_record.getText())) {
                remark = "";
            } else {
                remark = et_effect_record.getText().toString();
            }
            deductNum = "1";
            deductPrice = "";
            expenseDate = solveDateType(tv_time_and_second_date.getText().toString()) + " 00:00:00";
            flag1 = false;
            flag2 = true;
            flag1Price = "";
        }
    }

    /**
     * Runs on every dialog dismissal, including after confirm, by which point the request has
     * already been sent with the old values. It clears cardId, and also projectId for types "1"
     * and "2". It resets the shared date to today and empties that dialog's inputs.
     */
    private void initDataByCancel(String cardType) {
        if ("1".equals(cardType)) {//体验卡
            projectId = "";
            cardId = "";
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);
            oMonth = caldendar.get(Calendar.MONTH);
            oDay = caldendar.get(Calendar.DAY_OF_MONTH);
            tv_experience_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            tv_experience_pro.setText("");
        } else if ("2".equals(cardType)) {//储值卡
            projectId = "";
            cardId = "";
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);
            oMonth = caldendar.get(Calendar.MONTH);
            oDay = caldendar.get(Calendar.DAY_OF_MONTH);
            tv_stored_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            tv_stored_pro.setText("");
            et_stored_price.setText("");
            et_stored_effect_record.setText("");
        } else if ("3".equals(cardType)) {//次卡
            cardId = "";
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);
            oMonth = caldendar.get(Calendar.MONTH);
            oDay = caldendar.get(Calendar.DAY_OF_MONTH);
            tv_time_and_second_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            et_effect_record.setText("");
        } else if ("4".equals(cardType)) {//计时卡
            cardId = "";
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);
            oMonth = caldendar.get(Calendar.MONTH);
            oDay = caldendar.get(Calendar.DAY_OF_MONTH);
            tv_time_and_second_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            et_effect_record.setText("");
        }
    }

    /**
     * Maps the pressed button to code "1" for the first through "4" for the fourth, together with
     * its label. An unmatched id keeps the previous code. Only the code is sent, and the label
     * waits for the reply.
     */
    private void putSatisfaction(String cardId, int viewId) {
        switch (viewId) {
            case R.id.tv_satisfaction_one://非常满意
                satisficint = "1";
                satisfactionString = "非常满意";
                break;
            case R.id.tv_satisfaction_two://满意
                satisficint = "2";
                satisfactionString = "满意";
                break;
            case R.id.tv_satisfaction_three://一般
                satisficint = "3";
                satisfactionString = "一般";
                break;
            case R.id.tv_satisfaction_four://不满意
                satisficint = "4";
                satisfactionString = "不满意";
                break;
        }
        showProgress("正在提交,请稍后...");
        customerLogic.putCardEvaluation(R.id.putCardEvaluation, cardId, satisficint);
    }

    /**
     * Scans the whole list. With several type "2" cards the last one wins, and with none eCardId
     * keeps its previous value.
     */
    private void getECardId(List<CardBean> cardBeenList) {
        if (cardBeenList != null) {
            for (int i = 0; i < cardBeenList.size(); i++) {
                String cardType = cardBeenList.get(i).getCardType();
                if ("2".equals(cardType)) {
                    eCardId = cardBeenList.get(i).getId();
                }
            }
        }
    }

    /**
     * Returns -1 for text that does not parse, including empty text; "12.3" returns 12.3.
     */
    private double solvePrice(String price) {//金额错误验证
        double p = -1f;
        try {
            p = Double.parseDouble(price);
        } catch (Exception e) {
        }
        return p;
    }

    /**
     * Always two fraction digits: 3 gives "3.00" and 25.5 gives "25.50". DecimalFormat rounds
     * half-even by default and always uses a dot as the decimal separator.
     */
    private String solvePriceType(double price) {//保留两位小数点
        DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        return df.format(price);
    }

    /**
     * Expects "year-month-day" as the date fields display it. The year is copied as is, and the
     * month and day become two digits, so "3" and "5" give "03" and "05". Fewer than three parts,
     * or a non-numeric month or day, throws.
     */
    private String solveDateType(String date) {
        String d = "";
        String[] dS = date.split("-");
        // With both the minimum and maximum integer digits set to 2, 5 formats as "05" and 12 as
        // "12".
        DecimalFormat df = new DecimalFormat("##");
        df.setMinimumIntegerDigits(2);
        df.setMaximumIntegerDigits(2);
        d += dS[0];
        d += "-" + df.format(Integer.parseInt(dS[1]));
        d += "-" + df.format(Integer.parseInt(dS[2]));
        return d;
    }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确认删除");
        builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                dialog.dismiss();
                showProgress("正在删除...");

            }
        });
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            public void onClick(android.content.DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * Replaces all four compound drawables, leaving the top, right and bottom slots empty.
     */
    private void setDrawableLeft(TextView attention, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(this, drawableId);
        //必须设置图片大小，否则不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        attention.setCompoundDrawables(drawable, null, null, null);
    }
}
