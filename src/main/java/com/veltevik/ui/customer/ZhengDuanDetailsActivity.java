/*
 * Shows the answers of one customer questionnaire as a list and lets the user open an editor or
 * share the page to WeChat. init reads the title and customerQuestionnaireId extras and creates
 * the WeChat API handle, and loadData sends the list request. onSuccess builds a new
 * FanKuaiDetailsAdapter around each returned list. An event flagged fankuai_zhengduan_details_edit
 * repeats loadData, so the list is fetched again. The share button opens a bottom dialog whose two
 * rows capture the scroll view as a bitmap and send it either as an image or as the cover of a
 * mini-program card.
 */
package com.veltevik.ui.customer;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.bean.customer.CustomerQuestionnaireDetail;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.customer.adapter.FanKuaiDetailsAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;
import com.veltevik.utils.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷诊断详情
 */
public class ZhengDuanDetailsActivity extends BaseActivity implements OptListener, DataStateListener {

    /**
     * Created in init, but attached to the recycler only when a successful response arrives in
     * onSuccess.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Replaced as a whole by each successful response; no adapter reads this initial empty list,
     * because the adapter is only built in onSuccess.
     */
    private List<CustomerQuestionnaireDetail> customerQuestionnaireDetailList = new ArrayList<>();
    /**
     * Rebuilt on every successful load rather than updated in place, so each reload resets the
     * list's adapter state.
     */
    private FanKuaiDetailsAdapter fanKuaiDetailsAdapter;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_edit)
    LinearLayout linearEdit;
    @BindView(R.id.linear_share)
    LinearLayout linearShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Sent as the request parameter and forwarded to the edit screen; it is null if the launching
     * intent did not carry the extra.
     */
    private String customerQuestionnaireId;
    private String title;
    /**
     * These two rows belong to the most recently inflated share dialog; each showPurchaseView call
     * overwrites them.
     */
    private LinearLayout linear_one;
    private LinearLayout linear_two;
    /**
     * Both share methods call through this handle, so init must run before any share row is
     * tapped.
     */
    private IWXAPI api;
    /**
     * The chat scene. share_pic sends with this value, and nothing in this class changes it.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    /**
     * Fits the bars to the toolbar layout; none of the chained settings take effect until the
     * final init() call.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)//解决状态栏和布局重叠问题，任选其一
                .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true) //导航栏图标是深色
                .autoDarkModeEnable(true)//自动状态栏字体和导航栏图标变色
                .fitsSystemWindows(true)//解决状态栏和布局重叠问题，任选其一
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fankuai_details;
    }

    @Override
    public void init() {
        // A missing extra gives null here, and TextView shows null text as an empty label.
        title = super.getIntent().getStringExtra("title");
        customerQuestionnaireId = super.getIntent().getStringExtra("customerQuestionnaireId");
        linearLayoutManager = new LinearLayoutManager(this);
        tvTitle.setText(title);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    }

    /**
     * Registers the app with WeChat, and the receiver registers it again each time WeChat
     * broadcasts its refresh action.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Only the edit flag is handled here; every other flag is left to the base class.
     */
    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        switch (msg.getFlag()) {
            case EventConstants.fankuai_zhengduan_details_edit:
                loadData();
                break;
        }
    }

    /**
     * Each load is a single network request; its result arrives in onSuccess or onFail, matched by
     * request id.
     */
    @Override
    public void loadData() {
        customerQuestionnaireDetail();
    }

    /**
     * The three toolbar rows share one handler and are told apart by view id.
     */
    @OnClick({R.id.linear_back, R.id.linear_edit, R.id.linear_share})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_edit:
                Intent intent = new Intent(ZhengDuanDetailsActivity.this, EditFeedBackActivity.class);
                intent.putExtra("customerQuestionnaireId", customerQuestionnaireId);
                // This screen passes 2 as the flag; what it selects is decided by
                // EditFeedBackActivity.
                intent.putExtra("flag", 2);
                startActivity(intent);
                break;
            case R.id.linear_share:
                showPurchaseView();
                break;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Adapter callbacks are accepted through this interface but ignored.
     */
    @Override
    public void onOptClick(View v, Object object) {

    }

    @Override
    public void onDataState(int state) {

    }

    /**
     * Matches the request id given in customerQuestionnaireDetail; the result is cast to the list
     * type that the OkEntityListRequest was built with.
     */
    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.customerQuestionnaireDetail:
                customerQuestionnaireDetailList = (List<CustomerQuestionnaireDetail>) result.getT();
                fanKuaiDetailsAdapter = new FanKuaiDetailsAdapter(ZhengDuanDetailsActivity.this, customerQuestionnaireDetailList, this, this);
                recycler.setLayoutManager(linearLayoutManager);
                recycler.setAdapter(fanKuaiDetailsAdapter);
                break;
        }
    }

    /**
     * On failure the server description is shown as a toast and whatever list was already shown
     * stays in place.
     */
    @Override
    protected void onFail(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.customerQuestionnaireDetail:
                showToast(result.getDesc());
                break;
        }
    }

    private void customerQuestionnaireDetail() {
        // The id R.id.customerQuestionnaireDetail is how onSuccess and onFail recognise this
        // response.
        OkEntityListRequest<CustomerQuestionnaireDetail> okEntityListRequest = new OkEntityListRequest<CustomerQuestionnaireDetail>(R.id.customerQuestionnaireDetail, Constants.customerQuestionnaireDetail, CustomerQuestionnaireDetail.class);
        okEntityListRequest.addParams("customerQuestionnaireId", customerQuestionnaireId);
        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    //调用底部的分享
    private void showPurchaseView() {
        // The dialog is local, so each tap on share builds and shows a new one.
        Dialog dialog = new Dialog(this, R.style.MyDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_weixin, null);
        linear_one = inflate.findViewById(R.id.linear_one);
        linear_two = inflate.findViewById(R.id.linear_two);
        //底部弹出框，点击图片进行分享
        linear_one.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                share_pic();//图片点击之后进行分享

            }
        });
        //底部弹出框，点击分享小程序
        linear_two.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                share_xiao();//分享小程序


            }
        });
        dialog.setCancelable(true); // 可以用“返回键”取消
        // Bottom gravity, zero decor padding and a MATCH_PARENT width make the dialog span the
        // full screen width at the bottom edge.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.AnimBottom); //添加动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes(); //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度自适应
        window.setAttributes(lp);
        dialog.setContentView(inflate);
        dialog.show();

    }

    //底部弹出框，点击图片进行分享
    private void share_pic() {

        //判断是否安装微信
        if (!api.isWXAppInstalled()) {
            // Without WeChat installed the method stops here, before any screenshot is taken.
            Toast.makeText(this, "您没有安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        //获取分享图片
        Bitmap bmp = getScrollViewBitmap(nestedScrollView);
        //初始化对象
        WXImageObject imageObject = new WXImageObject(bmp);
        //实例化具体消息包装类
        WXMediaMessage mediaMessage = new WXMediaMessage();
        // The full-size capture becomes the message body, while a scaled copy becomes the
        // thumbnail.
        mediaMessage.mediaObject = imageObject;

        // The size is forced to 200x200 rather than kept in proportion, so a 1080x4000 capture is
        // squashed, not cropped.
        Bitmap thumpBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
        bmp.recycle();
        //thumbData 用于缩略图，这里必须为byte[]
        mediaMessage.thumbData = Util.bmpToByteArray(thumpBmp, true);
        //实例化请求类
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction 字符串，用于唯一标识一个请求
        req.transaction = buildTransaction("img");
        //消息传送
        req.message = mediaMessage;
        //发送到 朋友聊天还是朋友圈 这里发送到朋友
        req.scene = mTargetScene;
        // The request goes to the scene held in mTargetScene, tagged with an "img"-prefixed
        // timestamp from buildTransaction.
        api.sendReq(req);

    }

    //底部弹出框，分享小程序，微信中显示当前页面截图作为封面
    private void share_xiao() {

        // Same installation check as share_pic; without WeChat no card is built.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "您没有安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // Unlike share_pic, the screenshot serves only as the card's thumbnail; the card body is
        // this mini-program object.
        WXMiniProgramObject mp = new WXMiniProgramObject();
        mp.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        mp.userName = "xxxxxxxxx";         // 小程序原始ID
        mp.path = "pages/entry";        // 小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(mp);
        msg.title = "cgw miniProgram";                    // 小程序消息title
        msg.description = "this is miniProgram's description";               // 小程序消息desc
        //获取分享图片
        Bitmap bmp = getScrollViewBitmap(nestedScrollView);
        // Scaled to a fixed 200x200 thumbnail, as in share_pic.
        Bitmap thumpBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
        bmp.recycle();
        //thumbData 用于缩略图，这里必须为byte[]
        msg.thumbData = Util.bmpToByteArray(thumpBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";  // transaction字段用于唯一标识一个请求
        // The scene is fixed to chat here instead of being read from mTargetScene.
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 发送到会话
        req.message = msg;
        api.sendReq(req);

    }

    /*生成请求的唯一标识*/
    private String buildTransaction(final String type) {
        // A null type yields only the millisecond timestamp; "img" at 12345 ms gives "img12345",
        // so two calls in the same millisecond produce the same value.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 获取ScrollView的截屏
     */
    public Bitmap getScrollViewBitmap(NestedScrollView scrollView) {
        // Summing the child heights sizes the bitmap to the whole scrollable content rather than
        // the visible viewport; NestedScrollView hosts a single child, so this is that child's
        // height.
        int h = 0;
        Bitmap bitmap;
        // 获取ScrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // The canvas wraps the new bitmap, so this draw paints the scroll view into it and into
        // nothing on screen.
        scrollView.draw(canvas);
        return bitmap;
    }

}
