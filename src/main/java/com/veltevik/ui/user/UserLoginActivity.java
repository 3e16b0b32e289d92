/*
 * Login screen. On init it refills the phone and password fields from the user record kept by
 * UserDao. On the login tap it requires the agreement box to be ticked and both fields to pass
 * validation, then sends the phone and a rotated MD5 of the password as an entity request tagged
 * R.id.login. The base activity's onSuccess or onFail callback for that id hides the progress
 * indicator; on success the stored user is replaced, set on AppDroid, and HomeActivity opens. Two
 * dialogs, each built once, show agreement text with accept and exit choices and save an
 * acceptance flag.
 */
package com.veltevik.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.logic.db.UserDao;
import com.veltevik.ui.home.HomeActivity;
import com.veltevik.utils.Constants;
import com.veltevik.utils.MD5Utils;
import com.veltevik.utils.ShareUtils;
import com.veltevik.utils.SpUtil;
import com.veltevik.utils.screen.ScreenUtil;

public class UserLoginActivity extends BaseActivity {

    /**
     * These fields and the OnClick handler are injected by ButterKnife.bind(this) in onCreate.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    @BindView(R.id.tv4)
    TextView tv4;
    private Dialog dialog;
    private Dialog dialogOne;
    private String account; //-- 帐号
    private String password;//-- 密码
    private UserInfo userInfo;
    private UserDao userDao;
    /**
     * Read from the launching intent's "flag" extra, defaulting to 0. Only the values 2 and 3
     * change the back key's behaviour.
     */
    private int flag;
    private ImageView imageView;
    private TextView tv1, tv2;
    private boolean xieyiAgree = false;
    /**
     * Tracks the tick state of ivAgree. It starts false on each new instance, so the box must be
     * ticked before login.
     */
    private boolean agree = false;
    /**
     * These five parts are concatenated in order to form the agreement text. The span offsets in
     * showXieYiDialog are computed from their lengths, so editing any part moves the clickable
     * ranges with it.
     */
    private String partOne = "感谢您信任并使用晨光教育,当您在开始使用时,请仔细阅读";
    private String partTwo = "《隐私协议》";
    private String partThre = "和";
    private String partFour = "《用户协议》";
    private String partFive = " (点击查看全部),在使用过程中会请求系统相关操作权限,在此之前我们会征求您的同意,若选择不同意,软件部分功能将不能使用.我们会全力保护您的信息安全.具体说明如下:";
    private LinearLayout linear_cancle;
    private LinearLayout linear_ok;
    private TextView tv_agreement;
    private TextView tv_user_xieyi;
    private TextView tv_user_yinsi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate and injects the @BindView fields and the @OnClick handler
        // into this activity.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init() {

