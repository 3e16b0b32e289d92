/*
 * Shows a paged customer list for the logged-in user's shop, narrowed by a debounced keyword
 * search and by single-choice filters picked in bottom dialogs. A filter button first requests its
 * option list, and the reply, routed through onSuccess by task id, builds and shows that filter's
 * dialog; later taps reuse it. The field type tells onOptClick which option list an item tap
 * edits, and position keeps the last tapped index for later requests and events.
 * selectCustomerList reads the chosen filter values, keywords and the adapter's page, so each
 * filter change resets the adapter before reloading.
 */
package com.veltevik.ui.customer;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.DataDictionaryBean;
import com.veltevik.bean.SelectCustomerTotalNumBean;
import com.veltevik.bean.customer.Customer;
import com.veltevik.bean.customer.JingQiBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.frame.ui.statelayout.StateLayout;
import com.veltevik.ui.customer.adapter.CustomerAdapter;
import com.veltevik.ui.customer.adapter.DialogTwoAdapter;
import com.veltevik.ui.tiyanke.adapter.DataDictionnaryAdapter;
import com.veltevik.ui.user.AddYuYueActivityTwo;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;
import com.veltevik.utils.ItemClickSupport;
import com.veltevik.utils.screen.ScreenUtil;
import com.zyyoona7.popup.EasyPopup;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * The activity is its own listener for row and option taps (OptListener), for load states
 * (DataStateListener) and for pull-to-refresh and load-more, so every callback below works on the
 * fields of this one instance.
 */
