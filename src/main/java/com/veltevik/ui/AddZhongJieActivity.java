/*
 * Screen for filling in a daily summary before moving to a follow-up screen. On start it picks
 * today's date and sets default selections for three toggle groups. loadData fetches any saved
 * summary for the user's shop, the user's personnel id and that date, and setZhongJieData copies
 * it into the toggles and text fields. Picking another date reformats dayTime and fetches again.
 * The next button checks the required text, then passes the date, the three toggle values and the
 * remarks to TodayZhongJieNext. The screen closes itself when an add_zongjie_sucess event arrives.
 */
package com.veltevik.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.home.SubmitPersonnelSummarizeBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.ui.today.TodayNewKe;
import com.veltevik.ui.today.TodayShouGongDetailsActivity;
import com.veltevik.ui.today.TodayYeJiDetailsActivity;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.devilsen.czxing.compat.ContextCompat;

/**
 * 新建中层日志
 */
public class AddZhongJieActivity extends BaseActivity {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_next)
    LinearLayout linearNext;
    @BindView(R.id.linear_select_time)
    LinearLayout linearSelectTime;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.etthree)
    EditText etthree;
    @BindView(R.id.ettwo)
    EditText ettwo;
    @BindView(R.id.etone)
    EditText etone;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_today_one)
    TextView tvTodayOne;
    @BindView(R.id.linear_today_one)
    LinearLayout linearTodayOne;
    @BindView(R.id.tv_today_two)
    TextView tvTodayTwo;
    @BindView(R.id.linear_today_two)
    LinearLayout linearTodayTwo;
    @BindView(R.id.tv_today_three)
    TextView tvTodayThree;
    @BindView(R.id.linear_today_three)
    LinearLayout linearTodayThree;
    @BindView(R.id.tv_one_1)
    TextView tvOne1;
    @BindView(R.id.tv_one_2)
    TextView tvOne2;
    @BindView(R.id.tv_two_1)
    TextView tvTwo1;
    @BindView(R.id.tv_two_2)
    TextView tvTwo2;
    @BindView(R.id.tv_three_1)
    TextView tvThree1;
    @BindView(R.id.tv_three_2)
    TextView tvThree2;
    @BindView(R.id.tv_three_3)
    TextView tvThree3;
    @BindView(R.id.tv_today_work_time)
    TextView tvTodayWorkTime;
    @BindView(R.id.tv_today_work_kong)
    TextView tvTodayWorkKong;
    /**
     * Supplies shopId and personnelId for the fetch; it is read in init, so it is set before any
     * request is built there.
     */
    private UserInfo userInfo;
    /**
     * Selected day as yyyy-MM-dd; sent with the fetch and passed to every screen opened from here,
     * so they all work on the same date.
     */
    private String dayTime = "";
    private int flag = 1;
    private String validDuration = "";
    /**
     * Created in init and reused by the date picker callback, which therefore relies on init
     * having run first.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * 0 selects the first option of group one, which shows etone and makes it required on next;
     * any other value selects the second option.
     */
    private int statusOne = 1;
    /**
     * 1 means tv_two_1 is selected and 0 means tv_two_2, the reverse of group one's numbering.
     */
    private int statusTwo = 0;
    /**
     * 0, 1 or 2 for tv_three_1 to tv_three_3; the server may also write other values here.
     */
    private int workStatus = 2;
    private int hour;
    private int minutes;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_zhongjie;
    }

    /**
     * Styles the status and navigation bars around the toolbar, with dark navigation icons on the
     * configured colours.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Sets today's date and the default toggle values (0, 1, 2); they stay on screen until
     * setZhongJieData replaces them with fetched values.
     */
    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();

        flag = getIntent().getIntExtra("flag", 1);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        dayTime = simpleDateFormat.format(date);
        tvDate.setText(dayTime);
        setStateOne(0);
        setStateTwo(1);
        setStateThree(2);

    }

    /**
     * Also called from the date picker callback, so each date change triggers a fresh fetch for
     * the new dayTime.
     */
    @Override
    public void loadData() {
        getSelectPersonnelSummarize();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Records the choice in statusOne. Type 0 highlights tvOne1 (shape79 background, white text)
     * and shows etone. Any other value highlights tvOne2 and hides etone, though its text is kept.
     */
    private void setStateOne(int type) {
        statusOne = type;
        if (type == 0) {
            tvOne1.setBackgroundResource(R.drawable.shape79);
            tvOne2.setBackgroundResource(R.drawable.shape80);
            tvOne1.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvOne2.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            etone.setVisibility(View.VISIBLE);
        } else {
            tvOne1.setBackgroundResource(R.drawable.shape80);
            tvOne2.setBackgroundResource(R.drawable.shape79);
            tvOne1.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            tvOne2.setTextColor(ContextCompat.getColor(this, R.color.white));
            etone.setVisibility(View.GONE);
        }

    }

    /**
     * Records the choice in statusTwo. Type 1 highlights tvTwo1 and any other value highlights
     * tvTwo2; ettwo stays hidden in both cases.
     */
    private void setStateTwo(int type) {
        statusTwo = type;
        if (type == 1) {
            tvTwo1.setBackgroundResource(R.drawable.shape79);
            tvTwo2.setBackgroundResource(R.drawable.shape80);
            tvTwo1.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvTwo2.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            ettwo.setVisibility(View.GONE);
        } else {
            tvTwo1.setBackgroundResource(R.drawable.shape80);
            tvTwo2.setBackgroundResource(R.drawable.shape79);
            tvTwo1.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            tvTwo2.setTextColor(ContextCompat.getColor(this, R.color.white));
            ettwo.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the raw value in workStatus, then highlights one of the three options. For example, a
     * fetched value of 5 falls to the last branch: tvThree3 is highlighted and 5 is still what
     * gets passed on. etthree is hidden in every branch.
     */
    private void setStateThree(int type) {
        workStatus = type;
        if (type == 0) {
            tvThree1.setBackgroundResource(R.drawable.shape79);
            tvThree2.setBackgroundResource(R.drawable.shape80);
            tvThree3.setBackgroundResource(R.drawable.shape80);

            tvThree1.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvThree2.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            tvThree3.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            etthree.setVisibility(View.GONE);

        } else if (type == 1) {
            tvThree1.setBackgroundResource(R.drawable.shape80);
            tvThree2.setBackgroundResource(R.drawable.shape79);
            tvThree3.setBackgroundResource(R.drawable.shape80);

            tvThree1.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            tvThree2.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvThree3.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            etthree.setVisibility(View.GONE);
        } else {
            tvThree1.setBackgroundResource(R.drawable.shape80);
            tvThree2.setBackgroundResource(R.drawable.shape80);
            tvThree3.setBackgroundResource(R.drawable.shape79);

            tvThree1.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            tvThree2.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            tvThree3.setTextColor(ContextCompat.getColor(this, R.color.white));
            etthree.setVisibility(View.GONE);
        }
    }

    /**
     * Single click handler for the bound views; each case either navigates or changes one toggle
     * group.
     */
    @OnClick({R.id.linear_back, R.id.linear_select_time, R.id.linear_today_one, R.id.linear_today_two, R.id.linear_today_three, R.id.tv_one_1, R.id.tv_one_2, R.id.tv_two_1, R.id.tv_two_2, R.id.linear_next, R.id.tv_three_1, R.id.tv_three_2, R.id.tv_three_3})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_select_time:
                setDate();
                break;
            // The three detail screens each receive the current dayTime, so they show data for the
            // date chosen here.
            case R.id.linear_today_one:
                Intent todayNewKe = new Intent(this, TodayNewKe.class);
                todayNewKe.putExtra("dayTime", dayTime);
                startActivity(todayNewKe);
                break;
            case R.id.linear_today_two:
                Intent yejiintent = new Intent(this, TodayYeJiDetailsActivity.class);
                yejiintent.putExtra("dayTime", dayTime);
                startActivity(yejiintent);
                break;
            case R.id.linear_today_three:
                Intent startintent = new Intent(this, TodayShouGongDetailsActivity.class);
                startintent.putExtra("dayTime", dayTime);
                startActivity(startintent);
                break;
            case R.id.tv_one_1:
                setStateOne(0);
                break;
            case R.id.tv_one_2:
                setStateOne(1);
                break;
            // tv_two_1 maps to 1 and tv_two_2 to 0, matching setStateTwo's check for 1.
            case R.id.tv_two_1:
                setStateTwo(1);
                break;
            case R.id.tv_two_2:
                setStateTwo(0);
                break;
            case R.id.tv_three_1:
                setStateThree(0);
                break;
            case R.id.tv_three_2:
                setStateThree(1);
                break;
            case R.id.tv_three_3:
                setStateThree(2);
                break;
            // Validates before navigating. etone is required only when statusOne is 0 and is not
            // trimmed, so a blank-only remark passes. The summary is trimmed, so "   " in et is
            // rejected.
            case R.id.linear_next:
                if (statusOne == 0 && TextUtils.isEmpty(etone.getText().toString())) {
                    showToast("请填写遇到的问题");
                    break;
                }
                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                    showToast("输入总结内容");
                    break;
                }
                Intent intent = new Intent(this, TodayZhongJieNext.class);
                intent.putExtra("dayTime", dayTime);
                intent.putExtra("statusOne", statusOne);
                intent.putExtra("statusTwo", statusTwo);
                intent.putExtra("workStatus", workStatus);

                // questionRemark is always sent, and is empty when the second option is chosen, so
                // text left in the hidden etone is not passed on.
                if (statusOne == 0)
                    intent.putExtra("questionRemark", etone.getText().toString());
                else
                    intent.putExtra("questionRemark", "");

                if (!TextUtils.isEmpty(et.getText().toString().trim()))
                    intent.putExtra("summary", et.getText().toString());

                // leisureRemark is added only when it has non-blank text; otherwise the receiver
                // finds no extra, and getStringExtra returns null for it.
                if (!TextUtils.isEmpty(et2.getText().toString().trim()))
                    intent.putExtra("leisureRemark", et2.getText().toString());


                startActivity(intent);

                break;
        }

    }

    /**
     * The base class handles the message first. An add_zongjie_sucess flag then closes this
     * screen; other flags change nothing here.
     */
    @Override
    public void handlerMeg(MsgBean messageEvent) {
        super.handlerMeg(messageEvent);
        if (messageEvent.getFlag() == EventConstants.add_zongjie_sucess) {
            finish();
        }
    }

    /**
     * Responses are routed by request id. A null summary bean for the fetch leaves the form as it
     * was, so values from the previous date or the defaults remain.
     */
    @Override
    protected void onSuccess(int id, InfoResult result) {
        switch (id) {
            case R.id.selectPersonnelSummarize:
                SubmitPersonnelSummarizeBean submitPersonnelSummarizeBean = (SubmitPersonnelSummarizeBean) result.getT();
                if (submitPersonnelSummarizeBean != null)
                    setZhongJieData(submitPersonnelSummarizeBean);
                break;
            case R.id.submitPersonnelSummarize:
                hideProgress();
                break;

        }
    }

    /**
     * Only failures of the submit request are reported. A failed fetch is silent and leaves the
     * current form unchanged.
     */
    @Override
    protected void onFail(int id, InfoResult result) {
        switch (id) {
            case R.id.submitPersonnelSummarize:
                showToast(result.getDesc());
                hideProgress();
                break;

        }
    }

    /**
     * The dialog always opens on the current system date, not on the dayTime already selected.
     */
    private void setDate() {
        final Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Calendar.MONTH and DatePicker's monthOfYear are both zero-based, so picking
                // March gives 2 here and "03" after formatting.
                ca.set(Calendar.YEAR, year);
                ca.set(Calendar.MONTH, monthOfYear);
                ca.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                dayTime = simpleDateFormat.format(ca.getTime());
                tvDate.setText(dayTime);
                loadData();
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Uses R.id.selectPersonnelSummarize as the request id so the reply reaches the matching
     * branch of onSuccess, parsed as SubmitPersonnelSummarizeBean.
     */
    private void getSelectPersonnelSummarize() {
        OkEntityRequest request = new OkEntityRequest<>(R.id.selectPersonnelSummarize,
                Constants.selectPersonnelSummarize, SubmitPersonnelSummarizeBean.class);
        request.addParams("shopId", userInfo.getShopId());
        request.addParams("personnelId", userInfo.getPersonnelId());
        request.addParams("dayTime", dayTime);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    /**
     * Each setState call both stores the fetched value and restyles its toggle group, so the
     * status fields and the UI stay in step.
     */
    private void setZhongJieData(SubmitPersonnelSummarizeBean submitPersonnelSummarizeBean) {
        statusOne = submitPersonnelSummarizeBean.getQuestionStatus();
        setStateOne(statusOne);
        // An empty remark clears etone, so text from a previously viewed date does not linger.
        if (!TextUtils.isEmpty(submitPersonnelSummarizeBean.getQuestionRemark())) {
            etone.setText(submitPersonnelSummarizeBean.getQuestionRemark());
        } else
            etone.setText("");

        statusTwo = submitPersonnelSummarizeBean.getQuestionSolveStatus();
        setStateTwo(statusTwo);

        workStatus = submitPersonnelSummarizeBean.getWorkStatus();
        setStateThree(workStatus);

        // Work and leisure durations are shown exactly as the server's strings.
        tvTodayWorkTime.setText(submitPersonnelSummarizeBean.getWorkDuration());
        tvTodayWorkKong.setText(submitPersonnelSummarizeBean.getLeisureDuration());

        // Appends the unit suffixes for people, yuan and times to the day's three counts.
        tvTodayOne.setText(submitPersonnelSummarizeBean.getDayExperienceChangeNum() + "人");
        tvTodayTwo.setText(submitPersonnelSummarizeBean.getDayPrice() + "元");
        tvTodayThree.setText(submitPersonnelSummarizeBean.getDayHandworkNum() + "次");

        // Leisure remark and summary are loaded into the same fields that the next button reads,
        // so the fetched text is sent on unless the user edits it.
        et2.setText(submitPersonnelSummarizeBean.getLeisureRemark());
        et.setText(submitPersonnelSummarizeBean.getSummary());

    }
}
