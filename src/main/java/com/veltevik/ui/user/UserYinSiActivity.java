package com.veltevik.ui.user;

import com.veltevik.R;

/**
 * 隐私政策: the privacy policy shipped in res/raw, shown as UserXieYiActivity shows the agreement.
 */
public class UserYinSiActivity extends UserXieYiActivity {

    @Override
    protected String getTitleText() {
        return "隐私政策";
    }

    @Override
    protected int getTextResId() {
        return R.raw.user_yinsi;
    }
}
