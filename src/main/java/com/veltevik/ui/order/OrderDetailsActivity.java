/*
 * Shows the details of one order, named by an intent extra, and lets the user confirm, cancel,
 * scan or call the customer from it. init reads the flag, orderNo and orderType extras to choose
 * which button rows show, and loadData then asks OrderLogic for the details. Results come back
 * through onSuccess or onFail, keyed by the request id in msg.what. setData fills the views from
 * the loaded OrderBean, which OnClick and the call dialog later read for the phone number. Confirm
 * and cancel results are posted to the event bus as a MsgBean flag, and the activity then
 * finishes.
 */
package com.veltevik.ui.order;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.veltevik.frame.scan.CaptureActivity;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.logic.order.logic.OrderLogic;
import com.veltevik.logic.order.model.OrderBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.util.Constants;
import com.veltevik.util.EventConstants;
import com.umeng.analytics.MobclickAgent;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class OrderDetailsActivity extends BaseActivity{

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
    @Bind(R.id.imageview)
    ImageView imageview;
    @Bind(R.id.tv_pro_name)
    TextView tvProName;
    @Bind(R.id.tv_pro_price)
    TextView tvProPrice;
    @Bind(R.id.tv_pro)
    TextView tvPro;
    @Bind(R.id.tv_pro_count)
    TextView tvProCount;
    @Bind(R.id.tv_xiaofei)
    TextView tvXiaofei;
    @Bind(R.id.tv_shiji_price)
    TextView tvShijiPrice;
    @Bind(R.id.tv_people)
    TextView tvPeople;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.iv_call)
    ImageView ivCall;
    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    @Bind(R.id.tv_yueyeu_time)
    TextView tvYueyeuTime;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_xiadan_time)
    TextView tvXiadanTime;
    @Bind(R.id.iv_pay)
    ImageView ivPay;
    @Bind(R.id.tv_pay_mode)
    TextView tvPayMode;
    @Bind(R.id.btn_accept)
    Button btnAccept;
    @Bind(R.id.btn_quxiao)
    Button btnQuxiao;
    @Bind(R.id.ll_quxiao)
    LinearLayout llQuxiao;
    @Bind(R.id.ll_buttom)
    LinearLayout llButtom;
    @Bind(R.id.ll_order_belong)
    LinearLayout llOrderBelong;
    @Bind(R.id.tv_preference_type)
    TextView tvPreferenceType;
    @Bind(R.id.tv_red_packet)
    TextView tvRedPacket;
    @Bind(R.id.ll_red_packet)
    LinearLayout llRedPacket;
    /**
     * Order number from the intent; it becomes null if the extra is absent and is passed unchanged
     * to every OrderLogic request.
     */
    private String orderNo ="";
    private OrderLogic orderLogic;
    private UserInfo userInfo;
    /**
     * Null until a details request succeeds with a non-null extra object; the phone row checks it
     * before asking for permission.
     */
    private  OrderBean orderBean;
    private RequestManager glideRequestManager;
    /**
     * The "manual" default is always replaced in init by the intent extra, so a missing extra
     * leaves null and takes the non-manual path everywhere.
     */
    private String orderType= "manual";

    /**
     * Intent value 1, also the default when the extra is missing, shows the bottom button bar; any
     * other value hides it.
     */
    private int flag = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 用于调用系统授权
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // PermissionGen dispatches the outcome to the method annotated with the same request code:
        // 100 for the phone call, 200 for the camera.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 拨打电话权限
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething(){
        // Runs once CALL_PHONE is granted; the dialog still asks for confirmation before dialing.
        dialog();
    }
    @PermissionFail(requestCode = 100)
    public void doFailSomething(){
        showToast("请同意相关权限");
    }

    /**
     * 启动读取二维码Activity 权限
     */
    @PermissionSuccess(requestCode = 200)
    public void doCamera(){
        // The scanner is opened and this screen is closed, so leaving the scanner does not return
        // to these details.
        switchTo(this, CaptureActivity.class);
        finish();
    }
    @PermissionFail(requestCode = 200)
    public void doFaildoCamera(){
        showToast("请同意相关权限");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class teardown, so no view field may be used
        // after this.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void init() {
        // Must come before any view field is used below, since those fields stay null until bound.
        ButterKnife.bind(this);
        // Glide requests made through this manager follow this activity's lifecycle.
        glideRequestManager = Glide.with(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("订单详情");
        // Example: a flag of 2 hides llButtom, so neither accept nor cancel can be tapped.
        flag = super.getIntent().getIntExtra("flag",1);
        if (flag == 1){
            llButtom.setVisibility(View.VISIBLE);
        }else {
            llButtom.setVisibility(View.GONE);
        }
        orderNo =super.getIntent().getStringExtra("orderNo");
        orderLogic = new OrderLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        orderType = super.getIntent().getStringExtra("orderType");
        // "manual".equals is null-safe: with orderType null the llQuxiao and llOrderBelong rows
        // are hidden.
        if("manual".equals(orderType)){
            llQuxiao.setVisibility(View.VISIBLE);
            llOrderBelong.setVisibility(View.VISIBLE);
        }else {
            llQuxiao.setVisibility(View.GONE);
            llOrderBelong.setVisibility(View.GONE);

        }
    }

    @Override
    public void loadData() {
        // Requires init to have run, since orderLogic and userInfo are set there; the reply
        // arrives in onSuccess under R.id.getOrderDetails.
        orderLogic.getOrderDetails(R.id.getOrderDetails,String.valueOf(userInfo.getId()),orderNo);
    }

    @OnClick({R.id.linear_back,R.id.btn_accept, R.id.ll_phone,R.id.btn_quxiao})
    public  void OnClick(View view){
        switch (view.getId()){
            case R.id.linear_back:
                finish();
                break;
            case R.id.btn_accept:
                // For manual orders accept confirms the order on the server; for other types it
                // requests the camera permission, and doCamera opens the scanner once granted.
                if("manual".equals(orderType)){
                    showProgress("正在确认,请稍后...");
                    orderLogic.confirmOrderHander(R.id.confirmOrderHander,String.valueOf(userInfo.getId()),orderNo);
                    // The analytics event is logged when the request is sent, before the server
                    // answers.
                    MobclickAgent.onEvent(this,"confirm_completed");
                }else {
                    PermissionGen.needPermission(this,200, new String[]{Manifest.permission.CAMERA});
                }
                break;
            case R.id.ll_phone:
                // orderBean stays null until the details load succeeds, and onFail has no case for
                // a failed load, so a tap here then only shows a toast.
                if(orderBean != null){
                    if(!TextUtils.isEmpty(orderBean.getReservePhone())){
                        PermissionGen.needPermission(this,100,new String[]{Manifest.permission.CALL_PHONE});

                    }else {
                        showToast("咱无顾客电话");
                    }
                }else {
                    showToast("咱无信息");
                }


                break;
            case R.id.btn_quxiao:
                showProgress("正在取消,请稍后...");
                // The progress shown here is hidden in onSuccess or onFail under R.id.cancleOrder.
                orderLogic.cancleOrder(R.id.cancleOrder,String.valueOf(userInfo.getId()),orderNo);
                MobclickAgent.onEvent(this,"cancel_order");
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // Every case assumes msg.obj is an InfoResult; any other object would fail this cast.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what){
            case R.id.getOrderDetails:
                orderBean = (OrderBean) infoResult.getExtraObj();
                // A success with no extra object leaves the views as laid out and orderBean null.
                if(orderBean !=null){
                    setData(orderBean);
                }
                break;
            case R.id.confirmOrder:
                hideProgress();
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.FLAG_CONFIRM_ORDER);
                getEventBus().post(msgBean);
                finish();
                break;
            case R.id.confirmOrderHander:
                // Posts the same FLAG_CONFIRM_ORDER as the confirmOrder case, so listeners cannot
                // tell the two confirm paths apart; the screen then closes.
                MsgBean msgBeanHander = new MsgBean();
                msgBeanHander.setFlag(EventConstants.FLAG_CONFIRM_ORDER);
                getEventBus().post(msgBeanHander);
                finish();
                break;
            case R.id.cancleOrder:
                hideProgress();
                MsgBean msgBean2 = new MsgBean();
                // Listeners receive FLAG_CONFIRM_CANCLE for a cancel, then the screen closes.
                msgBean2.setFlag(EventConstants.FLAG_CONFIRM_CANCLE);
                getEventBus().post(msgBean2);
                finish();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        // Only the confirm and cancel requests are handled; each hides the progress and shows the
        // server's description.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what){
            case R.id.confirmOrder:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.confirmOrderHander:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.cancleOrder:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }
    }
    public void setData(OrderBean orderBean){
        // The image URL is the picture base constant plus the order's file path; default_pic shows
        // while loading and on error, and thumbnail(0.5f) first loads a half-size preview.
        glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE + orderBean.getFilePath()).
                centerCrop().dontAnimate().thumbnail(0.5f).
                placeholder(R.drawable.default_pic).
                error(R.drawable.default_pic).into(imageview);
        tvProName.setText(orderBean.getProjectName());
        // Integer.valueOf throws NumberFormatException when the price type is null or not numeric;
        // values other than 0 and 1 leave tvPro and tvProPrice unchanged.
        int priceType = Integer.valueOf(orderBean.getPriceType());
        switch (priceType){
            case 0://计时
                // Example: a duration of 60 and a unit price of 80 give tvPro starting with "60"
                // and tvProPrice "¥80".
                tvPro.setText(orderBean.getDuration()+"分钟/次");
                tvProPrice.setText("¥"+orderBean.getUnitPrice());
                break;
            case 1://按次
                tvPro.setText(orderBean.getCourseRemark());
                tvProPrice.setText("¥"+orderBean.getCoursePrice());
                break;
        }
        // tvXiaofei always shows the unit price whatever the price type, while tvShijiPrice shows
        // the order price.
        tvXiaofei.setText("¥"+orderBean.getUnitPrice());
        tvShijiPrice.setText("¥"+orderBean.getOrderPrice());
        tvPeople.setText(orderBean.getReserveName());
        tvPhone.setText(orderBean.getReservePhone());
        tvPayMode.setText(orderBean.getModeName());
        tvYueyeuTime.setText(orderBean.getMakeTime());
        tvXiadanTime.setText(orderBean.getOrderTime());

        // The discount row shows only for a non-empty discount type; a discount price of 5 appears
        // as "-¥5".
        if(!TextUtils.isEmpty(orderBean.getDiscountsType())){
            llRedPacket.setVisibility(View.VISIBLE);
            tvPreferenceType.setText(orderBean.getDiscountsType());
            tvRedPacket.setText("-¥"+orderBean.getDiscountsPrice());
        }else {
            llRedPacket.setVisibility(View.GONE);
        }
        // The payment-mode icon uses the IP_PORT_DEFAULT base rather than the picture base used
        // above.
        glideRequestManager.load(Constants.IP_PORT_DEFAULT + orderBean.getModeIcon()).
                centerCrop().dontAnimate().thumbnail(0.5f).
                placeholder(R.drawable.default_pic).
                error(R.drawable.default_pic).into(ivPay);
    }
    /**
     * Reached only after CALL_PHONE is granted through PermissionGen; nothing is dialed until the
     * user presses the positive button.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认呼叫本顾客吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //直接拨打电话
                        Intent  intent =new Intent("android.intent.action.CALL",
                                Uri.parse("tel:" + orderBean.getReservePhone()));
                        // The permission is checked again before starting the ACTION_CALL intent,
                        // which dials directly; if it is no longer granted nothing happens.
                        if (ActivityCompat.checkSelfPermission(OrderDetailsActivity.this,
                                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent);
                        }
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {

                            // The negative button only closes the dialog.
                            dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
