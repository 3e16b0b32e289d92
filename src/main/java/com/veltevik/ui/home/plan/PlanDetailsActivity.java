/*
 * Shows one plan passed in by intent: its month and plan texts, an approval-state panel, and a
 * two-page pager holding a PlanFragment and a RiZhiFragment for that plan's id. init reads the
 * plan, fills the header, sets visibility from the approval state and builds the pager. A page
 * listener slides the tab underline and recolours the tab labels. OnClick handles the tabs, the
 * back button, the edit-date check and the summary screen. A today-summary success event reloads
 * the RiZhiFragment; onSuccess and onFail do nothing.
 */
package com.veltevik.ui.home.plan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.logic.plan.logic.PlanLogic;
import com.veltevik.logic.plan.model.PlanBean;
import com.veltevik.ui.home.plan.adapter.PlanFragmentAdapter;
import com.veltevik.util.EventConstants;
import com.veltevik.util.SPDBHelper;
import com.veltevik.utils.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PlanDetailsActivity extends BaseActivity {

    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_plan_one)
    TextView tvPlanOne;
    @Bind(R.id.tv_plan_two)
    TextView tvPlanTwo;
    @Bind(R.id.btn_summary)
    Button btnSummary;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.iv_tab_line)
    ImageView ivTabLine;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_finish_state)
    ImageView ivFinishState;
    @Bind(R.id.tv_finish_state)
    TextView tvFinishState;
    @Bind(R.id.ll_state)
    LinearLayout llState;

    /**
     * Half of this width is both the tab underline's width and the offset step per page. It is set
     * in initTabLineWidth before any scroll callback uses it.
     */
    private int screenWidth;
    /**
     * Index of the last selected page, updated in onPageSelected; onPageScrolled combines it with
     * the scroll position to place the underline.
     */
    private int currentIndex;
    private List<Fragment> fragmentList = new ArrayList<>();
    private PlanFragmentAdapter planFragmentAdapter;
    private PlanFragment planFragment;
    private RiZhiFragment riZhiFragment;
    private PlanBean planBean;
    /**
     * Parsed from the plan's approve status in showWhether; stays 0 when that status is empty.
     */
    public int state;//审核状态
    private PlanLogic planLogic;
    private SPDBHelper spdbHelper;
    private String keyAdd = "yejiAdd";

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
        return R.layout.activity_plan_details;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        spdbHelper = new SPDBHelper();
        // The plan must arrive as a Serializable extra under planBean, as PlanActivity sends it;
        // setPlanDetails and the fragments below depend on it being present.
        planBean = (PlanBean) super.getIntent().getSerializableExtra("planBean");
        setPlanDetails();
        planLogic = new PlanLogic(this);
        tvTitle.setText("工作计划详情");
        linearBack.setVisibility(View.VISIBLE);
        // Runs after binding because it toggles the summary button, the state panel and the
        // right-hand container.
        showWhether();
        tvRight.setText("编辑计划");
        planFragment = PlanFragment.newInstance(planBean.getId());
        riZhiFragment = RiZhiFragment.newInstance(planBean.getId());
        fragmentList.add(planFragment);
        fragmentList.add(riZhiFragment);
        planFragmentAdapter = new PlanFragmentAdapter(getSupportFragmentManager(), fragmentList);
        pager.setAdapter(planFragmentAdapter);
        pager.setCurrentItem(0);
        // A limit of 2 covers both pages, so neither fragment is torn down while the other is
        // shown.
        pager.setOffscreenPageLimit(2);
        initTabLineWidth();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivTabLine.getLayoutParams();
                // Example with a 1080 px screen (half is 540): on page 0 moving toward page 1 at
                // offset 0.5 gives 0.5 × 540 + 0 = 270, halfway across.
                if (currentIndex == 0 && position == 0) {
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 2) + currentIndex
                            * (screenWidth / 2));
                } else if (currentIndex == 1 && position == 0) {
                    // From page 1 back toward page 0, position is 0 and the offset falls from 1.
                    // At offset 0.25 the margin is −0.75 × 540 + 540 = 135.
                    lp.leftMargin = (int) (-(1 - positionOffset) * (screenWidth * 1.0 / 2) + currentIndex
                            * (screenWidth / 2));
                } else if (currentIndex == 1 && position == 1) {
                    // Scrolling from page 1 starts at 540; any other combination leaves the margin
                    // as it was.
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 2) + currentIndex
                            * (screenWidth / 2));
                }
                ivTabLine.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Both labels go back to black first, so only the newly selected one keeps the
                // highlight colour.
                resetTextView();
                switch (position) {
                    case 0:
                        tvOne.setTextColor(Color.rgb(237, 20, 91));
                        break;

                    case 1:
                        tvTwo.setTextColor(Color.rgb(237, 20, 91));
                        break;
                }
                // Stored after recolouring, so the next onPageScrolled measures from the newly
                // selected page.
                currentIndex = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.linear_back, R.id.tv_one, R.id.tv_two, R.id.linear_right, R.id.btn_summary})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_one:
                setPosition(0);
                break;

            case R.id.tv_two:
                setPosition(1);
                break;

            case R.id.linear_back:
                finish();
                break;

            case R.id.linear_right:
                // Edit check: the plan month must be year-month text split on a dash, or parseInt
                // throws. Calendar.MONTH counts from 0, hence month + 1 below.
                Calendar calendar = Calendar.getInstance();
                int day = calendar.get(Calendar.DAY_OF_MONTH); //获得天
                int month = calendar.get(Calendar.MONTH); //获得月份
                int year = calendar.get(Calendar.YEAR); // 获得年份
                // A current year later than the plan's always shows the expired toast. In the
                // plan's year with a later month, the toast shows only from the third day of the
                // month on, so days 1 and 2 pass. Any other case reaches break without a message.
                if (year > Integer.parseInt(planBean.getMonth().split("-")[0])) {
                    showToast("计划已过期，无法重新编辑");
                } else if (year == Integer.parseInt(planBean.getMonth().split("-")[0])
                        && month + 1 > Integer.parseInt(planBean.getMonth().split("-")[1])) {
                    if (day > 2) {
                        showToast("计划已过期，无法重新编辑");
                        return;
                    }
                }
                break;

            case R.id.btn_summary://总结
                // Resets the stored entry under keyAdd, then opens the summary screen with flag 1
                // and this plan's id.
                spdbHelper.putString(keyAdd, "");
                Intent intent = new Intent(this, TodaySummaryActivity.class);
                intent.putExtra("flag", 1);
                intent.putExtra("planId", planBean.getId());
                startActivity(intent);
                break;

        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        if (msgBean.getFlagText().equals(EventConstants.ADD_TODAY_SUMMERY_SUCCESS)) {
            // The null check covers an event that arrives before init has created the fragment.
            if (riZhiFragment != null)
                riZhiFragment.loadData();
        }
    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }

    /**
     * Sets screenWidth, which the page listener reads, and makes the underline half the screen
     * wide, the width of one tab.
     */
    private void initTabLineWidth() {
        screenWidth = ScreenUtil.getInstance().getScreenWidth();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivTabLine.getLayoutParams();
        lp.width = screenWidth / 2;
        ivTabLine.setLayoutParams(lp);
    }

    private void resetTextView() {
        tvOne.setTextColor(Color.BLACK);
        tvTwo.setTextColor(Color.BLACK);
    }

    /**
     * Only 0 and 1 move the pager; other values are ignored. The pager's onPageSelected then
     * updates the colours and currentIndex.
     */
    public void setPosition(int position) {
        switch (position) {
            case 0:
                pager.setCurrentItem(0);
                break;
            case 1:
                pager.setCurrentItem(1);
                break;
        }
    }

    /**
     * 设置计划详情
     */
    public void setPlanDetails() {
        // The month text gets a fixed suffix; the two plan fields go to their own text views.
        tvDate.setText(planBean.getMonth() + " 月度计划");
        tvPlanOne.setText(planBean.getPlanTotalPerformance());
        tvPlanTwo.setText(planBean.getPlanTotalIntroduce());
    }

    private void showWhether() {
        // An empty status leaves all these views as the layout defines them, and a non-numeric
        // status makes Integer.valueOf throw. Otherwise the summary button and state panel start
        // hidden: only state 1 shows the button, and only states 2 and 3 show the panel.
        if (!TextUtils.isEmpty(planBean.getApproveStatus())) {
            //根据状态显示总结
            btnSummary.setVisibility(View.GONE);
            llState.setVisibility(View.GONE);

            state = Integer.valueOf(planBean.getApproveStatus());
            // States 0 and 1 make the edit container visible. States 2, 3 and 4 make it invisible
            // but keep its space. Values outside 0–4 leave it as it was.
            if (state == 0) {
                btnSummary.setVisibility(View.GONE);
                linearRight.setVisibility(View.VISIBLE);
            } else if (state == 1) {
                btnSummary.setVisibility(View.VISIBLE);
                llState.setVisibility(View.GONE);
                linearRight.setVisibility(View.VISIBLE);

            } else if (state == 2) {
                //已完成
                btnSummary.setVisibility(View.GONE);
                llState.setVisibility(View.VISIBLE);
                tvFinishState.setText("已完成");
                ivFinishState.setBackgroundResource(R.drawable.paln_finish);
                tvFinishState.setTextColor(Color.rgb(255, 177, 0));
                linearRight.setVisibility(View.INVISIBLE);
            } else if (state == 3) {
                //未完成
                btnSummary.setVisibility(View.GONE);
                llState.setVisibility(View.VISIBLE);
                tvFinishState.setText("未完成");
                ivFinishState.setBackgroundResource(R.drawable.paln_finish_no);
                tvFinishState.setTextColor(Color.rgb(51, 51, 51));
                linearRight.setVisibility(View.INVISIBLE);
            } else if (state == 4) {
                btnSummary.setVisibility(View.GONE);
                linearRight.setVisibility(View.INVISIBLE);
            }
        }
    }
}
