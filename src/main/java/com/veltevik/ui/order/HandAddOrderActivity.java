/*
 * Lets a shop user book an appointment by hand: pick a customer, optionally a project, a price
 * mode and a run of time slots, then confirm to send the order through OrderLogic. init wires the
 * views and the two list adapters. loadData then either fetches the list of days (manualType "0")
 * or goes straight to one day's slots (manualType "1"). Each answer returns to onSuccess or
 * onFail, keyed by request id. Day and slot taps come back from the adapters through onOptClick.
 * Slot taps drive the selectTime state machine held in nowSelectNum, startTimeIndex, endTimeIndex
 * and the two time strings, which resetSelection clears whenever the slot list is replaced. The
 * chosen customer arrives through onNewIntent, and the chosen project arrives through handlerMeg.
 */
package com.veltevik.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.checkbox.SmoothCheckBox;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.model.CustomerBeanNew;
import com.veltevik.logic.order.logic.OrderLogic;
import com.veltevik.logic.order.model.PeriodBean;
import com.veltevik.logic.order.model.ReserveTimeBean;
import com.veltevik.logic.project.model.ProjectBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.order.adapter.PeriodListAdapter;
import com.veltevik.ui.order.adapter.TimeListAdapter;
import com.veltevik.ui.project.SelectProjectActivity;
import com.veltevik.util.Constants;
import com.veltevik.util.EventConstants;
import com.veltevik.util.screen.DensityUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 手动添加预约
 */
public class HandAddOrderActivity extends BaseActivity implements OptListener {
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
    @Bind(R.id.et_customer_name)
    EditText etCustomerName;//客户姓名
    @Bind(R.id.et_customer_phone)
    EditText etCustomerPhone;//客户电话
    @Bind(R.id.roundcircleimageview)
    ImageView roundcircleimageview;//项目图片
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;//项目名称
    @Bind(R.id.tv_time)
    TextView tvTime;//项目时间
    @Bind(R.id.tv_price_one)
    TextView tvPriceOne;
    @Bind(R.id.tv_price_two)
    TextView tvPriceTwo;
    @Bind(R.id.ll_pro_lay)
    LinearLayout llProLay;//项目详情区域
    @Bind(R.id.smoothCheckBoxOne)
    SmoothCheckBox smoothCheckBoxOne;//按项目
    @Bind(R.id.smoothCheckBoxTwo)
    SmoothCheckBox smoothCheckBoxTwo;//按疗程
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;//分页
    @Bind(R.id.recyclerviewTime)
    RecyclerView recyclerviewTime;//时间段
    @Bind(R.id.ll_time_buttom)
    LinearLayout llTimeButtom;//时间内容
    @Bind(R.id.ll_select_pro)
    LinearLayout llSelectPro;//选择项目
    @Bind(R.id.btn_submit)
    Button btnSubmit;//确定按钮

    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private PeriodListAdapter periodListAdapter;//分页适配器
    private List<PeriodBean> periodBeanListInfos = new ArrayList<>();//分页数据
    /**
     * Index of the highlighted day in periodBeanListInfos. It is set to 0 when the day list loads
     * and set again on each day tap.
     */
    private int position = 0;
    private TimeListAdapter timeListAdapter;//时间适配器
    private List<ReserveTimeBean> reserveTimeBeenInfos = new ArrayList<>();//时间数据
    private OrderLogic orderLogic;
    private String customerId;//若不输入预约用户，默认为空
    @Bind(R.id.ll_appointment_customer)
    LinearLayout llAppointmentCustomer;//预约客户
    private RequestManager glideRequestManager;
    @Bind(R.id.ll_day_buttom)
    LinearLayout llDayButtom;//日期

    private UserInfo userInfo;