public class ShiXiaoCustomerListActivity extends BaseActivity implements OptListener, DataStateListener, PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    /**
     * tv1 to tv8 are the filter buttons and the reset button routed through OnClick; tv7 resets
     * everything, and tv1 also shows the member total from getSelectCustomerTotalNum.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    /**
     * Built by createJingQiDialog on its first call and returned, without being shown again, on
     * later calls.
     */
    private Dialog dialog2;
    /**
     * Reminder entry sheet, built on the first showDialog call and refilled from the tip fields on
     * later calls.
     */
    private Dialog dialogTip;
    /**
     * Each filter dialog stays null until its option list arrives; OnClick tests for null to
     * choose between requesting the list and reshowing the dialog.
     */
    private Dialog dialogLeiXing;
    private Dialog dialogJinDian;
    private Dialog dialogXiaoFei;
    private Dialog dialogTingXing;
    private Dialog dialogCustomerType;
    private Dialog dialogGrade;
    private Dialog dialogJinDianQingKuang;
    private ImageView imageView2;
    private ImageView imageViewTip;
    private TextView tv_ok;
    private RecyclerView recycler_tingxing;
    private LinearLayout linear_tingxing;
    private LinearLayout linear_ok_tingxing;
    private TextView tv_title_contentTiXing;//主标题
    private DataDictionnaryAdapter dataDictionnaryAdapterTingXing;//适配器
    private TextView tv_title_contentGrade;//主标题
    private LinearLayout linear_ok_grade;
    private LinearLayout linearGrade;
    private RecyclerView recyclerGrade;
    private TextView tv_title_contentLeiXing;//主标题
    private LinearLayout linear_ok_LeiXing;
    private LinearLayout linearJLeiXing;
    private RecyclerView recyclerLeiXing;
    private TextView tv_title_contentJinDian;//主标题
    private LinearLayout linear_ok_JinDian;
    private LinearLayout linearJinDian;
    private RecyclerView recyclerJinDian;
    private TextView tv_title_contentJinDianQingKuang;//主标题
    private LinearLayout linear_ok_JinDianQingKuang;
    private LinearLayout linearJinDianQingKuang;
    private RecyclerView recyclerJinDianQingKuang;
    private TextView tv_title_contentXiaoFei;//主标题
    private LinearLayout linear_ok_XiaoFei;
    private LinearLayout linearXiaoFei;
    private RecyclerView recyclerXiaoFei;
    private LinearLayout linear_ok_customer_type;
    private LinearLayout linear_cancle_customer_type;
    private TextView tv_title_contentType;
    private RecyclerView recycler_customer_type;
    private DataDictionnaryAdapter dataDictionnaryAdapterXiaoFei;//适配器
    private DataDictionnaryAdapter dataDictionnaryAdapterGrade;//适配器
    private DataDictionnaryAdapter dataDictionnaryAdapterJinDian;//适配器
    private DataDictionnaryAdapter dataDictionnaryAdapterLeiXing;//适配器
    private DataDictionnaryAdapter dataDictionnaryAdapterJinDianQingKuang;//适配器
    private DataDictionnaryAdapter dataDictionnaryCustomerTypeAdapter;//适配器
    private RecyclerView recyclerViewDialog2;
    private LinearLayout linear_staff_name;
    private LinearLayout linear_time;
    private TextView tv_staff_name;
    private TextView tv_customer_name;
    private TextView tv_time;
    private EditText et_tips_remark;

    /**
     * Search text copied in the TextWatcher just before the debounced reload; resetData leaves it
     * as it is, and it goes into every list request.
     */
    private String keywords = "";//关键字

    private DialogTwoAdapter dialogTwoAdapter;
    /**
     * Backing list handed to DialogTwoAdapter when dialog2 is built.
     */
    private List<JingQiBean> jingQiBeans = new ArrayList<>();

    private CustomerAdapter customerAdapter;
    /**
     * Holds the list taken from the last list reply, success or failure; the adapter is what keeps
     * the rows on screen.
     */
    private List<Customer> customers = new ArrayList<>();
    private List<Customer> customersSearch = new ArrayList<>();
    private UserInfo userInfo;

    /**
     * These four are copied from the tapped row in the item click listener and passed on to the
     * detail screen.
     */
    private String customerID = "";
    private String customerName = "";
    private String balance = "";
    private String shopId = "";

    /**
     * Sent as they are with every list request; resetData sets them back to empty.
     */
    private String operation = "";
    private String sort = "";
    private String menstrualType = "";//服务
    private String customerType = "";//会员来源类型
    /**
     * Each filter keeps a pair. The label, built in onOptClick from the option label followed by
     * its member count in parentheses, is shown on the filter's button. The Value string is what
     * selectCustomerList sends. Empty strings in both mean the filter is off.
     */
    private String customerTypeValue = "";//会员来源类型
    private String expenseRecodeType = "";//进店
    private String expenseRecodeTypeValue = "";//进店
    private String payRecodeType = "";//消费
    private String payRecodeTypeValue = "";//消费
    private String remindType = "";//提醒
    private String remindTypeValue = "";//提醒
    private String customerLevelType = "";//会员类型
    private String customerLevelTypeValue = "";//会员类型
    private String customerLevel = "";//会员级别
    private String customerLevelValue = "";//会员级别
    private String experienceNumType = "";//进店情况
    private String experienceNumTypeValue = "";//进店情况

    /**
     * Both stay 0 in this class and are sent with each list request; getSelectCustomerTotalNum
     * sends the same 0 values.
     */
    private int customerStatus = 0;
    private int experienceStatus = 0;

    /**
     * Dates in year-month-day form without zero padding; for example, a picker on month index 2,
     * day 5 gives Y-3-5. Only the picker listeners in showDialogTwo set them, and they keep their
     * values between openings of that dialog.
     */
    private String menstrualStartDate = "";
    private String menstrualEndDate = "";

    /**
     * Index of the last tapped item, written by onOptClick for customer rows and for option items
     * alike; customerMenstrualSet and the customer_add_tail event read it as a customer row index.
     */
    private int position;
    /**
     * Birthday popup, created once in init; its name and birthday views are refilled on each
     * birthday tap.
     */
    private EasyPopup easyPopup;
    private TextView tvName;
    private TextView tvBirthday;
    /**
     * Day formatter set in init and shared by init, showOperator and setDate; it has to exist
     * before any of them formats remindDate.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Which option list an item tap targets: 1 dialogLeiXing, 2 dialogJinDian, 3 dialogXiaoFei, 4
     * dialogTingXing, 5 dialogCustomerType, 6 dialogGrade, 8 dialogJinDianQingKuang. OnClick sets
     * it before the matching dialog can appear; it starts at 1.
     */
    private int type = 1;
    //来源类型
    private List<DataDictionaryBean> dataDictionaryBeansLeiXing = new ArrayList<>();
    //进店
    private List<DataDictionaryBean> dataDictionaryBeansJinDian = new ArrayList<>();
    //级别
    private List<DataDictionaryBean> dataDictionaryBeansGrade = new ArrayList<>();
    //消费
    private List<DataDictionaryBean> dataDictionaryBeansXiaoFei = new ArrayList<>();
    //提醒
    private List<DataDictionaryBean> dataDictionaryBeansTingXing = new ArrayList<>();
    //会员类型
    private List<DataDictionaryBean> dataDictionaryBeans = new ArrayList<>();
    //进店情况
    private List<DataDictionaryBean> dataDictionaryBeansJinDianQingKuang = new ArrayList<>();

    /**
     * After the base setup, makes the toolbar the title bar with a white status bar and dark
     * navigation icons.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.shixiao_customer_list_activity;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Swipe-back is turned off for this screen.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Sets up views and listeners but does not request the list itself; the only request made here
     * is the member total. Any list load comes from the retry action, the search, the filters or
     * the pull gestures.
     */
    @Override
    public void init() {

        // Cached user from the application object; its shop and personnel ids go into every
        // request, so it has to be set before getSelectCustomerTotalNum at the end of this method.
        userInfo = AppDroid.getInstance().getUserInfo();

        // Built once; the birthday tap in onOptClick only refills its two text views and shows it
        // at the tapped view.
        easyPopup = EasyPopup.create()
                .setContentView(ShiXiaoCustomerListActivity.this, R.layout.layout_center_pop)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setFocusAndOutsideEnable(true)
                .apply();

        tvName = easyPopup.findViewById(R.id.tv_name);
        tvBirthday = easyPopup.findViewById(R.id.tv_birthday);

        // The retry action reruns loadData with the current page and filters, without resetting
        // the adapter; the login action does nothing.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                //重新加载
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        pullLoadMoreRecyclerView.init(recyclerView, swipeRefreshLayout);

        // The activity is passed twice, as OptListener and as DataStateListener, so taps on row
        // controls arrive in onOptClick and load states in onDataState.
        customerAdapter = new CustomerAdapter(ShiXiaoCustomerListActivity.this, R.layout.fragment_customer_item_two,
                pullLoadMoreRecyclerView, this, this);
        pullLoadMoreRecyclerView.setAdapterTwo(customerAdapter);
        // Pull and load-more gestures call onRefresh and onLoadMore below.
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        //添加点击事件监听
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View view) {
                // position here is the listener's own parameter and hides the field, so a row body
                // tap does not change the index that onOptClick and later requests use.
                customerID = customerAdapter.getDataSource().get(position).getCustomerId();
                customerName = customerAdapter.getDataSource().get(position).getName();
                shopId = customerAdapter.getDataSource().get(position).getShopId();
                balance = customerAdapter.getDataSource().get(position).getBalance();
                Intent intent = new Intent(ShiXiaoCustomerListActivity.this, CustomerActivityDetails.class);
                intent.putExtra("customerID", customerID);
                intent.putExtra("customerName", customerName);
                intent.putExtra("balance", balance);
                intent.putExtra("shopId", shopId);
                intent.putExtra("position", position);
                intent.putExtra("name", customerAdapter.getDataSource().get(position).getName());
                intent.putExtra("phone", customerAdapter.getDataSource().get(position).getPhone());
                intent.putExtra("customer", customerAdapter.getDataSource().get(position));
                startActivity(intent);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // delayRun is a field set during construction, so this test passes. Each edit
                // cancels the pending reload and posts a new one. Example: keys at 0 ms and 300 ms
                // leave one reload at 1100 ms, which uses the text from the second key.
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                    // Read here rather than in run, so the reload uses the text as of the last
                    // edit.
                    keywords = etSearch.getText().toString();
                    //延迟800ms，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(delayRun, 800);
                }
            }
        });
        // Sets remindDate to today's date in yyyy-MM-dd form, so the reminder sheet has a default
        // before any menu choice.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long currentTimeMillis = System.currentTimeMillis();
        Date date1 = new Date(currentTimeMillis);
        remindDate = simpleDateFormat.format(date1);

        // The reply sets tv1 to the member total in either onSuccess or onFail.
        getSelectCustomerTotalNum();
    }

    /**
     * Created without a Looper argument while the activity is constructed, so it posts to the main
     * thread, where delayRun may touch the adapter and views.
     */
    private Handler handler = new Handler();

    /**
     * Resets the adapter before loadData, so selectCustomerList reads the page after the reset
     * rather than the page reached by scrolling.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            customerAdapter.reset();
            loadData();
        }
    };

    /**
     * Shows the loading view and then requests the page the adapter is on; the result is handled
     * under R.id.selectCustomerList in onSuccess or onFail.
     */
    @Override
    public void loadData() {
        stateLayout.showLoadingView();
        selectCustomerList();
    }

    /**
     * The filter buttons share one pattern: the first tap requests the option list and its reply
     * builds the dialog, and later taps only reshow it. type is set before either path, so option
     * taps reach the right branch of onOptClick.
     */
    @OnClick({R.id.linear_back, R.id.tv7, R.id.linear_search, R.id.tv1, R.id.tv2,R.id.tv8, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            // Searches at once with the current keywords, skipping the 800 ms wait, and starts
            // again from the reset page.
            case R.id.linear_search:
                stateLayout.showLoadingView();
                customerAdapter.reset();
                selectCustomerList();
                break;
            // Clears every filter first, because selectCustomerList reads the filter values when
            // it builds the request; the total is fetched again, and its reply rewrites tv1.
            case R.id.tv7:
                stateLayout.showLoadingView();
                resetData();
                customerAdapter.reset();
                getSelectCustomerTotalNum();
                selectCustomerList();
                break;
            case R.id.tv1:
                //类型
                type = 1;
                // A null dialog means its options never arrived; the reply goes to
                // selectCustomerLeiXing, which builds and shows it.
                if (dialogLeiXing == null) {
                    selectCustomerLeiXingList();
                } else {
                    if (!dialogLeiXing.isShowing()) {
                        dialogLeiXing.show();
                    }
                }
                break;
            case R.id.tv2:
                //进店
                type = 2;
                if (dialogJinDian == null) {
                    selectCustomerJinDianList();
                } else {
                    if (!dialogJinDian.isShowing()) {
                        dialogJinDian.show();
                    }
                }
                break;
            case R.id.tv3:
                //消费
                type = 3;
                if (dialogXiaoFei == null) {
                    selectCustomerXiaoFeiList();
                } else {
                    if (!dialogXiaoFei.isShowing()) {
                        dialogXiaoFei.show();
                    }
                }
                break;
            case R.id.tv4:
                //提醒
                type = 4;
                if (dialogTingXing == null) {
                    selectCustomerTiXingList();
                } else {
                    if (!dialogTingXing.isShowing()) {
                        dialogTingXing.show();
                    }
                }
                break;
            case R.id.tv5:
                //会员类型
                type = 5;
                if (dialogCustomerType == null) {
                    selectCustomerTypeList();
                } else {
                    if (!dialogCustomerType.isShowing()) {
                        dialogCustomerType.show();
                    }
                }
                break;
            case R.id.tv6:
                //会员级别
                type = 6;
                if (dialogGrade == null) {
                    selectCustomerGradeList();
                } else {
                    if (!dialogGrade.isShowing()) {
                        dialogGrade.show();
                    }
                }
                break;
            case R.id.tv8:
				//进店情况
				type = 8;
				// tv8 follows the same pattern with type 8; there is no type 7, since tv7 is the
				// reset button.
				if (dialogJinDianQingKuang == null) {
					selectCustomerJInDianQingKuangList();
				} else {
					if (!dialogJinDianQingKuang.isShowing()) {
						dialogJinDianQingKuang.show();
					}
				}
				break;
            default:
                break;
        }
    }

    /**
     * obj has to be an Integer index. For customer row controls it indexes customerAdapter; for
     * option items (R.id.tv) it indexes the option list of the filter that type names.
     */
    @Override
    public void onOptClick(View view, Object obj) {
        // Every option tap overwrites it too, so after a filter option is picked it no longer
        // names a customer row.
        position = (int) obj;
        switch (view.getId()) {
            // The popup opens only when the row's birthday colour string is set: non-null and not
            // "", " " or "null". Otherwise the tap does nothing.
            case R.id.linear_birthday:
                //生日信息
                String str = customerAdapter.getDataSource().get(position).getBirthdayColor();
                if (null != str && !str.equals("") && !str.equals(" ") && !str.equals("null")) {
                    tvName.setText(customerAdapter.getDataSource().get(position).getName());
                    tvBirthday.setText(customerAdapter.getDataSource().get(position).getBirthday());
                    easyPopup.showAtAnchorView(view, 0, 1, 0, 0);
                }
                break;
            // Opens the reminder screen only when the remind colour string passes the same test;
            // the type extra is the fixed value 2.
            case R.id.linear_message:
                String str2 = customerAdapter.getDataSource().get(position).getRemindColor();
                if (null != str2 && !str2.equals("null") && !str2.equals("") && !str2.equals(" ")) {
                    Customer customer = customerAdapter.getDataSource().get(position);
                    Intent intent1 = new Intent(ShiXiaoCustomerListActivity.this, CustomerTipsActivity.class);
                    intent1.putExtra("customerId", customer.getCustomerId());
                    intent1.putExtra("customerName", customer.getName());
                    intent1.putExtra("remindType", customer.getRemindType());
                    intent1.putExtra("type", 2);
                    startActivity(intent1);
                }
                break;
            // Opens the date range dialog; its confirm button submits for the row at position.
            case R.id.tv3:
                showDialogTwo();
                break;
			// Shows the three-item action menu for this row.
			case R.id.iv_genjin:
				showOperator(position);
				break;
            // The number is kept in call for dialogPhone and put on the clipboard before the empty
            // check. A call is offered only for a non-empty number, once CALL_PHONE is granted,
            // which PermissionGen reports to doSomething through request code 100.
            case R.id.iv_phone:
                call = customerAdapter.getDataSource().get(position).getPhone();
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(call);
                if (TextUtils.isEmpty(call)) {
                    showToast("该顾客暂无电话信息");
                } else {
                    PermissionGen.needPermission(ShiXiaoCustomerListActivity.this, 100, new String[]{Manifest.permission.CALL_PHONE});
                }
                break;
            // Every option list is single choice. A tap on the selected item clears its pair, and
            // a tap on another item selects it and builds the label. Example: options A (5) and B
            // (3) with A selected; a tap on B leaves only B selected, sets the label to B followed
            // by its count 3, and sets the value to B's value. The choice reaches the list only
            // when the dialog's OK button reloads.
            case R.id.tv:
                if (type == 1) {
                    //会员来源类型
                    if (dataDictionnaryAdapterLeiXing.getDataSource().get(position).isSelect()) {
                        dataDictionnaryAdapterLeiXing.getDataSource().get(position).setSelect(false);
                        customerType = "";
                        customerTypeValue = "";
                    } else {
                        dataDictionnaryAdapterLeiXing.getDataSource().get(position).setSelect(true);
                        customerType = dataDictionnaryAdapterLeiXing.getDataSource().get(position).getLabel();
                        customerType += "（" + dataDictionnaryAdapterLeiXing.getDataSource().get(position).getNum() + "人)";
                        customerTypeValue = dataDictionnaryAdapterLeiXing.getDataSource().get(position).getValue();
                    }
                    // Unselects every other item so at most one stays selected, then the adapter
                    // redraws.
                    for (int i = 0; i < dataDictionnaryAdapterLeiXing.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryAdapterLeiXing.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterLeiXing.notifyDataSetChanged();
                } else if (type == 2) {
                    //进店有无
                    if (dataDictionnaryAdapterJinDian.getDataSource().get(position).isSelect()) {
                        // Same toggle for the expenseRecodeType pair, which tv2 shows after OK.
                        dataDictionnaryAdapterJinDian.getDataSource().get(position).setSelect(false);
                        expenseRecodeType = "";
                        expenseRecodeTypeValue = "";
                    } else {
                        dataDictionnaryAdapterJinDian.getDataSource().get(position).setSelect(true);
                        expenseRecodeType = dataDictionnaryAdapterJinDian.getDataSource().get(position).getLabel();
                        expenseRecodeType += "（" + dataDictionnaryAdapterJinDian.getDataSource().get(position).getNum() + "人)";
                        expenseRecodeTypeValue = dataDictionnaryAdapterJinDian.getDataSource().get(position).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryAdapterJinDian.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryAdapterJinDian.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterJinDian.notifyDataSetChanged();
				} else if (type == 3) {
					//消费情况
					if (dataDictionnaryAdapterXiaoFei.getDataSource().get(position).isSelect()) {
						// Same toggle for the payRecodeType pair, which tv3 shows after OK.
						dataDictionnaryAdapterXiaoFei.getDataSource().get(position).setSelect(false);
						payRecodeType = "";
						payRecodeTypeValue = "";
					} else {
						dataDictionnaryAdapterXiaoFei.getDataSource().get(position).setSelect(true);
						payRecodeType = dataDictionnaryAdapterXiaoFei.getDataSource().get(position).getLabel();
						payRecodeType += "（" + dataDictionnaryAdapterXiaoFei.getDataSource().get(position).getNum() + "人)";
						payRecodeTypeValue = dataDictionnaryAdapterXiaoFei.getDataSource().get(position).getValue();
					}
					for (int i = 0; i < dataDictionnaryAdapterXiaoFei.getDataSource().size(); i++) {
						if (i != position) {
							dataDictionnaryAdapterXiaoFei.getDataSource().get(i).setSelect(false);
						}
					}
					dataDictionnaryAdapterXiaoFei.notifyDataSetChanged();
				} else if (type == 4) {
                    //提醒
                    if (dataDictionnaryAdapterTingXing.getDataSource().get(position).isSelect()) {
                        // Same toggle for the remindType pair, which tv4 shows after OK.
                        dataDictionnaryAdapterTingXing.getDataSource().get(position).setSelect(false);
                        remindType = "";
                        remindTypeValue = "";
                    } else {
                        dataDictionnaryAdapterTingXing.getDataSource().get(position).setSelect(true);
                        remindType = dataDictionnaryAdapterTingXing.getDataSource().get(position).getLabel();
                        remindType += "（" + dataDictionnaryAdapterTingXing.getDataSource().get(position).getNum() + "人)";
                        remindTypeValue = dataDictionnaryAdapterTingXing.getDataSource().get(position).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryAdapterTingXing.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryAdapterTingXing.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterTingXing.notifyDataSetChanged();
                } else if (type == 5) {
                    //会员客户类型
                    if (dataDictionnaryCustomerTypeAdapter.getDataSource().get(position).isSelect()) {
                        // Type 5 edits customerLevelType, not customerLevel; tv5 shows it after
                        // OK.
                        dataDictionnaryCustomerTypeAdapter.getDataSource().get(position).setSelect(false);
                        customerLevelType = "";
                        customerLevelTypeValue = "";
                    } else {
                        dataDictionnaryCustomerTypeAdapter.getDataSource().get(position).setSelect(true);
                        customerLevelType = dataDictionnaryCustomerTypeAdapter.getDataSource().get(position).getLabel();
                        customerLevelType += "（" + dataDictionnaryCustomerTypeAdapter.getDataSource().get(position).getNum() + "人)";
                        customerLevelTypeValue = dataDictionnaryCustomerTypeAdapter.getDataSource().get(position).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryCustomerTypeAdapter.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryCustomerTypeAdapter.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryCustomerTypeAdapter.notifyDataSetChanged();
                } else if (type == 6) {
                    //会员级别
                    if (dataDictionnaryAdapterGrade.getDataSource().get(position).isSelect()) {
                        // Type 6 edits the customerLevel pair, which tv6 shows after OK.
                        dataDictionnaryAdapterGrade.getDataSource().get(position).setSelect(false);
                        customerLevel = "";
                        customerLevelValue = "";
                    } else {
                        dataDictionnaryAdapterGrade.getDataSource().get(position).setSelect(true);
                        customerLevel = dataDictionnaryAdapterGrade.getDataSource().get(position).getLabel();
                        customerLevel += "（" + dataDictionnaryAdapterGrade.getDataSource().get(position).getNum() + "人)";
                        customerLevelValue = dataDictionnaryAdapterGrade.getDataSource().get(position).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryAdapterGrade.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryAdapterGrade.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterGrade.notifyDataSetChanged();
                } else if (type == 8) {
                    //会员进店情况操作
                    if (dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(position).isSelect()) {
                        // Type 8 edits the experienceNumType pair, which tv8 shows after OK.
                        dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(position).setSelect(false);
                        experienceNumType = "";
                        experienceNumTypeValue = "";
                    } else {
                        dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(position).setSelect(true);
                        experienceNumType = dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(position).getLabel();
                        experienceNumType += "（" + dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(position).getNum() + "人)";
                        experienceNumTypeValue = dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(position).getValue();
                    }
                    for (int i = 0; i < dataDictionnaryAdapterJinDianQingKuang.getDataSource().size(); i++) {
                        if (i != position) {
                            dataDictionnaryAdapterJinDianQingKuang.getDataSource().get(i).setSelect(false);
                        }
                    }
                    dataDictionnaryAdapterJinDianQingKuang.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Load state codes: 1 no network, 2 empty, 3 error, 4 content; any other code leaves the view
     * as it is.
     */
    @Override
    public void onDataState(int state) {
        switch (state) {
            case 1://无网络
                stateLayout.showNoNetworkView();
                break;
            case 2://空数据
                stateLayout.showEmptyView();
                break;
            case 3://错误
                stateLayout.showErrorView();
                break;
            case 4://请求成功
                stateLayout.showContentView();
                break;
            default:
                break;
        }
    }

    /**
     * add_jichu_xinxi carries its own row index and remark. customer_add_tail carries only the
     * remark and applies it to the row at position, so it depends on the row last tapped in this
     * screen. Both change the row model in place.
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        if (msgBean.getFlag() == EventConstants.add_jichu_xinxi) {
            // The event payloads are cast, so an index that is not an Integer or a remark that is
            // not a String throws here.
            int pos = (int) msgBean.getObject();
            String remart = (String) msgBean.getObjectTwo();
            customerAdapter.getDataSource().get(pos).setRemark(remart);
        } else if (msgBean.getFlag() == EventConstants.customer_add_tail) {
            String remart = (String) msgBean.getObject();
            customerAdapter.getDataSource().get(position).setRemark(remart);
        }
    }

    /**
     * Dispatches replies by the task id each request was created with.
     */
    @Override
    protected void onSuccess(int taskId, InfoResult infoResult) {
        switch (taskId) {
            // After either submission the list restarts from a reset page and is fetched again.
            case R.id.addCustomerRemind:
            case R.id.customerMenstrualSet:
                hideProgress();
                showToast(infoResult.getDesc());
                customerAdapter.reset();
                loadData();
                break;
            // Each option reply replaces its list field with the new list before the builder runs,
            // so the new adapter wraps that same object and resetData can clear selections through
            // the field.
            case R.id.dataDictionary_customer_leixing:
                dataDictionaryBeansLeiXing = (List<DataDictionaryBean>) infoResult.getT();
                selectCustomerLeiXing();
                break;
            case R.id.dataDictionary_customer_jindian:
                dataDictionaryBeansJinDian = (List<DataDictionaryBean>) infoResult.getT();
                selectCustomerJinDian();
                break;
            case R.id.dataDictionaryGrade:
                dataDictionaryBeansGrade = (List<DataDictionaryBean>) infoResult.getT();
                selectCustomerGrade();
                break;
            case R.id.dataDictionary_customer_xiaofei:
                dataDictionaryBeansXiaoFei = (List<DataDictionaryBean>) infoResult.getT();
                selectCustomerXiaoFei();
                break;
            case R.id.dataDictionary_customer_tixing:
                dataDictionaryBeansTingXing = (List<DataDictionaryBean>) infoResult.getT();
                selectCustomerTingXing();
                break;
            case R.id.dataDictionary_customer_type:
                dataDictionaryBeans = (List<DataDictionaryBean>) infoResult.getT();
                selectCustomerType();
                break;
            case R.id.dataDictionary_customer_qingkuang:
                dataDictionaryBeansJinDianQingKuang = (List<DataDictionaryBean>) infoResult.getT();
                selectCustomerJinDianQingKuang();
                break;
            // Shows content first, then stops the spinner if a pull started it; the page list and
            // the whole result go to the adapter.
            case R.id.selectCustomerList:
                stateLayout.showContentView();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Kept in customers as well as passed on to the adapter.
                customers = (List<Customer>) infoResult.getT();
                customerAdapter.addDataSource(customers, infoResult);
                break;
            // A missing bean shows a total of zero.
            case R.id.selectCustomerTotalNum:
                SelectCustomerTotalNumBean bean = (SelectCustomerTotalNumBean) infoResult.getT();
                if (null != bean) {
                    tv1.setText("会员" + bean.getTotalNum() + "人");
                } else {
                    tv1.setText("会员0人");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(int taskId, InfoResult infoResult) {
        switch (taskId) {
            // A failed getcustomer task stops the spinner and shows the server message.
            case R.id.getcustomer:
                swipeRefreshLayout.setRefreshing(false);
                showToast(infoResult.getDesc());
                break;
            // A failed list request is handed to the adapter exactly as a reply would be, together
            // with its result.
            case R.id.selectCustomerList:
                stateLayout.showContentView();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                customers = (List<Customer>) infoResult.getT();
                customerAdapter.addDataSource(customers, infoResult);
                break;
            // Failed submissions hide the progress and show the message without reloading.
            case R.id.addCustomerRemind:
            case R.id.customerMenstrualSet:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.selectCustomerTotalNum:
                SelectCustomerTotalNumBean bean = (SelectCustomerTotalNumBean) infoResult.getT();
                if (null != bean) {
                    tv1.setText("会员" + bean.getTotalNum() + "人");
                } else {
                    tv1.setText("会员0人");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Built and shown only on the first call; later calls return the existing dialog without
     * showing it. It holds a three-column grid and sits at the bottom across the full screen
     * width.
     */
    private Dialog createJingQiDialog() {
        if (dialog2 == null) {
            dialog2 = new Dialog(this, R.style.ActionSheetDialogStyle);
            //填充对话框的布局
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog2, null);
            imageView2 = inflate.findViewById(R.id.image2);
            recyclerViewDialog2 = inflate.findViewById(R.id.recycler2);
            //创建网格布局管理器
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            //设置布局管理器
            recyclerViewDialog2.setLayoutManager(gridLayoutManager);
            // The adapter receives this activity as well, so its item taps arrive in onOptClick
            // like the others.
            dialogTwoAdapter = new DialogTwoAdapter(this, jingQiBeans, R.layout.dialog_one_item2, this);
            recyclerViewDialog2.setAdapter(dialogTwoAdapter);
            //关闭对话框
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog2.isShowing()) {
                        dialog2.dismiss();
                    }
                }
            });
            //将布局设置给Dialog
            dialog2.setContentView(inflate);
            //获取对话框所在的窗体
            Window dialogWindow = dialog2.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            //让对话框显示在屏幕下方
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            // Full screen width; the height stays as the style sets it.
            params.width = ScreenUtil.getInstance().getScreenWidth();

            dialogWindow.setAttributes(params);
            dialog2.show();
        }
        return dialog2;
    }

    /**
     * Number from the last phone tap; dialogPhone reads it when the user confirms.
     */
    private String call;

    /**
     * PermissionGen calls this once request code 100 is granted, which comes from the phone tap in
     * onOptClick.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        dialogPhone();
    }

    /**
     * Asks for confirmation, then dials with ACTION_CALL, which places the call directly and needs
     * the CALL_PHONE permission checked before.
     */
    private void dialogPhone() {
        androidx.appcompat.app.AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //设置对话框内容
        builder.setMessage("确认呼叫？");
        //设置对话框标题
        builder.setTitle("提示");
        //设置按钮
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The number is put after a tel: scheme to build the URI.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Date range sheet for the row at position. Both labels start with today's date, and Calendar
     * months count from 0, hence the plus one: a Calendar month of 2 is shown as 3.
     */
    private void showDialogTwo() {
        View view = LayoutInflater.from(ShiXiaoCustomerListActivity.this).inflate(R.layout.dialog_date, null);
        DatePicker startTime = view.findViewById(R.id.st);
        DatePicker endTime = view.findViewById(R.id.et);
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH) + 1;
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        tv1.setText("开始时间(" + mYear + "-" + mMonth + "-" + mDay + ")");
        tv2.setText("结束时间(" + mYear + "-" + mMonth + "-" + mDay + ")");
        // Moves the start picker to day 1 of its month. This runs before its listener is attached,
        // so it does not fill menstrualStartDate; the dates change only when the user moves a
        // picker.
        startTime.updateDate(startTime.getYear(), startTime.getMonth(), 1);

        androidx.appcompat.app.AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择时间");
        builder.setView(view);
        startTime.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Uses the picker's getters, which hold the same values as the callback arguments;
                // the month gets plus one and no part is zero padded.
                int month = startTime.getMonth() + 1;
                menstrualStartDate = startTime.getYear() + "-" + month + "-" + startTime.getDayOfMonth();
                tv1.setText("开始时间(" + menstrualStartDate + ")");
            }
        });
        endTime.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                int month = endTime.getMonth() + 1;
                menstrualEndDate = endTime.getYear() + "-" + month + "-" + endTime.getDayOfMonth();
                tv2.setText("结束时间(" + menstrualEndDate + ")");
            }
        });
        // AlertDialog closes after any button click, so a missing date shows a toast and the sheet
        // is gone. A reopened sheet has fresh pickers, while the date fields keep earlier picks.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (menstrualStartDate.equals("") || menstrualStartDate.equals(" ")) {
                    showToast("请选择开始时间");
                } else {
                    if (menstrualEndDate.equals("") || menstrualEndDate.equals(" ")) {
                        showToast("请选择结束时间");
                    } else {
                        showProgress("正在请求...");
                        // The progress stays up until the reply hides it in onSuccess or onFail.
                        customerMenstrualSet();
                    }
                }
            }
        });
        builder.setNegativeButton("取消", null);
        androidx.appcompat.app.AlertDialog dialog2 = builder.create();
        dialog2.show();

        // Keeps the soft keyboard hidden when the sheet opens.
        dialog2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    //服务时间设置
    private void customerMenstrualSet() {
        // Sends the start and end dates for the row at position. Each date gets a midnight time
        // and is parsed and formatted again: Y-3-5 becomes Y-3-5 00:00:00 and is sent as Y-03-05
        // 00:00:00. A successful reply reloads the list.
        OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.customerMenstrualSet, Constants.customerMenstrualSet);
        okSimpleRequest.addParams("customerId", customerAdapter.getDataSource().get(position).getCustomerId());
        okSimpleRequest.addParams("shopId", customerAdapter.getDataSource().get(position).getShopId());
        okSimpleRequest.addParams("menstrualStartDate", dateToStrLong(strToDate(menstrualStartDate + " 00:00:00")));
        okSimpleRequest.addParams("menstrualEndDate", dateToStrLong(strToDate(menstrualEndDate + " 00:00:00")));
        okSimpleRequest.setHeader(true);
        requestOkhttpSimple(okSimpleRequest);
    }

    /**
     * Formats with a new SimpleDateFormat on each call; a null date, which strToDate returns for
     * text it cannot parse, makes format throw.
     */
    public String dateToStrLong(java.util.Date dateDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = dateFormat.format(dateDate);
        return dateString;
    }

    /**
     * Parsing with a ParsePosition returns null instead of throwing when the text does not match;
     * the default lenient formatter accepts single-digit months and days.
     */
    public java.util.Date strToDate(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        java.util.Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }

    /**
     * Menu items by index: 0 opens the reminder sheet, 1 starts AddYuYueActivityTwo and 2 starts
     * AddCustomerTailRecordTwo, each for the customer at the given row. The negative callback adds
     * nothing to the button itself.
     */
    public void showOperator(final int position) {
        new MaterialDialog.Builder(this)
                .title("类型选择")
                .items("添加提醒", "添加预约", "添加跟进")
                .itemsColor(ContextCompat.getColor(this, R.color.staying))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which == 0) {
                            // Item 0 stores the customer, resets remindDate to today and clears
                            // remark before showDialog, so a reused sheet does not keep the text
                            // of the last customer.
                            customerIDTips = customerAdapter.getDataSource().get(position).getCustomerId();
                            customerNameTips = customerAdapter.getDataSource().get(position).getName();
                            long currentTimeMillis = System.currentTimeMillis();
                            Date date1 = new Date(currentTimeMillis);
                            remindDate = simpleDateFormat.format(date1);
                            remark = "";
                            showDialog();
                        } else if (which == 1) {
                            String mCustomerId = customerAdapter.getDataSource().get(position).getCustomerId();
                            String mName = customerAdapter.getDataSource().get(position).getName();
                            Intent intent = new Intent(ShiXiaoCustomerListActivity.this, AddYuYueActivityTwo.class);
                            intent.putExtra("customerId", mCustomerId);
                            intent.putExtra("customerName", mName);
                            startActivity(intent);
                        } else if (which == 2) {
                            Customer customer1 = customerAdapter.getDataSource().get(position);
                            Intent intent = new Intent(ShiXiaoCustomerListActivity.this, AddCustomerTailRecordTwo.class);
                            intent.putExtra("customerId", customer1.getCustomerId());
                            intent.putExtra("remark", customer1.getRemark());
                            startActivity(intent);
                        }
                    }
                })
                .negativeText("取消")
                .negativeColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .show();
    }

    /**
     * Customer id and name for the reminder sheet, set by menu item 0 and read by showDialog and
     * submitTips.
     */
    private String customerIDTips = "";
    private String customerNameTips = "";
    /**
     * Reminder day in yyyy-MM-dd form and the typed remark; submitTips sends the remark as typed
     * and the day with a midnight time.
     */
    private String remindDate = "";
    private String remark = "";

    /**
     * The first call builds the sheet, fills it and shows it at the top. Later calls refill the
     * views from the fields only while it is hidden, so a call while it shows changes nothing.
     */
    private void showDialog() {
        if (dialogTip == null) {
            dialogTip = new Dialog(this, R.style.ActionSheetDialogStyle);
            //填充对话框的布局
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_tip_add, null);
            imageViewTip = inflate.findViewById(R.id.image2);
            tv_ok = inflate.findViewById(R.id.tv_ok);
            tv_staff_name = inflate.findViewById(R.id.tv_staff_name);
            tv_customer_name = inflate.findViewById(R.id.tv_customer_name);
            tv_time = inflate.findViewById(R.id.tv_time);
            linear_staff_name = inflate.findViewById(R.id.linear_staff_name);
            linear_time = inflate.findViewById(R.id.linear_time);

            et_tips_remark = inflate.findViewById(R.id.et_tips_remark);

            tv_time.setText(remindDate);
            tv_customer_name.setText(customerNameTips);
            // Filled before the TextWatcher is attached, so this first fill does not write back
            // into remark.
            et_tips_remark.setText(remark);

            linear_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDate();
                }
            });
            //关闭对话框
            imageViewTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogTip.isShowing()) {
                        dialogTip.dismiss();
                    }
                }
            });

            // Dismisses before submitting; the request then shows its own progress.
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tests the remark field, which the watcher keeps equal to the text box,
                    // rather than reading the EditText.
                    if (TextUtils.isEmpty(remark)) {
                        showToast("请输入提醒");
                    } else {
                        if (dialogTip.isShowing()) {
                            dialogTip.dismiss();
                        }
                        submitTips();
                    }
                }
            });

            et_tips_remark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the box clears the remark, so the OK check then asks for one.
                    remark = s.toString();
                }
            });

            //将布局设置给Dialog
            dialogTip.setContentView(inflate);
            //获取对话框所在的窗体
            Window dialogWindow = dialogTip.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            //让对话框显示在屏幕上方
            dialogWindow.setGravity(Gravity.TOP);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            params.width = ScreenUtil.getInstance().getScreenWidth();

            dialogWindow.setAttributes(params);
            // Shown at the top, unlike the filter sheets at the bottom.
            dialogTip.show();
        } else {
            if (!dialogTip.isShowing()) {
                // This setText passes through the watcher, which copies the same text back into
                // remark; after menu item 0 the box starts empty.
                et_tips_remark.setText(remark);
                tv_time.setText(remindDate);
                tv_customer_name.setText(customerNameTips);
                dialogTip.show();
            }
        }
    }

    /**
     * The customer comes from the tip fields, while the shop and staff ids come from the logged-in
     * user; the date is sent with a midnight time.
     */
    private void submitTips() {
        showProgress("正在提交...");
        OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.addCustomerRemind, Constants.addCustomerRemind);
        okSimpleRequest.addParams("customerId", customerIDTips);
        okSimpleRequest.addParams("shopId", userInfo.getShopId());
        okSimpleRequest.addParams("personnelId", userInfo.getPersonnelId());
        okSimpleRequest.addParams("remark", remark);
        okSimpleRequest.addParams("remindDate", remindDate + " 00:00:00");
        okSimpleRequest.setHeader(true);
        requestOkhttpSimple(okSimpleRequest);
    }

    /**
     * The picker opens on today, not on remindDate. Months count from 0 in both Calendar and the
     * picker, so they pass through unchanged; the chosen day is formatted back to yyyy-MM-dd and
     * shown.
     */
    private void setDate() {
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker dp, int year, int month, int day) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                //将选择的时间显示到TextView中
                remindDate = simpleDateFormat.format(calendar.getTime());
                tv_time.setText(remindDate);
            }
        }, mYear, mMonth, mDay);

        datePickerDialog.show();
    }


    /**
     * This option list comes from the customerTypeList endpoint with experienceStatus 0; the other
     * option lists use the dataDictionary endpoint with a type key.
     */
    private void selectCustomerLeiXingList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionary_customer_leixing, Constants.customerTypeList, DataDictionaryBean.class);
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.addParams("experienceStatus", 0);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

	/**
	 * Option list with type EXPENSE_NUM_TYPE; its reply builds dialogJinDianQingKuang.
	 */
	private void selectCustomerJInDianQingKuangList() {
		OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionary_customer_qingkuang, Constants.dataDictionary, DataDictionaryBean.class);
		okEntityListRequest.addParams("shopId", userInfo.getShopId());
		okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
		okEntityListRequest.addParams("type", "EXPENSE_NUM_TYPE");
		okEntityListRequest.setHeader(true);
		requestOkhttpEntityList(okEntityListRequest);
	}
    /**
     * Reached from the reply. A new dialog is built when there is none yet or when the option list
     * came back empty; otherwise the existing one is reshown.
     */
    private void selectCustomerLeiXing() {
        if (dialogLeiXing != null && dataDictionaryBeansLeiXing.size() != 0) {
            if (!dialogLeiXing.isShowing()) {
                dialogLeiXing.show();
            }
        } else {
            dialogLeiXing = new Dialog(this, R.style.ActionSheetDialogStyle);
            //填充对话框的布局
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_zidian, null);
            // Every filter dialog inflates dialog_zidian and keeps its cancel row, OK row, title
            // and grid in its own fields.
            linearJLeiXing = inflate.findViewById(R.id.linear_cancle);
            tv_title_contentLeiXing = inflate.findViewById(R.id.tv_title_content);
            linear_ok_LeiXing = inflate.findViewById(R.id.linear_ok);
            recyclerLeiXing = inflate.findViewById(R.id.recycler);
            //设置主标题
            tv_title_contentLeiXing.setText("会员来源类型");
            //初始化适配器
            dataDictionnaryAdapterLeiXing = new DataDictionnaryAdapter(this,
                    dataDictionaryBeansLeiXing, R.layout.item_dialog_one, this);
            //创建网格布局管理器
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            //设置布局管理器
            recyclerLeiXing.setLayoutManager(gridLayoutManager);
            recyclerLeiXing.setAdapter(dataDictionnaryAdapterLeiXing);

            // Cancel only hides the dialog; the choice stays in its fields and is still sent with
            // later list requests.
            linearJLeiXing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogLeiXing.isShowing()) {
                        dialogLeiXing.dismiss();
                    }
                }
            });

            // OK needs a chosen value. It writes the label to tv1, then resets the adapter and
            // reloads with the filter. tv1 gets the label plus the number of options in
            // parentheses; with 4 options, label L becomes L(4人).
            linear_ok_LeiXing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(customerType)) {
                        showToast("请选择会员来源类型");
                    } else {
                        tv1.setText(customerType + "(" + dataDictionnaryAdapterLeiXing.getDataSource().size() + "人)");
                        dialogLeiXing.dismiss();
                        customerAdapter.reset();
                        loadData();
                    }
                }
            });

            //将布局设置给Dialog
            dialogLeiXing.setContentView(inflate);
            //获取对话框所在的窗体
            Window dialogWindow = dialogLeiXing.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            //让对话框显示在屏幕下方
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            params.width = ScreenUtil.getInstance().getScreenWidth();

            dialogWindow.setAttributes(params);
            // Not cancelable, so back presses and outside touches leave it open; only the cancel
            // row or a valid OK closes it.
            dialogLeiXing.setCanceledOnTouchOutside(false);
            dialogLeiXing.setCancelable(false);
            dialogLeiXing.show();
        }
    }

    /**
     * Option list with type EXPENSE_RECORD_TYPE; its reply builds dialogJinDian.
     */
    private void selectCustomerJinDianList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionary_customer_jindian, Constants.dataDictionary, DataDictionaryBean.class);
        okEntityListRequest.addParams("type", "EXPENSE_RECORD_TYPE");
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    /**
     * Same build-or-reshow rule as selectCustomerLeiXing.
     */
    private void selectCustomerJinDian() {
        if (dialogJinDian != null && dataDictionaryBeansJinDian.size() != 0) {
            if (!dialogJinDian.isShowing()) {
                dialogJinDian.show();
            }
        } else {
            dialogJinDian = new Dialog(this, R.style.ActionSheetDialogStyle);
            //填充对话框的布局
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_zidian, null);
            linearJinDian = inflate.findViewById(R.id.linear_cancle);
            tv_title_contentJinDian = inflate.findViewById(R.id.tv_title_content);
            linear_ok_JinDian = inflate.findViewById(R.id.linear_ok);
            recyclerJinDian = inflate.findViewById(R.id.recycler);
            //设置主标题
            tv_title_contentJinDian.setText("会员进店类型");
            //初始化适配器
            dataDictionnaryAdapterJinDian = new DataDictionnaryAdapter(this,
                    dataDictionaryBeansJinDian, R.layout.item_dialog_one, this);
            //创建网格布局管理器
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            //设置布局管理器
            recyclerJinDian.setLayoutManager(gridLayoutManager);
            recyclerJinDian.setAdapter(dataDictionnaryAdapterJinDian);

            linearJinDian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogJinDian.isShowing()) {
                        dialogJinDian.dismiss();
                    }
                }
            });
            // On OK, tv2 shows the chosen label as it is, then the list reloads from a reset page.
            linear_ok_JinDian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(expenseRecodeType)) {
                        showToast("请选择会员进店类型");
                    } else {
                        tv2.setText(expenseRecodeType);
                        dialogJinDian.dismiss();
                        customerAdapter.reset();
                        loadData();
                    }
                }
            });

            //将布局设置给Dialog
            dialogJinDian.setContentView(inflate);
            //获取对话框所在的窗体
            Window dialogWindow = dialogJinDian.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            //让对话框显示在屏幕下方
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            params.width = ScreenUtil.getInstance().getScreenWidth();

            dialogWindow.setAttributes(params);
            dialogJinDian.setCanceledOnTouchOutside(false);
            dialogJinDian.setCancelable(false);
            dialogJinDian.show();
        }
    }

    /**
     * Option list with type CUSTOMER_LEVEL; its reply builds dialogGrade, whose choices set
     * customerLevel.
     */
    private void selectCustomerGradeList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionaryGrade, Constants.dataDictionary, DataDictionaryBean.class);
        okEntityListRequest.addParams("type", "CUSTOMER_LEVEL");
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    private void selectCustomerGrade() {
        if (dialogGrade != null && dataDictionaryBeansGrade.size() != 0) {
            if (!dialogGrade.isShowing()) {
                dialogGrade.show();
            }
        } else {
            dialogGrade = new Dialog(this, R.style.ActionSheetDialogStyle);
            //填充对话框的布局
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_zidian, null);
            linearGrade = inflate.findViewById(R.id.linear_cancle);
            linear_ok_grade = inflate.findViewById(R.id.linear_ok);
            recyclerGrade = inflate.findViewById(R.id.recycler);
            tv_title_contentGrade = inflate.findViewById(R.id.tv_title_content);
            tv_title_contentGrade.setText("会员级别");

            //初始化适配器
            dataDictionnaryAdapterGrade = new DataDictionnaryAdapter(this,
                    dataDictionaryBeansGrade, R.layout.item_dialog_one, this);
            //创建网格布局管理器
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            //设置布局管理器
            recyclerGrade.setLayoutManager(gridLayoutManager);
            recyclerGrade.setAdapter(dataDictionnaryAdapterGrade);

            //取消点击事件
            linearGrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogGrade.isShowing()) {
                        dialogGrade.dismiss();
                    }
                }
            });
            // On OK, tv6 shows the chosen level label, then the list reloads from a reset page.
            linear_ok_grade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(customerLevel)) {
                        showToast("请选择会员级别");
                    } else {
                        tv6.setText(customerLevel);
                        dialogGrade.dismiss();
                        customerAdapter.reset();
                        loadData();
                    }
                }
            });
            //将布局设置给Dialog
            dialogGrade.setContentView(inflate);
            //获取对话框所在的窗体
            Window dialogWindow = dialogGrade.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            //让对话框显示在屏幕下方
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            //设置dialog的宽度为当前手机屏幕的宽度
            params.width = ScreenUtil.getInstance().getScreenWidth();

            dialogWindow.setAttributes(params);
            dialogGrade.setCanceledOnTouchOutside(false);
            dialogGrade.setCancelable(false);
            dialogGrade.show();
        }
    }

    /**
     * Option list with type PAY_RECORD_TYPE; its reply builds dialogXiaoFei.
     */
    private void selectCustomerXiaoFeiList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionary_customer_xiaofei, Constants.dataDictionary, DataDictionaryBean.class);
        okEntityListRequest.addParams("type", "PAY_RECORD_TYPE");
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    private void selectCustomerXiaoFei() {
        if (dialogXiaoFei != null && dataDictionaryBeansXiaoFei.size() != 0) {
            if (!dialogXiaoFei.isShowing()) {
                dialogXiaoFei.show();
            }
        } else {
            dialogXiaoFei = new Dialog(this, R.style.ActionSheetDialogStyle);
            //填充对话框的布局
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_zidian, null);
            linearXiaoFei = inflate.findViewById(R.id.linear_cancle);
            linear_ok_XiaoFei = inflate.findViewById(R.id.linear_ok);
            recyclerXiaoFei = inflate.findViewById(R.id.recycler);
            tv_title_contentXiaoFei = inflate.findViewById(R.id.tv_title_content);
            tv_title_contentXiaoFei.setText("会员消费类型");

            //初始化适配器
            dataDictionnaryAdapterXiaoFei = new DataDictionnaryAdapter(this,
                    dataDictionaryBeansXiaoFei, R.layout.item_dialog_one, this);
            //创建网格布局管理器
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            //设置布局管理器
            recyclerXiaoFei.setLayoutManager(gridLayoutManager);
            recyclerXiaoFei.setAdapter(dataDictionnaryAdapterXiaoFei);

            linearXiaoFei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogXiaoFei.isShowing()) {
                        dialogXiaoFei.dismiss();
                    }
                }
            });
            linear_ok_XiaoFei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On OK, tv3 shows the chosen label, then the list reloads from a reset page.
                    if (TextUtils.isEmpty(payRecodeType)) {
                        showToast("请选择会员消费类型");
                    } else {
                        tv3.setText(payRecodeType);
                        dialogXiaoFei.dismiss();
                        customerAdapter.reset();
                        loadData();
                    }
                }
            });
            //将布局设置给Dialog
            dialogXiaoFei.setContentView(inflate);
            //获取对话框所在的窗体
            Window dialogWindow = dialogXiaoFei.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            //让对话框显示在屏幕下方
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);

            params.width = ScreenUtil.getInstance().getScreenWidth();

            dialogWindow.setAttributes(params);
            dialogXiaoFei.setCanceledOnTouchOutside(false);
            dialogXiaoFei.setCancelable(false);
            dialogXiaoFei.show();
        }
    }

    /**
     * Option list with type REMIND_TYPE; its reply builds dialogTingXing.
     */
    private void selectCustomerTiXingList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionary_customer_tixing, Constants.dataDictionary, DataDictionaryBean.class);
        okEntityListRequest.addParams("type", "REMIND_TYPE");
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    private void selectCustomerTingXing() {
        if (dialogTingXing != null && dataDictionaryBeansTingXing.size() != 0) {
            if (!dialogTingXing.isShowing()) {
                dialogTingXing.show();
            }
        } else {
            dialogTingXing = new Dialog(this, R.style.ActionSheetDialogStyle);
            //填充对话框的布局
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_zidian, null);
            linear_tingxing = inflate.findViewById(R.id.linear_cancle);
            linear_ok_tingxing = inflate.findViewById(R.id.linear_ok);
            recycler_tingxing = inflate.findViewById(R.id.recycler);
            tv_title_contentTiXing = inflate.findViewById(R.id.tv_title_content);
            tv_title_contentTiXing.setText("会员提醒类型");

            //初始化适配器
            dataDictionnaryAdapterTingXing = new DataDictionnaryAdapter(this,
                    dataDictionaryBeansTingXing, R.layout.item_dialog_one, this);
            //创建网格布局管理器
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            //设置布局管理器
            recycler_tingxing.setLayoutManager(gridLayoutManager);
            recycler_tingxing.setAdapter(dataDictionnaryAdapterTingXing);
            //取消点击事件
            linear_tingxing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogTingXing.isShowing()) {
                        dialogTingXing.dismiss();
                    }
                }
            });
            linear_ok_tingxing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On OK, tv4 shows the chosen label, then the list reloads from a reset page.
                    if (TextUtils.isEmpty(remindType)) {
                        showToast("请选择会员提醒类型");
                    } else {
                        tv4.setText(remindType);
                        dialogTingXing.dismiss();
                        customerAdapter.reset();
                        loadData();
                    }
                }
            });
            //将布局设置给Dialog
            dialogTingXing.setContentView(inflate);
            //获取对话框所在的窗体
            Window dialogWindow = dialogTingXing.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            //让对话框显示在屏幕下方
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);

            params.width = ScreenUtil.getInstance().getScreenWidth();

            dialogWindow.setAttributes(params);
            dialogTingXing.setCanceledOnTouchOutside(false);
            dialogTingXing.setCancelable(false);
            dialogTingXing.show();
        }
    }

    /**
     * Option list with type CUSTOMER_TYPE; its reply builds dialogCustomerType, whose choices set
     * customerLevelType.
     */
    private void selectCustomerTypeList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.dataDictionary_customer_type, Constants.dataDictionary, DataDictionaryBean.class);
        okEntityListRequest.addParams("type", "CUSTOMER_TYPE");
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    private void selectCustomerType() {
        if (dialogCustomerType != null && dataDictionaryBeans.size() != 0) {
            if (!dialogCustomerType.isShowing()) {
                dialogCustomerType.show();
            }
        } else {
            dialogCustomerType = new Dialog(this, R.style.ActionSheetDialogStyle);
            //填充对话框的布局
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_zidian, null);
            linear_cancle_customer_type = inflate.findViewById(R.id.linear_cancle);
            linear_ok_customer_type = inflate.findViewById(R.id.linear_ok);
            recycler_customer_type = inflate.findViewById(R.id.recycler);
            tv_title_contentType = inflate.findViewById(R.id.tv_title_content);
            tv_title_contentType.setText("会员类型");

            //初始化适配器
            dataDictionnaryCustomerTypeAdapter = new DataDictionnaryAdapter(this,
                    dataDictionaryBeans, R.layout.item_dialog_one, this);
            //创建网格布局管理器
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            //设置布局管理器
            recycler_customer_type.setLayoutManager(gridLayoutManager);
            recycler_customer_type.setAdapter(dataDictionnaryCustomerTypeAdapter);
            //取消点击事件
            linear_cancle_customer_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogCustomerType.isShowing()) {
                        dialogCustomerType.dismiss();
                    }
                }
            });
            linear_ok_customer_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On OK, tv5 shows the chosen label, then the list reloads from a reset page.
                    if (TextUtils.isEmpty(customerLevelType)) {
                        showToast("请选择会员类型");
                    } else {
                        tv5.setText(customerLevelType);
                        dialogCustomerType.dismiss();
                        customerAdapter.reset();
                        loadData();
                    }
                }
            });
            //将布局设置给Dialog
            dialogCustomerType.setContentView(inflate);
            //获取对话框所在的窗体
            Window dialogWindow = dialogCustomerType.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            //让对话框显示在屏幕下方
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect frame = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            //设置dialog的宽度为当前手机屏幕的宽度
            params.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(params);

            // Shown before the cancel flags are set; the flags still take effect on the open
            // dialog.
            dialogCustomerType.show();
            dialogCustomerType.setCanceledOnTouchOutside(false);
            dialogCustomerType.setCancelable(false);
        }
    }

    /**
     * Clears every filter pair plus operation, sort and menstrualType, unselects all options in
     * each list and redraws each adapter built so far. keywords stay. tv1 keeps its text here; the
     * tv7 path fetches the total again, and its reply rewrites tv1.
     */
    private void resetData() {
        //重置数据
        operation = "";
        sort = "";
        menstrualType = "";
        experienceNumType = "";
		experienceNumTypeValue = "";
        customerType = "";
        customerTypeValue = "";
        expenseRecodeType = "";
        expenseRecodeTypeValue = "";
        payRecodeType = "";
        payRecodeTypeValue = "";
        remindType = "";
        remindTypeValue = "";
        customerLevelType = "";
        customerLevelTypeValue = "";
        customerLevel = "";
        customerLevelValue = "";

        // A list can be null when a reply carried no list, hence the checks; a null adapter means
        // its dialog was never built.
        if (null != dataDictionaryBeansLeiXing && dataDictionaryBeansLeiXing.size() > 0) {
            for (int i = 0; i < dataDictionaryBeansLeiXing.size(); i++) {
                dataDictionaryBeansLeiXing.get(i).setSelect(false);
            }
        }
        if (null != dataDictionnaryAdapterLeiXing) {
            dataDictionnaryAdapterLeiXing.notifyDataSetChanged();
        }

        // Button captions go back to their defaults; tv1 is left to the total reply.
        tv2.setText("进店");
        if (null != dataDictionaryBeansJinDian && dataDictionaryBeansJinDian.size() > 0) {
            for (int i = 0; i < dataDictionaryBeansJinDian.size(); i++) {
                dataDictionaryBeansJinDian.get(i).setSelect(false);
            }
        }
        if (null != dataDictionnaryAdapterJinDian) {
            dataDictionnaryAdapterJinDian.notifyDataSetChanged();
        }

        tv3.setText("消费");
        if (null != dataDictionaryBeansXiaoFei && dataDictionaryBeansXiaoFei.size() > 0) {
            for (int i = 0; i < dataDictionaryBeansXiaoFei.size(); i++) {
                dataDictionaryBeansXiaoFei.get(i).setSelect(false);
            }
        }
        if (null != dataDictionnaryAdapterXiaoFei) {
            dataDictionnaryAdapterXiaoFei.notifyDataSetChanged();
        }

        tv4.setText("提醒");
        if (null != dataDictionaryBeansTingXing && dataDictionaryBeansTingXing.size() > 0) {
            for (int i = 0; i < dataDictionaryBeansTingXing.size(); i++) {
                dataDictionaryBeansTingXing.get(i).setSelect(false);
            }
        }
        if (null != dataDictionnaryAdapterTingXing) {
            dataDictionnaryAdapterTingXing.notifyDataSetChanged();
        }

        tv5.setText("类型");
        if (null != dataDictionaryBeans && dataDictionaryBeans.size() > 0) {
            for (int i = 0; i < dataDictionaryBeans.size(); i++) {
                dataDictionaryBeans.get(i).setSelect(false);
            }
        }
        if (null != dataDictionnaryCustomerTypeAdapter) {
            dataDictionnaryCustomerTypeAdapter.notifyDataSetChanged();
        }

        tv6.setText("级别");
        if (null != dataDictionaryBeansGrade && dataDictionaryBeansGrade.size() > 0) {
            for (int i = 0; i < dataDictionaryBeansGrade.size(); i++) {
                dataDictionaryBeansGrade.get(i).setSelect(false);
            }
        }
        if (null != dataDictionnaryAdapterGrade) {
            dataDictionnaryAdapterGrade.notifyDataSetChanged();
        }

		tv8.setText("进店操作");
		if (null != dataDictionaryBeansJinDianQingKuang && dataDictionaryBeansJinDianQingKuang.size() > 0) {
			for (int i = 0; i < dataDictionaryBeansJinDianQingKuang.size(); i++) {
				dataDictionaryBeansJinDianQingKuang.get(i).setSelect(false);
			}
		}
		if (null != dataDictionnaryAdapterJinDianQingKuang) {
			dataDictionnaryAdapterJinDianQingKuang.notifyDataSetChanged();
		}

    }

	/**
	 * Same build-or-reshow rule as the other filters, for the EXPENSE_NUM_TYPE options.
	 */
	private void selectCustomerJinDianQingKuang() {
		if (dialogJinDianQingKuang != null && dataDictionaryBeansJinDianQingKuang.size() != 0) {
			if (!dialogJinDianQingKuang.isShowing()) {
				dialogJinDianQingKuang.show();
			}
		} else {
			dialogJinDianQingKuang = new Dialog(this, R.style.ActionSheetDialogStyle);
			//填充对话框的布局
			View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_zidian, null);
			linearJinDianQingKuang = inflate.findViewById(R.id.linear_cancle);
			tv_title_contentJinDianQingKuang = inflate.findViewById(R.id.tv_title_content);
			linear_ok_JinDianQingKuang = inflate.findViewById(R.id.linear_ok);
			recyclerJinDianQingKuang = inflate.findViewById(R.id.recycler);
			//设置主标题
			tv_title_contentJinDianQingKuang.setText("会员进店操作");
			//初始化适配器
			dataDictionnaryAdapterJinDianQingKuang = new DataDictionnaryAdapter(this,
					dataDictionaryBeansJinDianQingKuang, R.layout.item_dialog_one, this);
			//创建网格布局管理器
			GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
			//设置布局管理器
			recyclerJinDianQingKuang.setLayoutManager(gridLayoutManager);
			recyclerJinDianQingKuang.setAdapter(dataDictionnaryAdapterJinDianQingKuang);

			linearJinDianQingKuang.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (dialogJinDianQingKuang.isShowing()) {
						dialogJinDianQingKuang.dismiss();
					}
				}
			});
			linear_ok_JinDianQingKuang.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With nothing chosen the toast repeats the dialog title.
					if (TextUtils.isEmpty(experienceNumType)) {
						showToast("会员进店操作");
					} else {
						tv8.setText(experienceNumType);
						dialogJinDianQingKuang.dismiss();
						customerAdapter.reset();
						loadData();
					}
				}
			});

			//将布局设置给Dialog
			dialogJinDianQingKuang.setContentView(inflate);
			//获取对话框所在的窗体
			Window dialogWindow = dialogJinDianQingKuang.getWindow();
			WindowManager.LayoutParams params = dialogWindow.getAttributes();
			//让对话框显示在屏幕下方
			dialogWindow.setGravity(Gravity.BOTTOM);
			Rect frame = new Rect();
			dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
			params.width = ScreenUtil.getInstance().getScreenWidth();

			dialogWindow.setAttributes(params);
			dialogJinDianQingKuang.setCanceledOnTouchOutside(false);
			dialogJinDianQingKuang.setCancelable(false);
			dialogJinDianQingKuang.show();
		}
	}


    /**
     * Total with experienceStatus and customerStatus 0 and no filters; the reply text goes to tv1.
     */
    private void getSelectCustomerTotalNum() {
        OkEntityRequest okEntityRequest = new OkEntityRequest(R.id.selectCustomerTotalNum, Constants.selectCustomerTotalNum, SelectCustomerTotalNumBean.class);
        okEntityRequest.addParams("shopId", userInfo.getShopId());
        okEntityRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityRequest.addParams("experienceStatus", 0);
        okEntityRequest.addParams("customerStatus", 0);
        okEntityRequest.setHeader(true);
        requestOkhttpEntity(okEntityRequest);
    }

    /**
     * Builds one page request with a fixed size of 10. Each filter sends its Value field, so a
     * filter that is off sends an empty string. keywords and the filters are read at call time,
     * which is why callers change them first.
     */
    private void selectCustomerList() {
        OkEntityListRequest okEntityListRequest = new OkEntityListRequest(R.id.selectCustomerList, Constants.selectCustomerList, Customer.class);
        okEntityListRequest.addParams("shopId", userInfo.getShopId());
        okEntityListRequest.addParams("personnelId", userInfo.getPersonnelId());
        okEntityListRequest.addParams("keywords", keywords);
        // The page comes from the adapter; onRefresh, the search and filter changes reset it
        // first, and load-more does not.
        okEntityListRequest.addParams("page", customerAdapter.getPage());
        okEntityListRequest.addParams("pageSize", 10);
        okEntityListRequest.addParams("operation", operation);
        okEntityListRequest.addParams("sort", sort);
        okEntityListRequest.addParams("menstrualType", menstrualType);
        okEntityListRequest.addParams("experienceNumType", experienceNumTypeValue);
        okEntityListRequest.addParams("payRecodeType", payRecodeTypeValue);
        okEntityListRequest.addParams("expenseRecodeType", expenseRecodeTypeValue);
        okEntityListRequest.addParams("customerType", customerTypeValue);
        okEntityListRequest.addParams("remindType", remindTypeValue);
        okEntityListRequest.addParams("customerLevelType", customerLevelTypeValue);
        okEntityListRequest.addParams("customerLevel", customerLevelValue);
        okEntityListRequest.addParams("customerStatus", customerStatus);
        okEntityListRequest.addParams("experienceStatus", experienceStatus);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    /**
     * A pull resets the adapter before requesting, so the first page is fetched again.
     */
    @Override
    public void onRefresh() {
        customerAdapter.reset();
        selectCustomerList();
    }

    /**
     * Load-more does not reset, so the request uses whatever page the adapter has reached.
     */
    @Override
    public void onLoadMore() {
        selectCustomerList();
    }

    /**
     * Success callback for request code 200; it does nothing.
     */
    @PermissionSuccess(requestCode = 200)
    public void doSome() {

    }
}
