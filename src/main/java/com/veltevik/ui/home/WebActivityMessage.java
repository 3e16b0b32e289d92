package com.veltevik.ui.home;

/**
 * A message of the message centre (HomeMessageActivity): its page ("url"), or its picture
 * ("filePath") when it has none, shown as WebActivity shows a banner's.
 */
public class WebActivityMessage extends WebActivity {

    @Override
    public void init() {
        super.init();
        tvTitle.setText("消息详情");
    }
}
