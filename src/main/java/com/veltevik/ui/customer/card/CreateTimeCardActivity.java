/*
 * Opens a card for one customer and project. init reads the project name, card type, project,
 * customer and e-card ids from the launching Intent, and the shop and staff ids from the logged-in
 * user. The user then picks a start date and an end date in two lazily created dialogs, whose
 * callbacks store the chosen dates and the inclusive day count in shared fields. Tapping the right
 * header item validates the amount, formats those fields and calls CustomerLogic.addCard with
 * request code R.id.addCard; the reply arrives in onSuccess or onFail, keyed by that same code.
 */
package com.veltevik.ui.customer.card;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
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
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.ui.SelectTimeDialog;
import com.veltevik.ui.customer.CustomerDetailsActivityNew2;
import com.veltevik.ui.customer.utils.RotateUtils;
import com.veltevik.util.EventConstants;
import com.veltevik.util.FormattingUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Function: 次卡开卡
 */

public class CreateTimeCardActivity extends BaseActivity implements OptListener {

    /**
     * ButterKnife.bind fills these from the layout ids, and ButterKnife.unbind in onDestroy sets
     * them back to null.
     */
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
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.ll_card_date)
    LinearLayout llCardDate;
    @Bind(R.id.et_validity_day)
    EditText etValidityDay;
    @Bind(R.id.et_card_total_price)
    EditText etCardTotalPrice;
    @Bind(R.id.ll_card_total_price)
    LinearLayout llCardTotalPrice;

    /**
     * Each dialog is built on the first tap of its date row and reused afterwards, so its listener
     * is set only once.
     */
    private SelectTimeDialog selectTimeDialogLeft;
    private SelectTimeDialog selectTimeDialogRight;
    /**
     * These strings start empty rather than null, but the Intent extras copied in init can be null
     * when absent. Of those, only eCardId is turned back to empty before submitting.
     */
    private String cardType = "";
    private String customerId = "";
    private String cardId = "";
    private String shopId = "";
    private String projectId = "";
    private String personelId = "";
    private String remark = "";
    private String validityDay = "";
    /**
     * validityDate and openCardDate hold the end and start dates as the dialogs wrote them,
     * year-month-day without zero padding. The dialogs reopen on these values.
     */
    private String validityDate = "";
    private String openCardDate = "";
    private String totalNum = "";
    private String surplusNum = "";
    private String totalPrice = "";
    private String surplusPrice = "";
    private String eCardId = "";
    private String expensePrice = "";
    /**
     * These record whether each date row is highlighted with its arrow turned, so a repeat tap
     * does not turn the arrow again; onCancle clears them.
     */
    private boolean startSelected = false;
    private boolean endSelected = false;

    private CustomerLogic customerLogic;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_create_time_card;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);

        customerLogic = new CustomerLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);

        tvRight.setText("开卡");
        tvRight.setTextColor(getColor(this, R.color.red_word));

        Intent intent = getIntent();
        tvTitle.setText("添加储值卡(" + intent.getStringExtra("projectName") + ")");
        cardType = intent.getStringExtra("cardType");
        projectId = intent.getStringExtra("projectId");
        customerId = intent.getStringExtra("customerId");
        eCardId = intent.getStringExtra("eCardId");

        etValidityDay.setEnabled(true);

        // With no logged-in user, shopId and personelId stay empty and are still sent on submit.
        if (AppDroid.getInstance().getUserInfo() != null) {
            shopId = AppDroid.getInstance().getUserInfo().getShopId();
            personelId = AppDroid.getInstance().getUserInfo().getId() + "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onSuccess(Message message) {
        // Only the R.id.addCard request is handled; any other code is ignored.
        InfoResult infoResult = (InfoResult) message.obj;
        switch (message.what) {
            case R.id.addCard:
                hideProgress();
                MsgBean msg = new MsgBean();
                // Announces the new card on the event bus before opening the customer details
                // screen; this activity is not finished here.
                msg.setFlag(EventConstants.FLAG_ADD_CARD_SUCCESS);
                getEventBus().post(msg);
                Intent intent = new Intent(this, CustomerDetailsActivityNew2.class);
                startActivity(intent);
                showToast(infoResult.getDesc());
                break;
        }
    }

    @Override
    public void onFail(Message message) {
        InfoResult infoResult = (InfoResult) message.obj;
        switch (message.what) {
            case R.id.addCard:
                // Dismisses the progress dialog shown on submit, then shows the server's
                // description.
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.linear_back, R.id.linear_right, R.id.tv_start_date, R.id.iv_left, R.id.tv_end_date, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                // Index 0 is the typed total parsed as a double, or 0 when the text is empty or
                // not a number. For example, "abc" gives 0 and triggers the amount prompt, while
                // "12.5" gives 12.5.
                double[] allPrice = solvePrice(etCardTotalPrice.getText().toString(), "0");

                // The checks run in order: a project id must be present first, then a non-zero
                // amount.
                if (TextUtils.isEmpty(projectId)) {
                    showToast("请选择项目");
                } else if (allPrice[0] == 0) {
                    showToast("请输入开卡金额");
                } else {
                    expensePrice = FormattingUtils.solvePriceType(allPrice[0]);
                    // The day count is recomputed from the shown date texts, and it is an empty
                    // string if either date was never picked.
                    validityDay = calculDays(tvStartDate.getText().toString(), tvEndDate.getText().toString());
                    validityDate = FormattingUtils.solveDateType(validityDate);
                    // FormattingUtils normalises both dates, and the addCard call then appends a
                    // midnight time.
                    openCardDate = FormattingUtils.solveDateType(openCardDate);
                    if (eCardId == null) {
                        eCardId = "";
                    }
                    showProgress("正在添加卡,请稍后...");
                    // onSuccess and onFail switch on this request code. The empty literals fill
                    // addCard parameters that this screen does not set, and remark and totalPrice
                    // still hold their empty defaults in this class.
                    customerLogic.addCard(R.id.addCard, shopId, personelId, customerId, cardType, "", projectId, validityDay, validityDate + " 00:00:00", openCardDate + " 00:00:00"
                            , "", "", totalPrice, remark, eCardId, expensePrice);
                }

                break;
            case R.id.tv_start_date:
            case R.id.iv_left:
                // The first tap highlights the row and turns its arrow; later taps while it is
                // selected skip this.
                if (!startSelected) {
                    startSelected = true;
                    RotateUtils.rotateArrow(ivLeft, startSelected);
                    tvStartDate.setTextColor(getColor(this, R.color.black_word));
                }
                if (selectTimeDialogLeft == null) {
                    selectTimeDialogLeft = new SelectTimeDialog(this, 5);
                    selectTimeDialogLeft.setOnClickListeneer(new SelectTimeDialog.OnCSClickListeneer() {
                        @Override
                        public void onSure(Dialog dialog, int year, int month, int day) {
                            // A future start date is rejected and the dialog stays open.
                            if (isLimitDate(year, month, day)) {
                                // The candidate start is checked against the current end text. A
                                // start one day after the end gives -1 + 1 = 0, so "0", and is
                                // refused. With no end picked yet, calculDays returns an empty
                                // string, so any start that is not in the future is accepted.
                                validityDay = calculDays(year + "-" + month + "-" + day, tvEndDate.getText().toString());
                                if ("0".equals(validityDay)) {
                                    showToast("开始时间不得大于结束时间");
                                } else {
                                    tvStartDate.setText(year + "-" + month + "-" + day);
                                    etValidityDay.setText(validityDay);
                                    // openCardDate is copied from the displayed text, so it
                                    // matches what the user sees.
                                    openCardDate = tvStartDate.getText().toString();
                                    dialog.dismiss();
                                }
                            } else {
                                showToast("开卡日期不能大于当前日期");
                            }
                        }

                        @Override
                        public void onCancle() {
                            // Cancel only restores the grey, unturned look; any date picked
                            // earlier is kept.
                            startSelected = false;
                            RotateUtils.rotateArrow(ivLeft, startSelected);
                            tvStartDate.setTextColor(getColor(CreateTimeCardActivity.this, R.color.gray_word));
                        }
                    });
                    selectTimeDialogLeft.getSelectTimeDialog().show();
                } else {
                    // On reopening, the wheels move to the last accepted start, which is parsed by
                    // splitting on dashes.
                    if (!TextUtils.isEmpty(openCardDate)) {
                        String[] date = openCardDate.split("-");
                        selectTimeDialogLeft.setWhCurrentItem(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
                    }
                    selectTimeDialogLeft.getSelectTimeDialog().show();
                }
                break;
            case R.id.tv_end_date:
            case R.id.iv_right:
                if (!endSelected) {
                    endSelected = true;
                    RotateUtils.rotateArrow(ivRight, endSelected);
                    tvEndDate.setTextColor(getColor(this, R.color.black_word));
                }
                // Mirrors the start dialog for the end date, except that the end date may lie in
                // the future.
                if (selectTimeDialogRight == null) {
                    selectTimeDialogRight = new SelectTimeDialog(this, 5);
                    selectTimeDialogRight.setOnClickListeneer(new SelectTimeDialog.OnCSClickListeneer() {
                        @Override
                        public void onSure(Dialog dialog, int year, int month, int day) {
                            // An end before the start yields "0" and is refused; an end equal to
                            // the start gives 1 day.
                            validityDay = calculDays(tvStartDate.getText().toString(), year + "-" + month + "-" + day);
                            if ("0".equals(validityDay)) {
                                showToast("结束时间不得小于开始时间");
                            } else {

                                tvEndDate.setText(year + "-" + month + "-" + day);
                                etValidityDay.setText(validityDay);
                                validityDate = tvEndDate.getText().toString();
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onCancle() {
                            endSelected = false;
                            RotateUtils.rotateArrow(ivRight, endSelected);
                            tvEndDate.setTextColor(getColor(CreateTimeCardActivity.this, R.color.gray_word));
                        }
                    });
                    selectTimeDialogRight.getSelectTimeDialog().show();
                } else {
                    if (!TextUtils.isEmpty(validityDate)) {
                        String[] date = validityDate.split("-");
                        selectTimeDialogRight.setWhCurrentItem(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
                    }
                    selectTimeDialogRight.getSelectTimeDialog().show();
                }
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object o) {
        switch (view.getId()) {
            // All three status views retry through loadData, whose body is empty in this class.
            case R.id.rl_no_net:
                loadData();
                break;
            case R.id.rl_error:
                loadData();
                break;
            case R.id.rl_no_data:
                loadData();
                break;
        }
    }

    /**
     * Returns {total, total - serial}. If parsing throws, any value parsed before the failure is
     * kept and the rest stay 0. For example, ("50", "0") gives {50, 50} and ("x", "0") gives {0,
     * 0}.
     */
    private double[] solvePrice(String totalPrice, String serialPrice) {
        double tp = 0, up = 0;
        try {
            tp = Double.parseDouble(totalPrice);
            up = Double.parseDouble(serialPrice);
        } catch (Exception e) {
        }

        double[] d = {tp, tp - up};
        return d;
    }

    /**
     * Counts days inclusively from sDate to eDate. The millisecond gap is divided by one day,
     * truncated toward zero, and 1 is added, so the same day gives "1" and the 1st to the 3rd of a
     * month gives 2 + 1 = "3". A count below 1 becomes "0", and an empty input returns an empty
     * string.
     */
    private String calculDays(String sDate, String eDate) {
        String s = "";
        if (!TextUtils.isEmpty(sDate) && !TextUtils.isEmpty(eDate)) {
            // When parsing, SimpleDateFormat accepts fewer digits than the pattern shows, so the
            // unpadded text the dialogs write still parses.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date sD = null;
            Date eD = null;
            try {
                sD = df.parse(sDate);
                eD = df.parse(eDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            int limitDay = (int) ((eD.getTime() - sD.getTime()) / (24 * 60 * 60 * 1000) + 1);
            if (limitDay < 1) {
                s = "0";
            } else {
                s = limitDay + "";
            }
        }
        return s;
    }

    /**
     * Returns true when the chosen date is today or earlier. Calendar.MONTH counts from 0, so 1 is
     * added to compare with the dialog's 1-based month; for example, a day later in the current
     * month returns false.
     */
    private boolean isLimitDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH) + 1;
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        return nowYear > year || (nowYear == year && nowMonth > month) || (nowYear == year && nowMonth == month && nowDay >= day) ? true : false;
    }
}
