/*
 * Shows one shop's details and lets the user share a link to it. init binds the views, sizes the
 * banner and loads the header picture; loadData asks UserLogic for the shop record, and onSuccess
 * fills the text views when the result arrives. Tapping the right-hand button fetches a share URL
 * once and keeps it in sharePath. On API 23 and later it then requests storage permissions, and
 * the PermissionGen callback for request code 123 opens a lazily built share popup whose rows pass
 * a UMWeb link to the Umeng share SDK. Lifecycle hooks forward saved state and activity results to
 * UMShareAPI.
 */
package com.veltevik.ui.user;

import android.Manifest;
import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.logic.user.logic.UserLogic;
import com.veltevik.logic.user.model.ShareBean;
import com.veltevik.logic.user.model.ShopDetailBean;
import com.veltevik.util.Constants;
import com.veltevik.util.bitmap.BitmapUtils;
import com.veltevik.utils.screen.ScreenUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class StoreDetailsActivity extends BaseActivity {

    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.iv_shop_header_top)
    ImageView ivShopHeaderTop;
    @Bind(R.id.iv_shop_header)
    SimpleDraweeView ivShopHeader;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_shop_describe)
    TextView tvShopDescribe;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_call)
    TextView tvCall;
    @Bind(R.id.main)
    LinearLayout main;
    /**
     * Rows and cancel text inside the share popup; they are assigned only when getSharePop first
     * inflates it.
     */
    private LinearLayout layoutWX;
    private LinearLayout layoutWXCircle;
    private LinearLayout layoutQQ;
    private LinearLayout layoutQQCircle;
    private TextView tvCancle;
    /**
     * Root of the inflated popup layout, also read by its own touch listener to find the panel's
     * top edge.
     */
    private View view;
    RequestManager glideRequestManager;
    PopupWindow popupWindow;
    UserLogic userLogic;
    ShopDetailBean shopDetailBean;
    /**
     * An empty string means no share URL has been fetched yet; onClick checks it to choose between
     * requesting the URL and showing the popup directly.
     */
    String sharePath="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the saved state to UMShareAPI so the SDK can report an authorization result that
        // was pending when the activity was recreated; each callback here only logs.
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.i("afsdf","onComplete: 完成");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.i("afsdf","onError: 错误");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.i("afsdf","onCancel: 取消");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, so no code may use them after this point, then releases
        // UMShareAPI for this activity.
        ButterKnife.unbind(this);
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the share SDK store its own state in the activity's bundle; onCreate passes that
        // bundle back to it.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK receives results from screens it launched only through this forwarding,
        // and those results drive umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_store_details;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen matches requestCode against the annotated methods below and calls the
        // success or fail one; without this forwarding neither handler for request 123 runs.
        PermissionGen.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }

    @PermissionSuccess(requestCode = 123)
    public void doSomething() {
        // Runs once the storage permissions for request 123 are granted; anchoring at the bottom
        // centre of main with zero offsets shows the full-screen popup.
        getSharePop().showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @PermissionFail(requestCode = 123)
    public void doFailSomething() {
        // Any denied permission lands here, and the popup stays closed.
        showToast("请同意相关权限");
    }

    @Override
    public void init() {
        // Binding must come first because every line below uses the bound fields.
        ButterKnife.bind(this);
        glideRequestManager=Glide.with(this);
        // Relative image path passed by the caller; it is appended to
        // Constants.IP_PORT_DEFAULT_PICTURE to form the full URL.
        String shopHeader = getIntent().getStringExtra("shopHeader");
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("店铺详情");
        int width = ScreenUtil.getInstance().getScreenWidth();
        // Integer division runs before the multiply, giving a 16:9 height rounded down in steps of
        // 16: a 1080 px screen gives 1080 / 16 = 67, times 9 = 603 px instead of 607.
        int height = width / 16 * 9;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivShopHeaderTop.getLayoutParams();
        linearParams.height = height;
        ivShopHeaderTop.setLayoutParams(linearParams);
        if(!TextUtils.isEmpty(shopHeader)){
        Uri uri= Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + shopHeader);
        ivShopHeader.setImageURI(uri);
        // The banner copies the header image only if Fresco already holds it in its disk cache; on
        // a first visit returnBitmap yields null and the banner keeps whatever it had.
        Bitmap bitmap = returnBitmap(uri);
        if(bitmap!=null){
            ivShopHeaderTop.setImageBitmap(bitmap);
        }
        }
        tvRight.setBackgroundResource(R.drawable.share_shop);
        // Created here, so loadData and the share requests depend on init having run before them.
        userLogic=new UserLogic(this);
    }

    @Override
    public void loadData() {
        // The shop id comes from the logged-in user's info, not from the intent; the reply arrives
        // in onSuccess or onFail tagged with R.id.getShopDetail.
        userLogic.getShopDetial(R.id.getShopDetail,AppDroid.getInstance().getUserInfo().getShopId());
    }

    @Override
    public void onSuccess(Message msg) {
        // msg.what carries the request id that was passed to UserLogic, and msg.obj carries the
        // InfoResult whose extra object holds the typed payload.
        InfoResult infoResult= (InfoResult) msg.obj;
        switch (msg.what){
            case R.id.getShopDetail:
                // Kept for sharing: the share flow reads its id, names and short name, and the
                // share button does nothing while it is still null.
                shopDetailBean= (ShopDetailBean) infoResult.getExtraObj();
                tvShopName.setText(shopDetailBean.getShopName());
                tvShopDescribe.setText(shopDetailBean.getDescription());
                tvAddress.setText(shopDetailBean.getAddress());
                tvCall.setText(shopDetailBean.getPhone());
                break;
            case R.id.getShareUrl:
                ShareBean shareBean= (ShareBean) infoResult.getExtraObj();
                // Caching the URL means later taps on the share button skip this network request.
                sharePath=shareBean.getUrl();
                // Runtime permissions exist from API 23. Below that the popup opens at once;
                // otherwise it waits for the request-123 callback routed through
                // onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String mPermissionList[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(this, mPermissionList, 123);
                } else {
                    getSharePop().showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult= (InfoResult) msg.obj;
        switch (msg.what){
            case R.id.getShopDetail:
                // Only the shop detail request reports failure to the user. A failed share URL
                // request leaves sharePath empty, so the next tap simply asks again.
                showToast(infoResult.getDesc());
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Consumes the back key so the activity closes with its exit transition instead of
                // the default finish.
                finishAfterTransition();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @OnClick({R.id.linear_back,R.id.tv_right})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.linear_back:
                finishAfterTransition();
                break;
            case R.id.tv_right:
                // First tap: request the URL with type "1" and the shop id, and let onSuccess
                // continue the flow. If shop details have not arrived yet, the tap is ignored.
                if("".equals(sharePath)){
                    if (shopDetailBean != null) {
                    userLogic.getShareUrl(R.id.getShareUrl,"1",shopDetailBean.getId()+"");
                    }
                }else {
                    // URL already known: go straight to the same permission-then-popup step that
                    // onSuccess uses.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String mPermissionList[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions(this, mPermissionList, 123);
                    } else {
                        getSharePop().showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
                break;
        }
    }

    /**
     * Platform used by the ll_weixin_friend row; the other rows set theirs as literals.
     */
    public SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;
    public PopupWindow getSharePop() {
        // Built once and reused, so the listeners below read shopDetailBean, sharePath and the
        // banner image when clicked, not when built.
        if (popupWindow == null) {
            view = LayoutInflater.from(this).inflate(R.layout.activity_share, null);
            layoutWXCircle = (LinearLayout) view.findViewById(R.id.ll_weixin_circle);
            layoutWX = (LinearLayout) view.findViewById(R.id.ll_weixin_friend);
            layoutQQCircle = (LinearLayout) view.findViewById(R.id.ll_qq_circle);
            layoutQQ = (LinearLayout) view.findViewById(R.id.ll_qq);
            tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A release above the top of the pop_layout panel, in the popup's own
                    // coordinates, counts as a tap on the dimmed area and closes the popup. For
                    // example, with the panel top at 900, y = 400 dismisses and y = 1000 does not.
                    // Returning true consumes every touch.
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
                    // Each row builds the same message: the banner's current drawable as an image
                    // and thumbnail, the shop name in the title, and sharePath as the link. Only
                    // the target platform differs between rows.
                    ShareAction shareAction = new ShareAction(StoreDetailsActivity.this);
                    shareAction.withText(shopDetailBean.getShortName());
                    UMImage image = new UMImage(StoreDetailsActivity.this, BitmapUtils.drawableToBitmap(ivShopHeaderTop.getDrawable()));
                    image.compressStyle = UMImage.CompressStyle.SCALE;
                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                    shareAction.withMedia(image);
                    UMWeb web = new UMWeb(sharePath);
                    web.setTitle(shopDetailBean.getShopName() + "的美容服务超赞，推荐给你!");
                    web.setThumb(image);
                    web.setDescription("本店有专业优美师，手法好、评价优、服务到位，来预约体验一下吧!");
                    shareAction.withMedia(web);
                    // umShareListener receives the outcome and closes the popup on success or
                    // cancel.
                    shareAction.setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).share();
                }
            });

            layoutQQCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareAction shareAction = new ShareAction(StoreDetailsActivity.this);
                    shareAction.withText(shopDetailBean.getShortName());
                    UMImage image = new UMImage(StoreDetailsActivity.this, BitmapUtils.drawableToBitmap(ivShopHeaderTop.getDrawable()));
                    image.compressStyle = UMImage.CompressStyle.SCALE;
                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                    shareAction.withMedia(image);
                    UMWeb web = new UMWeb(sharePath);
                    web.setTitle(shopDetailBean.getShopName() + "的美容服务超赞，推荐给你!");
                    web.setThumb(image);
                    web.setDescription("本店有专业优美师，手法好、评价优、服务到位，来预约体验一下吧!");
                    shareAction.withMedia(web);
                    // This row targets SHARE_MEDIA.QZONE.
                    shareAction.setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).share();
                }
            });
            layoutWXCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareAction shareAction = new ShareAction(StoreDetailsActivity.this);
                    shareAction.withText(shopDetailBean.getShortName());
                    UMImage image = new UMImage(StoreDetailsActivity.this, BitmapUtils.drawableToBitmap(ivShopHeaderTop.getDrawable()));
                    image.compressStyle = UMImage.CompressStyle.SCALE;
                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                    shareAction.withMedia(image);
                    UMWeb web = new UMWeb(sharePath);
                    web.setTitle(shopDetailBean.getShopName() + "的美容服务超赞，推荐给你!");
                    web.setThumb(image);
                    web.setDescription("本店有专业优美师，手法好、评价优、服务到位，来预约体验一下吧!");
                    shareAction.withMedia(web);
                    // This row targets SHARE_MEDIA.WEIXIN_CIRCLE.
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).share();
                }
            });
            layoutWX.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareAction shareAction = new ShareAction(StoreDetailsActivity.this);
                    shareAction.withText(shopDetailBean.getShortName());
                    UMImage image = new UMImage(StoreDetailsActivity.this, BitmapUtils.drawableToBitmap(ivShopHeaderTop.getDrawable()));
                    image.compressStyle = UMImage.CompressStyle.SCALE;
                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                    shareAction.withMedia(image);
                    UMWeb web = new UMWeb(sharePath);
                    web.setTitle(shopDetailBean.getShopName() + "的美容服务超赞，推荐给你!");
                    web.setThumb(image);
                    web.setDescription("本店有专业优美师，手法好、评价优、服务到位，来预约体验一下吧!");
                    shareAction.withMedia(web);
                    // Uses the share_media field, WEIXIN by default, instead of a literal.
                    shareAction.setPlatform(share_media).setCallback(umShareListener).share();
                }
            });
            // MATCH_PARENT in both directions makes the popup cover the whole screen with the
            // panel inside it. Focusable lets the popup take key events such as back before the
            // activity.
            popupWindow = new PopupWindow();
            popupWindow.setContentView(view);
            popupWindow.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
            popupWindow.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            // ARGB colour with alpha 0xb0 out of 0xff, giving a translucent black layer behind the
            // panel.
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setAnimationStyle(R.style.share_pop_anim);
        }
        return popupWindow;
    }
    /**
     * Shared by all four rows. Success shows a toast and closes the popup; failure only shows a
     * toast, so the user can pick another platform; cancel closes the popup without a message.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功啦");
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败啦");
        }
        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    };
    /**
     * Looks up Fresco's main disk cache with a key built from the URI string, and the cast assumes
     * the entry is file-backed. Returns null when nothing is cached or when BitmapFactory cannot
     * decode the file.
     */
    private Bitmap returnBitmap(Uri url) {
        Bitmap bitmap = null;
        FileBinaryResource resource= (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(url.toString()));
        if(resource!=null){
            File file=resource.getFile();
            bitmap= BitmapFactory.decodeFile(file.getPath());
        }
        return bitmap;
    }
}
