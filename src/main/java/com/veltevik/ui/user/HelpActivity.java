package com.veltevik.ui.user;

import com.veltevik.R;

/**
 * 帮助: what each entry of the older "my" page (MyFragment) does, shipped in res/raw and shown as
 * UserXieYiActivity shows the agreement.
 */
public class HelpActivity extends UserXieYiActivity {

    @Override
    protected String getTitleText() {
        return "帮助";
    }

    @Override
    protected int getTextResId() {
        return R.raw.help;
    }
}
