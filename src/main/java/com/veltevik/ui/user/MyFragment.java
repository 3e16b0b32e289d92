/*
 * Shows the signed-in user's profile page: name, avatar, shop, audit state and a set of entries
 * that open other screens, share a link or accept a shop invitation. init fills the views from the
 * user cached in AppDroid and may ask UserLogic for a pending invitation. loadData and updateData
 * request fresh user info. Their results come back through onSuccess and onFail, keyed by the
 * request id in msg.what. Sharing runs in two steps: the first tap fetches a link into sharePath,
 * then after the storage permission step the lazily built popup posts it through Umeng, and
 * umShareListener reports the outcome.
 */
package com.veltevik.ui.user;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.logic.user.logic.UserLogic;
import com.veltevik.logic.user.model.InvitationReceivedBean;
import com.veltevik.logic.user.model.ShareBean;
import com.veltevik.logic.user.model.UpdateUserInfo;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.home.CustomerMapActivity;
import com.veltevik.ui.home.HomeActivity;
import com.veltevik.ui.home.HomeMessageActivity;
import com.veltevik.ui.home.MarketingActivitiesActivity;
import com.veltevik.util.Constants;
import com.veltevik.util.EventConstants;
import com.veltevik.util.SPDBHelper;
import com.veltevik.util.bitmap.BitmapUtils;
import com.veltevik.utils.screen.ScreenUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class MyFragment extends BaseFragment {

    @Bind(R.id.iv_help)
    ImageView ivHelp;
    @Bind(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_jifen)
    TextView tvJifen;
    @Bind(R.id.tv_usergrade)
    TextView tvUsergrade;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.linear_one)
    LinearLayout linearOne;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.linear_two)
    LinearLayout linearTwo;
    @Bind(R.id.linear_three)
    LinearLayout linearThree;
    @Bind(R.id.linear_four)
    LinearLayout linearFour;
    @Bind(R.id.linear_five)
    LinearLayout linearFive;
    @Bind(R.id.main)
    LinearLayout main;
    @Bind(R.id.iv_header)
    ImageView ivHeader;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.linear_six)
    LinearLayout linearSix;
    @Bind(R.id.simpleDraweeViewShop)
    SimpleDraweeView simpleDraweeViewShop;
    @Bind(R.id.linear_customer_map)
    LinearLayout linearCustomerMap;

    /**
     * Created in init with this fragment as its argument; the request ids it is given come back as
     * msg.what in onSuccess and onFail.
     */
    private UserLogic userLogic;
    /**
     * Captured in init and updated in place by the getUserInfo result; loadData, updateData,
     * changeExamine and the share handlers dereference it directly, so they assume init found a
     * cached user.
     */
    private UserInfo userInfo;
    /**
     * Built once by getSharePop and reused; view and the four share layouts below belong to this
     * popup's content.
     */
    private PopupWindow popupWindow;
    private View view;
    private LinearLayout layoutWXCircle;//微信朋友圈
    private LinearLayout layoutWX;//微信好友
    private LinearLayout layoutQQ;//qq好友
    private LinearLayout layoutQQCircle;//qq空间
    private TextView tvCancle;
    private Dialog dialogExit;
    private Button btnCancleExit;//退出登录
    private Button btnOkExit;
    private Dialog dialogCall;
    private Button btnCancle;//呼叫客服内
    private Button btnOk;
    private RequestManager glideRequestManager;
    private SPDBHelper spdbHelper;
    /**
     * Empty until a getShareUrl request succeeds; while it is empty, the share entry requests the
     * link instead of showing the popup.
     */
    private String sharePath = ""; //分享的地址
    private int tage = 1;
    /**
     * businessId, shopPhone and shopId are set together, and only when an invitation result
     * carries a shop id; isReceived records that, and it switches the shop entry to acceptDialog.
     */
    private String businessId;
    private boolean isReceived = false;
    private String shopPhone;
    private String shopId;
    private int flag = 1;

    /**
     * Returns the shop id from a received invitation, not the user's own shop; it is null until
     * such an invitation arrives.
     */
    public String getShopId() {
        return shopId;
    }

    /**
     * @return A new instance of fragment MyFragment.
     */

    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    public MyFragment() {
        // Required empty public constructor
    }


    /**
     * Hands the saved state to Umeng's share API, paired with the onSaveInstanceState call below;
     * every listener callback only logs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMShareAPI.get(getActivity()).fetchAuthResultWithBundle(getActivity(), savedInstanceState, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.i("afsdf", "onComplete: 完成");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.i("afsdf", "onError: 错误");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.i("afsdf", "onCancel: 取消");
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Releases Umeng's share API for the activity once the fragment is destroyed.
        UMShareAPI.get(getActivity()).release();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(getActivity()).onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters declared on the root of fragment_me
        // are not resolved against a container.
        View view = inflater.inflate(R.layout.fragment_me, null);
        // Binding here, before init runs, is what makes tvName, simpleDraweeView and the other
        // fields non-null when init uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void init() {
        userLogic = new UserLogic(this);
        glideRequestManager = Glide.with(this);
        spdbHelper = new SPDBHelper();
        userInfo = AppDroid.getInstance().getUserInfo();
        // With no cached user, every view fill that needs it is skipped, including the invitation
        // check and changeExamine.
        if (userInfo != null) {
            if (TextUtils.isEmpty(userInfo.getName())) {
                tvName.setText("暂无设置名字");
            } else {
                tvName.setText(userInfo.getName());
            }


            // The header path is appended to Constants.IP_PORT_DEFAULT_PICTURE to form the image
            // address, and the same avatar goes into two views: Fresco loads simpleDraweeView and
            // Glide loads ivHeader.
            String headPath = userInfo.getHeader();
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + headPath);
            simpleDraweeView.setImageURI(uri);

            // Glide crops to fill, skips the fade, shows a half-size thumbnail first and falls
            // back to default_pic while loading or on error. The share handlers later turn
            // ivHeader's current drawable into the share image.
            glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE
                    + headPath).centerCrop().dontAnimate().thumbnail(0.5f)
                    .placeholder(R.drawable.default_pic).error(R.drawable.default_pic)
                    .into(ivHeader);

            // No shop name means no bound shop, so the label shows a placeholder and an invitation
            // check is sent; its result is handled in onSuccess under invitationReceived.
            String shopName = userInfo.getShopName();
            if (TextUtils.isEmpty(shopName)) {
                tvShopName.setText("暂无所属店铺");
                userLogic.InvitationReceived(R.id.invitationReceived,
                        String.valueOf(userInfo.getId()));
            } else {
                tvShopName.setText(userInfo.getShopName());
                // The shop image is set only when AppDroid holds a shop header path; otherwise it
                // keeps whatever the layout gives it.
                if (!TextUtils.isEmpty(AppDroid.getShopHeader())) {
                    Uri uriShop = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + AppDroid.getShopHeader());
                    simpleDraweeViewShop.setImageURI(uriShop);
                }
            }
            changeExamine();
        }

        // After a shared element transition out of this screen ends, the shop image is made
        // visible again. The null check covers a callback arriving after the bound views were
        // cleared.
        ActivityCompat.setExitSharedElementCallback(getActivity(), new SharedElementCallback() {
            @Override
            public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                if (simpleDraweeViewShop != null) {
                    simpleDraweeViewShop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Requests the latest user info for the cached user's id; the response updates the views in
     * onSuccess under getUserInfo.
     */
    @Override
    public void loadData() {
        userLogic.getUserInfo(R.id.getUserInfo,
                String.valueOf(userInfo.getId()));
    }

    /**
     * Clears the shop name label only; the cached user and invitation fields are left as they are.
     */
    public void changeData() {
        tvShopName.setText("");
    }

    /**
     * Forwards permission results to PermissionGen, which calls the method in this class annotated
     * for the matching request code, 100 here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 权限申请成功后执行，显示分享弹窗
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        // The popup is sized to fill the window in getSharePop, with zero offsets from the
        // bottom-centre of main's window.
        getSharePop().showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /*
    * 申请失败后在这进行处理
    * */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {

        showToast("请同意相关权限");
    }


    /**
     * One handler serves ten views and picks the action by id. Each id listed here also gets a
     * listener from the binder that calls this method.
     */
    @OnClick({R.id.linear_one, R.id.linear_two, R.id.linear_three, R.id.linear_four, R.id.linear_five,
            R.id.linear_six, R.id.iv_help, R.id.simpleDraweeView, R.id.iv_right,R.id.linear_customer_map})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_one:
                switchTo(getActivity(), CustomerEvaluationActivity.class);
                MobclickAgent.onEvent(getActivity(), "comment");
                break;
            case R.id.linear_two:
                // The shop check reads the user from AppDroid at tap time, not the userInfo field;
                // a null or empty shop id counts as having no bound shop.
                if (AppDroid.getInstance().getUserInfo().getShopId() == null
                        || "".equals(AppDroid.getInstance().getUserInfo().getShopId())) {
                    // Without a shop, a stored invitation opens the accept dialog; otherwise only
                    // a toast is shown.
                    if (isReceived) {
                        acceptDialog();
                    } else {
                        showToast("您暂无绑定店铺");
                    }
                } else {
                    // With a bound shop, the store screen opens with a scene transition on the
                    // shop image under the shared transition name. The exit callback set in init
                    // makes that image visible again afterwards.
                    Intent intent = new Intent(getActivity(), StoreDetailsActivity.class);
                    intent.putExtra("shopHeader", AppDroid.getShopHeader());
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation
                            (getActivity(), simpleDraweeViewShop, getString(R.string.transition_shop_img));
                    ActivityCompat.startActivity(getActivity(), intent, options.toBundle());
                    MobclickAgent.onEvent(getActivity(), "store");
                }
                break;
            case R.id.linear_three:
                switchTo(getActivity(), WorkTimeActivity.class);
                MobclickAgent.onEvent(getActivity(), "work_time");
                break;
            case R.id.linear_four:
                // A known link goes straight to the popup, after the permission step on Android M
                // and later; with no link yet, the link is requested first.
                if (!TextUtils.isEmpty(sharePath)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Only write access is checked. When it is missing, both read and write
                        // are requested with code 100 and the method returns, leaving doSomething
                        // or doFailSomething to continue.
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission
                                (getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            String[] mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE};

                            ActivityCompat.requestPermissions(getActivity(), mPermissionList, 100);
                            return;
                        }
                        getSharePop().showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        getSharePop().showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                } else {
                    // The reply is handled in onSuccess under getShareUrl, which stores sharePath
                    // and goes on to the permission step or the popup, so a second tap is not
                    // needed.
                    userLogic.getShareUrl(R.id.getShareUrl, "2", String.valueOf(userInfo.getId()));
                }
                break;
            case R.id.linear_five:
                switchTo(getActivity(), MarketingActivitiesActivity.class);
                MobclickAgent.onEvent(getActivity(), "marketing_activities");
                break;
            case R.id.linear_six:
                switchTo(getActivity(), SetActivity.class);
                MobclickAgent.onEvent(getActivity(), "setting");
                break;
            case R.id.iv_help:
                switchTo(getActivity(), HelpActivity.class);
                MobclickAgent.onEvent(getActivity(), "help");
                break;
            case R.id.simpleDraweeView:
                Intent intent = new Intent(getActivity(), PerfectUserActivity.class);
                // Passes flag 2 to the profile editing screen opened from the avatar.
                intent.putExtra("flag", 2);
                startActivity(intent);
                break;
            case R.id.iv_right:
                switchTo(getActivity(), HomeMessageActivity.class);
                MobclickAgent.onEvent(getActivity(), "message");
                break;
            case R.id.linear_customer_map:
                switchTo(getActivity(), CustomerMapActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // Every result is cast to InfoResult, and msg.what holds the request id that was passed to
        // UserLogic.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getShareUrl:
                // A null payload leaves sharePath empty and shows nothing, so the next tap on the
                // share entry asks for the link again.
                ShareBean shareBean = (ShareBean) infoResult.getExtraObj();
                if (shareBean != null) {
                    sharePath = shareBean.getUrl();
                    // On Android M and later this path requests the permissions directly and
                    // leaves showing the popup to doSomething; older versions show it immediately.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE};

                        ActivityCompat.requestPermissions(getActivity(), mPermissionList, 100);
                    } else {
                        getSharePop().showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }

                }
                break;
            case R.id.getUserInfo:
                // Name, header, shop name and audit state are copied into the cached user. The
                // avatar is replaced only for a non-empty header, and the shop label only for a
                // non-empty shop name, so an invitation notice is not overwritten by an empty
                // name. ivHeader is not reloaded here.
                UpdateUserInfo updateUserInfo = (UpdateUserInfo) infoResult.getExtraObj();
                if (updateUserInfo != null) {
                    userInfo.setName(updateUserInfo.getName());
                    userInfo.setHeader(updateUserInfo.getHeader());
                    userInfo.setShopName(updateUserInfo.getShopName());
                    userInfo.setAuth(updateUserInfo.getAuth());
                    String headPath = userInfo.getHeader();
                    if (!TextUtils.isEmpty(headPath)) {
                        Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + headPath);
                        simpleDraweeView.setImageURI(uri);
                    }
                    tvName.setText(updateUserInfo.getName());
                    String shopName = updateUserInfo.getShopName();
                    if (!TextUtils.isEmpty(shopName)) {
                        tvShopName.setText(updateUserInfo.getShopName());
                    }


                    // Re-evaluates the audit label from the auth value just copied in.
                    changeExamine();
                }
                break;

            case R.id.invitationReceived:
                InvitationReceivedBean invitationReceivedBean = (InvitationReceivedBean) infoResult
                        .getExtraObj();
                // An invitation counts only when it carries a shop id. Its business id, phone and
                // shop id are then kept for acceptDialog, and the shop label is replaced with an
                // invitation notice.
                if (invitationReceivedBean.getShopId() != null) {
                    businessId = invitationReceivedBean.getBusinessId();
                    shopPhone = invitationReceivedBean.getShopPhone();
                    shopId = invitationReceivedBean.getShopId();
                    isReceived = true;
                    tvShopName.setText("你有一条店铺邀请");
                }
                break;
        }

    }

    @Override
    public void onFail(Message msg) {
        // Only link and invitation failures show the server's description; a failed user info
        // request changes nothing on screen.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getShareUrl:
                showToast(infoResult.getDesc());
                break;
            case R.id.invitationReceived:
                showToast(infoResult.getDesc());
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // Only the authorization change event is handled; it re-reads the cached auth value
        // without sending a new request.
        if (msgBean.getFlagText().equals(EventConstants.TO_CHANGE_GRANT_AUTHORIZATION)) { //刷新个人信息的界面
            changeExamine();

        }
    }

    /**
     * Same request as loadData, available for callers outside the fragment's load cycle.
     */
    public void updateData() {
        userLogic.getUserInfo(R.id.getUserInfo,
                String.valueOf(userInfo.getId()));
    }

    /**
     * 更改审核商家状态
     */
    private void changeExamine() {
        // Auth "0" and "2" show the label, each with its own text. Any other value, including
        // null, hides it with INVISIBLE, so it keeps its space; for example "1" leaves the label
        // hidden.
        if ("0".equals(userInfo.getAuth())) {
            tvUsergrade.setVisibility(View.VISIBLE);
            tvUsergrade.setText("审核中");

        } else if ("2".equals(userInfo.getAuth())) {
            tvUsergrade.setVisibility(View.VISIBLE);
            tvUsergrade.setText("审核不通过");

        } else {
            tvUsergrade.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 退出登录的选择框
     */
    public void showExitDialog() {
        // The dialog is built on the first call and reused; later calls only show it again if it
        // is not already showing.
        if (dialogExit == null) {
            dialogExit = new Dialog(getActivity(), R.style.ActionDialogEnter);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_exit, null);
            btnCancleExit = (Button) inflate.findViewById(R.id.btn_cancle);
            btnOkExit = (Button) inflate.findViewById(R.id.btn_ok);
            btnCancleExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialogExit.dismiss();
                }
            });
            btnOkExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops JPush before opening the login screen. CLEAR_TOP with NEW_TASK,
                    // followed by finishing the host activity, leaves login as the visible screen.
                    JPushInterface.stopPush(getActivity());
                    dialogExit.dismiss();
                    Intent i = new Intent(getActivity(), LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(i);
                    getActivity().finish();


                }
            });
            dialogExit.setContentView(inflate);
            dialogExit.getWindow().setGravity(Gravity.CENTER);
            dialogExit.show();
        } else if (!dialogExit.isShowing()) {
            dialogExit.show();
        }
    }

    //设置分享
    public SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;

    /**
     * Builds the popup on the first call and returns the same instance afterwards. Its handlers
     * read sharePath, userInfo and ivHeader when tapped, not when the popup is built, so later
     * changes to them still reach the share.
     */
    public PopupWindow getSharePop() {


        if (popupWindow == null) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_share, null);
            layoutWXCircle = (LinearLayout) view.findViewById(R.id.ll_weixin_circle);
            layoutWX = (LinearLayout) view.findViewById(R.id.ll_weixin_friend);
            layoutQQCircle = (LinearLayout) view.findViewById(R.id.ll_qq_circle);
            layoutQQ = (LinearLayout) view.findViewById(R.id.ll_qq);
            tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null)
                        popupWindow.dismiss();
                }
            });

            // An ACTION_UP above the top of pop_layout dismisses the popup; with that top at 1200,
            // a release at y 300 closes it and one at y 1300 does not. Returning true consumes
            // every touch on the content view.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int height = view.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                        }
                    }
                    return true;
                }
            });
            layoutQQ.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    /** 自定义分享的面板界面：使用链接形式分享 */
                    ShareAction shareAction = new ShareAction(getActivity());
                    // Each share entry builds the same payload: a text line, the avatar currently
                    // in ivHeader as the image, and a web link to sharePath with a title,
                    // thumbnail and description. It then shares to one platform and records a
                    // social event for the current user's id. The four handlers differ only in
                    // platform and analytics target.
                    shareAction.withText("优美师(" + userInfo.getName() + ")");
                    UMImage image = new UMImage(getActivity(), BitmapUtils.drawableToBitmap(ivHeader.getDrawable()));
                    image.compressStyle = UMImage.CompressStyle.SCALE;
                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                    shareAction.withMedia(image);
                    UMWeb web = new UMWeb(sharePath);
                    web.setTitle("推荐你一个手艺超棒的优美师·" + userInfo.getName() + ",变美就靠她了!");
                    web.setThumb(image);
                    web.setDescription("你好，我是" + userInfo.getShopName() + "的优美师" + userInfo.getName() + "，来预约我的项目吧!");
                    shareAction.withMedia(web);
                    // umShareListener receives the outcome; the popup closes only on success or
                    // cancel.
                    shareAction.setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).share();
                    UMPlatformData mr = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QQ, AppDroid.getInstance().getUserInfo().getId() + "");
                    MobclickAgent.onSocialEvent(getActivity(), mr);
                }
            });
            layoutQQCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /** 自定义分享的面板界面：使用链接形式分享 */
                    ShareAction shareAction = new ShareAction(getActivity());
                    shareAction.withText("优美师(" + userInfo.getName() + ")");
                    UMImage image = new UMImage(getActivity(), BitmapUtils.drawableToBitmap(ivHeader.getDrawable()));
                    image.compressStyle = UMImage.CompressStyle.SCALE;
                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                    shareAction.withMedia(image);
                    UMWeb web = new UMWeb(sharePath);
                    web.setTitle("推荐你一个手艺超棒的优美师·" + userInfo.getName() + ",变美就靠她了!");
                    web.setThumb(image);
                    web.setDescription("你好，我是" + userInfo.getShopName() + "的优美师" + userInfo.getName() + "，来预约我的项目吧!");
                    shareAction.withMedia(web);
                    shareAction.setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).share();
                    UMPlatformData mr = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QZONE, AppDroid.getInstance().getUserInfo().getId() + "");
                    MobclickAgent.onSocialEvent(getActivity(), mr);
                }
            });
            layoutWXCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /** 自定义分享的面板界面*/
                    ShareAction shareAction = new ShareAction(getActivity());
                    shareAction.withText("优美师(" + userInfo.getName() + ")");
                    UMImage image = new UMImage(getActivity(), BitmapUtils.drawableToBitmap(ivHeader.getDrawable()));
                    image.compressStyle = UMImage.CompressStyle.SCALE;
                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                    shareAction.withMedia(image);
                    UMWeb web = new UMWeb(sharePath);
                    web.setTitle("推荐你一个手艺超棒的优美师·" + userInfo.getName() + ",变美就靠她了!");
                    web.setThumb(image);
                    web.setDescription("你好，我是" + userInfo.getShopName() + "的优美师" + userInfo.getName() + "，来预约我的项目吧!");
                    shareAction.withMedia(web);
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).share();
                    UMPlatformData mr = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_CIRCLE, AppDroid.getInstance().getUserInfo().getId() + "");
                    MobclickAgent.onSocialEvent(getActivity(), mr);
                }
            });
            layoutWX.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareAction shareAction = new ShareAction(getActivity());
                    shareAction.withText("优美师(" + userInfo.getName() + ")");
                    UMImage image = new UMImage(getActivity(), BitmapUtils.drawableToBitmap(ivHeader.getDrawable()));
                    image.compressStyle = UMImage.CompressStyle.SCALE;
                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                    shareAction.withMedia(image);
                    UMWeb web = new UMWeb(sharePath);
                    web.setTitle("推荐你一个手艺超棒的优美师·" + userInfo.getName() + ",变美就靠她了!");
                    web.setThumb(image);
                    web.setDescription("你好，我是" + userInfo.getShopName() + "的优美师" + userInfo.getName() + "，来预约我的项目吧!");
                    shareAction.withMedia(web);
                    // The WeChat friend entry shares to the public share_media field as it stands
                    // at tap time, WEIXIN unless other code changes it.
                    shareAction.setPlatform(share_media).setCallback(umShareListener).share();
                    UMPlatformData mr = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_FRIENDS, AppDroid.getInstance().getUserInfo().getId() + "");
                    MobclickAgent.onSocialEvent(getActivity(), mr);
                }
            });
            // The popup fills the window in both directions with a translucent backdrop, and is
            // focusable so it takes key input such as Back while shown.
            popupWindow = new PopupWindow();
            popupWindow.setContentView(view);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            popupWindow.setBackgroundDrawable(dw);
            //设置弹出动画
            popupWindow.setAnimationStyle(R.style.share_pop_anim);
        }
        return popupWindow;
    }

    /**
     * Shared by all four share entries. Success shows a toast and closes the popup, cancel only
     * closes it, and an error leaves it open so another platform can be tried.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功啦");
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            String onError = t.getMessage();
            // Every non-digit is removed before the prefix check, so a message like "error 2008:
            // foo" becomes "2008" and matches, while "code 12008" becomes "12008" and does not. A
            // null message always counts as a generic failure.
            String regEx = "[^0-9]";
            Pattern p = Pattern.compile(regEx);

            // 错误码以2008开头表示应用未安装
            if (onError != null && p.matcher(onError).replaceAll("").trim().startsWith("2008")) {
                showToast("应用未安装");
            } else {
                showToast("分享失败啦");
            }


        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    };

    /**
     * Built once and reused like the exit dialog. The confirm button starts a direct call to a
     * fixed number, which needs the CALL_PHONE permission at runtime.
     */
    public void showCallDialog() {
        if (dialogCall == null) {
            dialogCall = new Dialog(getActivity(), R.style.ActionDialogEnter);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_call_kefu, null);
            btnCancle = (Button) inflate.findViewById(R.id.btn_cancle);
            btnOk = (Button) inflate.findViewById(R.id.btn_ok);
            btnCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogCall.dismiss();
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogCall.dismiss();
                    Intent intent = new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + "055512340000"));
                    startActivity(intent);
                }
            });

            dialogCall.setContentView(inflate);
            Window dialogWindow = dialogCall.getWindow();

            // The dialog is placed at the bottom, and its width is set from ScreenUtil's screen
            // width before it is shown.
            WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值

            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view = dialogWindow.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            p.width = ScreenUtil.getInstance().getScreenWidth(); //宽度设置为屏幕宽度

            dialogWindow.setAttributes(p);
            dialogCall.show();
        } else if (!dialogCall.isShowing()) {
            dialogCall.show();
        }
    }

    /**
     * The message is empty when the invitation has no phone number. Accepting sends
     * receiveInvitation through the host activity's UserLogic, so the host must be a HomeActivity.
     * It passes the invited shop id, the user's id and the business id. Rejecting only closes the
     * dialog, and isReceived stays true, so the next tap on the shop entry opens it again.
     */
    protected void acceptDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String shopPhoneCont = "";
        if (TextUtils.isEmpty(shopPhone)) {
            shopPhoneCont = "";
        } else {
            shopPhoneCont = "店家:" + shopPhone + "邀请你";
        }
        builder.setMessage(shopPhoneCont);
        builder.setTitle("提示");
        builder.setPositiveButton("接受", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((HomeActivity) getActivity()).getUserLogic().receiveInvitation(R.id.receiveInvitation,
                        shopId, String.valueOf(userInfo.getId()), businessId);
            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * Clears the bound view fields when the view is torn down, so they are null until onCreateView
     * binds them again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
