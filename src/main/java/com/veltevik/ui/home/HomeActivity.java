/*
 * Runs the app's main screen: a pager of five fragments with a bottom tab bar and a toolbar whose
 * title, colours and action buttons change with the selected tab. On start it reads the stored
 * agreement flag and, if the user has not yet agreed, shows a popup that cannot be dismissed; the
 * user's answer comes back as an event-bus message to handlerMeg. The map SDK is set up only after
 * consent, either at startup when the flag is already stored or when the agree message arrives.
 * Image, logging, speech and update libraries are set up on every start. The two scan buttons ask
 * PermissionGen for storage and camera permissions, and its success callback for request code 100
 * opens the scan screen.
 */
package com.veltevik.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.iflytek.cloud.Setting;
import com.iflytek.cloud.SpeechUtility;
import com.lxj.xpopup.XPopup;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.logger.AndroidLogAdapter;
import com.veltevik.frame.logger.Logger;
import com.veltevik.frame.logger.PrettyFormatStrategy;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.logic.user.logic.UserLogic;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.ui.customer.CustomerFragmentTwo;
import com.veltevik.ui.customer.ShiXiaoCustomerListActivity;
import com.veltevik.ui.home.dialog.DialogAgreement;
import com.veltevik.ui.study.StudyFragment;
import com.veltevik.ui.task.TaskFragment;
import com.veltevik.ui.tiyanke.TiYanKeActivity;
import com.veltevik.ui.update.UpdateManager;
import com.veltevik.ui.user.UserFragment;
import com.veltevik.ui.user.UserXieYiActivity;
import com.veltevik.ui.user.UserYinSiActivity;
import com.veltevik.ui.user.apkupdate.OKHttpUpdateHttpService;
import com.veltevik.ui.views.CustomViewPager;
import com.veltevik.utils.EventConstants;
import com.veltevik.utils.ShareUtils;
import com.veltevik.utils.screen.ScreenUtil;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Registered as its own pager listener, so every page change, whether from a swipe or a tab tap,
 * goes through onPageSelected into setSelectStatus.
 */
