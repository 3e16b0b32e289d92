/*
 * Shows an about screen with the app version and four rows: two open other screens, one shows a
 * toast, and one places a phone call after a permission check and a confirmation. The call path
 * runs from OnClick to PermissionGen.needPermission with request code 100, then to
 * onRequestPermissionsResult, which hands the result to PermissionGen. PermissionGen then calls
 * doSomething or doFailSomething, the two methods annotated with code 100. doSomething opens the
 * confirmation dialog, and its positive button starts the call.
 */
package com.veltevik.ui.user;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.util.ApkUtils;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class AboutUmeiShopActivity extends BaseActivity {

    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.linear_one)
    LinearLayout linearOne;
    @Bind(R.id.linear_two)
    LinearLayout linearTwo;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.linear_ver_info)
    LinearLayout linearVerInfo;
    @Bind(R.id.linear_phone)
    LinearLayout linearPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The annotated success and fail methods are reached through this forwarding, because
        // PermissionGen is given the system's result here.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * The code 100 must match the one passed to needPermission in OnClick, or this method is not
     * chosen.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        dialog();
    }

    /**
     * Runs for code 100 when CALL_PHONE is refused; it only shows a toast, and no call is placed.
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        showToast("请同意相关权限");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about_umei3;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);

        linearBack.setVisibility(View.VISIBLE);
        // The right area is only made visible; OnClick has no case for it and its binder sets no
        // listener.
        linearRight.setVisibility(View.VISIBLE);
        tvTitle.setText("关于优美");
        // tvVersion shows the string that ApkUtils returns.
        tvVersion.setText(ApkUtils.getInstance().getVersion());
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.linear_one, R.id.linear_two, R.id.linear_ver_info, R.id.linear_back, R.id.linear_phone})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.linear_one:
                // This row opens AboutUmeiActivity through switchTo, and the next row opens
                // UserXieYiActivity the same way.
                switchTo(this, AboutUmeiActivity.class);
                break;
            case R.id.linear_two:
                switchTo(this, UserXieYiActivity.class);
                break;
            case R.id.linear_ver_info:
                showToast("暂无更新");
                break;
            case R.id.linear_phone:
                // The call is not placed here. needPermission asks for CALL_PHONE, and the result
                // reaches the methods annotated with code 100 through onRequestPermissionsResult.
                PermissionGen.needPermission(this, 100, new String[]{ Manifest.permission.CALL_PHONE});
                break;
            case R.id.linear_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }

    /**
     * Reached only from doSomething, so CALL_PHONE has already been granted before the dialog can
     * start a call.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // ACTION_CALL dials at once instead of opening the dialer, which is why
                        // CALL_PHONE is needed first; the number is a fixed literal joined to the
                        // tel: scheme.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "05550100000"));
                        startActivity(intent);
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // Cancelling only dismisses the dialog, and no call is placed.
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
