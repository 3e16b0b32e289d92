/*
 * Shows one activity record's details: a header with its name, the shop name and its date range,
 * and a pull-to-refresh, push-to-load-more list of its projects, all filled from HomeLogic
 * responses that come back through onSuccess and onFail keyed by message id. Requests and
 * responses share operatorTexT and timestamp, which decide whether a response replaces the list or
 * appends to it. Two header buttons fetch QR data once and cache it in qrBean, and type records
 * which button asked, so the response either opens the QR dialog or the share popup. Storage
 * permission requests use request code 123, and flag tells the granted callback whether to open
 * sharing or to save the QR image. Umeng share state follows the lifecycle through onCreate,
 * onSaveInstanceState, onActivityResult and onDestroy.
 */
package com.veltevik.ui.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.view.pullrefresh.SuperSwipeRefreshLayout;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.home.logic.HomeLogic;
import com.veltevik.logic.home.model.ActivityDetailsBean;
import com.veltevik.logic.home.model.QrBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.home.adapter.ActivityDetailsAdapter;
import com.veltevik.ui.home.view.LeanTextView;
import com.veltevik.util.Constants;
import com.veltevik.util.bitmap.BitmapUtils;
import com.veltevik.util.screen.DensityUtils;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * onOptClick is this class's OptListener callback, registered on loadingView in init for its retry
 * areas.
 */
