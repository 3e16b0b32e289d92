/*
 * Second guide page: only its title and text differ from GuideOneFragment, and isLast stays false,
 * so it shows no start button.
 */
package com.veltevik.ui.user.guide;

/**
 * Second page of the guide.
 */
public class GuideTwoFragment extends GuideOneFragment {

    public static GuideTwoFragment newInstance() {
        return new GuideTwoFragment();
    }

    @Override
    protected String[] page() {
        return new String[]{"预约与订单", "今日预约、待处理订单与手动下单"};
    }
}
