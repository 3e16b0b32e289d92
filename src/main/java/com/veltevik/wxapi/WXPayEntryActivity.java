/*
 * Shows the result of a WeChat Pay request on a result screen. init creates an IWXAPI and passes
 * it the launching intent, and onNewIntent does the same for intents sent to an instance that is
 * already running. The SDK then calls onResp, which shows a toast chosen by errCode. On success
 * only, it also posts a MsgBean flagged pay_sucess on the event bus and closes the screen. The
 * back row closes the screen unless AntiShake rejects the click.
 */
package com.veltevik.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.utils.AntiShake;
import com.veltevik.utils.EventConstants;
import com.veltevik.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat Pay results.
 */
public class WXPayEntryActivity  extends BaseActivity implements IWXAPIEventHandler{

	private static final String TAG = "WXPayEntryActivity";

	/**
	 * Created in init and reused by onNewIntent, so onNewIntent depends on init having already
	 * run.
	 */
	private IWXAPI api;

	@BindView(R.id.linear_back)
	LinearLayout linearBack;
	@BindView(R.id.linear_top)
	LinearLayout linearTop;
	@BindView(R.id.tv_result)
	TextView tvResult;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
		ImmersionBar.with(this)
				.titleBar(R.id.linear_top)
				.statusBarDarkFont(true)
				.navigationBarDarkIcon(true)
				.navigationBarEnable(true)
				.navigationBarColor(R.color.white)
				.navigationBarDarkIcon(true)
				.init();
	}

	@Override
	public void init() {
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.pay_result;
	}

	@Override
	protected void onFail(int requestCode, InfoResult msg) {

	}

	@Override
	protected void onSuccess(int requestCode, InfoResult result) {

	}

	@Override
	public boolean isSupportSwipeBack() {
		return false;
	}

	@Override
	public boolean isImmersionBarEnabled() {
		return true;
	}

	@Override
	public void loadData() {

	}

	@OnClick({R.id.linear_back})
	public void OnClick(View v) {
		switch (v.getId()) {
			case R.id.linear_back:
				if (AntiShake.check(v.getId())) {   //判断是否多次点击
					return;
				}
				AppDroid.getInstance().finishActivity(this);
				break;

		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent() calls return this newer intent instead of the one that
		// first started the activity.
		setIntent(intent);
		// Each delivered intent carries its own response, so it must be passed to the API again
		// for onResp to fire.
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		String result = "";

		switch (resp.errCode) {
			// Only this branch posts the MsgBean, so other subscribers learn of a completed
			// payment, and only this branch closes the screen through AppDroid.
			case BaseResp.ErrCode.ERR_OK:
				result = "\u652f\u4ed8\u6210\u529f";
				ToastUtil.showToast(WXPayEntryActivity.this, result, Toast.LENGTH_SHORT);
				MsgBean msgBean = new MsgBean();
				msgBean.setFlag(EventConstants.pay_sucess);
				getEventBus().post(msgBean);
				AppDroid.getInstance().finishActivity(WXPayEntryActivity.this);
				break;
			// Cancel and ERR_COMM only show a toast and leave the screen open, and an errCode that
			// matches no case shows nothing.
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				result = "\u60a8\u5df2\u53d6\u6d88\u652f\u4ed8";
				ToastUtil.showToast(WXPayEntryActivity.this, result, Toast.LENGTH_SHORT);
				break;
			case BaseResp.ErrCode.ERR_COMM:
				result = "\u652f\u4ed8\u5931\u8d25";
				ToastUtil.showToast(WXPayEntryActivity.this, result, Toast.LENGTH_SHORT);
				break;
		}
	}
}
