/*
 * init reads the mode and day from the intent and fills the screen from a passed summary if there
 * is one. loadData relies on dayTime as init leaves it: it fetches the stored summary when none
 * came, and in every mode it fetches the day's new trial customers. Totals arrive later as
 * event-bus messages in handlerMeg and are kept in fields, so the sales and consumption screens
 * can be reopened with them. Replies from PlanLogic and OrderLogic meet in onSuccess, told apart
 * by msg.what, and the screen finishes only after a submit succeeds.
 */
package com.veltevik.ui.home.plan;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.logic.order.logic.OrderLogic;
import com.veltevik.logic.order.model.NewCusBean;
import com.veltevik.logic.plan.logic.PlanLogic;
import com.veltevik.logic.plan.model.DaySummeryPost;
import com.veltevik.logic.plan.model.TodayYeJiInfosBean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Writes a day's summary. Extra "flag": 1 (from a plan, with its "planId") or 3 (from the home
 * page) write today's; 2 edits the one given by "summarizeId" (of the day "dayTime"), whose figures
 * come in "daySummeryPost" or else are read. The day's sales, consumption, appointments and new trial customers open their
 * own screens (TodaYeJiActivity, TodayXiaoHaoActivity, TodayOrderListActivity, ExperenceActivity),
 * whose events ("76", "82", "84") bring the totals back here. Submitting stores the summary and
 * tells the summary lists to reload ("86", "85").
 */
