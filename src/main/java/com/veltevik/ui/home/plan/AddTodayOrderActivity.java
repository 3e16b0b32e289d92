/*
 * Lets the user book an order for a customer on a chosen day. The user types a name and phone,
 * picks a project, ticks one of two price boxes, chooses a day and a run of time slots, and
 * confirms. loadData asks OrderLogic for the day list; onSuccess selects the first day and
 * requests its slots, and each later day tap repeats that request. The chosen project arrives
 * through handlerMeg, which sets how many consecutive slots a booking needs and clears any slots
 * already chosen. A confirmed dialog sends addProHand, and when that succeeds the screen posts
 * FLAG_ORDER_ADD and closes.
 */
package com.veltevik.ui.home.plan;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing OptListener lets both list adapters report item taps to onOptClick. Those taps
 * carry the tapped item's position as the object.
 */
public class AddTodayOrderActivity extends BaseActivity implements OptListener {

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
    EditText etCustomerName;
    @Bind(R.id.et_customer_phone)
    EditText etCustomerPhone;
    @Bind(R.id.roundcircleimageview)
    ImageView roundcircleimageview;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_price_one)
    TextView tvPriceOne;
    @Bind(R.id.tv_price_two)
    TextView tvPriceTwo;
    @Bind(R.id.ll_pro_lay)
    LinearLayout llProLay;
    @Bind(R.id.smoothCheckBoxOne)
    SmoothCheckBox smoothCheckBoxOne;
    @Bind(R.id.smoothCheckBoxTwo)
    SmoothCheckBox smoothCheckBoxTwo;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.recyclerviewTime)
    RecyclerView recyclerviewTime;
    @Bind(R.id.ll_time_buttom)
    LinearLayout llTimeButtom;
    @Bind(R.id.ll_select_pro)
    LinearLayout llSelectPro;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    private RequestManager glideRequestManager;
    private UserInfo userInfo;
    private OrderLogic orderLogic;
    private PeriodListAdapter periodListAdapter;
    private List<PeriodBean> periodBeanListInfos = new ArrayList<>();
    /**
     * This is the index of the selected day in periodBeanListInfos. The slot branch of onOptClick
     * declares a local position that hides this field.
     */
    private int position = 0;    //选中的layoutPosition
    private TimeListAdapter timeListAdapter;
    /**
     * Each work-time response replaces this list reference, and the adapter is handed the new list
     * through setDataSource.
     */
    private List<ReserveTimeBean> reserveTimeBeenInfos = new ArrayList<>();
    /**
     * This holds the selected day's date string, which is the prefix of both booking times sent in
     * dialogOrder.
     */
    private String dateTime = "";
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * This is the slot count of the most recent non-empty work-time response. It is the upper
     * bound that the slot-run check compares against.
     */
    private int totalNum = 0;
    /**
     * handlerMeg sets this from the project's getDurationNum. It stays 0 until a project is
     * chosen.
     */
    private int needSelectNum = 0;  //当前项目需要占的时间段的个数
    /**
     * While this is empty no slot run is chosen, and submit refuses. A new day or a new project
     * empties it again.
     */
    private String makeStartDate = "";//预约开始时间
    private String makeEndDate = "";//预约结束时间
    private ProjectBean projectBean;
    /**
     * -1 while no price box is checked, 0 for the per-visit price box, 1 for the per-course price
     * box. Submit refuses -1.
     */
    private int priceType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields that ButterKnife bound in init.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_today_add_order;
    }

    /**
     * Binds the views first, because every later line uses them. Then it sets up a horizontal list
     * of days and a grid of slots, and both adapters get this activity as their tap listener.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        tvTitle.setText("添加订单");
        userInfo = AppDroid.getInstance().getUserInfo();
        //使用Glide加载图片
        glideRequestManager = Glide.with(this);
        orderLogic = new OrderLogic(this);
        periodListAdapter = new PeriodListAdapter(this, periodBeanListInfos, R.layout.week_item, this);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(periodListAdapter);
        // The grid has six columns, which matches the six-per-row height calculation in onSuccess.
        gridLayoutManager = new GridLayoutManager(this, 6);
        recyclerviewTime.setLayoutManager(gridLayoutManager);
        timeListAdapter = new TimeListAdapter(this, reserveTimeBeenInfos, R.layout.time_item, this);
        recyclerviewTime.setAdapter(timeListAdapter);
        // Project details stay hidden until handlerMeg receives a project.
        llProLay.setVisibility(View.GONE);
        linearBack.setVisibility(View.VISIBLE);
        // These two listeners keep the boxes mutually exclusive. A check sets priceType;
        // unchecking the box that set it resets it to -1.
        smoothCheckBoxOne.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    if (priceType != 0) {
                        priceType = 0;
                    }
                    // priceType is set before the other box is unchecked. If that uncheck fires
                    // the other listener, its else branch sees a different priceType and leaves it
                    // alone. For example, with box two checked (priceType 1), checking box one
                    // sets 0, then unchecking two finds 0 and changes nothing.
                    smoothCheckBoxTwo.setChecked(false);
                } else if (priceType == 0) {
                    priceType = -1;
                }
            }
        });
        smoothCheckBoxTwo.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    if (priceType != 1) {
                        priceType = 1;
                    }
                    smoothCheckBoxOne.setChecked(false);
                } else if (priceType == 1) {
                    priceType = -1;
                }
            }
        });
    }

    @OnClick({R.id.linear_back, R.id.btn_submit, R.id.ll_select_pro})
    public void OnClick(View view) {
        // Only the three ids bound in the ViewBinder reach this switch.
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.btn_submit:
                // The checks run in a fixed order: name, phone, project, price type, then time.
                // The first one that fails shows its toast and nothing else happens; only when all
                // pass does the confirmation dialog open.
                if (TextUtils.isEmpty(etCustomerName.getText().toString())) {
                    showToast("请输入顾客姓名");
                } else if (TextUtils.isEmpty(etCustomerPhone.getText().toString())) {
                    showToast("请输入联系电话");
                } else if (null == projectBean) {
                    showToast("请选择项目");
                } else if (priceType == -1) {
                    showToast("请选择收费方式");
                } else if (TextUtils.isEmpty(makeStartDate)) {
                    showToast("请选择时间段");
                } else {
                    dialogOrder();
                }
                break;
            case R.id.ll_select_pro:
                Intent intent = new Intent(this, SelectProjectActivity.class);
                // The flag extra of 2 goes to SelectProjectActivity. The chosen project is applied
                // later in handlerMeg, when a FLAG_PROJECT_SELECT message arrives.
                intent.putExtra("flag", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onOptClick(View v, Object object) {
        switch (v.getId()) {
            // A slot tap is refused until a project exists, because needSelectNum comes from the
            // project.
            case R.id.ll_time:
                if (null == projectBean) {
                    showToast("请先选择项目");
                } else {
                    int position = (Integer) object;
                    // A slot whose isClick is true may start a booking. Otherwise the else branch
                    // explains why through ifEnd or ifReserve, and shows nothing if neither is 1.
                    boolean if_selected = reserveTimeBeenInfos.get(position).isClick();
                    int if_end = reserveTimeBeenInfos.get(position).getIfEnd();
                    int if_reserve = reserveTimeBeenInfos.get(position).getIfReserve();
                    if (if_selected) {
                        // The day offers fewer slots in total than the project needs, so no run
                        // can fit.
                        if (totalNum < needSelectNum) {//最后剩余的时间可预约的时间不满足
                            showToast("没有合适的时间段");
                        } else {
                            if (needSelectNum == 0 || needSelectNum < 0) {
                                showToast("没有合适的时间段");
                            } else if (needSelectNum == 1) {
                                // A one-slot project starts and ends on the tapped slot's time.
                                makeStartDate = reserveTimeBeenInfos.get(position).getTime();
                                makeEndDate = reserveTimeBeenInfos.get(position).getTime();
                                for (int i = 0; i < reserveTimeBeenInfos.size(); i++) {
                                    // Marks the tapped slot and the next slots up to the run's
                                    // length as selected and clears every other slot, so only one
                                    // run is shown at a time.
                                    if (i >= position && i < needSelectNum + position) {
                                        reserveTimeBeenInfos.get(i).setSelectNow(true);
                                    } else {
                                        reserveTimeBeenInfos.get(i).setSelectNow(false);
                                    }
                                }
                                timeListAdapter.notifyDataSetChanged();

                            } else {
                                boolean reSelect = true;
                                // Checks the slots that follow the tapped one. For example, with
                                // needSelectNum 3, position 4 and totalNum 6: at i=1 the sum is 6,
                                // not above 6, so slot 5 is checked; at i=2 the sum is 7, above 6,
                                // so the run is rejected because slot 6 does not exist.
                                for (int i = 1; i <= needSelectNum - 1; i++) {
                                    if (position + i + 1 > totalNum) {
                                        reSelect = false;
                                        break;
                                    }
                                    int isend = reserveTimeBeenInfos.get(position + i).getIfEnd();
                                    int isreserve = reserveTimeBeenInfos.get(position + i).getIfReserve();
                                    // A following slot that is ended or already reserved rejects
                                    // the run. The loop keeps going, but reSelect stays false.
                                    if (isend == 1 || isreserve == 1) {
                                        reSelect = false;
                                    }
                                }
                                if (reSelect) {
                                    makeStartDate = reserveTimeBeenInfos.get(position).getTime();
                                    // The end time is the start time of the run's last slot. For
                                    // example, position 2 with needSelectNum 3 takes slot 4's
                                    // time.
                                    makeEndDate = reserveTimeBeenInfos.get(needSelectNum + position - 1).getTime();
                                    for (int i = 0; i < reserveTimeBeenInfos.size(); i++) {
                                        if (i >= position && i < needSelectNum + position) {
                                            reserveTimeBeenInfos.get(i).setSelectNow(true);
                                        } else {
                                            reserveTimeBeenInfos.get(i).setSelectNow(false);
                                        }
                                    }
                                    timeListAdapter.notifyDataSetChanged();
                                } else {
                                    showToast("重新选择时间段");
                                }

                            }

                        }

                    } else {
                        if (if_end == 1) {
                            showToast("不可预约");
                        } else if (if_reserve == 1) {
                            showToast("已约满");
                        }
                    }
                }
                break;
            case R.id.ll_week:
                // Switching days clears the chosen times, because they belong to the old day's
                // slots. It then highlights the new day and reloads its slots.
                position = (Integer) object;
                makeStartDate = "";
                makeEndDate = "";
                dateTime = periodBeanListInfos.get(position).getDateTime();
                periodListAdapter.setIndex(position);
                periodListAdapter.notifyDataSetChanged();
                // Sends the user id and the chosen date. The answer comes back in onSuccess or
                // onFail under getWorkTimeForOneDay.
                orderLogic.getWorkTime(R.id.getWorkTimeForOneDay, String.valueOf(userInfo.getId()), dateTime);
                break;
        }
    }

    @Override
    public void loadData() {
        // Only the day list is requested here. Loading slots follows from its success in
        // onSuccess.
        orderLogic.getPeriodList(R.id.getPeriodList);
    }

    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        // Other messages are left to the base class call above.
        if (msg.getFlagText().equals(EventConstants.FLAG_PROJECT_SELECT)) {
            projectBean = (ProjectBean) msg.getObject();
            llProLay.setVisibility(View.VISIBLE);
            // A new project can need a different number of slots, so the chosen times and all slot
            // highlights are cleared below.
            needSelectNum = projectBean.getDurationNum();
            makeStartDate = "";
            makeEndDate = "";
            if (reserveTimeBeenInfos != null) {
                for (int i = 0; i < reserveTimeBeenInfos.size(); i++) {
                    reserveTimeBeenInfos.get(i).setSelectNow(false);
                }
                timeListAdapter.notifyDataSetChanged();
            }
            tvShopName.setText(projectBean.getProjectName());
            // These labels show the two prices that the price boxes choose between.
            tvPriceOne.setText("¥" + projectBean.getUnitPrice() + "元/次");
            tvTime.setText(projectBean.getDuration() + "分钟/次");
            tvPriceTwo.setText("¥" + projectBean.getCoursePrice() + "元/疗程");
            // The image URL is the base picture address plus the project's file path. default_pic
            // shows while loading and on error.
            glideRequestManager
                    .load(Constants.IP_PORT_DEFAULT_PICTURE + projectBean.getFilePath())
                    .centerCrop()
                    .dontAnimate()
                    .thumbnail(0.5f)
                    .placeholder(R.drawable.default_pic)
                    .error(R.drawable.default_pic)
                    .into(roundcircleimageview);
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // msg.what is the request id that was passed to OrderLogic, and msg.obj carries the
        // InfoResult.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getPeriodList:
                // The response replaces the day list. When it has entries, the first day is
                // selected and its slots are requested at once.
                periodBeanListInfos = (List<PeriodBean>) infoResult.getExtraObj();
                if (null != periodBeanListInfos && periodBeanListInfos.size() > 0) {
                    position = 0;
                    dateTime = periodBeanListInfos.get(position).getDateTime();
                    periodListAdapter.setIndex(position);
                    orderLogic.getWorkTime(R.id.getWorkTimeForOneDay, String.valueOf(userInfo.getId()), dateTime);
                }
                // The adapter gets the new list even when it is null or empty, so the old days
                // disappear.
                periodListAdapter.setDataSource(periodBeanListInfos);
                periodListAdapter.notifyDataSetChanged();
                break;
            case R.id.getWorkTimeForOneDay:
                reserveTimeBeenInfos = (List<ReserveTimeBean>) infoResult.getExtraObj();
                // A null or empty response skips resizing and leaves totalNum at its previous
                // value.
                if (null != reserveTimeBeenInfos && reserveTimeBeenInfos.size() > 0) {
                    int size = reserveTimeBeenInfos.size();
                    totalNum = reserveTimeBeenInfos.size();
                    // six slots per row, each row 50dp high
                    if (size > 6) {
                        // The number of rows is size divided by 6, rounded up. For example, 14
                        // slots give more 2 and less 2, so 3 rows or 150dp; 12 slots give 2 rows.
                        // Six or fewer slots fall to the one-row branch.
                        int less = size % 6;
                        int more = size / 6;
                        if (less == 0) {
                            int height = DensityUtils.getInstance().dpToPx(50.0F) * more;
                            // The cast requires recyclerviewTime's parent to be a LinearLayout,
                            // since only then are its layout params LinearLayout.LayoutParams.
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerviewTime.getLayoutParams();
                            linearParams.height = height;
                            recyclerviewTime.setLayoutParams(linearParams);

                        } else {
                            int height = DensityUtils.getInstance().dpToPx(50.0F) * (more + 1);
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerviewTime.getLayoutParams();
                            linearParams.height = height;
                            recyclerviewTime.setLayoutParams(linearParams);
                        }

                    } else {
                        int height = DensityUtils.getInstance().dpToPx(50.0F);
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerviewTime.getLayoutParams();
                        linearParams.height = height;
                        recyclerviewTime.setLayoutParams(linearParams);
                    }
                }
                timeListAdapter.setDataSource(reserveTimeBeenInfos);
                timeListAdapter.notifyDataSetChanged();
                break;
            case R.id.addProHand:
                hideProgress();
                MsgBean msgBean = new MsgBean();
                // The FLAG_ORDER_ADD event lets event-bus listeners elsewhere react to the new
                // order before this screen closes.
                msgBean.setFlag(EventConstants.FLAG_ORDER_ADD);
                getEventBus().post(msgBean);
                showToast("订单添加成功");
                finish();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        // Only the work-time and add-order requests get failure handling; a failed day-list
        // request changes nothing here.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getWorkTimeForOneDay:
                if (null != reserveTimeBeenInfos) {
                    // Empties the current slot list in place and shows an empty grid. It keeps the
                    // old grid height and totalNum.
                    reserveTimeBeenInfos.clear();
                    timeListAdapter.setDataSource(reserveTimeBeenInfos);
                    timeListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.addProHand:
                hideProgress();
                // Shows the description text returned with the failure.
                showToast(infoResult.getDesc());
                break;
        }
    }

    /**
     * 确认预约
     */
    protected void dialogOrder() {
        // The order is sent only from the positive button, so cancelling leaves the form as it is.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认创建订单？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showProgress("正在添加,请稍后...");
                // Start and end are built as dateTime, a space, the slot time and ":00", so date
                // "D" and slot "T" become "D T:00". priceType is sent as "0" or "1", and the
                // customer name and phone are sent as typed.
                orderLogic.addProHand(R.id.addProHand, projectBean.getId(), String.valueOf(userInfo.getId()), "", dateTime + " " + makeStartDate + ":00", dateTime + " " + makeEndDate + ":00", String.valueOf(priceType), etCustomerName.getText().toString(), etCustomerPhone.getText().toString(), "1", null, userInfo.getShopId());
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
}