        // A missing extra yields 0, which leaves the back key consumed but doing nothing.
        flag = getIntent().getIntExtra("flag", 0);
        userDao = new UserDao(UserLoginActivity.this);
        // If a saved user exists, both fields are prefilled. onSuccess stores the trimmed typed
        // password on that record, so the password field comes back as it was typed.
        userInfo = userDao.query();
        if (userInfo != null) {
            etPhone.setText(userInfo.getPhone());
            etPassword.setText(userInfo.getPassword());
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The first builder applies the status bar inset to the toolbar. The second requests dark
        // status bar text and dark navigation icons, passing an alpha of 0.2f to the library.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .init();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so it never closes this screen through the default path.
        // With flag 2 or 3 it exits the whole client; otherwise nothing happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (flag == 2 || flag == 3) {
                AppDroid.getInstance().exitClient();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * One handler serves the six bound ids. R.id.ll_protocol has no case, so taps on it reach here
     * and fall through without effect.
     */
    @OnClick({R.id.btn_login, R.id.tv_forget_password, R.id.ll_register, R.id.ll_protocol, R.id.iv_agree, R.id.tv4})
    public void OnClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Nothing is read or sent until the agreement is ticked. Both fields are trimmed,
                // so input made only of spaces counts as empty.
                if (agree) {
                    account = etPhone.getText().toString().trim();
                    password = etPassword.getText().toString().trim();
                    // validateAccount runs first and short-circuits, so a single tap shows at most
                    // one validation toast.
                    if (validateAccount(account) && validatePassword(password)) {
                        showProgress("正在登录...");
                        // The request is tagged with R.id.login, and that same id is what
                        // onSuccess and onFail switch on to recognise the reply.
                        OkEntityRequest<UserInfo> request = new OkEntityRequest(R.id.login,
                                Constants.USER_LOGIN, UserInfo.class);
                        request.addParams("phone", account);
                        // The server receives getMD5(password), not the typed text.
                        request.addParams("password", getMD5(password));
                        requestOkhttpEntity(request);
                    }
                } else {
                    showToast("请阅读相关协议并勾选");
                }
                break;
            case R.id.tv_forget_password:
                switchTo(this, ForgetPasswordActivity.class, false);
                break;
            case R.id.ll_register:
                showToast("暂无此功能");
                break;
            case R.id.iv_agree:
                // Each tap flips agree and swaps the checkbox drawable to match the new state.
                if (agree) {
                    agree = false;
                    ivAgree.setBackgroundResource(R.drawable.select_normal2);
                } else {
                    agree = true;
                    ivAgree.setBackgroundResource(R.drawable.select_press);
                }
                break;
            case R.id.tv4:
                // Opens UserYinSiActivity, the same screen the first link in the agreement dialog
                // opens.
                Intent intent = new Intent(UserLoginActivity.this, UserYinSiActivity.class);
                startActivity(intent);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onSuccess(int id, InfoResult result) {
        switch (id) {
            case R.id.login:
                hideProgress();
                // result.getT() is cast to UserInfo because the request was built with
                // UserInfo.class.
                UserInfo user = (UserInfo) result.getT();
                // The trimmed field text replaces whatever password the response carried, so the
                // saved record holds exactly what init later puts back in the field.
                user.setPassword(etPassword.getText().toString().trim());
                AppDroid.getInstance().setUserInfo(user);
                // Earlier records are cleared before this one is added, so the next init queries
                // this user.
                userDao.deleteAll();
                userDao.add(user);
                switchTo(this, HomeActivity.class, true);
                break;
        }
    }

    @Override
    protected void onFail(int id, InfoResult result) {
        switch (id) {
            case R.id.login:
                hideProgress();
                // Shows the description carried by the failure result.
                showToast(result.getDesc());
                break;
        }
    }


    /**
     * 校验帐号
     *
     * @param value 帐号
     */
    private boolean validateAccount(String value) {
        // Only emptiness is checked here; no phone-number format rule applies.
        if (TextUtils.isEmpty(value)) {
            showToast("请输入手机号码");
            return false;
        }
        return true;
    }

    /**
     * 校验密码
     *
     * @param value 密码
     */
    private boolean validatePassword(String value) {
        if (TextUtils.isEmpty(value)) {
            showToast("请输入密码");
            return false;
        } else if (value.length() < 6 || value.length() > 18) {
            showToast("密码长度为6-18位");
            return false;
        }
        return true;
    }

    /**
     * 获取MD5
     */
    public String getMD5(String s) {
        // MD5Utils hashes the input, then getString rotates the hash before it is sent.
        return getString(MD5Utils.getInstance().toMD5(s));
    }

    /**
     * Moves the first two characters to the end; for example, "a1b2c3" becomes "b2c3a1". Null or
     * empty input returns the empty string. Input must otherwise have at least two characters,
     * since substring(0, 2) throws on a one-character string.
     */
    private String getString(String s) {
        String str = "";
        if (!TextUtils.isEmpty(s)) {
            String base = s.substring(0, 2);
            int len = s.length();
            str = s.substring(2, len) + base;
        }
        return str;
    }


    /**
     * Builds dialogOne and shows it only on the first call. Later calls return the existing dialog
     * without showing it again.
     */
    private Dialog createDialogOne() {
        if (dialogOne == null) {
            dialogOne = new Dialog(UserLoginActivity.this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog11, null);
            imageView = view.findViewById(R.id.image);
            tv1 = (TextView) view.findViewById(R.id.tv1);
            tv2 = (TextView) view.findViewById(R.id.tv2);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image only dismisses the dialog, tv1 exits the client, and tv2 saves
                    // "agree" as true through SpUtil before dismissing.
                    if (dialogOne.isShowing()) {
                        dialogOne.dismiss();
                    }
                }
            });
            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppDroid.getInstance().exitClient();
                }
            });
            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOne.isShowing()) {
                        SpUtil.putBoolean(UserLoginActivity.this, "agree", true);
                        dialogOne.dismiss();
                    }
                }
            });
            dialogOne.setContentView(view);
            // Neither an outside tap nor back can close it, so one of the three views must be
            // used.
            dialogOne.setCanceledOnTouchOutside(false);
            dialogOne.setCancelable(false);
            Window window = dialogOne.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            Rect rect = new Rect();
            View tempView = window.getDecorView();
            tempView.getWindowVisibleDisplayFrame(rect);
            // Width is set to ScreenUtil's screen width and takes effect only through the
            // setAttributes call that follows.
            layoutParams.width = ScreenUtil.getInstance().getScreenWidth();

            window.setAttributes(layoutParams);
            dialogOne.show();
        }

        return dialogOne;
    }

    /**
     * Builds the agreement dialog on the first call and shows it. Later calls reuse the same
     * instance and reshow it only if it is hidden.
     */
    private void showXieYiDialog() {
        if (dialog == null) {
            dialog = new Dialog(UserLoginActivity.this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_agreement, null);
            linear_cancle = (LinearLayout) view.findViewById(R.id.linear_cancle);
            linear_ok = (LinearLayout) view.findViewById(R.id.linear_ok);
            tv_agreement = (TextView) view.findViewById(R.id.tv_agreement);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(partOne).append(partTwo).append(partThre).append(partFour).append(partFive);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(stringBuffer.toString());
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(UserLoginActivity.this, UserYinSiActivity.class);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Removes the default link underline; the colour comes from the separate
                    // ForegroundColorSpan.
                    ds.setUnderlineText(false);
                }
            };
            // partOne is 27 characters and partTwo is 6, so the first link and its colour cover
            // [27, 33). Adding partThre's 1 character, the second link covers [34, 40).
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
            spannableString.setSpan(clickableSpan1, partOne.length(), partOne.length() + partTwo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0099EE"));
            spannableString.setSpan(span, partOne.length(), partOne.length() + partTwo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(UserLoginActivity.this, UserXieYiActivity.class);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan2, partOne.length() + partTwo.length() + partThre.length(), partOne.length() + partTwo.length() + partThre.length() + partFour.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#0099EE"));
            spannableString.setSpan(span1, partOne.length() + partTwo.length() + partThre.length(), partOne.length() + partTwo.length() + partThre.length() + partFour.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_agreement.setText(spannableString);
            // LinkMovementMethod is what lets ClickableSpan taps fire. The transparent highlight
            // hides the press background on a tapped link.
            tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
            tv_agreement.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
            linear_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining exits the whole client instead of closing the dialog.
                    AppDroid.getInstance().exitClient();

                }
            });
            linear_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acceptance is saved under "xieyiAgree" through ShareUtils before the dialog
                    // closes.
                    ShareUtils.getInstance().putBoolean("xieyiAgree", true);
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            Rect rect = new Rect();
            View tempView = window.getDecorView();
            tempView.getWindowVisibleDisplayFrame(rect);
            layoutParams.width = ScreenUtil.getInstance().getScreenWidth();
            window.setAttributes(layoutParams);
            // Neither an outside tap nor back dismisses it, leaving only the two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();

        } else {

            // The check avoids calling show on a dialog that is already visible.
            if (!dialog.isShowing()) {
                dialog.show();
            }

        }
    }

}
