/*
 * Runs the login screen: it restores saved credentials, keeps the login button's look in step with
 * whether both fields hold text, hashes the password and submits it through UserLogic, then routes
 * the user by the returned auth value. init binds the views first, then reads intent extras that
 * may open one of three notice dialogs. Results come back through onSuccess and onFail keyed by
 * R.id.login; auth "0" or "1" stores the account and user JSON in SPDBHelper and opens
 * HomeActivity, while "2" or "3" open PerfectUserActivity. handlerMeg reacts to message flags by
 * clearing the password or filling the phone number.
 */
package com.veltevik.ui.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.edittext.CleanableEditText;
import com.veltevik.frame.utils.StatusBarUtil;
import com.veltevik.logic.user.logic.UserLogic;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.home.HomeActivity;
import com.veltevik.util.EventConstants;
import com.veltevik.utils.MD5Utils;
import com.veltevik.util.SPDBHelper;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.login_logo)
    ImageView loginLogo;
    @Bind(R.id.textView5)
    TextView textView5;
    @Bind(R.id.et_password)
    CleanableEditText etPassword;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.btn_go)
    Button btnGo;

    private int height;
    private boolean isEdShow;
    private boolean isShow;
    private boolean check = false;
    /**
     * Set from the "token" extra in init; when true, a notice dialog with confirm and cancel
     * buttons opens on entry.
     */
    private boolean token = false;
    /**
     * Taken from the "flag" extra; -6 also shows the shop-switch notice, and either -6 or 1 makes
     * the back key call AppDroid.exitClient instead of the default back handling.
     */
    private int flag = 0;
    /**
     * Title text for showDialog, read from the "msg" extra only when flag is -6; otherwise it
     * stays "".
     */
    private String msg = "";
    private TextView tv_title;


    /**
     * True while both fields are non-empty, mirrored by the pink or gray button background;
     * OnClick does not read it and checks the trimmed text itself.
     */
    private boolean login = false;
    /**
     * Whether the password is currently shown as plain text; starts false to match a hidden
     * password input.
     */
    private boolean eyeOpen = false;
    private SPDBHelper spdbHelper;
    private UserLogic userLogic;
    /**
     * Each dialog is created on its first show and reused afterward.
     */
    private Dialog dialog, dialogFire;
    private Button btn, btnOk;
    @Bind(R.id.et_phone)
    CleanableEditText etPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts true, so any key other than back is consumed here without reaching super.
        boolean isOnTouchEvent = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true in both exit cases consumes the back key, so the default finish does
            // not also run.
            if (flag == -6) {
                AppDroid.getInstance().exitClient();
            } else if (flag == 1) {
                AppDroid.getInstance().exitClient();
            } else {
                isOnTouchEvent = super.onKeyDown(keyCode, event);
            }
        }
        return isOnTouchEvent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getColor(this, R.color.white));
    }

    @Override
    public void init() {
        // Binding must come first, because everything below reads the bound views.
        ButterKnife.bind(this);
        token = getIntent().getBooleanExtra("token", false);
        flag = getIntent().getIntExtra("flag", 0);
        // With flag -6 the message is read before switchingShop, which shows the notice that the
        // account was moved to another shop.
        if (flag == -6) {
            msg = getIntent().getStringExtra("msg");
            switchingShop();
        }
        if (token) {
            dialogRemote();
        }
        // Created before init returns, so it exists by the time any click can reach OnClick.
        userLogic = new UserLogic(this);

        spdbHelper = new SPDBHelper();
        String account = spdbHelper.getString("account", "");
        String password = spdbHelper.getString("password", "");
        etPhone.setText(account);
        etPassword.setText(password);
        // The setText calls above ran before the watchers are attached, so this explicit branch
        // sets the initial button state. For example, any saved non-empty account and password
        // give login true and a pink button; either one empty gives gray.
        if (!TextUtils.isEmpty(account)
                && !TextUtils.isEmpty(password)) {
            login = true;
            btnLogin.setBackgroundResource(R.drawable.select_pink_new);
        } else {
            btnLogin.setBackgroundResource(R.color.button_gray);
        }


        // Both watchers run the same check against both fields, reading the fields rather than s,
        // because an edit to either one can change whether the pair is complete.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etPhone.getText().toString()) && !TextUtils.isEmpty(etPassword.getText().toString())) {
                    login = true;
                    btnLogin.setBackgroundResource(R.drawable.select_pink_new);
                } else {
                    login = false;
                    btnLogin.setBackgroundResource(R.color.button_gray);
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etPhone.getText().toString()) && !TextUtils.isEmpty(etPassword.getText().toString())) {
                    login = true;
                    btnLogin.setBackgroundResource(R.drawable.select_pink_new);
                } else {
                    login = false;
                    btnLogin.setBackgroundResource(R.color.button_gray);
                }
            }
        });
        etPassword.setIfShowDelete(false);

        // The "fire" extra opens the unbinding notice from dialog() when true.
        boolean check = super.getIntent().getBooleanExtra("fire", false);
        if (check) {
            dialog();
        }
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.iv, R.id.tv_forget_password, R.id.btn_login, R.id.btn_go

    })
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv:
                // eyeOpen true means the password is visible; tapping switches back to a hidden
                // password input type and swaps the icon, and the else branch does the reverse.
                if (eyeOpen) {//显示/隐藏密码
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//不可见密码
                    iv.setBackgroundResource(R.drawable.yanjing);
                    eyeOpen = false;

                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    eyeOpen = true;
                    iv.setBackgroundResource(R.drawable.yanjing2);
                }
                break;
            case R.id.tv_forget_password://忘记密码
                switchTo(this, ForgetPasswordActivity.class);
                break;
            case R.id.btn_login://登录
                // Validation uses trimmed text, so a field of only spaces counts as empty here
                // even though the watchers treat it as filled and paint the button pink.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast(getString(R.string.input_phone));
                } else if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    showToast(getString(R.string.input_password));
                } else {
                    // The JPush registration ID goes along with the login request; when it is
                    // empty, "" is sent instead.
                    String registerid = JPushInterface.getRegistrationID(LoginActivity.this);
                    if (TextUtils.isEmpty(registerid)) {
                        showProgress(getString(R.string.login_going));
                        // The account is trimmed, and the trimmed password is hashed and then
                        // rotated by getString before sending. The result arrives later in
                        // onSuccess or onFail under R.id.login, and both hide the progress shown
                        // here.
                        userLogic.userlogin(R.id.login, etPhone.getText().toString().trim(), getMD5(etPassword.getText().toString().trim()), "");
                    } else {
                        showProgress(getString(R.string.login_going));
                        userLogic.userlogin(R.id.login, etPhone.getText().toString().trim(), getMD5(etPassword.getText().toString().trim()), JPushInterface.getRegistrationID(LoginActivity.this));
                    }
                }
                break;
            case R.id.btn_go:
                switchTo(this, RegisterActivity.class);
                break;
            default:
                break;
        }
    }


    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        // getFlagText must not return null, since equals is called on it; flags other than these
        // two are ignored.
        String flag = msg.getFlagText();
        if (flag.equals(EventConstants.FLAG_FORGET_PASSWORD)) {// 清除密码
            etPassword.setText("");
        } else if (flag.equals(EventConstants.FLAG_REGISTER)) {// 填充账号
            // A message with the register flag must carry a String object, or this cast throws.
            String userno = (String) msg.getObject();
            etPhone.setText(userno);
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        // Only R.id.login is handled; results for other request ids are ignored.
        switch (msg.what) {
            case R.id.login://登录
                hideProgress();
                UserInfo userInfo = (UserInfo) result.getExtraObj();
                // Auth "0" and "1" take identical paths: clear gologin, save the account and user
                // JSON, set the global user, then open HomeActivity with flag 1 and finish, so
                // back does not return here. An auth value outside "0" to "3" hides the progress
                // and does nothing else.
                if ("0".equals(userInfo.getAuth())) {
                    spdbHelper.putBoolean("gologin", false);
                    spdbHelper.putString("account", etPhone.getText().toString().trim());
                    String userinfo = JSON.toJSONString(userInfo);
                    spdbHelper.putString("userinfo", userinfo);
                    AppDroid.getInstance().setUserInfo(userInfo);
                    Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                    finish();
                } else if ("1".equals(userInfo.getAuth())) {
                    spdbHelper.putBoolean("gologin", false);
                    spdbHelper.putString("account", etPhone.getText().toString().trim());
                    String userinfo = JSON.toJSONString(userInfo);
                    spdbHelper.putString("userinfo", userinfo);
                    AppDroid.getInstance().setUserInfo(userInfo);
                    Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                    finish();
                } else if ("2".equals(userInfo.getAuth())) {//不通过
                    showToast("不通过");
                    Intent intent = new Intent(LoginActivity.this, PerfectUserActivity.class);
                    AppDroid.getInstance().setUserInfo(userInfo);
                    intent.putExtra("id", userInfo.getId());
                    intent.putExtra("flag", 1);
                    spdbHelper.putString("account", etPhone.getText().toString().trim());
                    startActivity(intent);
                } else if ("3".equals(userInfo.getAuth())) {//完善信息
                    Intent intent = new Intent(LoginActivity.this, PerfectUserActivity.class);
                    AppDroid.getInstance().setUserInfo(userInfo);
                    intent.putExtra("id", userInfo.getId());
                    intent.putExtra("flag", 1);
                    spdbHelper.putString("account", etPhone.getText().toString().trim());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.login:
                // Sets gologin to true, the opposite of the "0" and "1" success paths, then shows
                // the description carried by the failed result.
                spdbHelper.putBoolean("gologin", true);
                hideProgress();
                showToast(result.getDesc());
                break;
        }
    }

    public void showRemoteDialog() {
        // Built once; later calls show the same dialog again only if it is hidden, and its button
        // only dismisses it, so the object stays available for reuse.
        if (dialogFire == null) {
            dialogFire = new Dialog(this, R.style.ActionDialogEnter);
            View menuView = LayoutInflater.from(this).inflate(
                    R.layout.dialog_remote, null);
            btnOk = (Button) menuView.findViewById(R.id.btn_ok);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogFire.dismiss();
                }
            });
            dialogFire.setContentView(menuView);
            dialogFire.getWindow().setGravity(Gravity.CENTER);
            dialogFire.show();
        } else if (!dialogFire.isShowing()) {
            dialogFire.show();
        }
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionDialogEnter);
            View menuView = LayoutInflater.from(this).inflate(
                    R.layout.dialog_remote, null);
            btn = (Button) menuView.findViewById(R.id.btn_ok);
            tv_title = (TextView) menuView.findViewById(R.id.tv_title);
            // The title is set only when the dialog is first built, so a later change to msg does
            // not reach a re-shown dialog.
            tv_title.setText(msg);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(menuView);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
        } else if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public String getMD5(String s) {
        // The MD5Utils digest is passed through getString, so the server receives the rotated
        // value, not the plain digest.
        return getString(MD5Utils.getInstance().toMD5(s));
    }

    // moves the first two characters of the digest to the end
    private String getString(String s) {
        String sum = "";
        // Null or empty input gives ""; a one-character input would make substring(0, 2) throw, so
        // the digest must be at least two characters long.
        if (!TextUtils.isEmpty(s)) {
            String s1 = s.substring(0, 2);
            String s2 = s.substring(2, s.length());
            // Example: for "abcdef", s1 is "ab", s2 is "cdef" and sum is "cdefab".
            sum = s2 + s1;
        }
        return sum;
    }

    /**
     * Shown when the "token" extra is true; both buttons only dismiss, so either choice leaves the
     * user on the login screen.
     */
    protected void dialogRemote() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您的账号在其它终端登录");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Shown when flag is -6; it has a single confirm button that only dismisses it.
     */
    protected void switchingShop() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您已被商家分配到其他店铺，请重新登陆");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Shown when the "fire" extra is true; like the others it only dismisses and changes no state.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您已被店家解除绑定，请重新登陆？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
