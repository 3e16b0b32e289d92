/*
 * Startup screen that requires agreement to the privacy and user terms before routing to home or
 * login. onCreate reads the stored "xieyiAgree" flag. Without the flag, showXieYiDialog opens a
 * non-cancelable dialog whose text links to the two agreement pages: accepting stores the flag and
 * calls gotoLogin, and refusing exits through AppDroid. gotoLogin waits 1500 ms and then queries
 * UserDao. If a user is found, it is set on AppDroid and HomeActivity opens; otherwise
 * UserLoginActivity opens. This activity finishes in both cases.
 */
package com.veltevik.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.logic.db.UserDao;
import com.veltevik.ui.home.HomeActivity;
import com.veltevik.utils.ShareUtils;
import com.veltevik.utils.screen.ScreenUtil;

/**
 * 加载页面
 */


public class StartActivity extends AppCompatActivity {


    private UserInfo mUserInfo;
    private UserDao mUserDao;

    /**
     * Created only in gotoLogin; its callback acts on any message it receives.
     */
    private Handler handler;
    /**
     * Built once and kept, so later calls to showXieYiDialog only reshow it.
     */
    private Dialog dialog;
    private TextView tv_user_xieyi;
    private TextView tv_user_yinsi;

    private LinearLayout linear_cancle;
    private LinearLayout linear_ok;
    /**
     * Mirrors the stored preference of the same key.
     */
    private boolean xieyiAgree = false;//勾选

    /**
     * The five parts are joined in order, and the link spans are placed by summing their lengths,
     * so changing an earlier part moves the links with it.
     */
    private String partOne = "感谢您信任并使用星河课堂,当您在开始使用时,请仔细阅读";
    private String partTwo = "《隐私协议》";
    private String partThre = "和";
    private String partFour = "《用户协议》";
    private String partFive = " (点击查看全部),在使用过程中会请求系统相关操作权限,在此之前我们会征求您的同意,若选择不同意,软件部分功能将不能使用.我们会全力保护您的信息安全.具体说明如下:";
    private TextView tv_agreement;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //消除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //消除状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Defaults to false, so a first launch always shows the dialog.
        xieyiAgree = ShareUtils.getInstance().getBoolean("xieyiAgree", false);
        if (!xieyiAgree) {
            showXieYiDialog();
        } else {
            gotoLogin();
        }

    }

    private void gotoLogin() {
        mUserDao = new UserDao(this);
        // The callback runs on the main looper once the delayed message arrives. The message's
        // what value is not inspected.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                //延时进入login页面
                mUserInfo = mUserDao.query();
                // A user returned by query skips the login screen, and it is published on AppDroid
                // before HomeActivity starts.
                if (mUserInfo != null) {
                    AppDroid.getInstance().setUserInfo(mUserInfo);
                    Intent intent = new Intent(StartActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(StartActivity.this, UserLoginActivity.class);
                    startActivity(intent);
                    finish();
                }

                return true;
            }
        });
        // The 1500 ms delay is the splash time before routing.
        handler.sendEmptyMessageDelayed(1, 1500);
    }

    /**
     * 显示协议对话框
     */
    private void showXieYiDialog() {
        // The first call builds the dialog; later calls reuse it.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            //填充对话框的布局
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_agreement, null);
            linear_cancle = inflate.findViewById(R.id.linear_cancle);
            linear_ok = inflate.findViewById(R.id.linear_ok);
            tv_agreement = inflate.findViewById(R.id.tv_agreement);

            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(partOne).append(partTwo).append(partThre).append(partFour).append(partFive);
            SpannableStringBuilder builder = new SpannableStringBuilder(stringBuffer.toString());
            // The first link covers partTwo. partOne is 27 characters and partTwo is 6, so the
            // span is [27, 33), and tapping it opens UserYinSiActivity.
            builder.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    Intent intent = new Intent(StartActivity.this, UserYinSiActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    // Removes the underline; the link color comes from the
                                    // separate ForegroundColorSpan.
                                    ds.setUnderlineText(false);
                                }
                            }
                    , partOne.length(), partOne.length() + partTwo.length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")),
                    partOne.length(), partOne.length() + partTwo.length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second link starts after partThre. With 27 + 6 + 1 = 34, it covers [34, 40) and
            // opens UserXieYiActivity.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(StartActivity.this, UserXieYiActivity.class);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, partOne.length() + partTwo.length() + partThre.length(),
                    partOne.length() + partTwo.length() + partThre.length() + partFour.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")),
                    partOne.length() + partTwo.length() + partThre.length(),
                    partOne.length() + partTwo.length() + partThre.length() + partFour.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_agreement.setText(builder);
            // Without LinkMovementMethod, the clickable spans receive no taps.
            tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight hides the background that is otherwise drawn on a tapped
            // link.
            tv_agreement.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
            linear_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining the terms exits the app instead of continuing.
                    AppDroid.getInstance().exitClient();
                }
            });
            linear_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is stored before the dialog is dismissed, so later launches go
                    // straight to gotoLogin.
                    ShareUtils.getInstance().putBoolean("xieyiAgree", true);
                    dialog.dismiss();
                    gotoLogin();
                }
            });

            //将布局设置给Dialog
            dialog.setContentView(inflate);
            //获取对话框所在的窗体
            Window dialogWindow = dialog.getWindow();
            //获得窗口属性
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();

            dialogWindow.setGravity(Gravity.CENTER);
            Rect r = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(r);
            // Stretches the dialog to the full screen width.
            attributes.width = ScreenUtil.getInstance().getScreenWidth();

            //将属性设置给窗体
            dialogWindow.setAttributes(attributes);
            // Neither a tap outside nor the back key dismisses the dialog, so only the two buttons
            // can close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            //显示对话框
            dialog.show();
        } else {
            // Shows the cached dialog again only if it is currently hidden.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