    /**
     * Day part of the booking, taken from the "dayTime" extra or from the tapped day. It is put in
     * front of each slot time when the start and end strings are built, and gettime parses the
     * result with the pattern yyyy-MM-dd HH:mm:ss.
     */
    private String dateTime = "";//当前日期
    private int totalNum = 0;//总个数
    private int needSelectNum = 0;//需要选择的个数
    /**
     * Time text of the first and the last tapped slot. The end stays empty for a one-slot booking,
     * and submit then copies the start into it.
     */
    private String makeStartDate = "";//预约的开始时间
    private String makeEndDate = "";//预约的结束时间
    /**
     * 0 while the first check box is ticked and 1 while the second is ticked. It is sent as a
     * string with the order.
     */
    private int priceType = 0;//价格按项目
    /**
     * Set from the "manualType" int extra in init. For requests from HomeFragment, dialogOrder
     * overwrites it just before sending.
     */
    private String manualType = "0";//manualType 0:预约订单 1:手动添加订单
    private String shopId;//商店ID
    /**
     * State 0 has both indices at -1. State 1 has only startTimeIndex set. State 2 has both set,
     * and endTimeIndex is lower than startTimeIndex when the range was picked backwards.
     */
    private int nowSelectNum = 0;//现在选择到的个数0:未选中  1：开始时间选中  2：结束时间选中
    private int startTimeIndex = -1;//已经选中的开始时间index
    private int endTimeIndex = -1;//已经选中的结束时间index
    private ProjectBean projectBean;//添加的项目信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * ButterKnife.unbind nulls the bound view fields, so no callback may touch them after this
     * point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hand_add_project;
    }

    /**
     * Receives the customer picked on CustomerActivity. Name, phone and customerId change only
     * when the intent carries a CustomerBeanNew extra; otherwise the current customer stays.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CustomerBeanNew customerBeanNew = (CustomerBeanNew) intent.getSerializableExtra("CustomerBeanNew");
        if (customerBeanNew != null) {
            etCustomerName.setText(customerBeanNew.getCustomerName());
            etCustomerPhone.setText(customerBeanNew.getCustomerPhone());
            customerId = customerBeanNew.getId();
        }
    }

    @Override
    public void init() {
        // Must run before any view field is used, because it fills every @Bind field and attaches
        // the click listeners.
        ButterKnife.bind(this);
        tvTitle.setText("添加预约");
        userInfo = AppDroid.getInstance().getUserInfo();
        glideRequestManager = Glide.with(this);
        orderLogic = new OrderLogic(this);

        // Both adapters get this activity as their OptListener. Day taps (ll_week) and slot taps
        // (ll_time) therefore come back to onOptClick with the tapped item's index.
        periodListAdapter = new PeriodListAdapter(this, periodBeanListInfos, R.layout.week_item, this);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(periodListAdapter);

        // Six slots per row. onSuccess sizes this list's height from the same figure of six.
        gridLayoutManager = new GridLayoutManager(this, 6);
        recyclerviewTime.setLayoutManager(gridLayoutManager);
        timeListAdapter = new TimeListAdapter(this, reserveTimeBeenInfos, R.layout.time_item, this);
        recyclerviewTime.setAdapter(timeListAdapter);

        // The project panel stays hidden until a project arrives in handlerMeg.
        llProLay.setVisibility(View.GONE);

        linearBack.setVisibility(View.VISIBLE);

        // shopId stays null when there is no user info, and it is sent that way with the order.
        if (userInfo != null) shopId = userInfo.getShopId();

        // The first box starts ticked to match priceType 0. The two listeners make the boxes act
        // as a pair: ticking one unticks the other, and unticking one while the other is unticked
        // ticks it again, so the user cannot leave both unticked.
        smoothCheckBoxOne.setChecked(true);
        smoothCheckBoxOne.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    if (priceType != 0) {
                        priceType = 0;
                    }
                    smoothCheckBoxTwo.setChecked(false);
                } else if (!smoothCheckBoxTwo.isChecked()) {
                    smoothCheckBoxOne.setChecked(true);
                }
            }
        });
        smoothCheckBoxOne.setCanClick(true);

        smoothCheckBoxTwo.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    if (priceType != 1) {
                        priceType = 1;
                    }
                    smoothCheckBoxOne.setChecked(false);
                } else if (!smoothCheckBoxOne.isChecked()) {
                    smoothCheckBoxTwo.setChecked(true);
                }
            }
        });
        // Both fields are not focusable, so their text comes only from the chosen customer, and a
        // tap on the name opens selection through OnClick.
        etCustomerName.setFocusable(false);
        etCustomerPhone.setFocusable(false);

        dateTime = getIntent().getStringExtra("dayTime");
        // The int extra, with default 0, is kept as a string. A value of "1" hides the day row
        // because only the passed day is offered.
        manualType = getIntent().getIntExtra("manualType", 0) + "";
        if (manualType.equals("1")) llDayButtom.setVisibility(View.GONE);
    }

    /**
     * Handles taps wired through the binder. The back area closes the screen, submit validates and
     * confirms, the customer views open customer selection, and the project row opens project
     * selection.
     */
    @OnClick({R.id.linear_back, R.id.btn_submit, R.id.ll_appointment_customer, R.id.et_customer_name, R.id.ll_select_pro})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back: {
                finish();
                break;
            }
            case R.id.btn_submit: {
                // Checks are made in order: a customer name is required first, then at least a
                // start slot.
                if (TextUtils.isEmpty(etCustomerName.getText().toString())) {
                    showToast("请选择顾客");
                } else if (TextUtils.isEmpty(makeStartDate)) {
                    showToast("请选择时间段");
                } else {
                    // Example: one tapped slot books just that slot. With start index 5 and end
                    // index 2 picked backwards, the swap below gives start 2 and end 5, so the
                    // start string holds the earlier time.
                    if (TextUtils.isEmpty(makeEndDate)) {//结束时间为空，结束时间等于开始时间
                        makeEndDate = makeStartDate;
                    } else {
                        // The time strings and the indices are swapped together here.
                        if (startTimeIndex > endTimeIndex) {//说明开始时间晚于结束时间,调换位置
                            String flag = makeStartDate;
                            makeStartDate = makeEndDate;
                            makeEndDate = flag;
                            int flagIndex = startTimeIndex;
                            startTimeIndex = endTimeIndex;
                            endTimeIndex = flagIndex;
                        }
                    }
                    // This is the only path to the confirmation dialog, and the order itself is
                    // sent from the dialog's positive button.
                    dialogOrder();
                    break;
                }
                break;
            }
            //选择顾客
            case R.id.ll_appointment_customer:
            case R.id.et_customer_name: {
                // The chosen customer comes back through onNewIntent.
                switchTo(this, CustomerActivity.class);
                break;
            }
            //选择项目
            case R.id.ll_select_pro: {
                Intent intent = new Intent(this, SelectProjectActivity.class);
                // The chosen project is handled when a FLAG_PROJECT_SELECT event reaches
                // handlerMeg.
                intent.putExtra("flag", 2);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        // object carries the tapped item's index in the list held by the adapter that reported the
        // click.
        switch (view.getId()) {
            //时间段选择
            case R.id.ll_time: {
                int index = (int) object;
                boolean isClick = reserveTimeBeenInfos.get(index).isClick();
                int isEnd = reserveTimeBeenInfos.get(index).getIfEnd();
                int isReserve = reserveTimeBeenInfos.get(index).getIfReserve();
                // Only slots marked clickable change the selection. A non-clickable slot whose
                // ifEnd and ifReserve are both not 1 gives no feedback.
                if (isClick) {//可选
                    selectTime(index);
                } else {
                    if (isEnd == 1) {//不可预约
                        showToast("不可预约");
                    } else if (isReserve == 1) {//已约满
                        showToast("已约满");
                    }
                }
                break;
            }
            case R.id.ll_week: {
                // Switching day drops the slot selection before the new slots load, because the
                // indices refer to the old list.
                position = (int) object;
                dateTime = periodBeanListInfos.get(position).getDateTime();
                resetSelection();
                periodListAdapter.setIndex(position);
                periodListAdapter.notifyDataSetChanged();
                orderLogic.getWorkTime(R.id.getWorkTimeForOneDay, String.valueOf(userInfo.getId()), dateTime);//获取本日的时间
                break;
            }
        }
    }

    /**
     * Which request starts depends on manualType. A day-list answer then requests the first day's
     * slots from onSuccess.
     */
    @Override
    public void loadData() {
        if (manualType.equals("1")) {
            orderLogic.getWorkTime(R.id.getWorkTimeForOneDay, String.valueOf(userInfo.getId()), dateTime);//获取本日的时间
        } else if (manualType.equals("0")) {
            orderLogic.getPeriodList(R.id.getPeriodList);//获取分页
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        //选中项目
        if (msgBean.getFlagText().equals(EventConstants.FLAG_PROJECT_SELECT)) {
            // Keeps the project for dialogOrder, which sends its id, or an empty string when no
            // project has been chosen.
            projectBean = (ProjectBean) msgBean.getObject();
            llProLay.setVisibility(View.VISIBLE);
            needSelectNum = projectBean.getDurationNum();
            tvShopName.setText(projectBean.getProjectName());
            tvPriceOne.setText("¥" + projectBean.getUnitPrice() + "元/次");
            tvTime.setText(projectBean.getDuration() + "分钟/次");
            tvPriceTwo.setText("¥" + projectBean.getCoursePrice() + "元/疗程");
            // The image URL is Constants.IP_PORT_DEFAULT_PICTURE followed by the project's file
            // path. The default picture shows while the image loads and when loading fails.
            glideRequestManager.
                    load(Constants.IP_PORT_DEFAULT_PICTURE + projectBean.getFilePath()).
                    centerCrop().dontAnimate().thumbnail(0.5f).
                    placeholder(R.drawable.default_pic).
                    error(R.drawable.default_pic).
                    into(roundcircleimageview);
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // msg.what is the request id that was passed to OrderLogic, so each case matches one kind
        // of call.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            //获取分页
            case R.id.getPeriodList: {
                // The fetched list replaces the field, so the adapter is handed the new list
                // through setDataSource. When the list is not empty, the first day is selected and
                // its slots are requested at once.
                periodBeanListInfos = (List<PeriodBean>) infoResult.getExtraObj();
                if (periodBeanListInfos != null && periodBeanListInfos.size() > 0) {
                    position = 0;
                    dateTime = periodBeanListInfos.get(position).getDateTime();
                    periodListAdapter.setIndex(position);
                    orderLogic.getWorkTime(R.id.getWorkTimeForOneDay, String.valueOf(userInfo.getId()), dateTime);//获取本日的时间
                }
                periodListAdapter.setDataSource(periodBeanListInfos);
                periodListAdapter.notifyDataSetChanged();
                break;
            }
            //获取时间段
            case R.id.getWorkTimeForOneDay: {
                // resetSelection runs even for a null or empty result, because the old indices
                // would otherwise point into the replaced list.
                reserveTimeBeenInfos = (List<ReserveTimeBean>) infoResult.getExtraObj();
                resetSelection();
                if (reserveTimeBeenInfos != null && reserveTimeBeenInfos.size() > 0) {
                    int size = reserveTimeBeenInfos.size();
                    totalNum = reserveTimeBeenInfos.size();
                    // The height is one 50 dp row per six slots, rounded up. For example, 14 slots
                    // give 14/6 = 2 with remainder 2, so 3 rows; 12 slots give exactly 2 rows; six
                    // or fewer give 1 row. A null or empty list keeps the previous height.
                    if (size > 6) {
                        int count = size % 6;
                        int _count = size / 6;
                        if (count == 0) {
                            int height = _count * DensityUtils.getInstance().dpToPx(50);// 单位为px
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerviewTime.getLayoutParams();
                            linearParams.height = height;
                            recyclerviewTime.setLayoutParams(linearParams);
                        } else {
                            int height = (_count + 1) * DensityUtils.getInstance().dpToPx(50);// 单位为px
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerviewTime.getLayoutParams();
                            linearParams.height = height;
                            recyclerviewTime.setLayoutParams(linearParams);
                        }
                    } else {
                        int height = DensityUtils.getInstance().dpToPx(50);// 单位为px
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerviewTime.getLayoutParams();
                        linearParams.height = height;
                        recyclerviewTime.setLayoutParams(linearParams);
                    }
                }
                timeListAdapter.setDataSource(reserveTimeBeenInfos);
                timeListAdapter.notifyDataSetChanged();
                break;
            }
            //添加成功
            case R.id.addProHand: {
                // Posts FLAG_ORDER_ADD on the event bus so that listening screens can react, then
                // closes this screen.
                hideProgress();
                MsgBean msgBean1 = new MsgBean();
                msgBean1.setFlag(EventConstants.FLAG_ORDER_ADD);
                getEventBus().post(msgBean1);
                showToast("订单添加成功");
                finish();
                break;
            }
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            //获取时间段失败
            case R.id.getWorkTimeForOneDay: {
                // A failed slot fetch empties the slot list that is currently shown.
                if (reserveTimeBeenInfos != null) {
                    reserveTimeBeenInfos.clear();
                    timeListAdapter.setDataSource(reserveTimeBeenInfos);
                    timeListAdapter.notifyDataSetChanged();
                }
                break;
            }
            //添加失败
            case R.id.addProHand: {
                // The toast text is the description carried by the failed result.
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            }
        }
    }

    /**
     * 选择时间
     */
    private void selectTime(int index) {
        // Each call moves the selection through its states. In state 0 the tap sets the start; in
        // state 1 a tap sets the end or cancels the start; in state 2 a tap starts over from the
        // tapped slot.
        if (reserveTimeBeenInfos != null) {
            // Indices are put in order first so the clearing loop runs from low to high. For
            // example, start 5 and end 2 clear slots 2 to 5.
            if (nowSelectNum == 2) {//已经选中了开始时间和结束时间 需要清空已选择的时间
                if (startTimeIndex > endTimeIndex) {//先调整开始和结束的位置
                    int flag = startTimeIndex;
                    startTimeIndex = endTimeIndex;
                    endTimeIndex = flag;
                }
                for (int i = startTimeIndex; i <= endTimeIndex; i++)
                    reserveTimeBeenInfos.get(i).setSelectNow(false);//清空已选择的项
                nowSelectNum = 1;//重置开始选择
                startTimeIndex = index;//重置选择的时间
                endTimeIndex = -1;
                reserveTimeBeenInfos.get(startTimeIndex).setSelectNow(true);//更改状态
                makeEndDate = "";
                makeStartDate  = reserveTimeBeenInfos.get(index).getTime();
            } else if (nowSelectNum == 1) {//已经选中了开始时间没有结束时间
                //判断选择的结束时间是否合理 规则：所有选中的时间项全部可用，存在不可用代表不可选
                //如果要设置的结束时间为晚于已经设置的开始时间
                if (startTimeIndex < index) {
                    // Slots after the start are marked one at a time. Only ifReserve is checked
                    // for these in-between slots. Example: with start 3 and a tap on 6 where slot
                    // 5 is reserved, slot 4 is marked and then unmarked, the toast shows, and the
                    // state stays 1 with start 3.
                    endTimeIndex = index;
                    int i;
                    for (i = startTimeIndex + 1; i <= endTimeIndex; i++) {
                        int isReserve = reserveTimeBeenInfos.get(i).getIfReserve();
                        if (isReserve == 1) {
                            showToast("该时间段已有预约");
                            for (int j = startTimeIndex + 1; j < i; j++)
                                reserveTimeBeenInfos.get(j).setSelectNow(false);//回滚
                            endTimeIndex = -1;
                            return;
                        } else {
                            reserveTimeBeenInfos.get(i).setSelectNow(true);
                        }
                    }
                    nowSelectNum++;
                    makeEndDate = reserveTimeBeenInfos.get(index).getTime();
                }
                //如果要设置的开始和结束时间一样的话，表示删除这个时间段，重置状态，重回手动设置起始时间的状态
                else if (startTimeIndex == index) {
                    // Tapping the start slot again deselects it and returns to state 0.
                    startTimeIndex = -1;
                    endTimeIndex = -1;
                    nowSelectNum = 0;
                    reserveTimeBeenInfos.get(index).setSelectNow(false);
                    makeStartDate = "";
                    makeEndDate = "";
                }
                //如果要设置的结束时间为早于已经设置的开始时间
                else if (startTimeIndex > index) {
                    // Mirrors the forward case by walking down from the slot before the start to
                    // the tapped index. endTimeIndex ends below startTimeIndex, and both state 2
                    // here and the submit step reorder the two indices.
                    endTimeIndex = index;
                    int i;
                    for (i = startTimeIndex - 1; i >= endTimeIndex; i--) {
                        int isReserve = reserveTimeBeenInfos.get(i).getIfReserve();
                        if (isReserve == 1) {
                            showToast("该时间段已有预约");
                            for (int j = startTimeIndex - 1; j > i; j--)
                                reserveTimeBeenInfos.get(j).setSelectNow(false);//回滚
                            endTimeIndex = -1;
                            return;
                        } else {
                            reserveTimeBeenInfos.get(i).setSelectNow(true);
                        }
                    }
                    nowSelectNum++;
                    makeEndDate = reserveTimeBeenInfos.get(index).getTime();
                }
            } else if (nowSelectNum == 0) {//都没有选中
                // The first tap only records the start. The end stays -1 until another slot is
                // tapped.
                reserveTimeBeenInfos.get(index).setSelectNow(true);
                startTimeIndex = index;
                nowSelectNum++;
                makeStartDate = reserveTimeBeenInfos.get(index).getTime();
            }
        }
        // Redraws the slots after every branch that does not return early.
        timeListAdapter.notifyDataSetChanged();
    }

    /**
     * Clears only the selection fields. The selectNow flags on the list items are left as they
     * are, so this call goes together with loading a new slot list.
     */
    private void resetSelection() {
        nowSelectNum = 0;
        startTimeIndex = -1;
        endTimeIndex = -1;
        makeStartDate = "";
        makeEndDate = "";
    }

    /**
     * 创建订单提示
     */
    protected void dialogOrder() {
        // The order is sent only from the positive button. Cancelling keeps all selection state so
        // the user can confirm again.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认创建订单？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showProgress("正在添加,请稍后...");
                // The project chosen, or none as before when the user picked none.
                String projectId = projectBean == null ? "" : projectBean.getId();
                // The "from" extra picks the analytics event. A request from HomeFragment also
                // recomputes manualType: a start time already in the past gives "1", and any other
                // start gives "0". The other paths send manualType as taken from the intent.
                if ("HomeFragment".equals(getIntent().getStringExtra("from"))) {
                    MobclickAgent.onEvent(HandAddOrderActivity.this, "confirm_add2");

                    // The start string is the day, a space, the slot time and ":00", so a 09:30
                    // slot becomes "<day> 09:30:00". gettime returns 0 when parsing fails, and 0
                    // counts as a time in the past.
                    if (gettime(dateTime.trim() + " " + makeStartDate + ":00") < System.currentTimeMillis()) {
                        manualType = "1";
                    } else {
                        manualType = "0";
                    }
                    // The arguments are, in order: request id, project id, user id, an empty
                    // string, start, end, price type, name, phone, manual type, customer id (null
                    // when no customer was picked) and shop id.
                    orderLogic.addProHand(R.id.addProHand, projectId, String.valueOf(userInfo.getId()), "", dateTime.trim() + " " + makeStartDate + ":00", dateTime.trim() + " " + makeEndDate + ":00", String.valueOf(priceType), etCustomerName.getText().toString(), etCustomerPhone.getText().toString(), manualType, customerId, shopId);
                } else if ("OrderFragment".equals(getIntent().getStringExtra("from"))) {
                    MobclickAgent.onEvent(HandAddOrderActivity.this, "confirm_add1");
                    orderLogic.addProHand(R.id.addProHand, projectId, String.valueOf(userInfo.getId()), "", dateTime.trim() + " " + makeStartDate + ":00", dateTime.trim() + " " + makeEndDate + ":00", String.valueOf(priceType), etCustomerName.getText().toString(), etCustomerPhone.getText().toString(), manualType, customerId, shopId);
                } else {
                    orderLogic.addProHand(R.id.addProHand, projectId, String.valueOf(userInfo.getId()), "", dateTime.trim() + " " + makeStartDate + ":00", dateTime.trim() + " " + makeEndDate + ":00", String.valueOf(priceType), etCustomerName.getText().toString(), etCustomerPhone.getText().toString(), manualType, customerId, shopId);
                }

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
     * Parses with the device's default locale and time zone. It returns milliseconds since the
     * epoch, or 0 when the text does not match the pattern.
     */
    private long gettime(String date) {
        Date d;
        SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long sd = 0;
        try {
            d = sp.parse(date);
            sd = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sd;
    }
}
