/*
 * Shows the details of one refund record passed in through the intent, with no network request of
 * its own. init reads the record from the extra "xiaoFeiRecordItem" and fills the bound text
 * views: name with type label, refund price, staff name, date, remark, a quantity row chosen by
 * the record type, and one line per refund payment mode. The views are assigned by the matching
 * _ViewBinding class, and the back row closes the screen.
 */
package com.veltevik.ui.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.bean.RefundPaymentModeListBean;
import com.veltevik.bean.customer.XiaoFeiRecordItem;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;

import java.util.List;

/**
 * 退款详情
 */
public class DingDanTuiKuanDetailsActivity extends BaseActivity{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv3_desc)
    TextView tv3Desc;
    @BindView(R.id.linear3)
    LinearLayout linear3;
    @BindView(R.id.tv7)
    TextView tv7;
    /**
     * Record read from the intent in init; it stays null when the extra is absent, and then every
     * view keeps its layout text.
     */
    private XiaoFeiRecordItem xiaoFeiRecordItem;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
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

    /**
     * Only the back row is wired here, and it simply closes the screen.
     */
    @OnClick({R.id.linear_back})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.linear_back:
                finish();
                break;
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_dingdan_tuikuan_details;
    }

    @Override
    public void init() {
        xiaoFeiRecordItem = (XiaoFeiRecordItem) super.getIntent().getSerializableExtra("xiaoFeiRecordItem");
        if(xiaoFeiRecordItem != null){
            // Name and type label are joined as name(label); for example name "Card" with label
            // "Gift" shows "Card(Gift)".
            tv1.setText(xiaoFeiRecordItem.getName()+"("+xiaoFeiRecordItem.getTypeLabel()+")");
            tv2.setText(xiaoFeiRecordItem.getRefundPrice());
            tv4.setText(xiaoFeiRecordItem.getPersonnelName());
            tv5.setText(xiaoFeiRecordItem.getExpenseDate());
            // A remark counts as missing when it is null, the text "null", empty or a single
            // space, and then "无备注" is shown; two spaces or any other text pass through unchanged.
            if(xiaoFeiRecordItem.getRemark() != null && !xiaoFeiRecordItem.getRemark().equals("null") && !xiaoFeiRecordItem.getRemark().equals("") && !xiaoFeiRecordItem.getRemark().equals(" ")){
                tv6.setText(xiaoFeiRecordItem.getRemark());
            }else{
                tv6.setText("无备注");
            }

            // The type decides the optional quantity row: 1, 2, 3 and 7 show the refunded use
            // count, 4 and 5 the refunded buy count, 6 the refunded months, and -1 or any other
            // value hides the row.
            switch (xiaoFeiRecordItem.getType()){
                case -1:
                    linear3.setVisibility(View.GONE);
                    break;
                case 1:
                case 2:
                case 3:
                case 7:
                    linear3.setVisibility(View.VISIBLE);
                    tv3Desc.setText("退购买次数(次): ");
                    // Appending "" turns the value into a String, so setText shows it as text
                    // whatever its type.
                    tv3.setText(xiaoFeiRecordItem.getRefundUseNum() + "");
                    break;
                case 4:
                case 5:
                    linear3.setVisibility(View.VISIBLE);
                    tv3Desc.setText("退购买数量(个): ");
                    tv3.setText(xiaoFeiRecordItem.getRefundBuyNum() + "");
                    break;
                case 6:
                    linear3.setVisibility(View.VISIBLE);
                    tv3Desc.setText("退购买月数(月): ");
                    tv3.setText(xiaoFeiRecordItem.getRefundUseTime() + "");
                    break;
                default:
                    linear3.setVisibility(View.GONE);
                    break;

            }

            // Each payment mode becomes one line "【label:  price】" ended by a newline, so two
            // modes give two lines plus a trailing line break; a null or empty list leaves tv7
            // untouched.
            List<RefundPaymentModeListBean> refundPaymentModeListBeanList = xiaoFeiRecordItem.getRefundPaymentModeList();
            if(refundPaymentModeListBeanList != null && refundPaymentModeListBeanList.size() > 0 ){
                StringBuffer meg = new StringBuffer();
                for(int i =0; i < refundPaymentModeListBeanList.size(); i++){
                    meg.append("【");
                    meg.append(refundPaymentModeListBeanList.get(i).getLabel() + ":  "+ refundPaymentModeListBeanList.get(i).getPrice());
                    meg.append("】");
                    meg.append("\n");
                }
                tv7.setText(meg.toString());
            }

        }
    }

    /**
     * Nothing is fetched, since all shown data comes from the intent; onSuccess and onFail are
     * empty for the same reason.
     */
    @Override
    public void loadData() {

    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {

    }

    @Override
    protected void onFail(int requestId, InfoResult result) {

    }



}