public class HomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.bottom_bar_image_1)
    ImageView bottomBarImage1;
    @BindView(R.id.bottom_bar_text_1)
    TextView bottomBarText1;
    @BindView(R.id.bottom_bar_1_btn)
    RelativeLayout bottomBar1Btn;
    @BindView(R.id.bottom_bar_image_2)
    ImageView bottomBarImage2;
    @BindView(R.id.bottom_bar_text_2)
    TextView bottomBarText2;
    @BindView(R.id.bottom_bar_2_btn)
    RelativeLayout bottomBar2Btn;
    @BindView(R.id.bottom_bar_image_3)
    ImageView bottomBarImage3;
    @BindView(R.id.bottom_bar_text_3)
    TextView bottomBarText3;
    @BindView(R.id.bottom_bar_3_btn)
    RelativeLayout bottomBar3Btn;
    @BindView(R.id.bottom_bar_image_4)
    ImageView bottomBarImage4;
    @BindView(R.id.bottom_bar_text_4)
    TextView bottomBarText4;
    @BindView(R.id.bottom_bar_4_btn)
    RelativeLayout bottomBar4Btn;
    @BindView(R.id.bottom_bar_image_5)
    ImageView bottomBarImage5;
    @BindView(R.id.bottom_bar_text_5)
    TextView bottomBarText5;
    @BindView(R.id.bottom_bar_5_btn)
    RelativeLayout bottomBar5Btn;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scan)
    LinearLayout scan;
    @BindView(R.id.scanTwo)
    LinearLayout scanTwo;
    @BindView(R.id.tiyan_customer)
    LinearLayout tiyanCustomer;
    @BindView(R.id.shixiao_customer)
    LinearLayout shixiaoCustomer;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 until the first
     * press.
     */
    private long firstTime = 0;
    private UpdateManager mUpdateManager;

    /**
     * Pager pages in tab order: index 0 to 4 matches bottom bar buttons 1 to 5 and the cases in
     * setSelectStatus.
     */
    private ArrayList<Fragment> mFragments;

    /**
     * Agreement popup built in init; it gets the event bus so it can post the agree or refuse
     * message that handlerMeg receives.
     */
    private DialogAgreement dialogAgreement;


    //同意协议
    private boolean xieyiAgree = false;


    /**
     * Base setup runs first, then the status bar is made white with dark icons, and the layout
     * fits the system windows so content is not drawn under the bars.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色
                .navigationBarColor(R.color.statebar)
                .statusBarDarkFont(true)   //状态栏字体是深色
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Back needs two presses within 2000 ms to exit; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long secondTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t saves t; a second press at t+1500 gives 1500 < 2000 and exits,
            // while one at t+2500 shows the hint again and saves the new time. Since firstTime
            // starts at 0, the very first press always shows the hint.
            if (secondTime - firstTime < 2000) {
                AppDroid.getInstance().exitClient();
            } else {
                Toast.makeText(getApplicationContext(), "再按一次返回键退出", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            }
            // Back is consumed in both branches, so the default handling never finishes this
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    public void init() {
        // The listener must be added before setCurrentItem(1) below, so that moving from page 0 to
        // 1 fires onPageSelected and sets the toolbar and tab bar for the starting tab.
        viewPager.addOnPageChangeListener(HomeActivity.this);
        mFragments = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        CustomerFragmentTwo customerFragment = new CustomerFragmentTwo();
        StudyFragment studyFragment = new StudyFragment();
        TaskFragment taskFragment = new TaskFragment();
        UserFragment userFragment = new UserFragment();
        // The order of these adds fixes which fragment each bottom button index shows.
        mFragments.add(homeFragment);
        mFragments.add(customerFragment);
        mFragments.add(studyFragment);
        mFragments.add(taskFragment);
        mFragments.add(userFragment);

        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // A limit of 5 is at least count minus one (4), so all five fragments stay created and
        // keep their state when the user switches tabs.
        viewPager.setOffscreenPageLimit(5);
        // The screen opens on the second tab, not the first.
        viewPager.setCurrentItem(1);
        dialogAgreement = new DialogAgreement(HomeActivity.this);
        dialogAgreement.setEventBus(getEventBus());
        // The flag must be read before initSdk below, because initSdk sets up the map SDK only
        // when it is true.
        xieyiAgree = ShareUtils.getInstance().getBoolean("xieyiAgree", false);
        //未同意协议时弹出协议对话框
        if (!xieyiAgree) {
            // Back press and outside touches are turned off, so the popup closes only through its
            // own buttons, which report through the event bus.
            new XPopup.Builder(HomeActivity.this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(dialogAgreement)
                    .show();
        }
        // On a first run xieyiAgree is still false here, so map setup waits for the agree message
        // in handlerMeg.
        initSdk();
        // Speech setup takes its id from a string resource, passed in the form "appid=<value>".
        SpeechUtility.createUtility(HomeActivity.this, "appid=" + getString(R.string.app_id));
        //if更改为false则不显示
        Setting.setShowLog(false);

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Setup runs on every start, except the map SDK part, which needs the stored consent flag.
     */
    private void initSdk() {

        // Privacy consent is set before initialize, and the coordinate type is chosen after it;
        // handlerMeg repeats the same three steps once the user agrees.
        if (xieyiAgree) {
            SDKInitializer.setAgreePrivacy(AppDroid.getInstance(), true);
            SDKInitializer.initialize(AppDroid.getInstance());
            //设置地图坐标类型
            SDKInitializer.setCoordType(CoordType.GCJ02);
        }
        initUpdate();
        // Fresco is given the application object, not this activity, so it does not hold on to the
        // screen.
        Fresco.initialize(AppDroid.getInstance());

        // Logs go out under the tag "Staff" with thread info, two stack lines, skipping the first
        // three frames.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)
                .methodCount(2)
                .methodOffset(3)
                .tag("Staff")
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));

        Logger.d("message");
        Logger.w("no thread info and only 1 method");
        Logger.i("no thread info and method info");
        Logger.e("Custom tag for only one use");
        Logger.json("{ \"key\": 3, \"value\": something}");
        Logger.d(Arrays.asList("foo", "bar"));

        Map<String, String> map = new HashMap<>();
        map.put("key", "value");
        map.put("key1", "value2");
        Logger.d(map);
    }


    private void Request() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);

            }

        }
    }


    /**
     * PermissionGen calls this only once all permissions asked with request code 100 are granted;
     * both scan buttons use that code, so both open the same scan screen.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        switchTo(this, ScanActivityTwo.class, false);
    }


    /**
     * Hands out the prebuilt fragments from mFragments; no new instances are made, so each tab
     * keeps one fragment for the life of this activity.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    }

    /**
     * Tab buttons update the bar right away and then move the pager; setCurrentItem also fires
     * onPageSelected when the page actually changes.
     */
    @OnClick({R.id.bottom_bar_1_btn, R.id.bottom_bar_2_btn, R.id.bottom_bar_3_btn, R.id.bottom_bar_4_btn, R.id.bottom_bar_5_btn,
            R.id.scan, R.id.scanTwo, R.id.tiyan_customer, R.id.shixiao_customer})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_bar_1_btn:
                setSelectStatus(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.bottom_bar_2_btn:
                setSelectStatus(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.bottom_bar_3_btn:
                setSelectStatus(2);
                viewPager.setCurrentItem(2);
                break;
            case R.id.bottom_bar_4_btn:
                setSelectStatus(3);
                viewPager.setCurrentItem(3);
                break;
            case R.id.bottom_bar_5_btn:
                setSelectStatus(4);
                viewPager.setCurrentItem(4);
                break;
            // No activity is opened here; the scan screen opens only through doSomething once the
            // permissions are granted.
            case R.id.scan:
                PermissionGen.needPermission(HomeActivity.this, 100,
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                        }
                );
                break;
            case R.id.scanTwo:
                PermissionGen.needPermission(HomeActivity.this, 100,
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                        }
                );
                break;
            // These two buttons are shown only on tab 1 (see setSelectStatus) and open their
            // screens without asking for permissions.
            case R.id.tiyan_customer:
                switchTo(HomeActivity.this, TiYanKeActivity.class, false);
                break;
            case R.id.shixiao_customer:
                switchTo(HomeActivity.this, ShiXiaoCustomerListActivity.class, false);
                break;
        }
    }

    /**
     * The base handling runs first; then the flag on the message decides between exit and consent.
     */
    @Override
    public void handlerMeg(MsgBean msgbean) {
        super.handlerMeg(msgbean);
        // Refusing the agreement closes the whole app.
        if (msgbean.getFlag() == EventConstants.agree_no_agreement) {
            AppDroid.getInstance().exitClient();
        } else if (msgbean.getFlag() == EventConstants.agree_agreement) {
            ShareUtils.getInstance().putBoolean("xieyiAgree", true);
            SDKInitializer.setAgreePrivacy(AppDroid.getInstance(), true);
            SDKInitializer.initialize(AppDroid.getInstance());
            SDKInitializer.setCoordType(CoordType.GCJ02);
        }else if (msgbean.getFlag() == EventConstants.agree_no_agreement) {
            AppDroid.getInstance().exitClient();
        } else if (msgbean.getFlag() == EventConstants.agree_agreement) {
            ShareUtils.getInstance().putBoolean("xieyiAgree", true);
        }
    }


    @Override
    public void loadData() {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * The older "my" page (MyFragment) sends a shop invitation's acceptance through its host's
     * UserLogic; the reply comes back to this screen.
     */
    public UserLogic getUserLogic() {
        return new UserLogic(this);
    }

    @Override
    protected void onSuccess(int requestCode, InfoResult result) {

    }

    @Override
    protected void onFail(int requestCode, InfoResult result) {

    }

    /**
     * Puts toolbar and tab bar into the state for one page index (0 to 4); any other value changes
     * nothing. The selected tab gets its pressed icon and text colour #AD1F26, and every other tab
     * is reset to its normal icon and #909090, so no earlier selection is left behind.
     */
    private void setSelectStatus(int position) {
        switch (position) {
            // Tab 0: white toolbar titled for the first tab, with only the first scan button
            // shown.
            case 0:
                toolbar.setVisibility(View.VISIBLE);
                scan.setVisibility(View.VISIBLE);
                scanTwo.setVisibility(View.GONE);
                tiyanCustomer.setVisibility(View.GONE);
                shixiaoCustomer.setVisibility(View.GONE);
                tvTitle.setText("首页");
                toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvTitle.setTextColor(Color.parseColor("#000000"));
                //设置status bar
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white);
                ImmersionBar.with(this)
                        .autoDarkModeEnable(true)
                        .init();
                bottomBarImage1.setImageResource(R.drawable.home_press);
                bottomBarText1.setTextColor(Color.parseColor("#AD1F26"));

                bottomBarText2.setTextColor(Color.parseColor("#909090"));
                bottomBarText3.setTextColor(Color.parseColor("#909090"));
                bottomBarText4.setTextColor(Color.parseColor("#909090"));
                bottomBarText5.setTextColor(Color.parseColor("#909090"));


                bottomBarImage2.setImageResource(R.drawable.customer_no);
                bottomBarImage3.setImageResource(R.drawable.study_normal);
                bottomBarImage4.setImageResource(R.drawable.task_normal);
                bottomBarImage5.setImageResource(R.drawable.user_normal);
                break;
            // Tab 1: the second scan button plus the two customer shortcut buttons are shown, and
            // the first scan button is hidden.
            case 1:
                toolbar.setVisibility(View.VISIBLE);
                scanTwo.setVisibility(View.VISIBLE);
                scan.setVisibility(View.GONE);
                tiyanCustomer.setVisibility(View.VISIBLE);
                shixiaoCustomer.setVisibility(View.VISIBLE);
                tvTitle.setText("会员管理");
                toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvTitle.setTextColor(Color.parseColor("#000000"));
                //设置status bar
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white);
                ImmersionBar.with(this)
                        .autoDarkModeEnable(true)
                        .init();
                bottomBarImage2.setImageResource(R.drawable.customer_yes);
                bottomBarText2.setTextColor(Color.parseColor("#AD1F26"));

                bottomBarText1.setTextColor(Color.parseColor("#909090"));
                bottomBarText3.setTextColor(Color.parseColor("#909090"));
                bottomBarText4.setTextColor(Color.parseColor("#909090"));
                bottomBarText5.setTextColor(Color.parseColor("#909090"));


                bottomBarImage1.setImageResource(R.drawable.home_normal);
                bottomBarImage3.setImageResource(R.drawable.study_normal);
                bottomBarImage4.setImageResource(R.drawable.task_normal);
                bottomBarImage5.setImageResource(R.drawable.user_normal);
                break;
            // Tabs 2 and 3 hide the whole toolbar and change only the status bar and the tab bar.
            case 2:
                toolbar.setVisibility(View.GONE);
                //设置status bar
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white);
                ImmersionBar.with(this)
                        .autoDarkModeEnable(true)
                        .init();
                bottomBarImage3.setImageResource(R.drawable.study_press);
                bottomBarText3.setTextColor(Color.parseColor("#AD1F26"));

                bottomBarText1.setTextColor(Color.parseColor("#909090"));
                bottomBarText2.setTextColor(Color.parseColor("#909090"));
                bottomBarText4.setTextColor(Color.parseColor("#909090"));
                bottomBarText5.setTextColor(Color.parseColor("#909090"));


                bottomBarImage1.setImageResource(R.drawable.home_normal);
                bottomBarImage2.setImageResource(R.drawable.customer_no);
                bottomBarImage4.setImageResource(R.drawable.task_normal);
                bottomBarImage5.setImageResource(R.drawable.user_normal);
                break;
            case 3:
                toolbar.setVisibility(View.GONE);
                //设置status bar
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white);
                ImmersionBar.with(this)
                        .autoDarkModeEnable(true)
                        .init();

                bottomBarImage4.setImageResource(R.drawable.task_press);
                bottomBarText4.setTextColor(Color.parseColor("#AD1F26"));

                bottomBarText1.setTextColor(Color.parseColor("#909090"));
                bottomBarText2.setTextColor(Color.parseColor("#909090"));
                bottomBarText3.setTextColor(Color.parseColor("#909090"));
                bottomBarText5.setTextColor(Color.parseColor("#909090"));

                bottomBarImage1.setImageResource(R.drawable.home_normal);
                bottomBarImage2.setImageResource(R.drawable.customer_no);
                bottomBarImage3.setImageResource(R.drawable.study_normal);
                bottomBarImage5.setImageResource(R.drawable.user_normal);
                break;
            // Tab 4: red toolbar with a white title and no action buttons, plus an accent-coloured
            // status bar.
            case 4:
                toolbar.setVisibility(View.VISIBLE);
                scanTwo.setVisibility(View.GONE);
                scan.setVisibility(View.GONE);
                tiyanCustomer.setVisibility(View.GONE);
                shixiaoCustomer.setVisibility(View.GONE);
                tvTitle.setText("我的");
                toolbar.setBackgroundColor(Color.parseColor("#C2242B"));
                tvTitle.setTextColor(Color.parseColor("#ffffff"));
                ImmersionBar.with(this)
                        .statusBarColor(R.color.colorAccent);
                ImmersionBar.with(this)
                        .autoDarkModeEnable(true)
                        .init();
                // Called with false so the status bar icons are light on the red toolbar colour.
                setAndroidNativeLightStatusBar(this, false);

                bottomBarImage5.setImageResource(R.drawable.user_press);
                bottomBarText5.setTextColor(Color.parseColor("#AD1F26"));

                bottomBarText1.setTextColor(Color.parseColor("#909090"));
                bottomBarText2.setTextColor(Color.parseColor("#909090"));
                bottomBarText3.setTextColor(Color.parseColor("#909090"));
                bottomBarText4.setTextColor(Color.parseColor("#909090"));


                bottomBarImage1.setImageResource(R.drawable.home_normal);
                bottomBarImage2.setImageResource(R.drawable.customer_no);
                bottomBarImage3.setImageResource(R.drawable.study_normal);
                bottomBarImage4.setImageResource(R.drawable.task_normal);

                break;
        }
    }

    /**
     * Replaces the whole system UI flag set instead of adding to it. Both branches keep
     * LAYOUT_FULLSCREEN; true adds LIGHT_STATUS_BAR for dark icons, and false uses LAYOUT_STABLE
     * without it, which gives light icons.
     */
    private void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Every page change, including those started by setCurrentItem, reaches the tab and toolbar
     * update here.
     */
    @Override
    public void onPageSelected(int position) {
        setSelectStatus(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    //同意协议相关设置
    private Dialog dialog;//申明dialog
    private LinearLayout linear_cancle, linear_ok;
    private TextView tv_agreement, tv_user_yinsi, tv_user_xieyi;


    /**
     * The five parts are joined in order in showXieYiDialog, and both link ranges are worked out
     * from their lengths, so editing any part moves the links with it.
     */
    private String partOne = "感谢您信任并使用示例应用,当您在开始使用时,请仔细阅读";
    private String partTwo = "《隐私协议》";
    private String partThre = "和";
    private String partFour = "《用户协议》";
    private String partFive = " (点击查看全部),在使用过程中会请求系统相关操作权限,在此之前我们会征求您的同意,若选择不同意,软件部分功能将不能使用.我们会全力保护您的信息安全.具体说明如下:";


    /**
     * The dialog is built and set up once, then reused; later calls only show it again if it is
     * hidden.
     */
    private void showXieYiDialog() {
        if (dialog == null) {
            //自定义一个dialog类
            dialog = new Dialog(HomeActivity.this, R.style.ActionSheetDialogStyle);
            //填充布局
            View view = LayoutInflater.from(HomeActivity.this).inflate(R.layout.dialog_agreement, null);
            linear_cancle = view.findViewById(R.id.linear_cancle);
            linear_ok = view.findViewById(R.id.linear_ok);
            tv_agreement = view.findViewById(R.id.tv_agreement);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(partOne).append(partTwo).append(partThre).append(partFour).append(partFive);
            SpannableStringBuilder style = new SpannableStringBuilder(stringBuffer.toString());
            // The first link covers exactly partTwo: it starts at partOne.length() and, with
            // partTwo being 6 chars, ends at partOne.length() + 6.
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent communityIntent = new Intent(HomeActivity.this, UserYinSiActivity.class);
                    startActivity(communityIntent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, partOne.length(), partOne.length() + partTwo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), partOne.length(), partOne.length() + partTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second link skips partTwo and partThre (6 + 1 chars), so it runs from
            // partOne.length() + 7 to partOne.length() + 13, covering the 6 chars of partFour.
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent communityIntent = new Intent(HomeActivity.this, UserXieYiActivity.class);
                    startActivity(communityIntent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, partOne.length() + partTwo.length() + partThre.length(),
                    partOne.length() + partTwo.length() + partThre.length() + partFour.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")),
                    partOne.length() + partTwo.length() + partThre.length(),
                    partOne.length() + partTwo.length() + partThre.length() + partFour.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_agreement.setText(style);
            //使点击连接生效 如果不加 只有文字变色 点击无响应
            tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
            //设置点击后填充色为透明色
            tv_agreement.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
            // Cancelling closes the whole app instead of just the dialog.
            linear_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppDroid.getInstance().exitClient();
                }
            });
            // Agreeing stores the same "xieyiAgree" key that init reads, so the agreement prompt
            // is not shown again on later starts.
            linear_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtils.getInstance().putBoolean("xieyiAgree", true);
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            //获取对话框当前的参数值
            dialogWindow.setGravity(Gravity.CENTER);
            Rect frame = new Rect(); // 获取WINDOW范围
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
            // The width is set to the screen width from ScreenUtil, so with centre gravity the
            // dialog fills the full width.
            attributes.width = ScreenUtil.getInstance().getScreenWidth();
            //宽度全屏
            dialogWindow.setAttributes(attributes);
            //设置点击屏幕dialog不消失
            dialog.setCanceledOnTouchOutside(false);
            // With both cancel options off, back presses and outside touches cannot close it; only
            // the two buttons can.
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // Calling show again on an open dialog is avoided; a hidden one is shown again as it
            // is.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }


    /**
     * Configures the update checker on the application object: manual mode, GET requests, any
     * network, no silent install, requests sent through OKHttpUpdateHttpService, and failures only
     * printed as a stack trace.
     */
    private void initUpdate() {
        XUpdate.get()
                .debug(false)
                .isWifiOnly(false)               //不限于wifi下检查版本更新
                .isGet(true)                     //使用get请求检查版本
                .isAutoMode(false)               //非自动模式
                .setOnUpdateFailureListener(new OnUpdateFailureListener() { //捕获更新失败的异常
                    @Override
                    public void onFailure(UpdateError error) {
                        error.printStackTrace();
                    }
                })
                .supportSilentInstall(false)     //不支持静默安装
                .setIUpdateHttpService(new OKHttpUpdateHttpService())//实现网络请求功能
                .init(AppDroid.getInstance());
    }
}
