/*
 * Activity for opening a stored-value card for a customer's project. init reads the project, card
 * type, customer and e-card ids from the launching intent, and the shop and staff ids from the
 * logged-in user. It also defaults the open date to today. Tapping the right header row validates
 * the amount and count fields and sends them through CustomerLogic.addCard. The result comes back
 * through onSuccess or onFail, matched on the R.id.addCard request code. The date row opens a
 * reused date picker that only accepts dates up to today.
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
import com.veltevik.util.EventConstants;
import com.veltevik.util.FormattingUtils;

import java.util.Calendar;

/**
 * 添加储值卡
 */
public class CreateSecondCardActivity extends BaseActivity implements OptListener {

    private CustomerLogic customerLogic;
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
    @Bind(R.id.tv_card_date)
    TextView tvCardDate;
    @Bind(R.id.ll_card_date)
    LinearLayout llCardDate;
    @Bind(R.id.et_card_total_price)
    EditText etCardTotalPrice;
    @Bind(R.id.ll_card_total_price)
    LinearLayout llCardTotalPrice;
    @Bind(R.id.et_card_total_second)
    EditText etCardTotalSecond;
    @Bind(R.id.ll_card_total_second)
    LinearLayout llCardTotalSecond;
    @Bind(R.id.et_card_used_second)
    EditText etCardUsedSecond;
    @Bind(R.id.ll_card_used_second)
    LinearLayout llCardUsedSecond;

    /**
     * Every field starts as an empty string, so any value not filled in below is passed to addCard
     * as "" rather than null.
     */
    private String cardType = "";
    private String customerId = "";
    private String cardId = "";
    private String shopId = "";
    private String projectId = "";
    private String personelId = "";
    private String remark = "";
    private String validityDay = "";
    private String validityDate = "";
    private String openCardDate = "";
    private String totalNum = "";
    private String surplusNum = "";
    private String totalPrice = "";
    private String surplusPrice = "";
    private String eCardId = "";
    private String expensePrice = "";