public class ActivityDetailsActivity extends BaseActivity implements OptListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_right_two)
    TextView tvRightTwo;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.ltv_activity_time)
    LeanTextView ltvActivityTime;
    @Bind(R.id.tv_shop_name_activity)
    TextView tvShopNameActivity;
    @Bind(R.id.tv_txt)
    TextView tvTxt;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.main)
    LinearLayout main;
    private HomeLogic homeLogic;
    /**
     * Replaced in init by the intent extra of the same name; getStringExtra returns null when the
     * extra is absent, so the empty default does not survive a missing extra.
     */
    private String activityId = "";
    /**
     * Paging cursor: empty for the first page, and the createDate of the last loaded project when
     * loading more.
     */
    private String timestamp = "";
    /**
     * Either "down" (reload the first page) or "up" (append the next page); onSuccess and onFail
     * read it when the response arrives, so they act on whichever request set it last.
     */
    private String operatorTexT = "down";
    /**
     * The same list instance is handed to the adapter, so clearing or appending here changes what
     * the adapter shows once it is notified.
     */
    private List<ActivityDetailsBean.ProjectDtosBean> projectDtosBeanList = new ArrayList<ActivityDetailsBean.ProjectDtosBean>();
    /**
     * Latest details response, overwritten by every successful page including load-more pages.
     */
    private ActivityDetailsBean bean;


    /**
     * Stays true until a refresh returns at least one project; while true, loadData covers the
     * screen with the loading view.
     */
    private boolean isFirstLoad = true;
    private LinearLayoutManager linearLayoutManager;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    private RequestManager glideRequestManager;
    private ActivityDetailsAdapter activityDetailsAdapter;
    /**
     * Built on the first showDialog call and reused afterwards; its ImageView iv is also the
     * source when the QR image is saved.
     */
    private Dialog dialog;
    private ImageView iv;
    private Button btnCancle;
    private Button btnSave;
    /**
     * Cached after the first QR response, so later taps on either header button skip the request.
     */
    private QrBean qrBean;
    private String qrPath="";
    /**
     * 1 when the QR dialog was asked for, 2 when sharing was; set before a QR request so its
     * response knows which one to open.
     */
    private int type=1;
    private UserInfo userInfo;
    private LinearLayout layoutWXCircle;
    private LinearLayout layoutWX;
    private LinearLayout layoutQQCircle;
    private LinearLayout layoutQQ;
    private TextView tvCancle;
    private View view;
    private PopupWindow popupWindow;
    private ImageView imageView;
    /**
     * Chooses what the request-code-123 granted callback does: true opens the share popup, false
     * saves the QR image and then resets itself to true.
     */
    private boolean flag=true;
    /**
     * Platform used by the ll_weixin_friend button only; the other three share buttons name their
     * platform directly.
     */
    public SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;
    /**
     * Link shared as the web page, taken from the QR response's qrContent; empty until that
     * response arrives.
     */
    private String sharePath="";

    public int getLayoutResId() {
        return R.layout.activity_marketing_activities_details;
    }

    /**
     * Sets up views, sizes and list paging without fetching anything; the first request is made by
     * loadData.
     */
    public void init() {
        // Binding must come first, since every following line reads a @Bind field.
        ButterKnife.bind(this);
        WindowManager wm1 = this.getWindowManager();
        // The header gets the full display width and 0.56 of it as height, cast down: a 1080 px
        // wide display gives 1080 by 604.
        int width = wm1.getDefaultDisplay().getWidth();
        int height= (int) (width*0.56);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llLayout.getLayoutParams();
        layoutParams.height= height;
        layoutParams.width= width;
        llLayout.setLayoutParams(layoutParams);
        activityId = super.getIntent().getStringExtra("activityId");
        homeLogic = new HomeLogic(this);
        // The loading view fills the screen height less dpToPx(48.0f); if that returns 144 on a
        // 1920 px screen, it gets 1776 px.
        int loadingHeight = ScreenUtil.getInstance().getScreenHeight() - DensityUtils.getInstance().dpToPx(48.0f);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) loadingView.getLayoutParams();
        linearParams.height = loadingHeight;
        loadingView.setLayoutParams(linearParams);
        loadingView.setOptListener(this);
        userInfo=AppDroid.getInstance().getUserInfo();
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        glideRequestManager=Glide.with(this);
        // The adapter shares projectDtosBeanList and the Glide manager tied to this activity's
        // lifecycle.
        activityDetailsAdapter=new ActivityDetailsAdapter(this,projectDtosBeanList, R.layout.activity_activity_details_project_item,glideRequestManager,this);
        recyclerview.setAdapter(activityDetailsAdapter);
        //下拉刷新分页
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always reloads from the first page, because loadData resets the cursor
                // and the direction.
                loadData();
            }
            @Override
            public void onPullDistance(int distance) {
            }
            @Override
            public void onPullEnable(boolean enable) {
            }
        });
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Direction is set before the request because the response handler reads it to
                // append rather than replace.
                operatorTexT = "up";
                // With an empty list the cursor keeps its previous value, which after loadData is
                // the empty string.
                if (projectDtosBeanList != null && projectDtosBeanList.size() > 0) {
                    timestamp = projectDtosBeanList.get(projectDtosBeanList.size() - 1).getCreateDate();
                }
                // The shop id is read from AppDroid's current user at each call, not from the
                // userInfo field captured in init.
                homeLogic.getActivityDetails(R.id.getActivityDetails,
                        activityId,
                        AppDroid.getInstance().getUserInfo().getShopId(),
                        timestamp,
                        operatorTexT,
                        Constants.PAGESIZE);
            }
            @Override
            public void onPushEnable(boolean enable) {
            }
            @Override
            public void onPushDistance(int distance) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to PermissionGen, which calls the method annotated for this request
        // code: doSomething when granted, doFailSomething when not.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs once storage permission is granted; flag, set by whoever made the request, picks
     * between opening the share popup and saving the QR image from iv.
     */
    @PermissionSuccess(requestCode = 123)
    public void doSomething(){
        if(flag){
            getSharePop().showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }else{
            // Compresses iv's current drawable to a file, then broadcasts its path so the media
            // scanner picks it up; iv only exists once showDialog has built the dialog.
            String v = BitmapUtils.getInstance().getCompressBitmapFilePath(BitmapUtils.drawableToBitmapTwo(iv.getDrawable()));
            sendBroadCaseRemountSDcard(v);
            showToast("图片已保存");
            // Reset so the next grant, coming from the share button, opens the popup instead.
            flag=true;
        }
    }

    @PermissionFail(requestCode = 123)
    public void doFailSomething(){
        showToast("请同意相关权限");
    }

    /**
     * All three loadingView states retry the same way: show loading, then reload the first page.
     */
    @Override
    public void onOptClick(View view, Object o) {
        switch (view.getId()) {
            case R.id.rl_no_net:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data:
                loadingView.showLoading();
                loadData();
                break;
        }
    }

    @Override
    public void loadData() {
        // Only the first load shows the full-screen loading view; later refreshes rely on the pull
        // indicator.
        if (isFirstLoad) {
            loadingView.showLoading();
        }
        // Resetting both fields makes this a first-page request and tells onSuccess to replace the
        // list.
        operatorTexT = "down";
        timestamp = "";
        homeLogic.getActivityDetails(R.id.getActivityDetails, activityId, AppDroid.getInstance().getUserInfo().getShopId(), timestamp, operatorTexT, Constants.PAGESIZE);
    }


    @Override
    public void onSuccess(Message msg) {
        // msg.what is the id the request was made with, which routes the response to its case.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getActivityDetails:
                // Every details response, first page or not, rewrites the header from this bean.
                bean=(ActivityDetailsBean)infoResult.getExtraObj();
                tvTxt.setText(bean.getActivityName());
                ArrayList<ActivityDetailsBean.ProjectDtosBean> infos = (ArrayList<ActivityDetailsBean.ProjectDtosBean>) bean.getProjectDtos();
                tvShopNameActivity.setText(AppDroid.getInstance().getUserInfo().getShopName());
                // Each date keeps its part before the first space and drops that part's first five
                // characters, so each part needs at least five characters or substring throws.
                ltvActivityTime.setText("活动时间\n" + bean.getActivityStartDate().split(" ")[0].substring(5) + "至" + bean.getActivityEndDate().split(" ")[0].substring(5));
                ltvActivityTime.setmDegrees(10);
                // "down" replaces the list; anything else appends.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    if (projectDtosBeanList != null && projectDtosBeanList.size() > 0) {
                        projectDtosBeanList.clear();
                    }
                    if (infos != null) {
                        projectDtosBeanList.addAll(infos);
                    }
                    activityDetailsAdapter.setDataSource(projectDtosBeanList);
                    activityDetailsAdapter.notifyDataSetChanged();
                    // An empty first page shows the no-data view and leaves isFirstLoad true, so
                    // the next loadData shows the loading view again.
                    if (activityDetailsAdapter.getDataSource() == null || activityDetailsAdapter.getDataSource().size() == 0) {
                        loadingView.showNoData();
                    } else {
                        isFirstLoad = false;
                        loadingView.hide();
                    }
                } else {
                    // Load more stops the footer indicator first; a null or empty page adds
                    // nothing and only shows the no-more-data message.
                    refresh.setLoadMore(false);
                    if (infos!=null&&infos.size() != 0) {
                        projectDtosBeanList.addAll(infos);
                        activityDetailsAdapter.setDataSource(projectDtosBeanList);
                        activityDetailsAdapter.notifyDataSetChanged();
                    } else {
                        showToast(getString(R.string.no_more_data));
                    }
                }
                break;
            case R.id.getActivityQR:
                // A null QR response does nothing and leaves qrBean null, so the next button tap
                // requests it again.
                qrBean=(QrBean)infoResult.getExtraObj();
                if(qrBean!=null){
                    String path=qrBean.getQrPath();
                     // sharePath is taken from qrContent whether or not qrPath is present.
                     sharePath=qrBean.getQrContent();
                    // type was set by the button that made this request; for type 1 the dialog
                    // opens only when the response carries a non-empty qrPath.
                    if(type==1){
                        if(!TextUtils.isEmpty(path)){
                                qrPath=qrBean.getQrPath();
                                showDialog();
                        }
                    }else if(type==2){
                        // From API 23 on, storage access is asked at runtime and the popup opens
                        // from doSomething once granted; older versions open it directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String[] mPermissionList = new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            };
                            flag=true;
                            ActivityCompat.requestPermissions(this, mPermissionList, 123);
                        }else{
                            getSharePop().showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getActivityDetails:
                // For a failed refresh the error views replace the screen only when no projects
                // are shown yet; otherwise the current data stays visible.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    if (activityDetailsAdapter.getDataSource() == null || activityDetailsAdapter.getDataSource().size() == 0) {
                        // "-5" shows the no-network view and "-1" the error view; any other state
                        // leaves the loading view as it was.
                        if (infoResult.getStateResult().equals("-5")) {
                            loadingView.showNoNet();
                        }
                        if (infoResult.getStateResult().equals("-1")) {
                            loadingView.showError();
                        }
                    }

                } else {
                    // A failed load more only stops the footer indicator, keeping the current list
                    // and cursor.
                    refresh.setLoadMore(false);
                }
                break;
            case R.id.getActivityQR:
                // qrBean stays null, so the next tap retries the QR request.
                showToast(infoResult.getDesc());
                break;
            case R.id.deleteProject:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            default:
                break;
        }
    }

    /**
     * Bound to the three ids by the binder, which wraps each in a debouncing listener.
     */
    @OnClick({R.id.linear_back, R.id.tv_right, R.id.tv_right_two})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                    finish();
                break;
            case R.id.tv_right:
                // type is set before the request so the QR response knows to open the dialog.
                type=1;
                if(qrBean!=null){
                    showDialog();
                }else{
                    homeLogic.getActivityQR(R.id.getActivityQR, AppDroid.getInstance().getUserInfo().getShopId(), activityId, String.valueOf(AppDroid.getInstance().getUserInfo().getId()));
                }
                break;
            case R.id.tv_right_two:
                // With cached QR data sharing starts at once; otherwise the request is made and
                // onSuccess continues with type 2.
                type=2;
                if(qrBean!=null){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] mPermissionList = new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        };
                        // true tells doSomething to open the share popup once permission is
                        // granted.
                        flag=true;
                        ActivityCompat.requestPermissions(this, mPermissionList, 123);
                    }else{
                        getSharePop().showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }else{
                    homeLogic.getActivityQR(R.id.getActivityQR, AppDroid.getInstance().getUserInfo().getShopId(), activityId, String.valueOf(AppDroid.getInstance().getUserInfo().getId()));
                }
                break;
        }

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the saved state to UMShareAPI together with a listener whose callbacks only log;
        // this pairs with onSaveInstanceState, which stores Umeng's state in the same bundle.
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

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
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind clears the @Bind fields, and release frees the Umeng share resources held for
        // this activity.
        ButterKnife.unbind(this);
        UMShareAPI.get(this).release();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Umeng's state is written into the bundle that onCreate later reads back.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so UMShareAPI can finish share flows that return to this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    private View createFooterView() {
        // Inflated without a parent and passed to setFooterView in init; it starts idle, with the
        // spinner hidden and the arrow and text shown.
        View footerView = LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }

    private void sendBroadCaseRemountSDcard(String Path) {
        Intent sd_intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + Path));
        sendBroadcast(sd_intent);
    }

    public void showDialog(){
        // The dialog is built once and later calls only reshow it, so the QR image is loaded from
        // the qrPath in force at the first call.
        if(dialog==null){
            dialog= new Dialog(this,R.style.ActionDialogEnter);
            View inflate=LayoutInflater.from(this).inflate(R.layout.dialog_erweima,null);
            btnCancle=(Button)inflate.findViewById(R.id.btn_cancle);
            btnSave=(Button)inflate.findViewById(R.id.btn_save);
            iv=(ImageView)inflate.findViewById(R.id.iv);
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On API 23 and up the save waits for the permission result, with flag false
                    // so doSomething saves instead of sharing; older versions save here at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] mPermissionList = new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        };
                        flag=false;
                        ActivityCompat.requestPermissions(ActivityDetailsActivity.this, mPermissionList, 123);
                    }else{
                        String path = BitmapUtils.getInstance().getCompressBitmapFilePath(BitmapUtils.drawableToBitmapTwo(iv.getDrawable()));
                        sendBroadCaseRemountSDcard(path);
                        showToast("图片已保存");
                    }
                }
            });
            btnCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Glide loads IP_PORT_DEFAULT_PICTURE joined with qrPath into iv, showing default_pic
            // while loading or on failure; a save reads whatever drawable iv holds at that moment.
            glideRequestManager
                    .load(Constants.IP_PORT_DEFAULT_PICTURE + qrPath)
                    .centerCrop()
                    .dontAnimate()
                    .thumbnail(0.5f)
                    .placeholder(R.drawable.default_pic)
                    .error(R.drawable.default_pic).into(iv);
            dialog.setContentView(inflate);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            dialog.show();
        }else{
            if(!dialog.isShowing()){
                dialog.show();
            }
        }
    }




    public PopupWindow getSharePop(){
        // The popup and its listeners are built once and reused, so the shop header image is
        // loaded only on the first call.
        if (popupWindow == null) {
            view= LayoutInflater.from(this).inflate(R.layout.activity_share, null);
            imageView=(ImageView)view.findViewById(R.id.im_share);
            // imageView's drawable later becomes the share image, so a share uses whatever Glide
            // has loaded, or the placeholder, at the time of the tap.
            glideRequestManager
                    .load(Constants.IP_PORT_DEFAULT_PICTURE+AppDroid.getShopHeader())
                    .centerCrop()
                    .dontAnimate()
                    .thumbnail(0.5f)
                    .placeholder(R.drawable.app_icon2)
                    .error(R.drawable.app_icon2).into(imageView);

            layoutWXCircle=(LinearLayout)view.findViewById(R.id.ll_weixin_circle);//微信朋友圈
            layoutWX=(LinearLayout)view.findViewById(R.id.ll_weixin_friend);//微信
            layoutQQCircle=(LinearLayout)view.findViewById(R.id.ll_qq_circle);//qq空间
            layoutQQ=(LinearLayout)view.findViewById(R.id.ll_qq);//qq
            tvCancle=(TextView)view.findViewById(R.id.tv_cancle);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(popupWindow!=null){
                        popupWindow.dismiss();
                    }
                }
            });

            // a tap released above the share panel closes the popup
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // pop_layout's top edge is the boundary: with its top at 900 px, a release at
                    // y 400 closes the popup and one at y 1000 does not.
                    int height = view.findViewById(R.id.pop_layout).getTop();

                    int y=(int) event.getY();

                    if(event.getAction()== MotionEvent.ACTION_UP){
                        if(y<height){
                            if(popupWindow!=null){
                                popupWindow.dismiss();
                            }
                        }
                    }
                    // Returning true claims the gesture from ACTION_DOWN on, which is needed for
                    // this listener to receive the matching ACTION_UP.
                    return true;
                }
            });
            layoutQQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareAction shareAction = new ShareAction(ActivityDetailsActivity.this);
                    // bean is set by the first successful details response. The share text is that
                    // activity's name, or empty until then.
                    shareAction.withText(bean != null ? bean.getActivityName() : "");
                    // The share image is a bitmap of imageView's current drawable, used both as
                    // attached media and as the web link's thumbnail.
                    UMImage image = new UMImage(ActivityDetailsActivity.this, BitmapUtils.drawableToBitmap(imageView.getDrawable()));//bitmap文件
                /*
                压缩
                */
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                    image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
                    shareAction.withMedia(image);

                    // sharePath was filled by the QR response that every path to this popup waits
                    // for or has cached.
                    UMWeb web = new UMWeb(sharePath);

                    // Title and description use the userInfo captured in init, while the analytics
                    // id below reads the current user again.
                    web.setTitle(userInfo.getShopName()+"·惠客活动开始啦，快来体验吧!");//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription(userInfo.getShopName()+"正在参加优美优惠季，小伙伴赶紧奔走相告吧!");//描述
                    shareAction.withMedia(web);

                    // umShareListener decides what happens to the popup after this share: it
                    // closes on success or cancel and stays open on error.
                    shareAction.setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).share();

                    //友盟统计
                    UMPlatformData umengEntity = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QQ,
                            AppDroid.getInstance().getUserInfo().getId() + "");
                    // The social event is recorded right after share() is called, whatever
                    // umShareListener later reports.
                    MobclickAgent.onSocialEvent(ActivityDetailsActivity.this, umengEntity);
                }
            });

            // Same flow as the QQ button, but shares to SHARE_MEDIA.QZONE and logs TENCENT_QZONE.
            layoutQQCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareAction shareAction = new ShareAction(ActivityDetailsActivity.this);
                    shareAction.withText(bean != null ? bean.getActivityName() : "");
                    UMImage image = new UMImage(ActivityDetailsActivity.this, BitmapUtils.drawableToBitmap(imageView.getDrawable()));//bitmap文件
                /*
                压缩
                */
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                    image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
                    shareAction.withMedia(image);

                    UMWeb web = new UMWeb(sharePath);

                    web.setTitle(userInfo.getShopName()+"·惠客活动开始啦，快来体验吧!");//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription(userInfo.getShopName()+"正在参加优美优惠季，小伙伴赶紧奔走相告吧!");//描述
                    shareAction.withMedia(web);
                    shareAction.setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).share();

                    //友盟统计
                    UMPlatformData umengEntity = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QZONE,
                            AppDroid.getInstance().getUserInfo().getId() + "");
                    MobclickAgent.onSocialEvent(ActivityDetailsActivity.this, umengEntity);

                }
            });

            // Same flow again for SHARE_MEDIA.WEIXIN_CIRCLE.
            layoutWXCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareAction shareAction = new ShareAction(ActivityDetailsActivity.this);
                    shareAction.withText(bean != null ? bean.getActivityName() : "");
                    UMImage image = new UMImage(ActivityDetailsActivity.this, BitmapUtils.drawableToBitmap(imageView.getDrawable()));//bitmap文件
                /*
                压缩
                */
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                    image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
                    shareAction.withMedia(image);
                    UMWeb web = new UMWeb(sharePath);

                    web.setTitle(userInfo.getShopName()+"·惠客活动开始啦，快来体验吧!");//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription(userInfo.getShopName()+"正在参加优美优惠季，小伙伴赶紧奔走相告吧!");//描述
                    shareAction.withMedia(web);
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).share();

                    //友盟统计
                    UMPlatformData umengEntity = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_CIRCLE,
                            AppDroid.getInstance().getUserInfo().getId() + "");
                    MobclickAgent.onSocialEvent(ActivityDetailsActivity.this, umengEntity);
                }
            });

            // Unlike the other three, the platform comes from the public share_media field (WEIXIN
            // unless changed), and the description puts a · between the shop name and the text.
            layoutWX.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareAction shareAction = new ShareAction(ActivityDetailsActivity.this);
                    shareAction.withText(bean != null ? bean.getActivityName() : "");
                    UMImage image = new UMImage(ActivityDetailsActivity.this, BitmapUtils.drawableToBitmap(imageView.getDrawable()));//bitmap文件
                /*
                压缩
                */
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                    image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
                    shareAction.withMedia(image);
                    UMWeb web = new UMWeb(sharePath);
                    web.setTitle(userInfo.getShopName()+"·惠客活动开始啦，快来体验吧!");//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription(userInfo.getShopName()+"·"+"正在参加优美优惠季，小伙伴赶紧奔走相告吧!");//描述
                    shareAction.withMedia(web);
                    shareAction.setPlatform(share_media).setCallback(umShareListener).share();

                    //友盟统计
                    UMPlatformData umengEntity = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_FRIENDS,
                            AppDroid.getInstance().getUserInfo().getId() + "");
                    MobclickAgent.onSocialEvent(ActivityDetailsActivity.this, umengEntity);
                }
            });

            // Full-screen and focusable, so the popup takes key events such as back while it is
            // shown.
            popupWindow = new PopupWindow();
            popupWindow.setContentView(view);
            popupWindow.setHeight(RadioGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setWidth(RadioGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setAnimationStyle(R.style.share_pop_anim);
        }
        return popupWindow;
    }




    /**
     * Shared by all four share buttons; onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showToast("分享成功啦");
            if (popupWindow != null) {
                popupWindow.dismiss();
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // An error leaves the popup open; only success and cancel dismiss it.
            showToast("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    };
}
