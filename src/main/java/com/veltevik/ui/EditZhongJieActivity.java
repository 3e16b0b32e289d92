/*
 * Shows a form for entering or editing one day's work summary and submits it to the server. init
 * fills the form from an optional serialized SubmitPersonnelSummarizeBean, or applies defaults
 * when none is passed. The four toggle groups call setStateOne to setStateFour, which store the
 * chosen status in a field and restyle the buttons. The submit click validates those fields and
 * the text inputs, then sends a request tagged R.id.submitPersonnelSummarize. onSuccess and onFail
 * handle the reply by that same tag, so the tag in the request and in both switches must stay
 * equal.
 */
package com.veltevik.ui;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.home.SubmitPersonnelSummarizeBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;

import java.text.SimpleDateFormat;

import me.devilsen.czxing.compat.ContextCompat;

/**
 * Each field annotated with BindView maps to a view id in the layout returned by getLayoutResId,
 * so an id renamed there must be renamed here too.
 */
public class EditZhongJieActivity extends BaseActivity {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_one1)
    TextView tvOne1;
    @BindView(R.id.tv_one2)
    TextView tvOne2;
    /**
     * Remark for group one, visible only while operationStatus is 0, and required at submit in
     * that state.
     */
    @BindView(R.id.etOne)
    EditText etOne;

    @BindView(R.id.tv_two1)
    TextView tvTwo1;
    @BindView(R.id.tv_two2)
    TextView tvTwo2;
    @BindView(R.id.etTwo)
    EditText etTwo;

    @BindView(R.id.tv_three1)
    TextView tvThree1;
    @BindView(R.id.tv_three2)
    TextView tvThree2;
    @BindView(R.id.etThree)
    EditText etThree;


    @BindView(R.id.tv_four1)
    TextView tvFour1;
    @BindView(R.id.tv_four2)
    TextView tvFour2;
    @BindView(R.id.tv_four3)
    TextView tvFour3;
    /**
     * Every branch of setStateFour hides this field, and its text is never read or submitted.
     */
    @BindView(R.id.etfour)
    EditText etfour;

    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.linear_select_time)
    LinearLayout linearSelectTime;

    /**
     * Free-text summary, always required at submit and sent as the "summary" parameter.
     */
    @BindView(R.id.et)
    EditText et;

    @BindView(R.id.linear_time)
    LinearLayout linearTime;

    private boolean operator = false;
    private UserInfo userInfo;
    private SimpleDateFormat simpleDateFormat;
    private String dayTime = "";
    /**
     * hour and minutes hold the last values chosen in the time picker; only validDuration is sent.
     */
    private int hour;
    private int minutes;
    private int operationStatus = 1;   //1 表示正常   0表示不正常
    private int leisureStatus = 0;     // 1 表示 浪费了时间   0 表示 没有浪费时间
    private int questionStatus = 0;    // 1表示 有问题    0表示 没有问题
    /**
     * The default of 2 selects the third button of group four, matching the else branch of
     * setStateFour.
     */
    private int workStatus = 2;
    /**
     * Only the time picker callback fills this. init shows the bean's duration in tvTime but does
     * not copy it here, so submit stays blocked until a time is picked in this session.
     */
    private String validDuration = "";
    private SubmitPersonnelSummarizeBean submitPersonnelSummarizeBean;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void init() {
        userInfo = AppDroid.getInstance().getUserInfo();
        dayTime = getIntent().getStringExtra("dayTime");
        // A null bean means a new entry, and the defaults in the final else branch apply.
        submitPersonnelSummarizeBean = (SubmitPersonnelSummarizeBean) getIntent().getSerializableExtra("submitPersonnelSummarizeBean");
        tvDate.setText(dayTime);
        if (submitPersonnelSummarizeBean != null) {

            // The same missing-value test recurs below: null, the literal "null", "" and a single
            // space all count as no value.
            if (submitPersonnelSummarizeBean.getValidDuration() == null || submitPersonnelSummarizeBean.getValidDuration().equals("null") ||
                    submitPersonnelSummarizeBean.getValidDuration().equals("") || submitPersonnelSummarizeBean.getValidDuration().equals(" ")) {
                // A missing duration shows the placeholder text rather than an empty view.
                tvTime.setText("暂无数据");
            } else {
                tvTime.setText(submitPersonnelSummarizeBean.getValidDuration());
            }

            // Any value other than 1, not just 0, selects the "not normal" state and loads
            // operationRemark.
            if (submitPersonnelSummarizeBean.getOperationStatus() == 1) {
                setStateOne(1);
            } else {
                setStateOne(0);
                if (submitPersonnelSummarizeBean.getOperationRemark() == null || submitPersonnelSummarizeBean.getOperationRemark().equals("null") ||
                        submitPersonnelSummarizeBean.getOperationRemark().equals("") || submitPersonnelSummarizeBean.getOperationRemark().equals(" ")) {
                    etOne.setText("");
                } else {
                    etOne.setText(submitPersonnelSummarizeBean.getOperationRemark());
                }
            }

            // Only a leisureStatus of exactly 1 shows and fills etTwo. Any other value falls to
            // state 0 and the stored remark is ignored.
            if (submitPersonnelSummarizeBean.getLeisureStatus() == 1) {
                setStateTwo(1);
                if (submitPersonnelSummarizeBean.getLeisureRemark() == null || submitPersonnelSummarizeBean.getLeisureRemark().equals("null") ||
                        submitPersonnelSummarizeBean.getLeisureRemark().equals("") || submitPersonnelSummarizeBean.getLeisureRemark().equals(" ")) {
                    etTwo.setText("");
                } else {
                    etTwo.setText(submitPersonnelSummarizeBean.getLeisureRemark());
                }
            } else {
                setStateTwo(0);
            }
            if (submitPersonnelSummarizeBean.getQuestionStatus() == 1) {
                setStateThree(1);
                if (submitPersonnelSummarizeBean.getQuestionRemark() == null || submitPersonnelSummarizeBean.getQuestionRemark().equals("null") ||
                        submitPersonnelSummarizeBean.getQuestionRemark().equals("") || submitPersonnelSummarizeBean.getQuestionRemark().equals(" ")) {
                    etThree.setText("");
                } else {
                    etThree.setText(submitPersonnelSummarizeBean.getQuestionRemark());
                }
            } else {
                setStateThree(0);
            }

            // This local shadows the workStatus field. setStateFour writes the field, and any
            // value other than 0 or 1, for example 5, maps to state 2.
            int workStatus = submitPersonnelSummarizeBean.getWorkStatus();
            if (workStatus == 0) {
                setStateFour(0);
            } else if (workStatus == 1) {
                setStateFour(1);
            } else {
                setStateFour(2);
            }
            if (submitPersonnelSummarizeBean.getSummary() == null || submitPersonnelSummarizeBean.getSummary().equals("null") ||
                    submitPersonnelSummarizeBean.getSummary().equals("") || submitPersonnelSummarizeBean.getSummary().equals(" ")) {
                et.setText("");
            } else {
                et.setText(submitPersonnelSummarizeBean.getSummary());
            }
        } else {
            // These defaults match the field initializers, so a new form and a fresh field state
            // agree.
            setStateOne(1);
            setStateTwo(0);
            setStateThree(0);
            setStateFour(2);
        }


    }

    /**
     * Stores type as operationStatus and highlights the chosen button: shape79 with white text for
     * the selection, shape80 with jinqi text for the other. Here 1 hides the remark and 0 shows
     * it, the reverse of groups two and three.
     */
    private void setStateOne(int type) {
        operationStatus = type;
        if (type == 1) {
            tvOne1.setBackgroundResource(R.drawable.shape79);
            tvOne2.setBackgroundResource(R.drawable.shape80);
            tvOne1.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvOne2.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            etOne.setVisibility(View.GONE);
        } else {
            tvOne1.setBackgroundResource(R.drawable.shape80);
            tvOne2.setBackgroundResource(R.drawable.shape79);
            tvOne1.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            tvOne2.setTextColor(ContextCompat.getColor(this, R.color.white));
            etOne.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Stores leisureStatus. A type of 1 highlights tvTwo1 and shows etTwo for the reason; any
     * other value highlights tvTwo2 and hides it.
     */
    private void setStateTwo(int type) {
        leisureStatus = type;
        if (type == 1) {
            tvTwo1.setBackgroundResource(R.drawable.shape79);
            tvTwo2.setBackgroundResource(R.drawable.shape80);
            tvTwo1.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvTwo2.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            etTwo.setVisibility(View.VISIBLE);
        } else {
            tvTwo1.setBackgroundResource(R.drawable.shape80);
            tvTwo2.setBackgroundResource(R.drawable.shape79);
            tvTwo1.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            tvTwo2.setTextColor(ContextCompat.getColor(this, R.color.white));
            etTwo.setVisibility(View.GONE);

        }

    }


    /**
     * Same pattern as setStateTwo for questionStatus: 1 shows etThree for the explanation,
     * anything else hides it.
     */
    private void setStateThree(int type) {
        questionStatus = type;
        if (type == 1) {
            tvThree1.setBackgroundResource(R.drawable.shape79);
            tvThree2.setBackgroundResource(R.drawable.shape80);
            tvThree1.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvThree2.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            etThree.setVisibility(View.VISIBLE);
        } else {
            tvThree1.setBackgroundResource(R.drawable.shape80);
            tvThree2.setBackgroundResource(R.drawable.shape79);
            tvThree1.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            tvThree2.setTextColor(ContextCompat.getColor(this, R.color.white));
            etThree.setVisibility(View.GONE);

        }
    }


    /**
     * Three-way selector for workStatus: 0 highlights tvFour1, 1 highlights tvFour2, and any other
     * value highlights tvFour3. Each call restyles all three buttons, so exactly one stays
     * highlighted.
     */
    private void setStateFour(int type) {
        workStatus = type;
        if (type == 0) {
            tvFour1.setBackgroundResource(R.drawable.shape79);
            tvFour2.setBackgroundResource(R.drawable.shape80);
            tvFour3.setBackgroundResource(R.drawable.shape80);
            tvFour1.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvFour2.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            tvFour3.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            etfour.setVisibility(View.GONE);

        } else if (type == 1) {
            tvFour1.setBackgroundResource(R.drawable.shape80);
            tvFour2.setBackgroundResource(R.drawable.shape79);
            tvFour3.setBackgroundResource(R.drawable.shape80);
            tvFour1.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            tvFour2.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvFour3.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            etfour.setVisibility(View.GONE);

        } else {
            tvFour1.setBackgroundResource(R.drawable.shape80);
            tvFour2.setBackgroundResource(R.drawable.shape80);
            tvFour3.setBackgroundResource(R.drawable.shape79);
            tvFour1.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            tvFour2.setTextColor(ContextCompat.getColor(this, R.color.jinqi));
            tvFour3.setTextColor(ContextCompat.getColor(this, R.color.white));
            etfour.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.linear_back, R.id.tv_one1, R.id.tv_one2, R.id.tv_two1, R.id.tv_two2, R.id.tv_three1,
            R.id.tv_three2, R.id.tv_four1, R.id.tv_four2, R.id.tv_four3, R.id.linear_add, R.id.linear_time})
    public void OnClick(View v) {
        // Each toggle button maps to one fixed status value. In group four, tv_four1, tv_four2 and
        // tv_four3 give 0, 1 and 2.
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_one1:
                setStateOne(1);
                break;
            case R.id.tv_one2:
                setStateOne(0);
                break;
            case R.id.tv_two1:
                setStateTwo(1);
                break;
            case R.id.tv_two2:
                setStateTwo(0);
                break;
            case R.id.tv_three1:
                setStateThree(1);
                break;
            case R.id.tv_three2:
                setStateThree(0);
                break;
            case R.id.tv_four1:
                setStateFour(0);
                break;
            case R.id.tv_four2:
                setStateFour(1);
                break;
            case R.id.tv_four3:
                setStateFour(2);
                break;
            case R.id.linear_time:
                // The final true puts the dialog in 24-hour mode, and 00, 00 opens it at 0:00 each
                // time, not at the last picked time. The hours and minutes are read as a duration,
                // not a clock time.
                new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int i, int i1) {
                        hour = i;
                        minutes = i1;
                        StringBuffer buffer = new StringBuffer();
                        buffer.append(hour);
                        buffer.append("小时");
                        buffer.append(minutes);
                        buffer.append("分钟");
                        // For example, picking 1 and 30 stores and shows "1小时30分钟". The same
                        // string is later sent as validDuration.
                        validDuration = buffer.toString();
                        tvTime.setText(buffer.toString());

                    }
                }, 00, 00, true).show();
                break;
            case R.id.linear_add:
                // Checks run in a fixed order and stop at the first failure, so only one toast
                // shows. The order is duration, then each remark required by its current status,
                // then the summary.
                if (TextUtils.isEmpty(validDuration)) {
                    showToast("请选择有效操作时长");
                    return;
                }
                // Remark text is checked only when its status asks for it, so a hidden field may
                // hold stale text without blocking submit.
                if (operationStatus == 0 && TextUtils.isEmpty(etOne.getText().toString())) {
                    showToast("请输入为什么没有标准化操作");
                    return;
                }
                if (leisureStatus == 1 && TextUtils.isEmpty(etTwo.getText().toString())) {
                    showToast("请输入为什么浪费时间");
                    return;
                }
                if (questionStatus == 1 && TextUtils.isEmpty(etThree.getText().toString())) {
                    showToast("请输入问题解决说明");
                    return;
                }
                if (TextUtils.isEmpty(et.getText().toString())) {
                    showToast("输入工作描述");
                    return;
                }
                // The progress shown here is hidden again in onSuccess or onFail, both matched on
                // the same request id.
                showProgress("正在提交...");
                // The id passed here is the tag that onSuccess and onFail switch on. userInfo must
                // be non-null by now, since personnelId and shopId are read from it.
                OkSimpleRequest simpleRequest = new OkSimpleRequest<>(R.id.submitPersonnelSummarize, Constants.submitPersonnelSummarize);
                simpleRequest.addParams("personnelId", userInfo.getPersonnelId());
                simpleRequest.addParams("shopId", userInfo.getShopId());
                simpleRequest.addParams("dayTime", dayTime);
                simpleRequest.addParams("summary", et.getText().toString());
                simpleRequest.addParams("validDuration", validDuration);
                simpleRequest.addParams("operationStatus", operationStatus);
                // Each remark is added only in the state where its field is visible and was
                // validated. The status values themselves are always sent.
                if (operationStatus == 0) {
                    simpleRequest.addParams("operationRemark", etOne.getText().toString());
                }
                simpleRequest.addParams("leisureStatus", leisureStatus);
                if (leisureStatus == 1) {
                    simpleRequest.addParams("leisureRemark", etTwo.getText().toString());
                }
                simpleRequest.addParams("questionStatus", questionStatus);
                if (questionStatus == 1) {
                    simpleRequest.addParams("questionRemark", etThree.getText().toString());
                }
                simpleRequest.addParams("workStatus", workStatus);

                simpleRequest.setHeader(true);
                requestOkhttpSimple(simpleRequest);
                break;

        }
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onSuccess(int whit, InfoResult infoResult) {
        switch (whit) {
            case R.id.submitPersonnelSummarize:
                // On success, a MsgBean with flag add_edit_sucess is posted on the event bus
                // before finishing, so any listening screen can refresh before this one closes.
                hideProgress();
                MsgBean eventBusBean = new MsgBean();
                eventBusBean.setFlag(EventConstants.add_edit_sucess);
                getEventBus().post(eventBusBean);

                finish();
                break;


        }
    }

    @Override
    protected void onFail(int whit, InfoResult failure) {
        switch (whit) {
            case R.id.submitPersonnelSummarize:
                // The server's description is shown as the toast, and the progress dialog is
                // hidden so the user can retry the submit.
                showToast(failure.getDesc());
                hideProgress();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutResId() {
        // This layout must contain every id bound by the BindView fields above.
        return R.layout.activity_edit_zhongjie;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }
}
