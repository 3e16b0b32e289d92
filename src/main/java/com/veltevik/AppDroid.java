package com.veltevik;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.logic.db.UserDao;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: the signed-in user (kept in UserDao across starts) and the open screens.
 */
public class AppDroid extends Application {
    private static AppDroid instance;

    private final List<Activity> activities = new ArrayList<>();
    private UserInfo userInfo;

    public static AppDroid getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * The signed-in user; when none is held, the one kept by the last sign-in (null if none).
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = new UserDao(this).query();
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * The picture of the signed-in user's shop (a path on the picture host), or null.
     */
    public static String getShopHeader() {
        UserInfo user = instance.getUserInfo();
        return user == null ? null : user.getShopHeader();
    }

    /**
     * Push messages stop for this device (on sign-out).
     */
    public void stopPush() {
        JPushInterface.stopPush(this);
    }

    /**
     * The open screens, oldest first.
     */
    public List<Activity> getActivities() {
        return activities;
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }

    /**
     * Closes every open screen.
     */
    public void exitClient() {
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
    }
}
