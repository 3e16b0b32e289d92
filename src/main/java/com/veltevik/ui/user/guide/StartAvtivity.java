/*
 * Picks the first screen at launch from stored preferences. init sizes the central layout and then
 * either opens the guide at once or fades the layout in for 1.5 seconds. When the fade ends it
 * opens the login screen, or, if a stored user record parses, sets that user on the app and opens
 * the home screen. Each of these paths finishes this activity after switching. onSuccess and
 * onFail handle a login result message: success stores the user and goes home, failure shows the
 * error and goes to login.
 */
package com.veltevik.ui.user.guide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.logic.user.logic.UserLogic;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.home.HomeActivity;
import com.veltevik.ui.user.LoginActivity;
import com.veltevik.utils.GsonUtils;
import com.veltevik.utils.MD5Utils;
import com.veltevik.util.SPDBHelper;

public class StartAvtivity extends BaseActivity {


    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * Created in init, read there, and written in onSuccess, so onSuccess relies on init having
     * run first.
     */
    private SPDBHelper spdbHelper;
    private UserLogic userLogic;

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
    public int getLayoutResId() {
        return R.layout.activity_start;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        userLogic = new UserLogic(this);
        ViewGroup.LayoutParams lp = llLayout.getLayoutParams();
        WindowManager wm = this.getWindowManager();
        int height = wm.getDefaultDisplay().getHeight();
        // Width comes from the screen height at a 1 : 1.8 ratio, truncated to an int; a
        // 1920-pixel-tall display gives a layout of 1066 by 1920.
        int width = (int) (height / 1.8);
        lp.width = width;
        lp.height = height;
        llLayout.setLayoutParams(lp);

        spdbHelper = new SPDBHelper();
        // The guide key is read as a string with "0" as its default, so both an absent value and a
        // stored "0" lead to GuideActivity. Any other value goes on to the login checks.
        String guide = spdbHelper.getString("0", "0");
        boolean isLogin = spdbHelper.getBoolean("gologin", false);
        if (guide.equals("0")) {
            switchTo(this, GuideActivity.class);
            finish();
        } else {
            // When the "gologin" flag is true, no stored user is restored and the fade ends on
            // LoginActivity instead.
            if (isLogin) {
                AlphaAnimation animaition = new AlphaAnimation(0.0f, 1.0f);
                animaition.setDuration(1500);
                // setAnimation only attaches the animation, which starts when the layout is next
                // drawn, so the listener set just after still receives onAnimationEnd.
                llLayout.setAnimation(animaition);
                animaition.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        switchTo(StartAvtivity.this, LoginActivity.class);
                        finish();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            } else {
                String jsonUser = spdbHelper.getString("userinfo", "");
                if (TextUtils.isEmpty(jsonUser)) {
                    startLogin();
                } else {
                    // The stored JSON is parsed with fastjson, then serialized again and mapped to
                    // UserInfo through GsonUtils. A null from either step falls back to
                    // startLogin.
                    JSONObject jsonObject = JSON.parseObject(jsonUser);
                    if (jsonObject != null) {
                        final UserInfo bean = GsonUtils.getInstance().jsonToClass(jsonObject.toJSONString(), UserInfo.class);
                        if (bean != null) {
                            AlphaAnimation animaition = new AlphaAnimation(0.0f, 1.0f);
                            animaition.setDuration(1500);
                            llLayout.setAnimation(animaition);
                            animaition.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // The user is set on the app only when the fade ends, just
                                    // before the home screen opens.
                                    AppDroid.getInstance().setUserInfo(bean);
                                    switchTo(StartAvtivity.this, HomeActivity.class);
                                    finish();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        } else {
                            startLogin();
                        }
                    } else {
                        startLogin();
                    }
                }
            }
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public String getMD5(String val) {
        // The digest from MD5Utils is rotated by getString before it is returned.
        return getString(MD5Utils.getInstance().toMD5(val));
    }

    // Moves the first two characters of the digest to the end
    private String getString(String val) {
        String s = "";
        // An empty or null input yields an empty string. Otherwise, for example, "ab12cd" becomes
        // "12cdab"; a non-empty val needs at least two characters for substring(0, 2).
        if (!TextUtils.isEmpty(val)) {
            String firstPart = val.substring(0, 2);
            String twoPart = val.substring(2, val.length());
            s = twoPart + firstPart;
        }
        return s;
    }

    @Override
    public void onSuccess(Message msg) {
        // msg.obj is cast to InfoResult; for the R.id.login request, its extra object is cast to
        // UserInfo.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.login:
                UserInfo userInfo = (UserInfo) infoResult.getExtraObj();
                // The app user is set even when it is null. Only a non-null user is saved as JSON,
                // flagged under "login" and followed by the switch home.
                AppDroid.getInstance().setUserInfo(userInfo);
                if(null != userInfo) {
                    String jsonUser = GsonUtils.getInstance().toJson(userInfo);
                    spdbHelper.putString("userinfo", jsonUser);
                    spdbHelper.putBoolean("login", true);
                    switchTo(this, HomeActivity.class);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.login:
                // The failure description is shown before the move to the login screen.
                showToast(infoResult.getDesc());
                switchTo(this, LoginActivity.class);
                finish();
                break;
        }
    }


    /**
     * Fades in the layout, then opens LoginActivity with extras flag 0 and token false and
     * finishes this activity. init calls it when no usable stored user is found.
     */
    public void startLogin() {
        AlphaAnimation animaition = new AlphaAnimation(0.0f, 1.0f);
        animaition.setDuration(1500);
        llLayout.setAnimation(animaition);
        animaition.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Intent intent = new Intent(StartAvtivity.this, LoginActivity.class);
                intent.putExtra("flag", 0);
                intent.putExtra("token", false);
                startActivity(intent);

                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


}
