/*
 * Screen for opening a stored-value card for one customer. The user enters a total amount and an
 * amount already used, picks an opening date, and taps the right-hand action to send the card
 * through CustomerLogic. init reads the customer and card ids from the launching intent, takes the
 * shop and staff ids from the logged-in user, and shows today's date. onClick then handles back,
 * date picking and submission. solvePrice turns the two text fields into the total and the
 * remaining balance, which the submit branch checks before formatting and sending them.
 */
package com.veltevik.ui.customer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.ui.SelectTimeDialog;
import com.veltevik.util.FormattingUtils;

import java.util.Calendar;

public class CreateStoredCardActivity extends BaseActivity implements OptListener {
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
    @Bind(R.id.et_card_surplus_price)
    EditText etCardSurplusPrice;
    @Bind(R.id.ll_card_surplus_price)
    LinearLayout llCardSurplusPrice;
    /**
     * Request values start as empty strings, so any field that no code here assigns goes to
     * addCard as an empty string rather than null.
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
    private CustomerLogic customerLogic;
    private SelectTimeDialog selectTimeDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_create_stored_card;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        customerLogic = new CustomerLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("添加储值卡");
        linearRight.setVisibility(View.VISIBLE);
        tvRight.setText("开卡");
        tvRight.setTextColor(getColor(this, R.color.red_word));
        // getStringExtra returns null when an extra is absent, so customerId and eCardId can
        // become null despite their empty-string defaults.
        Intent intent = getIntent();
        customerId = intent.getStringExtra("customerId");
        eCardId = intent.getStringExtra("eCardId");
        // With no logged-in user, the shop and staff ids stay empty and are still sent. The id is
        // joined with an empty string to turn it into a String.
        if (AppDroid.getInstance().getUserInfo() != null) {
            shopId = AppDroid.getInstance().getUserInfo().getShopId();
            personelId = AppDroid.getInstance().getUserInfo().getId() + "";
        }
        // Calendar.MONTH counts from zero, hence the +1. The parts are not zero-padded, so the
        // fifth day of the third month shows as year-3-5.
        Calendar calendar = Calendar.getInstance();
        tvCardDate.setText(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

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

    @OnClick({R.id.linear_back, R.id.linear_right, R.id.ll_card_date})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                // With total "100" and used "30", this gives {100.0, 70.0}.
                double[] allPrice = solvePrice(etCardTotalPrice.getText().toString(),etCardSurplusPrice.getText().toString());
                // A blank or unparsable total becomes 0 here, and so does a typed 0; in each case
                // the submit stops with a toast.
                if(allPrice[0] == 0) {
                    showToast("请输入开卡金额");
                    return;
                }
                // Total 50 with used 80 gives a remainder of -30, which is rejected. Used equal to
                // total leaves 0, which passes.
                if (allPrice[1] < 0) {
                    showToast("已用金额不能大于总金额");
                    return;
                }
                totalPrice = FormattingUtils.solvePriceType(allPrice[0]);
                // The expense amount sent is the same formatted string as the total.
                expensePrice = totalPrice;
                surplusPrice = FormattingUtils.solvePriceType(allPrice[1]);
                // The shown date text, set by init or by the date dialog, goes through
                // FormattingUtils.solveDateType and then gets a midnight time suffix in the call
                // below.
                openCardDate = FormattingUtils.solveDateType(tvCardDate.getText().toString());
                showProgress("正在添加卡,请稍后...");
                // R.id.addCard tags the request. Many positional arguments are sent empty, so this
                // argument order must match addCard's parameter order exactly.
                customerLogic.addCard(R.id.addCard, shopId, personelId, customerId, cardType, "", projectId, "", "", openCardDate + " 00:00:00", "", "", totalPrice, surplusPrice, "",expensePrice);
                break;
            case R.id.ll_card_date:
                // The dialog is built once and reused, so its listener is registered only on the
                // first tap and later taps just show it again.
                if (selectTimeDialog == null) {
                    selectTimeDialog = new SelectTimeDialog(this, 5);
                    selectTimeDialog.setOnClickListeneer(new SelectTimeDialog.OnCSClickListeneer() {
                        @Override
                        public void onSure(Dialog dialog, int year, int month, int day) {
                            // Writes the picked values in the same year-month-day text form that
                            // init used, and the submit branch reads them back from this text.
                            tvCardDate.setText(year + "-" + month + "-" + day);
                            dialog.dismiss();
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
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        // Each of the three placeholder views for no network, error and no data reloads through
        // loadData.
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
        }
    }

    // Returns {total, total - used}; unparsable input leaves the values at 0
    private double[] solvePrice(String allPrice, String usedPrice) {
        double allMoney = 0.00;
        double usedMoney = 0.00;
        // Both parses share one try block. If the total parses but the used amount does not, for
        // example when it is left blank, usedMoney stays 0 and the result is {total, total}.
        try {
            allMoney = Double.parseDouble(allPrice);
            usedMoney = Double.parseDouble(usedPrice);
        } catch (Exception e) {

        }
        double[] priceArrays = {allMoney, allMoney - usedMoney};
        return priceArrays;

    }
}
