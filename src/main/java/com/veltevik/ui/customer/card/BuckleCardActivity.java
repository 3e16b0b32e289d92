/*
 * Records one deduction against a customer's card and sends it to the server. init reads the
 * signed-in user and the card details from the launching intent, defaults the consumption date to
 * today, and shapes the form by card type. The finish button copies the form into shared fields
 * (remark, deductNum, deductPrice, expenseDate) and passes them to CustomerLogic.customerCard
 * under the request id R.id.customerCard. onSuccess and onFail match that id, hide the progress
 * dialog and show the server's message. On success the screen also broadcasts a card-list update
 * and navigates away.
 */
package com.veltevik.ui.customer.card;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.customer.CustomerDetailsActivityNew2;
import com.veltevik.util.EventConstants;
import com.veltevik.util.FormattingUtils;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * =========================================
 * desc：扣卡
 * =========================================
 */

public class BuckleCardActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.tv_project_name)
    TextView tvProjectName;
    @Bind(R.id.et_project_name)
    EditText etProjectName;
    @Bind(R.id.tv_select_time)
    TextView tvSelectTime;
    @Bind(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @Bind(R.id.et_effect_record)
    EditText etEffectRecord;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.ll_buckle_chn)
    LinearLayout llBuckleChn;
    /**
     * This sends the deduction request; the result comes back to onSuccess or onFail under the
     * request id given with the call.
     */
    private CustomerLogic customerLogic;

    /**
     * 卡类型
     */
    private String cardType;
    /**
     * 客户id
     */
    private String customerId;
    /**
     * 卡id
     */
    private String cardId;
    /**
     * 项目id
     */
    private String projectId;
    /**
     * 项目名字
     */
    private String projectName;
    /**
     * 最小时间
     */
    private String createCardDate;
    /**
     * 备注
     */
    private String remark;
    /**
     * 扣幾次
     */
    private String deductNum;
    /**
     * 金額
     */
    private String deductPrice;
    /**
     * 消费时间
     */
    private String expenseDate;
    /**
     * 商家ID
     */
    private String shopId;
    /**
     * 执行对象id
     */
    private String personnelId;

    private Intent intent;

    private UserInfo userInfo;
    /**
     * 当前日历时间
     */
    private Calendar calendar;
    /**
     * This is the date currently chosen, with a 0-based month as Calendar and DatePicker use. init
     * sets it to today and each pick updates it, so the dialog reopens on the last choice.
     */
    private int oYear;
    private int oMonth;
    private int oDay;
    private int nowYear;
    private int nowMonth;
    private int nowDay;
    /**
     * This is the earliest selectable date in epoch milliseconds, taken from createCardDate. It
     * stays 0 if that string never parses.
     */
    private long minDate;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_buckle_card;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);

        customerLogic = new CustomerLogic(this);

        userInfo = AppDroid.getInstance().getUserInfo();
        if (userInfo != null) {
            shopId = userInfo.getShopId();
            // Concatenating with "" turns the user id into the String form the request takes.
            personnelId = userInfo.getId() + "";
        }

        // The right header button acts as the submit action, shown in red.
        tvRight.setText("完成");
        tvRight.setTextColor(getColor(this, R.color.red_word));
        linearRight.setVisibility(View.VISIBLE);
        linearBack.setVisibility(View.VISIBLE);

        // This Calendar is kept in a field because openDateDialog uses its day as the latest
        // allowed date, so that limit stays the day the screen opened.
        calendar = Calendar.getInstance();
        oYear = calendar.get(Calendar.YEAR);
        oMonth = calendar.get(Calendar.MONTH);
        oDay = calendar.get(Calendar.DAY_OF_MONTH);

        nowYear = oYear;
        nowMonth = oMonth;
        nowDay = oDay;

        // Months are 0-based, hence the +1, and no zero padding is added: a month index of 2 with
        // day 5 shows as 3 and 5, not 03 and 05. initDataBySure later reads this text back as the
        // expense date.
        tvSelectTime.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);

        intent = getIntent();
        cardType = intent.getStringExtra("cardType");
        customerId = intent.getStringExtra("customerId");
        cardId = intent.getStringExtra("cardId");
        projectId = intent.getStringExtra("projectId");
        projectName = intent.getStringExtra("projectName");
        createCardDate = intent.getStringExtra("createCardDate");

        initViewData(cardType);

    }

    /**
     * Type 1 takes a typed project name. Types 2 to 4 show the intent's project name as fixed
     * text. Only type 2 shows llBuckleChn, matching that only type 2 requires a price at submit.
     */
    private void initViewData(String cardType) {

        // createCardDate must be in yyyy-MM-dd form. On a ParseException the stack trace is
        // printed and minDate keeps its earlier value, 0 on first load, which puts the picker's
        // lower bound at the start of epoch time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            minDate = sdf.parse(createCardDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if ("1".equals(cardType)) {
            tvProjectName.setVisibility(View.GONE);
            etProjectName.setVisibility(View.VISIBLE);
            llBuckleChn.setVisibility(View.GONE);

            tvTitle.setText("体验卡扣卡");
        } else if ("2".equals(cardType)) {
            tvProjectName.setVisibility(View.VISIBLE);
            etProjectName.setVisibility(View.GONE);
            tvProjectName.setText(projectName);
            llBuckleChn.setVisibility(View.VISIBLE);

            tvTitle.setText("储值卡单次消费扣卡");
        } else if ("3".equals(cardType)) {
            tvProjectName.setVisibility(View.VISIBLE);
            etProjectName.setVisibility(View.GONE);
            tvProjectName.setText(projectName);
            llBuckleChn.setVisibility(View.GONE);

            tvTitle.setText("时间卡扣卡");
        } else if ("4".equals(cardType)) {
            tvProjectName.setVisibility(View.VISIBLE);
            etProjectName.setVisibility(View.GONE);
            tvProjectName.setText(projectName);
            llBuckleChn.setVisibility(View.GONE);

            tvTitle.setText("次卡扣卡");
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onSuccess(Message msg) {
        // The cast happens before the switch, so any message routed here must carry an InfoResult
        // in obj.
        InfoResult result = (InfoResult) msg.obj;

        switch (msg.what) {
            case R.id.customerCard:
                hideProgress();

                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.UPDATE_CARD_LIST);
                // This tells event-bus subscribers flagged UPDATE_CARD_LIST to refresh, and it is
                // posted before navigating away.
                getEventBus().post(msgBean);

                // The app's tracked activities are searched for an open card-detail screen to
                // decide where to go back to.
                List<Activity> userActivities = AppDroid.getInstance().getActivities();

                if (userActivities != null) {
                    for (int i = 0; i < userActivities.size(); i++) {

                        // A short class name such as ".ui.customer.card.CardDetailActivity"
                        // becomes "CardDetailActivity" after the last dot. With no dot,
                        // lastIndexOf gives -1, so the whole name is kept.
                        String s = userActivities.get(i).getComponentName().getShortClassName();
                        String substring = s.substring(s.lastIndexOf(".") + 1, s.length());
                        if ("CardDetailActivity".equals(substring)) {
                            switchTo(this, CardDetailActivity.class);
                            break;
                        }

                        // This is reached only on the last entry without a match, which makes
                        // CustomerDetailsActivityNew2 the fallback. A non-null but empty list runs
                        // no iteration and navigates nowhere, so only the toast appears.
                        if (i == userActivities.size() - 1) {
                            switchTo(this, CustomerDetailsActivityNew2.class);
                        }

                    }
                } else {
                    switchTo(this, CustomerDetailsActivityNew2.class);
                }

                showToast(result.getDesc());
                break;

            default:
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        // On failure the progress dialog from onClick is hidden and the server's message shown;
        // the form keeps its input, so the user can submit again.
        InfoResult result = (InfoResult) msg.obj;

        switch (msg.what) {
            case R.id.customerCard:
                hideProgress();
                showToast(result.getDesc());
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @OnClick({R.id.linear_back, R.id.linear_right, R.id.ll_select_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;

            case R.id.linear_right:
                // The request goes out only when validation passes. initDataBySure must run first,
                // because it fills remark, deductNum, deductPrice and expenseDate, which this call
                // then reads.
                if(initDataBySure(cardType)){
                    showProgress("正在扣除,请稍后...");

                    customerLogic.customerCard(R.id.customerCard, shopId,
                            personnelId, customerId,
                            cardId, remark,
                            projectId, deductNum, deductPrice, expenseDate);
                }
                break;

            case R.id.ll_select_time:
                // The dialog opens on the last picked date, not necessarily today.
                openDateDialog(tvSelectTime, oYear, oMonth, oDay).show();
                break;
        }
    }

    /**
     * Builds the picker without showing it, bounded from the card's creation day to the end of the
     * day the screen opened. A pick writes oYear, oMonth and oDay and updates the label.
     */
    private DatePickerDialog openDateDialog(final TextView textView, int year, int month, int day) {
        DatePickerDialog d = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                oYear = year;
                oMonth = monthOfYear;
                oDay = dayOfMonth;

                textView.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);

            }
        }, year, month, day);
        DatePicker datePicker = d.getDatePicker();
        // latest selectable moment is the end of today
        Date date = new Date(calendar.get(Calendar.YEAR) - 1900, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // 24*60*60*1000-1 is 86,399,999 ms, which moves local midnight to 23:59:59.999 of the same
        // day; the int product stays well below overflow.
        datePicker.setMaxDate(date.getTime() + (24 * 60 * 60 * 1000 - 1));
        datePicker.setMinDate(minDate);
        return d;
    }

    /**
     * Returns false after a toast when a required input is missing. Otherwise it sets the four
     * request fields for the card type and returns true. A cardType outside "1" to "4" also
     * returns true and leaves those fields as they were, null before any earlier submit.
     */
    private boolean initDataBySure(String cardType) {
        if ("1".equals(cardType)) {
            if (TextUtils.isEmpty(etProjectName.getText())) {
                showToast("请输入项目");
                return false;
            }

            if (TextUtils.isEmpty(etEffectRecord.getText())) {
                remark = "";
            } else {
                remark = etEffectRecord.getText().toString();
            }

            // Type 1 sends no count and no price, and the typed project name is only checked for
            // presence.
            deductNum = "";
            deductPrice = "";
            // Midnight is appended to the picked day to form the date-time string sent as the
            // consumption time.
            expenseDate = FormattingUtils.solveDateType(tvSelectTime.getText().toString()) + " 00:00:00";

        } else if ("2".equals(cardType)) {
            if (TextUtils.isEmpty(etPrice.getText())) {
                showToast("请输入金额");
                return false;
            }

            if (TextUtils.isEmpty(etEffectRecord.getText())) {
                remark = "";
            } else {
                remark = etEffectRecord.getText().toString();
            }

            deductNum = "";
            // The empty check above still lets through text that doesn't parse, such as ".";
            // solvePrice returns NaN for it, and the same prompt is shown.
            double price = solvePrice(etPrice.getText().toString());
            if (Double.isNaN(price)) {
                showToast("请输入金额");
                return false;
            }
            // The amount is sent with two decimals, so an input of "3" goes out as "3.00".
            deductPrice = solvePriceType(price);
            expenseDate = FormattingUtils.solveDateType(tvSelectTime.getText().toString()) + " 00:00:00";

        } else if ("3".equals(cardType)) {
            if (TextUtils.isEmpty(etEffectRecord.getText())) {
                remark = "";
            } else {
                remark = etEffectRecord.getText().toString();
            }

            // Time cards and count cards deduct exactly one use per submit and send no price.
            deductNum = "1";
            deductPrice = "";
            expenseDate = FormattingUtils.solveDateType(tvSelectTime.getText().toString()) + " 00:00:00";

        } else if ("4".equals(cardType)) {
            if (TextUtils.isEmpty(etEffectRecord.getText())) {
                remark = "";
            } else {
                remark = etEffectRecord.getText().toString();
            }

            deductNum = "1";
            deductPrice = "";
            expenseDate = FormattingUtils.solveDateType(tvSelectTime.getText().toString()) + " 00:00:00";
        }

        return true;
    }

    /**
     * Always gives two decimals: 12.5 becomes "12.50" and 7 becomes "7.00". The decimal separator
     * is always a dot.
     */
    private String solvePriceType(double solvePrice) {
        // The pattern has no grouping, so 1234.5 gives "1234.50". Extra digits round with
        // DecimalFormat's default half-even mode, so 0.125 gives "0.12".
        DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        // 设置保留位数
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        return df.format(solvePrice);
    }


    /**
     * Double.parseDouble trims surrounding whitespace and also accepts exponent forms, so " 1e3 "
     * parses to 1000.0 and is later sent as "1000.00".
     */
    private double solvePrice(String s) {
        // Stays NaN when s is not something Double.parseDouble accepts, and the caller then
        // rejects the input.
        double price = Double.NaN;
        try {
            price = Double.parseDouble(s);
        } catch (Exception e) {
        }

        return price;
    }
}
