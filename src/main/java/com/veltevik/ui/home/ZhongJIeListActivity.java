/*
 * Shows one staff member's daily summary for a chosen date, plus a list fetched for the following
 * day. init sets dayTime to today and dayTimeNext to the next day. loadData then requests the
 * summary for dayTime, and only a successful summary response sends the list request for
 * dayTimeNext. Picking a date in the dialog recomputes both dates and runs the same chain, and so
 * does an add_edit_sucess event in handlerMeg. onSuccess and onFail tell the responses apart by
 * request id. They fill the summary text views, or "..." placeholders, and give the RecyclerView a
 * new adapter.
 */
package com.veltevik.ui.home;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.SelectMakeListBean;
import com.veltevik.bean.home.SubmitPersonnelSummarizeBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.listener.DataStateListener;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.AddZhongJieActivity;
import com.veltevik.ui.task.adapter.ItemOneAdapter;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The BindView fields are filled by ZhongJIeListActivity_ViewBinding, which also routes clicks on
 * the back, date, edit and add views to OnClick.
 */
public class ZhongJIeListActivity extends BaseActivity implements OptListener, DataStateListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_plan_one)
    TextView tvPlanOne;
    @BindView(R.id.tv_plan_two)
    TextView tvPlanTwo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;
    @BindView(R.id.tv_date_next)
    TextView tvDateNext;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    private UserInfo userInfo;
    /**
     * Selected date as yyyy-MM-dd; it is sent as the dayTime parameter of the summary request and
     * replaced whenever a date is picked.
     */
    private String dayTime = "";
    private String summary = "";
    /**
     * Always one calendar day after dayTime, in ISO form; the list request uses it and tvDateNext
     * shows it in brackets.
     */
    private String dayTimeNext;
    /**
     * Created in init and reused by the date dialog's listener, so init has to run before a date
     * can be picked.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Last summary response; onFail resets it to null.
     */
    private SubmitPersonnelSummarizeBean submitPersonnelSummarizeBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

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

    @Override
    public int getLayoutResId() {
        return R.layout.activity_zhongjie_list_activity;
    }

    @Override
    public void init() {
        // Supplies shopId and personnelId for both requests; it is read once here and not
        // refreshed later.
        userInfo = AppDroid.getInstance().getUserInfo();
        // This pattern gives the same yyyy-MM-dd shape as ISO_LOCAL_DATE, which is why
        // LocalDate.parse below reads it without a formatter.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        dayTime = simpleDateFormat.format(date);
        tvDate.setText(dayTime);
        // Going through LocalDate lets plusDays roll over month and year ends, e.g. the last day
        // of December becomes the first of January.
        LocalDate localDate = LocalDate.parse(dayTime);
        LocalDate localDate2 = localDate.plusDays(1);
        dayTimeNext = localDate2.format(DateTimeFormatter.ISO_LOCAL_DATE);
        tvDateNext.setText("(" + dayTimeNext + ")");
    }

    @Override
    public void loadData() {
        getSelectPersonnelSummarize();
    }

    /**
     * The request id R.id.selectPersonnelSummarize routes the response to the matching case in
     * onSuccess or onFail; both cases call hideProgress.
     */
    private void getSelectPersonnelSummarize() {
        OkEntityRequest<SubmitPersonnelSummarizeBean> mOkRequest = new OkEntityRequest<>(R.id.selectPersonnelSummarize, Constants.selectPersonnelSummarize, SubmitPersonnelSummarizeBean.class);
        mOkRequest.addParams("shopId", userInfo.getShopId());
        mOkRequest.addParams("personnelId", userInfo.getPersonnelId());
        mOkRequest.addParams("dayTime", dayTime);
        mOkRequest.setHeader(true);
        requestOkhttpEntity(mOkRequest);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * The edit and add views open AddZhongJieActivity with identical arguments; this screen
     * reloads only when handlerMeg later receives add_edit_sucess.
     */
    @OnClick({R.id.linear_back, R.id.tv_edit, R.id.tv_date, R.id.tv_add})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_date:
                setDate();
                break;
            case R.id.tv_edit:
                switchTo(this, AddZhongJieActivity.class, true);
                break;
            case R.id.tv_add:
                switchTo(this, AddZhongJieActivity.class, true);
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object o) {

    }

    @Override
    public void onDataState(int i) {

    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // Any other flag goes only to the base handler. loadData reloads the summary, and through
        // onSuccess the list as well.
        if (msgBean.getFlag() == EventConstants.add_edit_sucess) {
            loadData();
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.selectMakeList:
                List<SelectMakeListBean> list = (List<SelectMakeListBean>) result.getT();
                // An empty or null result still installs a new adapter, given null, so the adapter
                // built for an earlier date is replaced.
                if (list != null && list.size() > 0) {
                    ItemOneAdapter itemOneAdapter = new ItemOneAdapter(this, list, R.layout.item_1);
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    recyclerview.setLayoutManager(manager);
                    recyclerview.setAdapter(itemOneAdapter);
                } else {
                    ItemOneAdapter itemOneAdapter = new ItemOneAdapter(this, null, R.layout.item_1);
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    recyclerview.setLayoutManager(manager);
                    recyclerview.setAdapter(itemOneAdapter);
                }
                break;
            case R.id.selectPersonnelSummarize:
                // Pairs with the showProgress in the date dialog; on the first load this class has
                // shown no progress.
                hideProgress();
                submitPersonnelSummarizeBean = (SubmitPersonnelSummarizeBean) result.getT();
                setData(submitPersonnelSummarizeBean);
                // The list is requested only from here, so a failed summary request leaves the
                // list from the previous date on screen.
                selectMakeList();
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.selectMakeList:
                // A list failure replaces the adapter the same way an empty result does.
                ItemOneAdapter itemOneAdapter = new ItemOneAdapter(this, null, R.layout.item_1);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                recyclerview.setLayoutManager(manager);
                recyclerview.setAdapter(itemOneAdapter);
                break;
            case R.id.selectPersonnelSummarize:
                // Same placeholders as setData(null), but linearTwo keeps whatever visibility it
                // was last given; the server's description is then shown as a toast.
                submitPersonnelSummarizeBean = null;
                tvTime.setText("...");
                tvTime2.setText("...");
                tvOne.setText("...");
                tvTwo.setText("...");
                tvThree.setText("...");
                tvFour.setText("...");
                tvFive.setText("...");
                tvPlanOne.setText("...");
                tvPlanTwo.setText("...");
                hideProgress();
                showToast(result.getDesc());
                break;
        }
    }


    /**
     * For each text field, null, the literal text "null", an empty string and a single space all
     * count as missing; a missing field shows "..." or, for the question remark, a fixed no-remark
     * label.
     */
    private void setData(SubmitPersonnelSummarizeBean bean) {
        if (bean != null) {
            if (bean.getWorkDuration() != null && !bean.getWorkDuration().equals("null") && !bean.getWorkDuration().equals("") && !bean.getWorkDuration().equals(" ")) {
                tvTime.setText(bean.getWorkDuration());
            } else {
                tvTime.setText("...");
            }
            if (bean.getLeisureDuration() != null && !bean.getLeisureDuration().equals("null") && !bean.getLeisureDuration().equals("") && !bean.getLeisureDuration().equals(" ")) {
                tvTime2.setText(bean.getLeisureDuration());
            } else {
                tvTime2.setText("...");
            }
            // Only status 0 (a problem, as the summary screen writes it) shows the explanation row;
            // any other value hides it.
            if (bean.getQuestionStatus() == 0) {
                tvTwo.setText("是");
                linearTwo.setVisibility(View.VISIBLE);
                if (bean.getQuestionRemark() != null && !bean.getQuestionRemark().equals("null") && !bean.getQuestionRemark().equals("") && !bean.getQuestionRemark().equals(" ")) {
                    tvOne.setText(bean.getQuestionRemark());
                } else {
                    tvOne.setText("暂无说明");
                }
            } else {
                linearTwo.setVisibility(View.GONE);
                tvTwo.setText("没有");
            }
            // Values 0 and 1 get their own labels; any other value, negatives included, falls
            // through to the third label.
            int workStatus = bean.getWorkStatus();
            if (workStatus == 0) {
                tvThree.setText("不好");
            } else if (workStatus == 1) {
                tvThree.setText("一般");
            } else {
                tvThree.setText("好");
            }
            if (bean.getLeisureRemark() != null && !bean.getLeisureRemark().equals("null") && !bean.getLeisureRemark().equals("") && !bean.getLeisureRemark().equals(" ")) {
                tvFour.setText(bean.getLeisureRemark());
            } else {
                tvFour.setText("...");
            }
            if (bean.getSummary() != null && !bean.getSummary().equals("null") && !bean.getSummary().equals("") && !bean.getSummary().equals(" ")) {
                tvFive.setText(bean.getSummary());
            } else {
                tvFive.setText("...");
            }
            // Both targets are shown exactly as the getters return them, with a fixed unit suffix
            // appended to each.
            tvPlanOne.setText(bean.getTalkTarget() + "人");
            tvPlanTwo.setText(bean.getPerformanceTarget() + "元");
        } else {
            tvTime.setText("...");
            tvTime2.setText("...");
            tvOne.setText("...");
            tvTwo.setText("...");
            tvThree.setText("...");
            tvFour.setText("...");
            tvFive.setText("...");
            tvPlanOne.setText("...");
            tvPlanTwo.setText("...");
        }
    }

    private void setDate() {
        /*获取当前时间*/
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        /*创建一个日期选择对话框*/
        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The calendar captured by the listener is overwritten with the picked day. Its
                // time of day stays from when the dialog opened, but only the date part reaches
                // dayTime. The month is zero-based in both the listener and Calendar, so it passes
                // straight through.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                dayTime = simpleDateFormat.format(calendar.getTime());
                tvDate.setText(dayTime);
                // Same next-day calculation as in init; the two places must stay in step if the
                // date format changes.
                LocalDate localDate = LocalDate.parse(dayTime);
                LocalDate localDate2 = localDate.plusDays(1);
                dayTimeNext = localDate2.format(DateTimeFormatter.ISO_LOCAL_DATE);
                tvDateNext.setText("(" + dayTimeNext + ")");
                // The progress shown here is hidden by the selectPersonnelSummarize case of either
                // onSuccess or onFail.
                showProgress("正在请求...");
                getSelectPersonnelSummarize();
            }
        }, mYear, mMonth, mDay);
        dpd.show();
    }

    private void selectMakeList() {
        OkEntityListRequest<SelectMakeListBean> mOkRequest = new OkEntityListRequest<>(R.id.selectMakeList, Constants.selectMakeList, SelectMakeListBean.class);
        mOkRequest.addParams("shopId", userInfo.getShopId());
        mOkRequest.addParams("personnelId", userInfo.getPersonnelId());
        // Uses dayTimeNext rather than dayTime, so the list is for the day after the date shown in
        // tvDate.
        mOkRequest.addParams("dayTime", dayTimeNext);
        mOkRequest.setHeader(true);
        requestOkhttpEntityList(mOkRequest);
    }
}
