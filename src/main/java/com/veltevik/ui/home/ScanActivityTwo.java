/*
 * The scan view follows the screen: its camera opens and scanning starts on resume, both stop on
 * pause, and it is released in onDestroy before the base class runs. Each decoded code comes back
 * to onScanSuccess. That method parses the query text and then either restarts scanning or passes
 * the two values on and closes this screen.
 */
package com.veltevik.ui.home;

import android.content.Intent;
import android.text.TextUtils;

import com.veltevik.R;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;

import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.view.ScanListener;
import me.devilsen.czxing.view.ScanView;

/**
 * Scans a member's code and opens XiaoFeiSelectActivity for that member. The code carries the
 * member's openId and payCode as query parameters ("...?openId=...&payCode=..."); a code without
 * a payCode is refused and scanning goes on.
 */
public class ScanActivityTwo extends BaseActivity implements ScanListener {

    private ScanView scanView;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .navigationBarColor(R.color.statebar)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_scan_two;
    }

    @Override
    public void init() {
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
        // The camera opens before scanning starts, and onPause undoes both in reverse order.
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
        String openId = "";
        String payCode = "";
        // Everything after the first '?' is split on '&'. With no '?', indexOf gives -1 and the
        // whole text is parsed. For example, "x?openId=ab&payCode=12" gives openId "ab" and
        // payCode "12".
        for (String param : result.substring(result.indexOf('?') + 1).split("&")) {
            if (param.startsWith("openId=")) {
                openId = param.substring(7);
            } else if (param.startsWith("payCode=")) {
                payCode = param.substring(8);
            }
        }
        // Without a payCode, scanning is restarted with startScan and the screen stays open. An
        // empty openId is not checked and goes on as an empty string.
        if (TextUtils.isEmpty(payCode)) {
            showToast("无法识别的会员码");
            scanView.startScan();
            return;
        }
        Intent intent = new Intent(this, XiaoFeiSelectActivity.class);
        intent.putExtra("openId", openId);
        intent.putExtra("payCode", payCode);
        startActivity(intent);
        finish();
    }

    @Override
    public void onOpenCameraError() {
        showToast("打开相机失败，请检查相机权限");
    }
}
