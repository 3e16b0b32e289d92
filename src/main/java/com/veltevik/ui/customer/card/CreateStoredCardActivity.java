/*
 * Collects a stored-value card's total amount, a second entered amount and an opening date, checks
 * them, and submits them through CustomerLogic.addCard. init fills in the header and takes the
 * card type and customer id from the intent, the shop and user ids from the logged-in user, and
 * today's date for the date field. A click on the right header row checks the amounts and starts
 * the request under the id R.id.addCard, whose result comes back through onSuccess or onFail keyed
 * on that id. The date row opens a reusable picker that accepts only today or an earlier day.
 */
package com.veltevik.ui.customer.card;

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
 * 创建储值卡
 */

public class CreateStoredCardActivity extends BaseActivity implements OptListener{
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
     * Fields that nothing here assigns, such as eCardId, projectId, remark, validityDay, totalNum
     * and surplusNum, keep these empty strings and are sent as such to addCard.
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
    private CustomerLogic customerLogic;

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
        // getStringExtra returns null when an extra is missing, so cardType or customerId can end
        // up null instead of the empty default.
        Intent i = getIntent();
        cardType = i.getStringExtra("cardType");
        customerId = i.getStringExtra("customerId");
        // If no user is logged in, shopId and personelId stay empty strings.
        if (AppDroid.getInstance().getUserInfo() != null){
            shopId = AppDroid.getInstance().getUserInfo().getShopId();
            personelId = AppDroid.getInstance().getUserInfo().getId()+"";
        }
        // Calendar.MONTH counts from zero, hence the +1. Parts are not zero-padded, so the fifth
        // day of the third month shows as year-3-5. This text also becomes the default
        // openCardDate.
        Calendar c = Calendar.getInstance();
        tvCardDate.setText(c.get(Calendar.YEAR)+"-"+(c.get(Calendar.MONTH)+ 1)+"-"+c.get(Calendar.DAY_OF_MONTH));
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

    @Override
    public void onSuccess(Message msg) {
        // The cast comes before the switch, so msg.obj is expected to hold an InfoResult for every
        // message that reaches here.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            // On success the progress dialog is closed, a MsgBean flagged FLAG_ADD_CARD_SUCCESS is
            // posted on the event bus, the customer details screen is started and the server's
            // description is shown as a toast.
            case R.id.addCard:
                hideProgress();
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.FLAG_ADD_CARD_SUCCESS);
                getEventBus().post(msgBean);
                Intent intentDetail = new Intent(this,CustomerDetailsActivityNew2.class);
                startActivity(intentDetail);
                showToast(infoResult.getDesc());
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.addCard:
                // On failure only the progress dialog is closed and the server's description is
                // shown; the form stays filled in for another attempt.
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

    @OnClick({R.id.linear_back, R.id.linear_right, R.id.ll_card_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                this.finish();
                break;
            case R.id.linear_right:
                // prices[0] is the total and prices[1] is the total minus the second field. With a
                // total of 100 and 30 entered, prices is {100, 70}; with 150 entered, prices[1] is
                // -50 and the second toast is shown.
                double[] prices = solvePrice(etCardTotalPrice.getText().toString(),etCardSurplusPrice.getText().toString());
                if (prices[0] == 0){
                    showToast("请输入开卡金额");
                } else if (prices[1] < 0){
                    showToast("已用金额不能大于总金额");
                } else{
                    // The expense amount is sent equal to the formatted total, and the surplus
                    // amount sent is the difference from prices[1], not the figure typed into the
                    // second field.
                    totalPrice = FormattingUtils.solvePriceType(prices[0]);
                    expensePrice = totalPrice;
                    surplusPrice = FormattingUtils.solvePriceType(prices[1]);
                    openCardDate = FormattingUtils.solveDateType(openCardDate);
                    showProgress("正在添加卡,请稍后...");
                    // The date is sent with a midnight time appended; the reply arrives in
                    // onSuccess or onFail under R.id.addCard.
                    customerLogic.addCard(R.id.addCard,shopId,personelId,customerId,
                            cardType,eCardId,projectId,remark,validityDay,openCardDate+" 00:00:00",
                            totalNum,surplusNum,totalPrice,surplusPrice,validityDate,expensePrice);
                }
                break;
            case R.id.ll_card_date:
                // The dialog and its listener are built on the first tap only, and later taps show
                // the same instance again.
                if (selectTimeDialog == null){
                    selectTimeDialog = new SelectTimeDialog(this,5);
                    selectTimeDialog.setOnClickListeneer(new SelectTimeDialog.OnCSClickListeneer() {
                        @Override
                        public void onSure(Dialog dialog , int year, int month, int day) {
                            // A rejected date leaves the dialog open with a toast, so the user can
                            // pick again; only an accepted date updates the text and openCardDate
                            // and dismisses it.
                            if (isLimitDate(year,month,day)){
                                tvCardDate.setText(year+"-"+month+"-"+day);
                                openCardDate = tvCardDate.getText().toString();
                                dialog.dismiss();
                            } else{
                                showToast("开卡日期不能大于当前日期");
                            }
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    selectTimeDialog.getSelectTimeDialog().show();
                } else{
                    selectTimeDialog.getSelectTimeDialog().show();
                }
                break;
        }
    }

    /**
     * 点击无网络、出错或无数据视图时重新加载数据
     */
    @Override
    public void onOptClick(View view, Object object) {
        // The no-network, error and no-data views all lead to the same loadData call.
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

    /**
     * Both numbers are parsed inside one try, so a failure keeps whatever was parsed before it. An
     * empty second field throws in parseDouble, leaving surplus 0 and giving {total, total}. A
     * total that fails to parse leaves both at 0, which the caller reports as a missing amount.
     */
    private double[] solvePrice(String total,String surplus){
        double totalPrice = 0.00;
        double surplusPrice = 0.00;
        try{
            totalPrice = Double.parseDouble(total);
            surplusPrice = Double.parseDouble(surplus);
        } catch(Exception e){

        }
        double[] prices = {totalPrice,totalPrice - surplusPrice};
        return prices;
    }
    /**
     * Returns true when the given day is today or earlier, comparing year, then month, then day.
     * The month is checked against Calendar's month plus one, so callers pass months counted from
     * 1. With today on day 10 of the same month, day 10 passes and day 11 fails.
     */
    private boolean isLimitDate(int year,int month,int day){
        Calendar c = Calendar.getInstance();
        int _year = c.get(Calendar.YEAR);
        int _month = c.get(Calendar.MONTH)+1;
        int _day = c.get(Calendar.DAY_OF_MONTH);
        if (_year > year){
            return true;
        } else if (_year == year){
            if (_month > month){
                return true;
            } else if (_month == month){
                if (_day >= day){
                    return true;
                } else {
                    return false;
                }
            } else{
                return false;
            }
        } else {
            return false;
        }
    }

}