public class TodaySummaryActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvDay, tvPerformance, tvExpend, tvOrder, tvExperience;
    private EditText etSummary;
    private PlanLogic planLogic;
    private OrderLogic orderLogic;
    private UserInfo userInfo;
    /**
     * 1, 2 or 3 as given in the intent, with 1 when absent; only 2 is tested, so 1 and 3 behave
     * alike.
     */
    private int flag;
    private String summarizeId;
    private String dayTime;
    /**
     * The day's new trial customers from getExperienceCusNum, passed to ExperenceActivity so it
     * can open with them; null until that reply arrives.
     */
    private List<NewCusBean> experienceList;
    /**
     * The sales and consumption totals of my customers and of others, handed back to their
     * screens when they open again.
     */
    private String performanceMy, performanceOther, expendMy, expendOther;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_today_summary;
    }

    @Override
    public void init() {
        planLogic = new PlanLogic(this);
        orderLogic = new OrderLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        tvDay = findViewById(R.id.tv_one);
        tvPerformance = findViewById(R.id.tv_two);
        tvExpend = findViewById(R.id.tv_three);
        tvOrder = findViewById(R.id.tv_four);
        tvExperience = findViewById(R.id.tv_experience_num);
        etSummary = findViewById(R.id.et_five);
        ((TextView) findViewById(R.id.tv_title)).setText("今日总结");
        for (int id : new int[]{R.id.linear_back, R.id.tv_right, R.id.linear_two, R.id.linear_three, R.id.linear_four, R.id.linear_experience}) {
            findViewById(id).setOnClickListener(this);
        }

        flag = getIntent().getIntExtra("flag", 1);
        summarizeId = getIntent().getStringExtra("summarizeId");
        // Today in yyyy-MM-dd is the default day. A non-empty "dayTime" extra replaces it, and
        // show() can replace it again with the stored summary's day.
        dayTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        if (!TextUtils.isEmpty(getIntent().getStringExtra("dayTime"))) {
            dayTime = getIntent().getStringExtra("dayTime");
        }
        DaySummeryPost post = (DaySummeryPost) getIntent().getSerializableExtra("daySummeryPost");
        // A passed summary is shown only in edit mode; otherwise just the day is shown, and the
        // figures wait for their events or the fetch.
        if (flag == 2 && post != null) {
            show(post);
        } else {
            tvDay.setText(dayTime);
        }
    }

    private void show(DaySummeryPost post) {
        // An empty day in the summary keeps the current dayTime.
        if (!TextUtils.isEmpty(post.getDay())) {
            dayTime = post.getDay();
        }
        tvDay.setText(dayTime);
        tvPerformance.setText(post.getDayPerformance());
        tvExpend.setText(post.getDayExpend());
        tvOrder.setText(post.getDayOrder());
        tvExperience.setText(post.getNewExperience());
        etSummary.setText(post.getSummary());
    }

    /**
     * A summary to edit that came without its figures (from the summary list) is read first.
     */
    @Override
    public void loadData() {
        // Checking the same extra as init means the fetch happens only when init had nothing to
        // show.
        if (flag == 2 && getIntent().getSerializableExtra("daySummeryPost") == null) {
            planLogic.getTodaySummery(R.id.getTodaySummery, summarizeId);
        }
        // The trial-customer count is requested in every mode, using dayTime as init left it, not
        // a day the fetched summary may bring later.
        orderLogic.getExperienceCusNum(R.id.getExperienceCusNum, dayTime, userInfo.getShopId(), String.valueOf(userInfo.getId()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_right:
                // Only the trimmed text is sent; the figures on screen are not part of the submit,
                // and an empty summary is accepted.
                String summary = etSummary.getText().toString().trim();
                showProgress("正在提交...");
                // Edit mode updates the summary by its id; both other modes create one for the
                // shop, the staff member and dayTime.
                if (flag == 2) {
                    planLogic.editDaySummarize(R.id.editDaySummarize, summarizeId, summary);
                } else {
                    planLogic.createDaySummarize(R.id.createDaySummarize, userInfo.getShopId(), String.valueOf(userInfo.getId()), dayTime, summary);
                }
                break;
            case R.id.linear_two:
                startActivity(dayFigures(TodaYeJiActivity.class, tvPerformance, performanceMy, performanceOther));
                break;
            case R.id.linear_three:
                startActivity(dayFigures(TodayXiaoHaoActivity.class, tvExpend, expendMy, expendOther));
                break;
            case R.id.linear_four:
                startActivity(new Intent(this, TodayOrderListActivity.class).putExtra("dayTime", dayTime));
                break;
            case R.id.linear_experience:
                Intent intent = new Intent(this, ExperenceActivity.class).putExtra("dayTime", dayTime);
                // The list is attached only once its reply has arrived; before that,
                // ExperenceActivity gets only the day.
                if (experienceList != null) {
                    intent.putExtra("experienceList", (Serializable) experienceList);
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * The sales or consumption screen with the day's total and its two parts so far.
     */
    private Intent dayFigures(Class<?> screen, TextView total, String my, String other) {
        // Mode 3 is sent as 1, so the detail screens see only 1 or 2. The total is read back from
        // the screen, for example after event "76" has set it. The two parts stay null until an
        // event has brought them.
        return new Intent(this, screen)
                .putExtra("flag", flag == 2 ? 2 : 1)
                .putExtra("summarizeId", summarizeId)
                .putExtra("money", total.getText().toString())
                .putExtra("money1", my)
                .putExtra("money2", other);
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        String tag = msgBean.getFlagText();
        // "76" carries the sales totals and "82" the consumption totals, each as a
        // TodayYeJiInfosBean whose parts are kept for the next dayFigures call; "84" carries the
        // appointment count as text.
        if ("76".equals(tag)) {
            TodayYeJiInfosBean bean = (TodayYeJiInfosBean) msgBean.getObject();
            tvPerformance.setText(bean.getAllMoney());
            performanceMy = bean.getMyConsumerMoney();
            performanceOther = bean.getOtherConsumerMoney();
        } else if ("82".equals(tag)) {
            TodayYeJiInfosBean bean = (TodayYeJiInfosBean) msgBean.getObject();
            tvExpend.setText(bean.getAllMoney());
            expendMy = bean.getMyConsumerMoney();
            expendOther = bean.getOtherConsumerMoney();
        } else if ("84".equals(tag)) {
            tvOrder.setText((String) msgBean.getObject());
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getTodaySummery:
                // The fetched summary overwrites every figure and any text typed so far.
                show((DaySummeryPost) infoResult.getExtraObj());
                break;
            case R.id.getExperienceCusNum:
                experienceList = (List<NewCusBean>) infoResult.getExtraObj();
                // A null list counts as 0 trial customers.
                tvExperience.setText(String.valueOf(experienceList == null ? 0 : experienceList.size()));
                break;
            case R.id.createDaySummarize:
            case R.id.editDaySummarize:
                hideProgress();
                showToast(infoResult.getDesc());
                // Both list-reload events go out before finish(), one MsgBean per tag with no
                // payload.
                for (String tag : new String[]{"86", "85"}) {
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(tag);
                    getEventBus().post(msgBean);
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        // Any failed request, the figure fetches included, hides the progress dialog and shows the
        // server's message as a toast; the screen stays open, so a submit can be retried.
        hideProgress();
        showToast(((InfoResult) msg.obj).getDesc());
    }
}
