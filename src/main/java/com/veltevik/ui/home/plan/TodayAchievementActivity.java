/*
 * Activity that only supplies the activity_today_achievement layout to BaseActivity; init,
 * loadData and both message callbacks have empty bodies.
 */
package com.veltevik.ui.home.plan;

import android.os.Message;

import com.veltevik.R;
import com.veltevik.frame.ui.activity.BaseActivity;

public class TodayAchievementActivity extends BaseActivity {


    @Override
    public int getLayoutResId() {
        return R.layout.activity_today_achievement;
    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void init() {


    }



}
