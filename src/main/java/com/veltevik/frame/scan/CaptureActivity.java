package com.veltevik.frame.scan;

import android.os.Message;
import android.text.TextUtils;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.logic.order.logic.OrderLogic;
import com.veltevik.logic.order.model.PayModelBean;
import com.veltevik.util.EventConstants;
import com.veltevik.utils.GsonUtils;

import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.view.ScanListener;
import me.devilsen.czxing.view.ScanView;

/**
 * Scans a customer's order code and confirms the order as done. The code is the order's payment
 * (PayModelBean as JSON); its payCode and payOrderType go to OrderLogic.confirmOrder. A confirmed
 * order posts flag "31", as confirming it from its details does; a code that is not an order's,
 * or a refusal, is shown and scanning goes on.
 */
public class CaptureActivity extends BaseActivity implements ScanListener {

    private ScanView scanView;
    private OrderLogic orderLogic;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_capture;
    }

    @Override
    public void init() {
        orderLogic = new OrderLogic(this);
        scanView = findViewById(R.id.scan_view);
        scanView.setScanListener(this);
        findViewById(R.id.linear_back).setOnClickListener(v -> finish());
    }

    @Override
    public void loadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanView.openCamera();
        scanView.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanView.stopScan();
        scanView.closeCamera();
    }

    @Override
    protected void onDestroy() {
        scanView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanSuccess(String result, BarcodeFormat format) {
        PayModelBean payModel = null;
        try {
            payModel = GsonUtils.getInstance().jsonToClass(result, PayModelBean.class);
        } catch (RuntimeException e) {
            // not JSON: not an order's code
        }
        if (payModel == null || TextUtils.isEmpty(payModel.getPayCode())) {
            showToast("无法识别的二维码");
            scanView.startScan();
            return;
        }
        showProgress("正在确认订单...");
        orderLogic.confirmOrder(R.id.confirmOrder, String.valueOf(AppDroid.getInstance().getUserInfo().getId()),
                payModel.getPayCode(), payModel.getPayOrderType());
    }

    @Override
    public void onOpenCameraError() {
        showToast("打开相机失败，请检查相机权限");
    }

    @Override
    public void onSuccess(Message msg) {
        hideProgress();
        showToast(((InfoResult) msg.obj).getDesc());
        MsgBean msgBean = new MsgBean();
        msgBean.setFlag(EventConstants.FLAG_CONFIRM_ORDER);
        getEventBus().post(msgBean);
        finish();
    }

    @Override
    public void onFail(Message msg) {
        super.onFail(msg);
        scanView.startScan();
    }
}
