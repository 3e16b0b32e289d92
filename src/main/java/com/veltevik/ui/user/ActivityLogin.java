/*
 * Stub screen on the shared base activity: it reports layout id 0 and leaves the success, failure,
 * load and init hooks empty.
 */
package com.veltevik.ui.user;

import android.os.Message;

import com.veltevik.frame.ui.activity.BaseActivity;

public class ActivityLogin extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return 0;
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
