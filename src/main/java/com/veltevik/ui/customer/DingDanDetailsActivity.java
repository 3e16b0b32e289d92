/*
 * Shows one order's details: init reads the order id from the intent, loadData requests that
 * order, and onSuccess hands the parsed record to setDatas. setDatas fills the amount, id, date,
 * payment and remark text views and builds the list of order items. Tapping an item's refund
 * button opens DingDanTuiKuanDetailsActivity with that item as an extra. Failed requests have no
 * handling, so the screen keeps its layout text.
 */
package com.veltevik.ui.customer;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.bean.PaymentModeListBean;
import com.veltevik.bean.customer.XiaoFeiRecord;
import com.veltevik.bean.customer.XiaoFeiRecordItem;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.customer.adapter.DingDanDetailsAdapter;
import com.veltevik.utils.Constants;

import java.util.List;

public class DingDanDetailsActivity extends BaseActivity implements OptListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;

    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_eight)
    TextView tvEight;
    @BindView(R.id.tv_five)
    TextView tvFive;
    /**
     * 0 when the extra is missing, and 0 is still sent in the request.
     */
    private int orderId;
    /**
     * Created only in setDatas when the order has items; onOptClick reads items from it by
     * position.
     */
    private DingDanDetailsAdapter dingDanDetailsAdapter;
    private XiaoFeiRecord xiaoFeiRecord1;
    private List<PaymentModeListBean> paymentModeList;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dingdan_details;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)           //解决软键盘与底部输入框冲突问题
                .navigationBarColor(R.color.statebar)      //导航栏颜色
                .statusBarColor(R.color.white)    //状态栏颜色
                .navigationBarDarkIcon(true)               //导航栏深色图标
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init() {
        orderId = getIntent().getIntExtra("orderId", 0);
    }

    @Override
    public void loadData() {
        OkEntityRequest<XiaoFeiRecord> recordOke = new OkEntityRequest<>(R.id.selectOrderDetail, Constants.selectOrderDetail, XiaoFeiRecord.class);
        recordOke.addParams("orderId", orderId);
        recordOke.setHeader(true);
        requestOkhttpEntity(recordOke);
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.selectOrderDetail:
                // A null record leaves the views as laid out.
                xiaoFeiRecord1 = (XiaoFeiRecord) result.getT();
                if (xiaoFeiRecord1 != null) {
                    setDatas(xiaoFeiRecord1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {

    }

    @Override
    public void onOptClick(View view, Object o) {
        switch (view.getId()) {
            case R.id.tv_right3://退款
                // o is the tapped row's position in the adapter's item list.
                int pos = (int) o;
                XiaoFeiRecordItem model = dingDanDetailsAdapter.getDataSource().get(pos);
                Intent intent = new Intent(this, DingDanTuiKuanDetailsActivity.class);
                intent.putExtra("xiaoFeiRecordItem",model);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 填充数据
     */
    private void setDatas(XiaoFeiRecord model) {
        //金额
        tvOne.setText("¥" + model.getTotalPrice());
        // The same total price fills three views.
        tvTwo.setText("¥" + model.getTotalPrice());
        tvThree.setText("¥" + model.getTotalPrice());
        // Appending an empty string turns the numeric order id into text for setText.
        tvFour.setText(model.getOrderId() + "");
        //日期
        tvSix.setText(model.getExpenseDate());
        tvSeven.setText(model.getCreateDate());
        //获取数据集合
        paymentModeList = model.getPaymentModeList();
        // Each mode becomes "【" + label + price + "】" plus a space, so label "A" with price 5
        // gives "【A5】 "; with no modes tvEight keeps its layout text.
        if (paymentModeList != null && paymentModeList.size() > 0) {
            //拼接
            StringBuffer stringBufferExpenseItem = new StringBuffer();
            for (int i = 0; i < paymentModeList.size(); i++) {
                stringBufferExpenseItem.append("【");
                stringBufferExpenseItem.append(paymentModeList.get(i).getLabel() + paymentModeList.get(i).getPrice());
                stringBufferExpenseItem.append("】");
                stringBufferExpenseItem.append(" ");
            }
            tvEight.setText(stringBufferExpenseItem.toString());
        }
        //备注
        if (model.getRemark() != null && !model.getRemark().equals("null") && !model.getRemark().equals(" ") && !model.getRemark().equals("")) {
            tvFive.setText(model.getRemark());
        } else {
            tvFive.setText("暂无备注");
        }
        //初始化
        List<XiaoFeiRecordItem> commodityList = model.getCommodityList();
        // The adapter and layout manager are attached only when the order has items, so an empty
        // order leaves the list with no adapter.
        if (commodityList != null && commodityList.size() > 0) {
            dingDanDetailsAdapter = new DingDanDetailsAdapter(this, commodityList, R.layout.activity_dingdan_details_item, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recycler.setLayoutManager(linearLayoutManager);
            recycler.setAdapter(dingDanDetailsAdapter);
        }
    }
}
