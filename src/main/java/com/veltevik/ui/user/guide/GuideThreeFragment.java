package com.veltevik.ui.user.guide;

/**
 * Last page of the guide, with the button that starts the app.
 */
public class GuideThreeFragment extends GuideOneFragment {

    public static GuideThreeFragment newInstance() {
        return new GuideThreeFragment();
    }

    @Override
    protected String[] page() {
        return new String[]{"计划与总结", "工作计划、每日总结与业绩统计"};
    }

    @Override
    protected boolean isLast() {
        return true;
    }
}
