/*
 * Lists new trial customers for one day and lets staff phone or text each one. Data comes either
 * from a list passed in the intent or from OrderLogic's getExperienceCusNum request, with isfirst
 * deciding in init and loadData whether the first load is skipped. Row buttons reach onOptClick,
 * which stores the phone number in call and the action in type, then asks PermissionGen for
 * CALL_PHONE or SEND_SMS under request code 100. The success callback reads type back to pick a
 * confirmation dialog, whose confirm button builds a tel: or smsto: intent from call. So call and
 * type must be set before the permission request, and each later tap overwrites both.
 */
package com.veltevik.ui.home.plan;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.view.loadingview.LoadingView;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.order.logic.OrderLogic;
import com.veltevik.logic.order.model.NewCusBean;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.home.plan.adapter.ExperienceCusAdapter;

import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 新增体验会员
 */

public class ExperenceActivity extends BaseActivity implements OptListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    private OrderLogic orderLogic;
    private UserInfo userInfo;
    /**
     * Read once from the intent; a missing extra leaves it null, and that null is what each
     * request passes as the day.
     */
    private String dayTime;
    private List<NewCusBean> experienceList;
    private LinearLayoutManager linearLayoutManager;
    private ExperienceCusAdapter experienceCusAdapter;
    private boolean isfirst = true;
    /**
     * Phone number of the row last tapped, kept as a field because it is read later inside the
     * dialog button callbacks, after the permission round trip.
     */
    private String call;
    /**
     * 1 selects calling and 2 texting; since both permission requests share code 100, this field
     * is the only thing telling doSomething which dialog to open.
     */
    private int type = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_experence;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        orderLogic = new OrderLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        Intent intent = getIntent();
        dayTime = intent.getStringExtra("dayTime");
        experienceList = (List<NewCusBean>) intent.getSerializableExtra("experienceList");
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("新增体验客");
        // A null list shows no-data and clears isfirst so the next loadData fetches; a passed
        // list, even an empty one, hides the loading view.
        if (experienceList == null) {
            loadingView.showNoData();
            isfirst = false;
        } else {
            loadingView.hide();
        }
        linearLayoutManager = new LinearLayoutManager(this);
        experienceCusAdapter = new ExperienceCusAdapter(this, experienceList, R.layout.activity_experience_cus_item, this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(experienceCusAdapter);
    }

    @Override
    public void loadData() {
        if (!isfirst) {
            // Only the day, shop ID and user ID go into the request; its outcome is handled by the
            // R.id.getExperienceCusNum branches below.
            orderLogic.getExperienceCusNum(R.id.getExperienceCusNum, dayTime, userInfo.getShopId(), userInfo.getId() + "");
        } else {
            isfirst = false;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getExperienceCusNum:
                experienceList = (List<NewCusBean>) infoResult.getExtraObj();
                // Replaces the whole source and then picks the state from it: a null or empty
                // result shows no-data, and any rows hide the loading view.
                experienceCusAdapter.setDataSource(experienceList);
                experienceCusAdapter.notifyDataSetChanged();
                if (experienceCusAdapter.getDataSource() != null && experienceCusAdapter.getDataSource().size() != 0) {
                    loadingView.hide();
                } else {
                    loadingView.showNoData();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getExperienceCusNum:
                // With rows on screen a failed refresh changes nothing; with none, "-5" gives the
                // no-network view and "-1" the error view, and other codes leave the current
                // state.
                if (experienceCusAdapter.getDataSource() != null && experienceCusAdapter.getDataSource().size() != 0) {

                } else {
                    if (infoResult.getStateResult().equals("-5")) {
                        loadingView.showNoNet();
                    }
                    if (infoResult.getStateResult().equals("-1")) {
                        loadingView.showError();
                    }
                }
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

    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onOptClick(View view, Object itemValue) {
        switch (view.getId()) {
            case R.id.iv_call:
                type = 1;
                NewCusBean newCusBean1 = (NewCusBean) itemValue;
                call = newCusBean1.getCustomerPhone();
                // TextUtils.isEmpty catches both null and "" numbers; the method returns before
                // any permission request, though type and call have already been overwritten.
                if (TextUtils.isEmpty(call)) {
                    showToast("该顾客暂无电话信息");
                    return;
                }
                // The result arrives at the @PermissionSuccess or @PermissionFail method declared
                // with request code 100, not here.
                PermissionGen.needPermission(ExperenceActivity.this, 100,
                        new String[]{Manifest.permission.CALL_PHONE});
                break;
            case R.id.iv_message:
                type = 2;
                NewCusBean newCusBean = (NewCusBean) itemValue;
                call = newCusBean.getCustomerPhone();
                if (TextUtils.isEmpty(call)) {
                    showToast("该顾客暂无电话信息");
                    return;
                }
                // This shares request code 100 with the call path, and type, set above, is what
                // later tells the two apart.
                PermissionGen.needPermission(ExperenceActivity.this, 100,
                        new String[]{Manifest.permission.SEND_SMS
                        });
                break;
            // The three state views retry identically: show the loading view and call loadData,
            // which fetches once isfirst is false.
            case R.id.rl_no_net:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data:
                loadingView.showLoading();
                loadData();
                break;
        }
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        // Any value other than 1 opens the SMS dialog, so type 2 and any unexpected value both
        // lead to dialogMessage.
        if (type == 1) {
            dialog();
        } else {
            dialogMessage();
        }
    }

    //拒绝权限
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        // A denial only shows a toast; call and type keep their values until the next tap sets
        // them again.
        showToast("请同意相关权限");
    }

    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Built from the stored call field, so it dials the most recently tapped row: call
                // "12345" gives the URI tel:12345.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call));
                // ACTION_CALL places the call directly and requires CALL_PHONE, so the permission
                // is checked again at confirm time; if it is no longer granted, nothing starts and
                // the dialog just closes.
                if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

                    startActivity(intent);

                }
            }
        });
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();

            }
        });
        builder.create().show();
    }

    protected void dialogMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认发送短信吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Uri uri = Uri.parse("smsto:" + call);
                // ACTION_VIEW with an smsto: URI opens a messaging app with the recipient filled
                // in; the message itself is written and sent by the user in that app.
                Intent intentMessage = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intentMessage);
            }
        });
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();

            }
        });
        builder.create().show();
    }
}
