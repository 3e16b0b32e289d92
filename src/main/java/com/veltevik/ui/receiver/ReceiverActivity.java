/*
 * Shows an invitation from a shop and lets the current user accept it. init reads businessId, msg
 * and shopId from the launching intent. The accept click sends them, with the user's id, through
 * UserLogic.receiveInvitation tagged R.id.receiveInvitation, and onSuccess and onFail handle
 * messages whose what equals that tag. On success the shop id is stored on the shared UserInfo, an
 * event is posted and the screen closes. On failure the desc is shown and the screen stays open.
 */
package com.veltevik.ui.receiver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.veltevik.logic.user.logic.UserLogic;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.util.EventConstants;

public class ReceiverActivity extends BaseActivity {


    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.btn_accept)
    Button btnAccept;

    /**
     * These fields are filled from intent extras in init. The empty defaults remain only when
     * there is no intent, because getStringExtra returns null for a missing extra.
     */
    private String businessId = "";
    private UserLogic userLogic;
    private UserInfo userInfo;
    private String msg;
    private String shopId = "";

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
        return R.layout.activity_receiver;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);

        tvTitle.setText("接受邀请");
        linearBack.setVisibility(View.VISIBLE);
        userLogic = new UserLogic(this);
        // userInfo is read once here, and OnClick takes the id from it, so it must be set before
        // the accept button is tapped.
        userInfo = AppDroid.getInstance().getUserInfo();

        Intent intent = getIntent();
        if (intent != null) {
            businessId = intent.getStringExtra("businessId");
            msg = intent.getStringExtra("msg");
            shopId = intent.getStringExtra("shopId");

            // Example: msg "A" gives the content 店家:A邀请你, while a null or empty msg leaves the
            // content blank.
            if (TextUtils.isEmpty(msg)) {
                tvContent.setText("");
            } else {
                tvContent.setText("店家:" + msg + "邀请你");
            }
        }
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.linear_back, R.id.btn_accept})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.btn_accept:
                // The progress shown here is hidden in both onSuccess and onFail for the same tag.
                showProgress("正在加入,请稍后...");
                // R.id.receiveInvitation is the tag that onSuccess and onFail match against
                // msg.what, and the user id is sent as its decimal string.
                userLogic.receiveInvitation(R.id.receiveInvitation, shopId, String.valueOf(userInfo.getId()), businessId);
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // msg.obj is cast to InfoResult before the switch, whatever the tag.
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.receiveInvitation:
                hideProgress();
                // TextUtils.isEmpty covers both null and empty, so an invitation without a shop id
                // leaves the stored shop id unchanged.
                if (!TextUtils.isEmpty(shopId)) {
                    AppDroid.getInstance().getUserInfo().setShopId(shopId);
                }
                showToast(result.getDesc());
                MsgBean msgBean = new MsgBean();
                // Event bus subscribers receive FLAG_ACCEPT_INVITATION before this screen closes.
                msgBean.setFlag(EventConstants.FLAG_ACCEPT_INVITATION);
                getEventBus().post(msgBean);
                finish();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.receiveInvitation:
                // The screen stays open on failure, so the user can tap accept again.
                hideProgress();
                showToast(result.getDesc());
                break;
        }
    }
}
