/*
 * Shows one customer's details, fetched by the id passed in the launching intent, and offers edit
 * and delete. init binds the views and reads the id, and loadData asks CustomerLogic for the
 * details. Each result comes back through onSuccess or onFail, routed by the request id in
 * msg.what. Edit events from the event bus mark the screen as modified and trigger a reload, and
 * leaving by the back key or the back area then posts an event so listeners can refresh. A
 * confirmed delete posts its own event and closes the screen.
 */
package com.veltevik.ui.customer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CustomerDetailsBean;
import com.veltevik.util.Constants;
import com.veltevik.util.EventConstants;

public class CustomerDetailsActivityNew extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.linear_back)
    LinearLayout mLinearBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.linear_right)
    LinearLayout mLinearRight;
    @Bind(R.id.simpleDraweeView)
    SimpleDraweeView mSimpleDraweeView;
    @Bind(R.id.tv_name_buttom)
    TextView mTvNameButtom;
    @Bind(R.id.tv_phone_buttom)
    TextView mTvPhoneButtom;
    @Bind(R.id.tv_brithday_buttom)
    TextView mTvBrithdayButtom;
    @Bind(R.id.tv_fenlei_buttom)
    TextView mTvFenleiButtom;
    @Bind(R.id.iv_arrow)
    ImageView mIvArrow;
    @Bind(R.id.ll_fenlei_buttom)
    LinearLayout mLlFenleiButtom;
    @Bind(R.id.et_remark)
    TextView mEtRemark;
    @Bind(R.id.btn_save)
    Button mBtnSave;
    @Bind(R.id.ll_buttom)
    LinearLayout mLlButtom;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.ll_delete)
    LinearLayout llDelete;
    /**
     * Customer id from the intent extra "id"; it is sent with the details and delete requests and
     * passed on to the edit screen.
     */
    private String id;

    private CustomerLogic customerLogic;
    private CustomerDetailsBean customerDetailsBean;
    private int flag = 1;
    /**
     * 是否修改过的
     */
    private boolean isModify = false;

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
    public int getLayoutResId() {
        return R.layout.activity_details_customer;
    }

    @Override
    public void loadData() {
        // Relies on init having set id and customerLogic; the logged-in user's id goes along as a
        // string, and R.id.getCustomerDetails comes back in msg.what to route the result.
        customerLogic.getCustomerDetails(R.id.getCustomerDetails, id, "" + AppDroid.getInstance().getUserInfo().getId());
    }

    @Override
    public void init() {
        // Binding must come first, because the next lines set text and visibility on bound views.
        ButterKnife.bind(this);
        id = super.getIntent().getStringExtra("id");
        mTvTitle.setText("顾客详情");
        mTvRight.setText("编辑");
        mLinearBack.setVisibility(View.VISIBLE);
        mLinearRight.setVisibility(View.VISIBLE);
        customerLogic = new CustomerLogic(this);
    }

    /**
     * 有修改时通知列表刷新
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key posts the refresh event; super still runs, so the key keeps its normal
        // effect.
        if (isModify && keyCode == KeyEvent.KEYCODE_BACK) {
            MsgBean msgBean = new MsgBean();
            msgBean.setFlag(EventConstants.FLAG_ADD_CUSTOMER);
            getEventBus().post(msgBean);
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.linear_back, R.id.linear_right, R.id.tv_delete})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // Posts the same refresh event as onKeyDown, so both ways out of the screen report
                // an edit.
                if (isModify) {
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(EventConstants.FLAG_ADD_CUSTOMER);
                    getEventBus().post(msgBean);
                }
                finish();
                break;
            case R.id.linear_right:
                Intent intent = new Intent(this, CustomerAddEditActivityNew.class);
                // Flag 2 and the customer id are passed to the add/edit screen as extras.
                intent.putExtra("flag", 2);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // Any edit event sets isModify and fetches the details again, so the fields show the saved
        // values.
        if (msgBean.getFlagText().equals(EventConstants.FLAG_EDIT_CUSTOMER)) {
            isModify = true;
            loadData();
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerDetails:
                customerDetailsBean = (CustomerDetailsBean) infoResult.getExtraObj();
                // A null details object leaves every field as it was.
                if (customerDetailsBean != null) {
                    String path = customerDetailsBean.getCustomerHeader();
                    // With an empty header path the image view keeps whatever it showed before;
                    // otherwise the path is appended to the picture base from Constants, e.g. base
                    // + "x.png".
                    if (!TextUtils.isEmpty(path)) {
                        Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
                        mSimpleDraweeView.setImageURI(uri);
                    }
                    mTvNameButtom.setText(customerDetailsBean.getCustomerName());
                    mTvPhoneButtom.setText(customerDetailsBean.getCustomerPhone());
                    mTvBrithdayButtom.setText(customerDetailsBean.getCustomerBirthday());
                    mTvFenleiButtom.setText(customerDetailsBean.getRankName());
                    mEtRemark.setText(customerDetailsBean.getRemark());

                }
                break;
            case R.id.deleteCustomer:
                // Delete success posts FLAG_DELETE_CUSTOMER, removes the progress shown from the
                // dialog and closes the screen; the toast shows the server's description.
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.FLAG_DELETE_CUSTOMER);
                getEventBus().post(msgBean);
                hideProgress();
                finish();
                showToast(infoResult.getDesc());
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        // Only delete failures are handled: the progress is removed, the description is shown, and
        // the screen stays open. A failed details load matches no case and changes nothing.
        switch (msg.what) {
            case R.id.deleteCustomer:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }
    }

    /**
     * Asks for confirmation before deleting; only the positive button shows progress and sends the
     * delete request, whose result arrives in onSuccess or onFail under R.id.deleteCustomer.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确认删除");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showProgress("正在删除...");
                customerLogic.deleteCustomer(R.id.deleteCustomer, id);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog customerDialog = builder.create();
        customerDialog.show();
    }
}