    private SelectTimeDialog selectTimeDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_create_second_card;
    }

    @Override
    public void init() {
        // Binding must run before the views are touched below. Otherwise every bound field would
        // still be null.
        ButterKnife.bind(this);
        customerLogic = new CustomerLogic(this);

        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        tvRight.setText("开卡");
        tvRight.setTextColor(getColor(this, R.color.red_word));

        Intent intent = getIntent();
        // If the intent has no projectName extra, string concatenation puts the literal text null
        // into the title.
        tvTitle.setText("添加储值卡(" + intent.getStringExtra("projectName") + ")");
        cardType = intent.getStringExtra("cardType");
        projectId = intent.getStringExtra("projectId");
        customerId = intent.getStringExtra("customerId");
        // getStringExtra returns null when the extra is absent. The submit path turns a null
        // eCardId back into "".
        eCardId = intent.getStringExtra("eCardId");

        // Without user info, shopId and personelId keep their empty defaults and are sent as such.
        if (AppDroid.getInstance().getUserInfo() != null) {
            shopId = AppDroid.getInstance().getUserInfo().getShopId();
            personelId = AppDroid.getInstance().getUserInfo().getId() + "";
        }

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. Parts are not zero-padded, so a month of
        // three shows as 3, not 03.
        tvCardDate.setText(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));

        // Mirrors the label so the open date defaults to today if the picker is never used.
        openCardDate = tvCardDate.getText().toString();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void loadData() {

    }

    /**
     * Only the addCard response is handled. It posts an add-card-success event on the event bus
     * for other listeners, opens the customer details screen, and shows the server's description.
     */
    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.addCard:
                hideProgress();
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.FLAG_ADD_CARD_SUCCESS);
                getEventBus().post(msgBean);
                Intent intent = new Intent(this, CustomerDetailsActivityNew2.class);
                startActivity(intent);
                showToast(infoResult.getDesc());
                break;
            default:
                break;
        }
    }

    /**
     * On failure the progress indicator is hidden and the server's description is shown. The form
     * stays as filled in, so the user can retry.
     */
    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.addCard:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.linear_back, R.id.linear_right, R.id.ll_card_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                // Surplus is fixed at "0", so prices[1] always equals prices[0]; only prices[0] is
                // used. Text that does not parse counts as 0 and trips the amount check.
                double[] prices = solvePrice(etCardTotalPrice.getText().toString(), "0");
                // For total 10 and used 3 this gives {10, 7}. For total 10 with an empty used
                // field, the parse of used fails, so used counts as 0 and the result is {10, 10}.
                int[] seconds = solveSecond(etCardTotalSecond.getText().toString(), etCardUsedSecond.getText().toString());
                // Checks run in this order and only the first failure is reported. A blank total
                // count gives seconds {0, 0}, which stops at the count check before the used-count
                // check.
                if (TextUtils.isEmpty(projectId)) {
                    showToast("请选择项目");
                } else if (prices[0] == 0) {
                    showToast("请输入开卡金额");
                } else if (seconds[0] == 0) {
                    showToast("请输入次数");
                } else if (seconds[1] < 0) {
                    showToast("已用次数不能大于总次数");
                } else {
                    expensePrice = FormattingUtils.solvePriceType(prices[0]);
                    totalNum = seconds[0] + "";
                    surplusNum = seconds[1] + "";
                    // openCardDate is reassigned with the formatted value, so a second submit
                    // formats the already formatted string again.
                    openCardDate = FormattingUtils.solveDateType(openCardDate);
                    if (eCardId == null) {
                        eCardId = "";
                    }
                    showProgress("正在添加卡,请稍后...");
                    // R.id.addCard is the request code echoed back as msg.what. A fixed midnight
                    // time is appended to the date, and the empty string arguments fill unused
                    // parameters.
                    customerLogic.addCard(R.id.addCard, shopId, personelId, customerId, cardType, "", projectId,
                            "", "", openCardDate + " 00:00:00", totalNum, surplusNum, totalPrice, "", eCardId, expensePrice);
                }
                break;
            case R.id.ll_card_date:
                // The dialog and its listener are created on the first tap only; later taps reuse
                // the same instance.
                if (selectTimeDialog == null) {
                    selectTimeDialog = new SelectTimeDialog(this, 5);
                    selectTimeDialog.setOnClickListeneer(new SelectTimeDialog.OnCSClickListeneer() {
                        @Override
                        public void onSure(Dialog dialog, int year, int month, int day) {
                            // A date after today leaves the dialog open and shows a toast. Only an
                            // accepted date updates the label and openCardDate.
                            if (isLimitDate(year, month, day)) {
                                tvCardDate.setText(year + "-" + month + "-" + day);
                                openCardDate = tvCardDate.getText().toString();
                                dialog.dismiss();
                            } else {
                                showToast("开卡日期不能大于当前日期");
                            }
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    selectTimeDialog.getSelectTimeDialog().show();
                } else {
                    selectTimeDialog.getSelectTimeDialog().show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * All three state views retry through loadData, which does nothing in this activity.
     */
    @Override
    public void onOptClick(View view, Object o) {
        switch (view.getId()) {
            case R.id.rl_no_net:
                loadData();
                break;
            case R.id.rl_error:
                loadData();
                break;
            case R.id.rl_no_data:
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * Compares year, then month, then day, and returns true for today or any earlier date. The
     * month argument is treated as one-based to match Calendar.MONTH + 1. For example, the same
     * year and month with a day one past today gives false.
     */
    private boolean isLimitDate(int year, int month, int day) {
        boolean isok = false;
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH) + 1;
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);

        if (nowYear > year) {
            isok = true;
        } else if (nowYear == year) {
            if (nowMonth > month) {
                isok = true;
            } else if (nowMonth == month) {
                if (nowDay >= day) {
                    isok = true;
                }
            }
        }

        return isok;
    }

    //c[0]储值，c[1]剩余储值
    private double[] solvePrice(String expensePrice, String surplusPrice) {
        // If expensePrice fails to parse, ep stays 0 and surplusPrice is never parsed. If only
        // surplusPrice fails, ep keeps its parsed value and sp stays 0.
        double ep = 0;
        double sp = 0;
        try {
            ep = Double.parseDouble(expensePrice);
            sp = Double.parseDouble(surplusPrice);
        } catch (Exception e) {

        }
        double[] c = {ep, ep - sp};
        return c;
    }

    //c[0]总次数，c[1]剩余次数
    private int[] solveSecond(String total, String used) {
        // If total fails to parse, both counts stay 0. If only used fails, used counts as 0, so
        // the remaining count equals the total.
        int to = 0;
        int us = 0;
        try {
            to = Integer.parseInt(total);
            us = Integer.parseInt(used);
        } catch (Exception e) {

        }
        int[] c = {to, to - us};
        return c;
    }
}
