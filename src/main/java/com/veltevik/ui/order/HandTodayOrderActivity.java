/*
 * Collects a customer name and phone, a project, a charge type and a run of consecutive time slots
 * for one day, then submits a manual order after confirmation. init binds the views and sets up
 * the six-column slot grid and the paired charge checkboxes. loadData requests the day's slots,
 * which onSuccess installs and sizes by rows. handlerMeg applies a chosen project, setting
 * needSelectNum and clearing any picked range. onOptClick turns a tapped slot into makeStartDate
 * and makeEndDate spanning that many slots. OnClick validates all inputs before dialogOrder sends
 * the request, whose reply returns through onSuccess or onFail keyed by request id.
 */
package com.veltevik.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.veltevik.logic.order.model.ReserveTimeBean;
import com.veltevik.logic.project.model.ProjectBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.order.adapter.TimeListAdapter;
import com.veltevik.ui.project.SelectProjectActivity;
import com.veltevik.util.Constants;
import com.veltevik.util.EventConstants;
import com.veltevik.util.screen.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity is also the adapter's OptListener, so taps on slot cells arrive in onOptClick with
 * the cell's index as the object.
 */
public class HandTodayOrderActivity extends BaseActivity implements OptListener  {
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
    EditText etCustomerPhone;//客户手机号
    @Bind(R.id.ll_select_pro)
    LinearLayout llSelectPro;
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
    @Bind(R.id.recyclerviewTime)
    RecyclerView recyclerviewTime;
    @Bind(R.id.ll_time_buttom)
    LinearLayout llTimeButtom;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    private RequestManager glideRequestManager;
    private TimeListAdapter timeListAdapter;
    private GridLayoutManager gridLayoutManager;
    private OrderLogic orderLogic;
    private UserInfo userInfo;
    private int position = 0;
    /**
     * Starts as the empty list handed to the adapter. onSuccess replaces this reference with the
     * server's list and passes it to the adapter again, so both keep pointing at one list.
     */
    private List<ReserveTimeBean> reserveTimeBeenInfos = new ArrayList<>();
    /**
     * Read from the "dayTime" intent extra. It is both the query key for loadData and the date
     * prefix of the submitted start and end times.
     */
    private String dayTime = "";
    /**
     * Set to the loaded slot count and used as the upper bound when a multi-slot range is checked.
     */
    private int totalNum = 0;//一天的总时间段数
    /**
     * Copied from the chosen project's durationNum. It stays 0 until a project is picked, and
     * onOptClick treats 0 as nothing to select.
     */
    private int needSelectNum = 0;//需要几个时间段
    /**
     * Empty means no range has been picked, and submit refuses to continue until onOptClick fills
     * it. It is emptied again whenever a new project is chosen.
     */
    private String makeStartDate ="";//预约的开始时间
    private String makeEndDate ="";//预约的结束时间
    private ProjectBean projectBean;//选中的项目
    /**
     * -1 means no charge type is chosen yet, and submit refuses to continue while it is -1.
     * Unchecking the checked box resets it to -1.
     */
    private int priceType = -1;//收费方式,0是单次,1是疗程
    /**
     * Sent unchanged as the manual-type argument of every order request.
     */
    private String manualType = "1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Unbinding after super.onDestroy nulls every bound view field, so nothing may touch those
     * fields afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hand_add_today_project;
    }

    /**
     * Binding must come first because every later step uses the bound views. The grid's span of 6
     * matches the six-per-row height arithmetic in onSuccess, so the two must change together.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        tvTitle.setText("添加订单");
        userInfo = AppDroid.getInstance().getUserInfo();
        glideRequestManager = Glide.with(this);
        dayTime = getIntent().getStringExtra("dayTime");
        orderLogic = new OrderLogic(this);

        gridLayoutManager = new GridLayoutManager(this, 6);
        recyclerviewTime.setLayoutManager(gridLayoutManager);
        timeListAdapter = new TimeListAdapter(this, reserveTimeBeenInfos, R.layout.time_item, this);
        recyclerviewTime.setAdapter(timeListAdapter);

        llProLay.setVisibility(View.GONE);
        linearBack.setVisibility(View.VISIBLE);

        // The two boxes act as a radio pair: checking one unchecks the other. Unchecking the box
        // that set priceType resets it to -1.
        smoothCheckBoxOne.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if(isChecked){
                    if(priceType!=0){
                        priceType = 0;
                    }
                    smoothCheckBoxTwo.setChecked(false);//单次
                } else if (priceType == 0) {
                    // Clears only while priceType still holds this box's value. So when checking
                    // box two unchecks this box, the value 1 that box two just set stays in place.
                    priceType = -1;
                }

            }
        });

        smoothCheckBoxTwo.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if(isChecked){
                    if(priceType!=1){
                        priceType = 1;
                    }
                    smoothCheckBoxOne.setChecked(false);//疗程
                } else if (priceType == 1) {
                    // Mirrors the guard in box one: a 0 set by box one survives this box being
                    // unchecked.
                    priceType = -1;
                }

            }
        });

        // Names are capped at 10 characters, and any insertion containing a character matched by
        // emojiFilter is dropped whole.
        etCustomerName.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(10), });
    }

    /**
     * Submit checks name, phone, project, charge type and picked range in that order. It stops at
     * the first missing one with a toast and opens the confirmation dialog only when all pass. The
     * phone is checked only for being non-empty.
     */
    @OnClick({R.id.linear_back,  R.id.btn_submit,R.id.ll_select_pro})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.btn_submit:
                //开单
                if(TextUtils.isEmpty(etCustomerName.getText().toString())){
                    showToast("请输入顾客姓名");
                    break;
                }
                if(TextUtils.isEmpty(etCustomerPhone.getText().toString())){
                    showToast("请输入联系电话");
                    break;
                }
                if(projectBean==null){
                    showToast("请选择项目");
                    break;
                }

                if(priceType==-1){
                    showToast("请选择收费方式");
                    break;
                }

                if(TextUtils.isEmpty(makeStartDate)){
                    showToast("请选择时间段");
                    break;
                }
                dialogOrder();

                break;
            // Opens project selection with flag 2. No activity result is read here; the chosen
            // project is applied only when handlerMeg receives FLAG_PROJECT_SELECT.
            case R.id.ll_select_pro:
                Intent intent = new Intent(this,SelectProjectActivity.class);
                intent.putExtra("flag",2);
                startActivity(intent);
                break;
        }
    }

    /**
     * object must be the Integer index of the tapped cell in reserveTimeBeenInfos. A clickable
     * slot becomes the first of needSelectNum consecutive slots, and the range is accepted only if
     * it fits inside the list and none of the following slots has ifEnd or ifReserve equal to 1.
     * The tapped slot itself is judged only by isClick.
     */
    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.ll_time:
                // A project is required first because needSelectNum comes from it.
                if(projectBean==null){
                    showToast("请先选择项目");
                    break;
                }

                int index = (int) object;
                boolean isClick = reserveTimeBeenInfos.get(index).isClick();//可不可以点击
                int isEnd = reserveTimeBeenInfos.get(index).getIfEnd();
                int isReserve = reserveTimeBeenInfos.get(index).getIfReserve();

                //此处要判断需要的时间段是否充足
                if (isClick) {//可以点击
                    if(totalNum<needSelectNum){//时间段总数不足
                        showToast("没有合适的时间段");
                        break;
                    }

                    // Together the two tests mean needSelectNum must be positive; 0 falls through
                    // to the final toast.
                    if (needSelectNum != 0 && needSelectNum >= 0) {
                        //需要的和需要下标后面需要选择的比较得到选择时间段的结束时间
                        boolean isOperate = true;
                        // A single slot needs no look-ahead: start and end are the same slot time,
                        // and only that cell is marked selected.
                        if(needSelectNum==1){//需要一个时间段
                            makeStartDate = reserveTimeBeenInfos.get(index).getTime();
                            makeEndDate = reserveTimeBeenInfos.get(index).getTime();
                            for(int i=0;i<reserveTimeBeenInfos.size();i++){
                                if(i>=index&&i<index+needSelectNum){//需要的范围内
                                    reserveTimeBeenInfos.get(i).setSelectNow(true);
                                }else{//其他的取消选中
                                    reserveTimeBeenInfos.get(i).setSelectNow(false);
                                }
                            }
                            timeListAdapter.notifyDataSetChanged();
                            break;
                        }

                        // Checks the needSelectNum-1 slots after the tapped one. Example with
                        // totalNum 12 and needSelectNum 3: tapping index 10 fails at i=2 because
                        // 10+2+1=13 exceeds 12. Index 9 checks slots 10 and 11 and succeeds if
                        // neither is flagged.
                        for (int i = 1; i <=needSelectNum-1; i++) {
                            if (index+i+1 > totalNum) {//超出下标
                                isOperate = false;
                                break;
                            }
                            int isend = reserveTimeBeenInfos.get(index + i).getIfEnd();
                            int isreserve = reserveTimeBeenInfos.get(index+i).getIfReserve();
                            // There is no break here, so later slots are still read, but one
                            // flagged slot is enough to reject the range.
                            if(isend==1||isreserve==1){//选项不合适
                                isOperate = false;
                            }
                        }
                        if (isOperate) {//合适
                            makeStartDate = reserveTimeBeenInfos.get(index).getTime();
                            // The end is the time of the last slot in the range, not the moment
                            // the range finishes. For index 9 with three slots, it is slot 11's
                            // time.
                            makeEndDate = reserveTimeBeenInfos.get(index+needSelectNum-1).getTime();
                            // Marks exactly the chosen range and clears every other cell, so an
                            // earlier selection does not stay highlighted.
                            for(int i=0;i<reserveTimeBeenInfos.size();i++){
                                if(i>=index&&i<index+needSelectNum){//需要的范围内
                                    reserveTimeBeenInfos.get(i).setSelectNow(true);
                                }else{//其他的取消选中
                                    reserveTimeBeenInfos.get(i).setSelectNow(false);
                                }
                            }
                            timeListAdapter.notifyDataSetChanged();
                        }else{//不合适
                            // On rejection, the previous makeStartDate and makeEndDate are kept
                            // unchanged.
                            showToast("重新选择时间段");
                        }
                    }else{//需要的无效,有可能就没需要
                        showToast("没有合适的时间段");
                    }
                } else {//不可以点击
                    // ifEnd is checked before ifReserve, so a slot flagged both ways shows only
                    // the first message.
                    if(isEnd==1){
                        showToast("不可预约");
                        break;
                    }

                    if(isReserve==1){
                        showToast("已约满");
                    }
                }
                break;

        }
    }

    @Override
    public void loadData() {
        // The request id R.id.getWorkTimeForOneDay comes back as msg.what. That is how onSuccess
        // and onFail tell this result apart from an order submission.
        orderLogic.getWorkTime(R.id.getWorkTimeForOneDay, String.valueOf(userInfo.getId()), dayTime);
    }

    /**
     * The old range is cleared because its length came from the previous project's needSelectNum;
     * priceType is left as it was. The project card is then shown with name, duration, unit and
     * course prices. The image is loaded from Constants.IP_PORT_DEFAULT_PICTURE joined with the
     * project's file path, with default_pic as both placeholder and error image.
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        if(msgBean.getFlagText().equals(EventConstants.FLAG_PROJECT_SELECT)){
            //选择完项目返回,展示一下
            projectBean = (ProjectBean) msgBean.getObject();
            makeStartDate = "";
            makeEndDate = "";
            if (reserveTimeBeenInfos != null) {
                for (int i = 0; i < reserveTimeBeenInfos.size(); i++) {
                    reserveTimeBeenInfos.get(i).setSelectNow(false);
                }
                timeListAdapter.notifyDataSetChanged();
            }
            llProLay.setVisibility(View.VISIBLE);
            needSelectNum = projectBean.getDurationNum();
            tvShopName.setText(projectBean.getProjectName());
            tvPriceOne.setText("¥" + projectBean.getUnitPrice() + "元/次");
            tvTime.setText(projectBean.getDuration() + "分钟/次");
            tvPriceTwo.setText("¥" + projectBean.getCoursePrice() + "元/疗程");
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
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getWorkTimeForOneDay:
                // The server's list replaces the list reference. A null or empty result skips the
                // setup below but is still handed to the adapter.
                reserveTimeBeenInfos = (List<ReserveTimeBean>) infoResult.getExtraObj();
                if (reserveTimeBeenInfos != null&&reserveTimeBeenInfos.size()>0) {
                    for(int i=0;i<reserveTimeBeenInfos.size();i++){
                        // Every loaded slot starts with ifEnd 0, whatever the server sent.
                        reserveTimeBeenInfos.get(i).setIfEnd(0);//默认都是可以预约的
                    }

                    int size = reserveTimeBeenInfos.size();
                    totalNum = reserveTimeBeenInfos.size();

                    //每行6个,按行数设置列表高度
                    if (size > 6) {
                        int count = size % 6;
                        int sum = size / 6;
                        if (count == 0) {
                            int height = DensityUtils.getInstance().dpToPx(50) * sum;
                            // The cast requires the grid's parent to be a LinearLayout; any other
                            // parent layout throws ClassCastException here.
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerviewTime.getLayoutParams(); //取控件当前的布局参数
                            linearParams.height = height;
                            recyclerviewTime.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                        } else {
                            int height = DensityUtils.getInstance().dpToPx(50) * (sum + 1);
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerviewTime.getLayoutParams(); //取控件当前的布局参数
                            linearParams.height = height;
                            recyclerviewTime.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                        }

                    } else {
                        int height = DensityUtils.getInstance().dpToPx(50);
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerviewTime.getLayoutParams(); //取控件当前的布局参数
                        linearParams.height = height;
                        recyclerviewTime.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                    }
                }

                timeListAdapter.setDataSource(reserveTimeBeenInfos);
                timeListAdapter.notifyDataSetChanged();

                break;
            // On a successful submission, the progress is hidden, a FLAG_ORDER_ADD_PLAN message is
            // posted on the event bus, and the activity closes.
            case R.id.addProHand:
                hideProgress();
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.FLAG_ORDER_ADD_PLAN);
                getEventBus().post(msgBean);
                showToast("订单添加成功");
                finish();
                break;
        }
    }


    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getWorkTimeForOneDay:
                // A failed load empties the slot list in place and refreshes the grid, so no stale
                // slots stay tappable.
                if (reserveTimeBeenInfos != null) {
                    reserveTimeBeenInfos.clear();
                    timeListAdapter.setDataSource(reserveTimeBeenInfos);
                    timeListAdapter.notifyDataSetChanged();
                }
                break;
            // A failed submission hides the progress and shows the server's description. The form
            // keeps what was entered, so the order can be sent again.
            case R.id.addProHand:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }
    }

    //过滤器
    private InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        // Returning "" drops the whole inserted text when any part of source matches the pattern,
        // even outside start..end. Returning null keeps the input unchanged.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    //开单
    protected void dialogOrder() {
        // Only the positive button sends the order; the negative button just dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认创建订单？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showProgress("正在添加,请稍后...");
                // Start and end are built as dayTime, a space, the slot time and ":00", so a slot
                // time of 09:30 is sent as dayTime followed by " 09:30:00". priceType is sent as
                // "0" or "1" because submit already rejected -1.
                orderLogic.addProHand(R.id.addProHand, projectBean.getId(), String.valueOf(userInfo.getId()), "", dayTime + " " + makeStartDate + ":00", dayTime + " " + makeEndDate + ":00", String.valueOf(priceType), etCustomerName.getText().toString(), etCustomerPhone.getText().toString(), manualType, null, userInfo.getShopId());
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
